package com.ralnolio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity, sent to the server as equipmentnumber and used as the push alias.
 */
public class ExampleUtil {

    /**
     * Kept apart from the default preferences, which are cleared on logout.
     */
    private static final String PREFS = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The system's ANDROID_ID, or a random id made once and kept when the system gives none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }
}
