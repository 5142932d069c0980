/*
 * Builds every server address from one base read at class load. Page and API paths are appended to
 * BASE, and UrlConst2 reads the same base so both tables point at one server.
 */
package com.ralnolio.constant;

/**
 * Server addresses. The server comes from the system property "ralnolio.server"
 * (default http://127.0.0.1:8080); relative paths returned by the server start with "/".
 */
public class UrlConst {

    /**
     * Package-private so UrlConst2 can share it. As a static final field it is read once when the
     * class loads, so setting the property later has no effect.
     */
    static final String BASE = System.getProperty("ralnolio.server", "http://127.0.0.1:8080");

    public static final String PICTURE_ADDRESS = BASE;
    /**
     * Unlike PICTURE_ADDRESS this ends in "/", so paths added to it must not begin with "/".
     */
    public static final String SERVER_ADDRESS = BASE + "/";
    /**
     * Ends in "/", ready for an agreement page name to be appended.
     */
    public static final String xieyiurl = BASE + "/agreement/";

    public static final String APP_ID = "wx_app_id";
    public static final String APP_SECRET = "wx_app_secret";

    public static final String CHECK_UPDATE = BASE + "/api/app/checkUpdate";
    public static final String getUserType = BASE + "/api/user/getUserType";
    public static final String LOGIN = BASE + "/api/user/login";
    public static final String SEND_SMS = BASE + "/api/sms/send";
    public static final String CHECK_CODE = BASE + "/api/sms/check";
    public static final String REGISTER = BASE + "/api/user/register";
    public static final String FORGET = BASE + "/api/user/forget";
    public static final String CHANGE_PASS = BASE + "/api/user/edit";
    public static final String GETLNGLAT = BASE + "/api/geo/lnglat";
    public static final String CITY_SELECT = BASE + "/api/region/tree";
    public static final String DTD_CATEGORY = BASE + "/api/category/dtd";
    public static final String CATEGORY = BASE + "/api/category/list";
    public static final String WAITORDERLIST = BASE + "/api/order/waitList";
    public static final String GETORDER = BASE + "/api/order/grab";
    public static final String ORDERBLIST = BASE + "/api/order/myList";
    public static final String ORDERCANCLE = BASE + "/api/order/cancel";
    public static final String withdraw = BASE + "/api/withdraw/apply";
    public static final String withdrawList = BASE + "/api/withdraw/list";
    public static final String incomeBill = BASE + "/api/income/monthBill";
    public static final String todayBill = BASE + "/api/income/dayBill";
    public static final String earningBill = BASE + "/api/income/earningBill";
    public static final String getXiaji = BASE + "/api/user/subordinates";
    public static final String BINDBANK = BASE + "/api/bank/bind";
    public static final String getBankInfo = BASE + "/api/bank/info";
    public static final String FEEDBACK = BASE + "/api/feedback/add";
}
