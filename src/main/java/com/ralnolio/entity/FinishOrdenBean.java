/*
 * Parses a list of finished orders. Each row holds a first-picture path, creation time, city,
 * title and price, all as strings. Only getters exist, so the rows are read-only once Gson fills
 * them, and absent keys stay null.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Finished orders, as UrlConst.ORDERBLIST answers them for status "2": img is the relative
 * path of the first picture, category_amount the price ("0.00" negotiable).
 */
public class FinishOrdenBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("img")
        private String img;
        /**
         * Passed through unparsed, in whatever format the server sends, so any date handling
         * belongs to the caller.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("city")
        private String city;
        @SerializedName("title")
        private String title;
        @SerializedName("category_amount")
        private String categoryAmount;

        public String getImg() {
            return img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCity() {
            return city;
        }

        public String getTitle() {
            return title;
        }

        public String getCategoryAmount() {
            return categoryAmount;
        }
    }
}
