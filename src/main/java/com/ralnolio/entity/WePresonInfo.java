/*
 * Reads only openid from the user-info answer; Gson skips every other key.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's user-info answer (sns/userinfo).
 */
public class WePresonInfo {

    @SerializedName("openid")
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
