package com.pelvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.sdk.PelvaNoStatusCode;
import com.pelvano.service.CocoService;
import com.pelvano.utils.AppEnv;

import java.io.File;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ManagerTest extends SdkTestBase {
    @Test
    public void initStoresConfigMakesDirsAndStartsService() {
        PelvaNoManager.getInstance().init(app, "game-1");

        assertTrue(PelvaNoManager.getInstance().getIsPlatformInit());
        assertEquals(CocoService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        String dataPath = AppEnv.getInstance(app).getPayConfig().getDataPath();
        assertTrue(new File(dataPath).isDirectory());
        // A new start reads the pay config back from preferences.
        ReflectionHelpers.setStaticField(AppEnv.class, "instance", null);
        assertEquals("game-1", AppEnv.getInstance(app).getPayConfig().getAppId());
        assertEquals(dataPath, AppEnv.getInstance(app).getPayConfig().getDataPath());
    }

    @Test
    public void bootBroadcastInitsWithoutPayConfig() throws Exception {
        installPlugin();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleUntil(() -> !pluginCalls().isEmpty());

        assertTrue(PelvaNoManager.getInstance().getIsPlatformInit());
        assertEquals(CocoService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(AppEnv.getInstance(app).getPayConfig().getAppId());
        assertEquals("[init com.pelvano, onReceive " + Intent.ACTION_BOOT_COMPLETED + "]", pluginCalls().toString());
    }

    @Test
    public void payWithoutPluginIsPlatformInitError() {
        assertNull("before init the listener hears nothing", pay("c0"));
        PelvaNoManager.getInstance().init(app, "game-1");
        assertEquals(Integer.valueOf(PelvaNoStatusCode.CG_PAY_STATUS_CODE_PLATFORM_INIT_ERROR), pay("c1"));
    }

    @Test
    public void payWithPluginIsAnsweredByIt() throws Exception {
        installPlugin();
        PelvaNoManager.getInstance().init(app, "game-1");
        assertEquals(Integer.valueOf(PelvaNoStatusCode.CG_PAY_STATUS_CODE_FAILED), pay("c2"));
        assertTrue(pluginCalls().contains("pay c2 0"));
    }
}
