/*
 * Parses the profit-share bill into a list of read-only records plus an extras string. Gson maps
 * each JSON key onto the field with the same @SerializedName, so the records and the total arrive
 * in one object.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.earningBill: profit-share records (who paid, what for, the share, and the
 * order); extras is the total of all shares.
 */
public class EarningBillBean {

    @SerializedName("data")
    private List<DataBean> data;
    /**
     * Read as text rather than as a number, so the total keeps the server's own formatting until a
     * caller parses it.
     */
    @SerializedName("extras")
    private String extras;

    public List<DataBean> getData() {
        return data;
    }

    public String getExtras() {
        return extras;
    }

    public static class DataBean {

        @SerializedName("username")
        private String username;
        @SerializedName("desc")
        private String desc;
        @SerializedName("amount")
        private String amount;
        @SerializedName("avatar")
        private String avatar;
        /**
         * The snake_case JSON key is mapped onto the camel-case field by the annotation, so
         * renaming the field does not break parsing.
         */
        @SerializedName("order_no")
        private String orderNo;

        public String getUsername() {
            return username;
        }

        public String getDesc() {
            return desc;
        }

        public String getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
