/*
 * Gson maps the answer onto these classes. Only the "data" object is read, and each field comes
 * from the JSON key in its SerializedName. A key missing from the answer leaves its field null.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UrlConst.getBankInfo: the bound bank card and WeChat account.
 */
public class BankInfoBean {

    /**
     * Null when the answer has no "data" object, so callers must check before reading the card
     * fields.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The snake_case JSON keys map onto the camelCase fields through these annotations.
         */
        @SerializedName("bank_username")
        private String bankUsername;
        @SerializedName("bank_card")
        private String bankCard;
        @SerializedName("bank_mobile")
        private String bankMobile;
        @SerializedName("bank_code")
        private String bankCode;
        @SerializedName("bank_type")
        private String bankType;
        /**
         * The WeChat account sits beside the bank fields in the same object, so one request gives
         * both.
         */
        @SerializedName("openid_account")
        private String openidAccount;

        public String getBankUsername() {
            return bankUsername;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankMobile() {
            return bankMobile;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankType() {
            return bankType;
        }

        public String getOpenidAccount() {
            return openidAccount;
        }
    }
}
