package com.pelvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.service.CocoService;
import com.pelvano.ui.PelvaNoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class ForwardingTest extends SdkTestBase {
    @Test
    public void activityLifecycleReachesPlugin() throws Exception {
        installPlugin();
        PelvaNoManager.getInstance().init(app, "game-1");
        ActivityController<PelvaNoActivity> activity = Robolectric.buildActivity(PelvaNoActivity.class).setup();
        activity.get().onBackPressed();
        activity.pause().stop().destroy();

        assertTrue("the plugin lets the back press go on", activity.get().isFinishing());
        assertEquals(Arrays.asList("init com.pelvano", "onCreate ui.PelvaNoActivity", "onStart", "onResume",
                "onBackPressed", "onPause", "onStop", "onDestroy"), pluginCalls());
    }

    @Test
    public void serviceAndScreenBroadcastsReachPlugin() throws Exception {
        installPlugin();
        PelvaNoManager.getInstance().init(app, "game-1");
        ServiceController<CocoService> service = Robolectric.buildService(CocoService.class).create();
        int mode = service.get().onStartCommand(new Intent(), 0, 7);
        assertNull(service.get().onBind(new Intent()));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Service.START_NOT_STICKY, mode);
        assertEquals(Arrays.asList("init com.pelvano", "onServiceCreate", "onStartCommand 7", "onBind",
                "onReceive " + Intent.ACTION_SCREEN_ON, "onServiceDestroy"), pluginCalls());
    }

    @Test
    public void withoutPluginComponentsKeepDefaults() {
        PelvaNoManager.getInstance().init(app, "game-1");
        ActivityController<PelvaNoActivity> activity = Robolectric.buildActivity(PelvaNoActivity.class).setup();
        activity.get().onBackPressed();
        CocoService service = Robolectric.buildService(CocoService.class).create().get();

        assertTrue(activity.get().isFinishing());
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertEquals(false, service.onUnbind(new Intent()));
        assertTrue(pluginCalls().isEmpty());
    }
}
