package com.plugin.download;

public interface DownloadListener {
    void onComplete();

    void onError();
}
