/*
 * Shows a short toast with the given text. It needs a thread with a Looper, normally the main
 * thread.
 */
package com.ralnolio.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
