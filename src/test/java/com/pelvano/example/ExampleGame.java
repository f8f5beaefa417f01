package com.pelvano.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelvano.loader.PluginLoader;
import com.pelvano.sdk.PelvaNoCallbackListener;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.sdk.PelvaNoOrderInfo;
import com.pelvano.service.CocoService;
import com.pelvano.stub.UpdateServer;
import com.pelvano.ui.PelvaNoActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * The shortest game that uses the SDK, run under Robolectric as its Android host:
 * mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        PelvaNoManager sdk = PelvaNoManager.getInstance();
        sdk.init(app, "example-game");
        pay(app, "order-1");

        UpdateServer server = new UpdateServer(8765, new File(System.getProperty("pelvano.plugin")), "2");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 500 && !"2".equals(PluginLoader.getInstance(app).getPluginVersion()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();
        System.out.println("game: plugin version " + PluginLoader.getInstance(app).getPluginVersion());
        pay(app, "order-2");

        ActivityController<PelvaNoActivity> activity = Robolectric.buildActivity(PelvaNoActivity.class).setup();
        activity.get().onBackPressed();
        activity.pause().stop().destroy();
        ServiceController<CocoService> service = Robolectric.buildService(CocoService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        sdk.onExit(app);
        System.out.println("game: exit");
    }

    private static void pay(Application app, String chargeId) {
        PelvaNoOrderInfo order = new PelvaNoOrderInfo("{\"chargeId\":\"" + chargeId + "\",\"chargePrice\":600,\"propsName\":\"gems\"}");
        PelvaNoManager.getInstance().startPay(app, order, new PelvaNoCallbackListener() {
            @Override
            public void callback(int status, PelvaNoOrderInfo orderinfo) {
                System.out.println("game: pay " + orderinfo.getChargeId() + " -> status " + status + " " + getErrorResult());
            }
        });
    }
}
