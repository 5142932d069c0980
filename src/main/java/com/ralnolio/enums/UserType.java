/*
 * Pairs each of five user kinds with a display title string and an integer code from 1 to 5, and
 * looks a kind up from either value. Both lookups return null for any value outside these five.
 */
package com.ralnolio.enums;

public enum UserType {
    NORMAL(Constants.USER_NORMAL, 1),
    SALESMAN(Constants.USER_SALESMAN, 2),
    DTD(Constants.USER_DTD, 3),
    MERCHANT(Constants.USER_MERCHANT, 4),
    PMCOMPANY(Constants.USER_PMCOMPANY, 5);

    public final String title;
    public final int type;

    UserType(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Matches the exact title string. A null title throws NullPointerException, because a switch
     * on a String calls hashCode on it.
     */
    public static UserType get(String title) {
        switch (title) {
            case Constants.USER_NORMAL:
                return NORMAL;
            case Constants.USER_SALESMAN:
                return SALESMAN;
            case Constants.USER_DTD:
                return DTD;
            case Constants.USER_MERCHANT:
                return MERCHANT;
            case Constants.USER_PMCOMPANY:
                return PMCOMPANY;
            default:
                return null;
        }
    }

    /**
     * Codes run 1 to 5 in declaration order; any other int, such as 0 or 6, gives null.
     */
    public static UserType get(int type) {
        switch (type) {
            case 1:
                return NORMAL;
            case 2:
                return SALESMAN;
            case 3:
                return DTD;
            case 4:
                return MERCHANT;
            case 5:
                return PMCOMPANY;
            default:
                return null;
        }
    }

    /**
     * Nested holder so the case labels in get(String) can be compile-time constants, which a
     * String switch requires.
     */
    private static class Constants {
        public static final String USER_NORMAL = "普通用户";
        public static final String USER_SALESMAN = "业务员";
        public static final String USER_DTD = "上门服务";
        public static final String USER_MERCHANT = "一般商户";
        public static final String USER_PMCOMPANY = "物业公司";
    }
}
