package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.incomeBill: one row per day of the month (date "yyyy-MM-dd", amount, num
 * payments); extras holds the all-time total and the month's total.
 */
public class IncomeBean {

    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("extras")
    private ExtrasBean extras;

    public List<DataBean> getData() {
        return data;
    }

    public ExtrasBean getExtras() {
        return extras;
    }

    public static class DataBean {

        @SerializedName("date")
        private String date;
        @SerializedName("amount")
        private String amount;
        @SerializedName("num")
        private int num;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }
    }

    public static class ExtrasBean {

        @SerializedName("total")
        private String total;
        @SerializedName("monthTotal")
        private String monthTotal;

        public String getTotal() {
            return total;
        }

        public String getMonthTotal() {
            return monthTotal;
        }
    }
}
