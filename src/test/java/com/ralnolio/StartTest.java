/*
 * Covers what happens at launch: the login screen on a fresh start, the update dialog and download
 * when the backend publishes a newer version, and automatic login from credentials saved in the
 * default preferences. saveLogin runs before Phone.launch so that the start screen finds the saved
 * values.
 */
package com.ralnolio;

import android.preference.PreferenceManager;

import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MerchantActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** J1 launch and version check, J2 automatic login. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchOpensLogin() {
        assertTrue(Phone.launch().top() instanceof LoginActivity);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsIt() throws Exception {
        // Publishing version 2 makes the launch show the update dialog.
        Backend.publishVersion(2, false);
        Phone phone = Phone.launch();
        assertTrue(phone.screen().contains("发现新版本"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String s = phone.tap("android:id/button1").waitSeconds(1).screen(); // 立即更新
        // The download is handed to the system as an APK view request through the app's file
        // provider.
        assertTrue(s.contains("system request: android.intent.action.VIEW application/vnd.android.package-archive "
                + "content://com.ralnolio.versionProvider/update/latest.apk"));
        File apk = new File(Phone.app().getFilesDir(), "update/latest.apk");
        // The downloaded file must match the build's resource package byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("target/resources.ap_")), Files.readAllBytes(apk.toPath()));
    }

    private void saveLogin(String mobile, String pass, String type) {
        // The saved mobile, password and type are what the start screen logs in with; commit
        // writes them before the launch.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit().putString("user_token", "old")
                .putString("mobile", mobile).putString("pass", pass).putString("user_type", type).commit();
    }

    @Test
    public void savedLoginOpensTheHomeOfItsTypeAfterTwoSeconds() {
        Backend.addAccount("13800000004", "123456", 4, "小店");
        saveLogin("13800000004", "123456", "4");
        // 2.5 seconds covers the two-second delay with room left for the login call.
        Phone phone = Phone.launch().waitSeconds(2.5);
        assertTrue(phone.top() instanceof MerchantActivity);
    }

    @Test
    public void refusedSavedLoginOpensLogin() {
        Backend.addAccount("13800000004", "123456", 4, "小店");
        // The saved password differs from the account's, so the server refuses the automatic
        // login.
        saveLogin("13800000004", "changed", "4");
        assertTrue(Phone.launch().waitSeconds(2.5).top() instanceof LoginActivity);
    }
}
