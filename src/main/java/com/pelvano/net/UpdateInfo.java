package com.pelvano.net;

public final class UpdateInfo {
    public int status;
    public String msg;
    public int needUpdate;
    public String versionNum;
    public String url;
    public String md5;
}
