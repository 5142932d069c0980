package com.ralnolio.util;

import android.app.Activity;

import com.ralnolio.view.OtherLoginDialog;

/**
 * Shows the "logged in on another device" dialog.
 */
public class ShowUtils {

    /**
     * The activity the shared OtherLoginDialog was made for.
     */
    private static Activity dialogActivity;

    /**
     * Shows the dialog over the given activity; nothing happens while it already shows there or
     * when there is no open activity.
     */
    public static void showOtherLoginDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        OtherLoginDialog dialog = OtherLoginDialog.otherLoginDialog;
        if (dialog != null && dialogActivity != activity) {
            // The shared dialog belongs to the window of the activity it was made for; make a new
            // one for this activity.
            if (dialog.isShowing() && dialogActivity != null && !dialogActivity.isFinishing()) {
                dialog.dismiss();
            }
            OtherLoginDialog.otherLoginDialog = null;
        } else if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialogActivity = activity;
        OtherLoginDialog.getInstance(activity).show();
    }
}
