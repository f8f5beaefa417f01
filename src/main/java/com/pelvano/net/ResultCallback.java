package com.pelvano.net;

public interface ResultCallback {
    void onResult(int code, String data);
}
