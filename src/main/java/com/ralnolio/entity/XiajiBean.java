/*
 * Parses the list of invited accounts. Each row holds a name, mobile, account type, avatar, join
 * time and the share that account earned. The class is read-only and Gson fills it by key.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.getXiaji: the accounts registered with the salesman's mobile as invite
 * code, and the profit share each has brought (amount).
 */
public class XiajiBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("username")
        private String username;
        @SerializedName("mobile")
        private String mobile;
        /**
         * An int, so a missing key reads as 0 rather than null, and a real type 0 cannot be told
         * apart from it.
         */
        @SerializedName("user_type")
        private int userType;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("create_time")
        private String createTime;
        /**
         * Text, so a total across rows needs each value parsed.
         */
        @SerializedName("amount")
        private String amount;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserType() {
            return userType;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
