package com.ralnolio;

import android.preference.PreferenceManager;

import com.ralnolio.constant.UrlConst;

import org.junit.Before;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;

/** Each test starts from a fresh backend stand-in and drives the app through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshServer() {
        Phone.server();
        Backend.reset();
    }

    /** Posts a form as another program would (the customers' side, this account elsewhere); returns the answer. */
    static String send(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A 4x4 red PNG to upload. */
    static String png() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg=="));
        return f.getPath();
    }

    static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(Phone.app()).getString(key, "");
    }

    /** With the login call down, switching to the account type of that row keeps this session. */
    static void switchFailsKeepingTheSession(Phone phone, String row) throws Exception {
        String token = pref("user_token");
        String type = pref("user_type");
        String login = new URL(UrlConst.LOGIN).getPath();
        Backend.down(login, true);
        phone.tap("rl_qiehuan").waitSeconds(1).tap(row).waitSeconds(1);
        assertEquals(token, pref("user_token"));
        assertEquals(type, pref("user_type"));
        Backend.down(login, false);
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
