package com.pelvano.net;

import android.os.Handler;

import org.json.JSONObject;

public final class JsonPostTask {

    ResultCallback listener = null;
    String url = null;
    JSONObject json = null;
    String result = null;

    Handler handler = new JsonPostHandler(this);

    public JsonPostTask(String url, JSONObject json, ResultCallback listener) {
        this.url = url;
        this.json = json;
        this.listener = listener;
    }

    public final void execute() {
        new Thread(new JsonPostRunnable(this)).start();
    }
}
