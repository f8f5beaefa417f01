package com.pelvano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvano.loader.PayManager;
import com.pelvano.loader.PluginLoader;
import com.pelvano.runtime.CocoRuntime;
import com.pelvano.sdk.PelvaNoCallbackListener;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.sdk.PelvaNoOrderInfo;
import com.pelvano.utils.AppEnv;
import com.plugin.download.DownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Fresh SDK singletons for each test, as a newly started app has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static final File PLUGIN = new File(System.getProperty("pelvano.plugin"));
    protected Application app;

    @Before
    public void freshApp() {
        for (Class<?> c : new Class<?>[] { PelvaNoManager.class, AppEnv.class, PluginLoader.class, PayManager.class,
                CocoRuntime.class, DownloadManager.class }) {
            ReflectionHelpers.setStaticField(c, c == PelvaNoManager.class ? "self" : "instance", null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    protected File apk() {
        return new File(app.getFilesDir(), PluginLoader.getApkPath(app));
    }

    protected void installPlugin() throws Exception {
        apk().getParentFile().mkdirs();
        Files.copy(PLUGIN.toPath(), apk().toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The plugin stand-in's log lines, without their prefix. */
    protected static List<String> pluginCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PelvaNo")) {
            if (item.msg.startsWith("plugin: ")) {
                calls.add(item.msg.substring(8));
            }
        }
        return calls;
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Pays through the SDK; the status heard, or null when the listener heard nothing. */
    protected Integer pay(String chargeId) {
        final Integer[] status = { null };
        PelvaNoManager.getInstance().startPay(app, new PelvaNoOrderInfo("{\"chargeId\":\"" + chargeId + "\"}"),
                new PelvaNoCallbackListener() {
                    @Override
                    public void callback(int code, PelvaNoOrderInfo orderinfo) {
                        status[0] = code;
                    }
                });
        return status[0];
    }
}
