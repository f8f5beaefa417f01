package com.pelvano.net;

import android.os.Handler;
import android.os.Message;

/**
 * Hands JsonPostRunnable's result back on the thread that made the task: 0 ok, 1 failed.
 */
final class JsonPostHandler extends Handler {
    final JsonPostTask task;

    JsonPostHandler(JsonPostTask task) {
        this.task = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            task.listener.onResult(0, task.result);
        } else if (msg.what == 1) {
            task.listener.onResult(1, null);
        }
    }
}
