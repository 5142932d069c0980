// Stand-in for BadgeNumberManager (com.ibeiliao.badgenumberlibrary), not served by any registry: the
// launcher badge is vendor-specific and can't be set here, so the number is kept and logged.
package com.ibeiliao.badgenumberlibrary;

import android.content.Context;
import android.util.Log;

public class BadgeNumberManager {
    private static final String TAG = "BadgeNumberManager";
    private static int badgeNumber;
    private final Context context;

    private BadgeNumberManager(Context context) {
        this.context = context;
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context.getApplicationContext());
    }

    public void setBadgeNumber(int number) {
        badgeNumber = number;
        Log.i(TAG, "badge of " + context.getPackageName() + " set to " + badgeNumber);
    }
}
