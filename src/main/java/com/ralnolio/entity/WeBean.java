/*
 * Parses the OAuth token answer into the access token, the refresh token and the openid. Gson
 * ignores every other key in the answer because only these three fields are mapped.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's OAuth access-token answer (sns/oauth2/access_token).
 */
public class WeBean {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("openid")
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenid() {
        return openid;
    }
}
