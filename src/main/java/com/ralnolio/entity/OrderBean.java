/*
 * Parses the technician's order list. Each DataBean row carries an id, time, title, city, three
 * money amounts, the customer's phone, a files string, a status code and a star rating. Every
 * value, status and star included, is kept as text, so callers compare codes with equals, for
 * example status "5" for a rated order. Gson sets the fields by key and leaves absent ones null.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.ORDERBLIST: the technician's orders. status "1" in progress, "3"/"4"
 * finished and not rated, "5" rated (star). amount is the order's price, real_amount what the
 * customer paid, advance_amount the deposit; mobile is the customer's phone.
 */
public class OrderBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("title")
        private String title;
        @SerializedName("city")
        private String city;
        @SerializedName("amount")
        private String amount;
        /**
         * Unlike the other fields, this one keeps the JSON key's snake_case name, so its getter is
         * getReal_amount.
         */
        @SerializedName("real_amount")
        private String real_amount;
        @SerializedName("advance_amount")
        private String advanceAmount;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Kept as one raw string; splitting it into picture paths is left to the caller.
         */
        @SerializedName("files")
        private String files;
        /**
         * A string code, so equals is needed, not ==. A value outside the listed codes matches
         * none of them.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("star")
        private String star;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getCity() {
            return city;
        }

        public String getAmount() {
            return amount;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public String getAdvanceAmount() {
            return advanceAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFiles() {
            return files;
        }

        public String getStatus() {
            return status;
        }

        public String getStar() {
            return star;
        }
    }
}
