/*
 * Holds the parsed countDetail answer as nested objects: the root wraps one DataBean, which splits
 * the figures into two Income blocks that each carry four period totals. Gson fills the fields by
 * their @SerializedName keys, so an absent key leaves that field null, and a caller must check
 * before reading further down.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UrlConst2.countDetail: turnover (trueIncome) and profit-share income (profitIncome)
 * for today, this week, this month and in total.
 */
public class CountBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Turnover and profit share are separate objects, so both are read through the one Income type
     * with the same four periods.
     */
    public static class DataBean {

        @SerializedName("trueIncome")
        private Income trueIncome;
        @SerializedName("profitIncome")
        private Income profitIncome;

        public Income getTrueIncome() {
            return trueIncome;
        }

        public Income getProfitIncome() {
            return profitIncome;
        }
    }

    /**
     * Every amount stays text, so a caller that sums or compares the amounts has to parse them
     * first.
     */
    public static class Income {

        @SerializedName("day")
        private String day;
        @SerializedName("week")
        private String week;
        @SerializedName("month")
        private String month;
        @SerializedName("total")
        private String total;

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }
    }
}
