/*
 * Static getters and setters over the default SharedPreferences, fetching them again on every
 * call. The setters use apply, so new values show at once in memory and reach disk in the
 * background.
 */
package com.ralnolio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class PreferenceUtil {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Empties the given preferences (callers pass the default ones on logout).
     */
    public static void clearPreference(Context context, SharedPreferences preferences) {
        // commit, unlike apply in the setters, blocks until the clear is written, so it is on disk
        // before the caller goes on.
        preferences.edit().clear().commit();
    }
}
