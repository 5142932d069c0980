/*
 * Parses the login answer into one DataBean with the account id, session token, account type, name
 * and avatar. Gson fills the fields by key and leaves id at 0 when it is missing.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UrlConst.LOGIN: the account and its new session token.
 */
public class LoginBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("token")
        private String token;
        /**
         * A string here, whereas UserTypeBean and XiajiBean read the same user_type key as an int.
         */
        @SerializedName("user_type")
        private String userType;
        @SerializedName("username")
        private String username;
        @SerializedName("avatar")
        private String avatar;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
