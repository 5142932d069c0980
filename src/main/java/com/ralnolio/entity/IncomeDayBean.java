/*
 * Parses one day's payments into rows that hold a description, pay time, the amount actually
 * received and an order number, all as strings. The snake_case keys are mapped onto camel-case
 * fields by @SerializedName.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.todayBill: the payments of one day.
 */
public class IncomeDayBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("desc")
        private String desc;
        @SerializedName("pay_time")
        private String payTime;
        /**
         * Text, so a caller adding up a day's total must parse each value.
         */
        @SerializedName("real_amount")
        private String realAmount;
        @SerializedName("order_no")
        private String orderNo;

        public String getDesc() {
            return desc;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
