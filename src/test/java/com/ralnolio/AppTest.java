package com.ralnolio;

import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.phone.Phone;

/** Each test starts from a fresh backend stand-in and drives the app through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshServer() {
        Phone.server();
        Backend.reset();
    }

    static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(Phone.app()).getString(key, "");
    }

    /** Launches the app and logs in on the login screen with a phone and password. */
    static Phone login(String mobile, String password) {
        return Phone.launch().type("login_name", mobile).type("et_password", password).tap("btn_login").waitSeconds(1);
    }

    /** A new account of the type, logged in; its phone is 1380000000 + type. */
    static Phone loggedIn(int userType) {
        Backend.addAccount("1380000000" + userType, "123456", userType, "用户" + userType);
        return login("1380000000" + userType, "123456");
    }
}
