package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.CHECK_UPDATE (a flat object): the current version, whether updating is
 * forced (status 1), the download url and the change lines.
 */
public class UpdateBean {

    @SerializedName("versionCode")
    private String versionCode;
    @SerializedName("status")
    private int status;
    @SerializedName("url")
    private String url;
    @SerializedName("msg")
    private List<String> msg;

    public String getVersionCode() {
        return versionCode;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getMsg() {
        return msg;
    }
}
