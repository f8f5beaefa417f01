package com.pelvano.net;

final class JsonPostRunnable implements Runnable {
    final JsonPostTask task;

    JsonPostRunnable(JsonPostTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            HttpResponse res = HttpClient.request("POST", task.url, "application/json",
                    task.json.toString());
            if (res != null && res.body != null && res.body.length() > 0) {
                task.result = res.body;
                task.handler.sendEmptyMessage(0);
            } else {
                task.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            task.handler.sendEmptyMessage(1);
        }
    }
}
