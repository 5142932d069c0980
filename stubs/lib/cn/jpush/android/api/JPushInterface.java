// Stand-in for JPush's JPushInterface (cn.jpush.android.api), not served by any registry. The push
// service is not rebuilt: the settings the app makes (alias, push time) are kept and logged; push
// messages reach the app's receiver as the cn.jpush.android.intent.* broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static String alias;
    private static Set<Integer> pushDays;
    private static int pushStartHour;
    private static int pushEndHour;

    public static void init(Context context) {
        Log.i(TAG, "init for " + context.getPackageName());
    }

    /** Pushes are shown only on these week days (0 = Sunday), from startHour to endHour. */
    public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
        pushDays = weekDays;
        pushStartHour = startHour;
        pushEndHour = endHour;
        Log.i(TAG, "push time: days " + pushDays + ", " + pushStartHour + ":00-" + pushEndHour + ":00");
    }

    /** The name this device is reached by; sequence numbers the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.i(TAG, "alias #" + sequence + ": " + JPushInterface.alias);
    }
}
