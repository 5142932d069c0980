// Stand-in for PictureSelector 2.x's RxPermissions (com.luck.picture.lib.permissions): tells through
// an RxJava 2 Observable whether the permissions are granted, asking the user for them when not.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscription emits true when every permission is granted. Otherwise asks the user for them
     * (the answer arrives in the activity's onRequestPermissionsResult) and emits false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
