package com.ralnolio.util;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtil {

    private static final String TAG = "ralnolio";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
