/*
 * Activity with no layout that asks for runtime permissions and reports the outcome to its caller.
 * Callers use the static startActivityForResult, which packs the permission names into the intent.
 * onCreate asks the system for them, and onRequestPermissionsResult sets the result and finishes.
 */
package com.ralnolio.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks the system for the permissions it is started with and answers RESULT_OK when all are
 * granted, RESULT_CANCELED otherwise. It shows no layout of its own.
 */
public class PermissionsActivity extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "com.ralnolio.permission.extra_permission";
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing or empty list has nothing to ask, so it counts as granted straight away.
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_OK);
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, which the system gives for an interrupted request, starts as not
        // granted. A single denied entry is enough to cancel.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
