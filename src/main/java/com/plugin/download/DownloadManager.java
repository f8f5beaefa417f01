package com.plugin.download;

import android.os.Handler;

public final class DownloadManager {
    private static DownloadManager instance = null;
    String url;
    String filePath;
    DownloadListener listener;
    String expectedMd5;

    Handler handler = new DownloadHandler(this);

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public final void download(String url, String filePath, String expectedMd5, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.expectedMd5 = expectedMd5;
        new Thread(new DownloadTask(this)).start();
    }

}
