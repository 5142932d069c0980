package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.WAITORDERLIST: open orders near the technician, nearest first.
 * files is a comma-separated list of relative picture paths (or null); type "2" is urgent;
 * category_amount "0.00" means the price is negotiable; distance is in metres.
 */
public class WaitOrderData {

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
        @SerializedName("category_title")
        private String categoryTitle;
        @SerializedName("city")
        private String city;
        @SerializedName("category_amount")
        private String categoryAmount;
        @SerializedName("distance")
        private String distance;
        @SerializedName("files")
        private String files;
        @SerializedName("type")
        private String type;
        @SerializedName("content")
        private String content;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getCity() {
            return city;
        }

        public String getCategoryAmount() {
            return categoryAmount;
        }

        public String getDistance() {
            return distance;
        }

        public String getFiles() {
            return files;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
