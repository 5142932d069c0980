/*
 * Holds more addresses built from UrlConst.BASE, so they follow the same ralnolio.server property.
 * The base is still read only once, when UrlConst loads.
 */
package com.ralnolio.constant;

/**
 * Second table of server addresses, on the same server as {@link UrlConst}.
 */
public class UrlConst2 {

    /**
     * Equal to UrlConst.PICTURE_ADDRESS, so image paths join the same way with either table.
     */
    public static final String PICTURE_ADDRESS = UrlConst.BASE;

    /**
     * Like every address here, this is BASE plus an absolute path, with no slash between them.
     */
    public static final String USER_DATA = UrlConst.BASE + "/api/user/info";
    public static final String CHANGE_AVATAR = UrlConst.BASE + "/api/user/avatar";
    public static final String countDetail = UrlConst.BASE + "/api/income/count";
    public static final String getDeposit = UrlConst.BASE + "/api/income/deposit";
    public static final String getwx = UrlConst.BASE + "/api/user/wxBound";
    public static final String BROKEN_LINE = UrlConst.BASE + "/api/income/yearLine";
    public static final String pieData = UrlConst.BASE + "/api/income/pie";
    public static final String RECEIPT_CODE_URL = UrlConst.BASE + "/api/merchant/receiptCode";
    public static final String help = UrlConst.BASE + "/api/help/list";
}
