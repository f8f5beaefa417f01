package com.plugin.download;

import android.os.Message;

import com.pelvano.utils.FileUtils;
import com.pelvano.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask implements Runnable {
    final DownloadManager manager;

    DownloadTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        File plugin_file = new File(manager.filePath);
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(plugin_file);
                InputStream is = null;
                byte buf[] = new byte[100];
                URL url = new URL(manager.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                is = connection.getInputStream();
                long total = 0;
                int c = 0;
                try {
                    while ((c = is.read(buf)) > 0) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = (int) (100 * total / connection.getContentLength());
                        manager.handler.sendMessage(msg);
                        total += c;
                        fos.write(buf, 0, c);
                    }
                    String file_md5 = FileUtils.getFileMd5(plugin_file);
                    if (file_md5.equals(manager.expectedMd5)) {
                        // download complete
                        manager.handler.sendEmptyMessage(2);
                    } else {
                        // md5 error
                        Message msg = new Message();
                        msg.what = 3;
                        msg.arg1 = 1;
                        manager.handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.log("doDownLoadDefaultSDK Exception -- e = " + e);
                    Logger.log("doDownLoadDefaultSDK close fos - a");
                    fos.close();
                    if (is != null) {
                        Logger.log("doDownLoadDefaultSDK close is - b");
                        is.close();
                    }

                    Message msg = new Message();
                    msg.what = 3;
                    msg.arg1 = 2;
                    manager.handler.sendMessage(msg);
                } finally {
                    try {
                        if (is != null) {
                            Logger.log("doDownloadDefaultSDK close is - c");
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                fos.close();
                is.close();

            } catch (MalformedURLException e) {
                if (plugin_file.delete()) {
                    Logger.log("doDownloadDefaultSDK---- delete tmp file -- 4");
                } else {
                    Logger.log("doDownloadDefaultSDK ---- delete failed - 5");
                }
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = 2;
                manager.handler.sendMessage(msg);
                e.printStackTrace();
            } catch (IOException e) {
                if (plugin_file.delete()) {
                    Logger.log("doDownloadDefaultSDK---- delete tmp file -- 6");
                } else {
                    Logger.log("doDownloadDefaultSDK ---- delete failed - 7");
                }
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = 2;
                manager.handler.sendMessage(msg);
                e.printStackTrace();
            }
        } finally {
            try {
                if (fos != null) {
                    Logger.log("doDownloadDefaultSDK close fos - d");
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
