package com.pelvano.net;

public final class HttpResponse {

    public int code = 0;
    public String body = "";

    HttpResponse() {
    }
}
