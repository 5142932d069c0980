/*
 * Parses the repair-service list into read-only rows of id, title, desc, unit and amount, all
 * strings. ServiceBean mirrors these five fields and adds a selected flag, so a row can be carried
 * over field by field.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.CATEGORY for the repair services: price (amount per unit) or desc "面议".
 */
public class WeixiuBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("unit")
        private String unit;
        /**
         * Text holding the price for one unit, the unit being named by the unit field; it is null
         * when the key is absent.
         */
        @SerializedName("amount")
        private String amount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUnit() {
            return unit;
        }

        public String getAmount() {
            return amount;
        }
    }
}
