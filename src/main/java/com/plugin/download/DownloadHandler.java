package com.plugin.download;

import android.os.Handler;
import android.os.Message;

import com.pelvano.utils.Logger;

/**
 * Hands DownloadTask's messages back on the thread that made the manager: 1 progress in arg1,
 * 2 complete, 3 error (arg1 1 md5 mismatch, 2 i/o).
 */
final class DownloadHandler extends Handler {
    final DownloadManager manager;

    DownloadHandler(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Logger.log("download " + msg.arg1 + "%");
                break;
            case 2:
                manager.listener.onComplete();
                break;
            case 3:
                Logger.log("download error " + msg.arg1);
                manager.listener.onError();
                break;
        }
    }
}
