package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.getUserType: the account types registered to one mobile.
 */
public class UserTypeBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("user_type")
        private int userType;

        public int getUserType() {
            return userType;
        }
    }
}
