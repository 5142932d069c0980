/*
 * Parses the withdrawal history into rows of amount, source, status code and creation time, all
 * strings. Gson fills the list in the same order as the JSON array, so the server's ordering is
 * kept.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.withdrawList: the account's withdrawals, newest first. withdraw_from is
 * the source the app sent, status "0" pending.
 */
public class WithdrawListBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("amount")
        private String amount;
        @SerializedName("withdraw_from")
        private String withdrawFrom;
        /**
         * Compared as text; this class gives no meaning to any value except the pending "0".
         */
        @SerializedName("status")
        private String status;
        @SerializedName("create_time")
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getWithdrawFrom() {
            return withdrawFrom;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
