package com.ralnolio.util;

import java.util.regex.Pattern;

/**
 * Checks mainland China mobile numbers.
 */
public class CheckPhoneUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for 11 digits starting with 1 and a second digit 3-9, e.g. 13812345678.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
