package com.pelvano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelvano.loader.PluginLoader;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.sdk.PelvaNoStatusCode;
import com.pelvano.stub.UpdateServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

public class UpdateTest extends SdkTestBase {
    private File served;
    private UpdateServer server;

    @Before
    public void startServer() throws Exception {
        served = File.createTempFile("served", ".apk");
        Files.copy(PLUGIN.toPath(), served.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new UpdateServer(0, served, "2");
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("pelvano.update_url", "http://localhost:" + server.port() + "/update");
        PelvaNoManager.getInstance().init(app, "game-1");
    }

    @After
    public void stopServer() {
        server.stop();
        served.delete();
    }

    private void connectivityChange() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void connectivityChangeDownloadsAndLoadsNewPlugin() throws Exception {
        connectivityChange();
        idleUntil(() -> "2".equals(PluginLoader.getInstance(app).getPluginVersion()));

        assertEquals("2", PluginLoader.getInstance(app).getPluginVersion());
        assertArrayEquals(Files.readAllBytes(PLUGIN.toPath()), Files.readAllBytes(apk().toPath()));
        assertEquals(Integer.valueOf(PelvaNoStatusCode.CG_PAY_STATUS_CODE_FAILED), pay("after-update"));
    }

    @Test
    public void wrongMd5KeepsThePluginInPlace() throws Exception {
        installPlugin();
        byte[] before = Files.readAllBytes(apk().toPath());
        connectivityChange();
        // Delivers the broadcast; the server's answer, with the md5 of the file as it is now, then
        // waits on the main looper while the file it is to send changes.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        Files.write(served.toPath(), "tampered".getBytes());
        idleUntil(() -> ShadowLog.getLogsForTag("PelvaNo").stream().anyMatch(l -> l.msg.startsWith("download error")));

        assertEquals("0", PluginLoader.getInstance(app).getPluginVersion());
        assertArrayEquals(before, Files.readAllBytes(apk().toPath()));
        assertFalse(new File(apk().getPath() + ".part").exists());
    }
}
