/*
 * Maps a JSON object with code, msg, extras and data keys onto Java fields through Gson's
 * @SerializedName bindings, with a nested object of twenty-five named values. Gson creates both
 * classes with their implicit no-argument constructors and sets the private fields by key, not
 * through the accessors. JSON numbers placed in String fields arrive as text, so any arithmetic
 * must parse them first. The int fields stay 0 when their key is absent. Reads must start from
 * getData(), which is null when the data key is missing.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

public class UserData {

    /**
     * An absent or null code key leaves 0, which is indistinguishable from a sender that sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("extras")
    private String extras;
    /**
     * Null when the data key is absent or JSON null, so each read of a nested value needs a null
     * check on getData() first.
     */
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id, userType and sex are primitive ints. A missing key or a JSON null leaves 0, because
         * Gson does not assign null to primitives. A quoted number such as "3" still parses into
         * the int, but non-numeric text throws JsonSyntaxException.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("user_type")
        private int userType;
        @SerializedName("username")
        private String username;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("sex")
        private int sex;
        @SerializedName("adept")
        private String adept;
        public String adept_name;
        /**
         * Amounts are kept as String. Gson keeps a JSON number's literal text, so 12.50 arrives as
         * "12.50", not "12.5", and no rounding or scale is applied.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("merchant_money")
        private String merchantMoney;
        @SerializedName("deposit")
        private String deposit;
        @SerializedName("bank_card")
        private String bankCard;
        @SerializedName("often_username")
        private String oftenUsername;
        @SerializedName("often_mobile")
        private String oftenMobile;
        @SerializedName("often_address")
        private String oftenAddress;
        @SerializedName("often_city")
        private String oftenCity;
        /**
         * The coordinates are strings too. Double.parseDouble on one throws NumberFormatException
         * for an empty string and NullPointerException when the key was absent and the field is
         * null.
         */
        @SerializedName("often_lng")
        private String oftenLng;
        @SerializedName("often_lat")
        private String oftenLat;
        @SerializedName("merchant_id")
        private String merchantId;
        /**
         * These keys are camelCase while most others use underscores. Matching is exact and
         * case-sensitive, so "income_total" or "incometotal" in the JSON would leave this field
         * null.
         */
        @SerializedName("incomeTotal")
        private String incomeTotal;
        @SerializedName("reciptTotal")
        private String reciptTotal;
        @SerializedName("childTotal")
        private String childTotal;
        @SerializedName("trueTotal")
        private String trueTotal;
        @SerializedName("profitTotal")
        private String profitTotal;
        /**
         * Here the field keeps the JSON spelling as its own name, so the annotation and the field
         * name agree. Its accessors are declared ahead of the others but work the same way.
         */
        @SerializedName("openid_account")
        private String openid_account;

        public String getOpenid_account() {
            return openid_account;
        }

        public void setOpenid_account(String openid_account) {
            this.openid_account = openid_account;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns the raw int. This class gives the value no meaning or range, so any value the
         * JSON sends, negatives included, is kept.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAdept() {
            return adept;
        }

        public void setAdept(String adept) {
            this.adept = adept;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMerchantMoney() {
            return merchantMoney;
        }

        public void setMerchantMoney(String merchantMoney) {
            this.merchantMoney = merchantMoney;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getOftenUsername() {
            return oftenUsername;
        }

        public void setOftenUsername(String oftenUsername) {
            this.oftenUsername = oftenUsername;
        }

        public String getOftenMobile() {
            return oftenMobile;
        }

        public void setOftenMobile(String oftenMobile) {
            this.oftenMobile = oftenMobile;
        }

        public String getOftenAddress() {
            return oftenAddress;
        }

        public void setOftenAddress(String oftenAddress) {
            this.oftenAddress = oftenAddress;
        }

        public String getOftenCity() {
            return oftenCity;
        }

        public void setOftenCity(String oftenCity) {
            this.oftenCity = oftenCity;
        }

        public String getOftenLng() {
            return oftenLng;
        }

        public void setOftenLng(String oftenLng) {
            this.oftenLng = oftenLng;
        }

        public String getOftenLat() {
            return oftenLat;
        }

        public void setOftenLat(String oftenLat) {
            this.oftenLat = oftenLat;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public String getReciptTotal() {
            return reciptTotal;
        }

        public void setReciptTotal(String reciptTotal) {
            this.reciptTotal = reciptTotal;
        }

        public String getChildTotal() {
            return childTotal;
        }

        public void setChildTotal(String childTotal) {
            this.childTotal = childTotal;
        }

        public String getTrueTotal() {
            return trueTotal;
        }

        public void setTrueTotal(String trueTotal) {
            this.trueTotal = trueTotal;
        }

        public String getProfitTotal() {
            return profitTotal;
        }

        public void setProfitTotal(String profitTotal) {
            this.profitTotal = profitTotal;
        }
    }
}
