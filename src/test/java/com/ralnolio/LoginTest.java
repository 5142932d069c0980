/*
 * Seeds accounts with Backend.addAccount, fills in the login screen through Phone, and reads the
 * outcome from the top activity, the screen text and the default shared preferences that a login
 * writes. Covers choosing among several account types on one mobile, the refusal messages,
 * switching type from the personal centre, and being logged out after the same account logs in on
 * another device.
 */
package com.ralnolio;

import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.constant.UrlConst;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3 log in, J36 switch account type, J40 forced logout. */
public class LoginTest extends AppTest {

    @Test
    public void loginOpensTheHomeOfTheAccountsType() {
        // loggedIn(3) seeds 13800000003 as type 3, so the stored mobile and type below follow from
        // that helper; the extra 2 s lets the first tab's list load.
        Phone phone = loggedIn(3).waitSeconds(2);
        assertTrue(phone.top() instanceof MaintainActivity);
        assertTrue(phone.screen().contains("东四北大街100号")); // the nearby open orders of the first tab
        assertEquals("13800000003", pref("mobile"));
        assertEquals("3", pref("user_type"));
        assertTrue(!pref("user_token").isEmpty());
    }

    @Test
    public void severalTypesAskWhichOne() {
        // One mobile with the same password but types 3 and 4 makes the login ambiguous, so a
        // popup asks which home to open instead of opening one.
        Backend.addAccount("13800000009", "123456", 3, "张师傅");
        Backend.addAccount("13800000009", "123456", 4, "张记小店");
        Phone phone = login("13800000009", "123456");
        assertTrue(phone.screen().contains("== popup"));
        phone.tap("tv_merchants").waitSeconds(1);
        assertTrue(phone.top() instanceof MerchantActivity);
    }

    @Test
    public void inputChecksAndRefusals() {
        Phone phone = Phone.launch().type("login_name", "12345").tap("btn_login");
        assertTrue(phone.screen().contains("请输入正确的手机号码"));
        phone.type("login_name", "13800000001").tap("btn_login");
        assertTrue(phone.screen().contains("请输入密码"));
        phone.type("et_password", "123456").tap("btn_login").waitSeconds(1);
        assertTrue(phone.screen().contains("该手机号未注册"));
        // Registering the mobile as a type 1 account lets the next tap reach the Backend with the
        // fields still filled in; the app refuses that type and stays on the login screen.
        Backend.addAccount("13800000001", "123456", 1, "顾客");
        phone.tap("btn_login").waitSeconds(1);
        assertTrue(phone.screen().contains("此账号为用户端帐号"));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void switchToTheOtherAccountType() throws Exception {
        Backend.addAccount("13800000009", "123456", 4, "张记小店");
        Backend.addAccount("13800000009", "123456", 3, "张师傅");
        Phone phone = login("13800000009", "123456").tap("tv_merchants").waitSeconds(1);
        phone.tap("ll_mine").waitSeconds(1).tap("rl_qiehuan").waitSeconds(1);
        // Choosing the type that is already active is refused; only the other type logs in again
        // and changes user_type.
        phone.tap("tv_merchants");
        assertTrue(phone.screen().contains("您已登录当前账号类型"));
        phone.tap("rl_qiehuan").waitSeconds(1).tap("tv_technician").waitSeconds(1);
        assertTrue(phone.screen().contains("切换成功"));
        assertTrue(phone.top() instanceof MaintainActivity);
        assertEquals("3", pref("user_type"));
        switchFailsKeepingTheSession(phone.tap("ll_mine").waitSeconds(1), "tv_merchants");
        assertEquals("3", pref("user_type"));
    }

    @Test
    public void aLoginElsewhereLogsThisPhoneOut() throws Exception {
        Phone phone = loggedIn(4);
        // Same account and type but another equipmentnumber, sent straight over HTTP, is what the
        // app later treats as a login on another device.
        String form = "mobile=13800000004&password=123456&user_type=4&equipmentnumber=other";
        HttpURLConnection c = (HttpURLConnection) new URL(UrlConst.LOGIN).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        // The logout shows only once a refresh makes a new request; afterwards user_token reads as
        // the empty default that pref returns.
        phone.tap("swipe_refresh_header").waitSeconds(1);
        assertTrue(phone.screen().contains("用户账户被他人在其他设备登录"));
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("", pref("user_token"));
    }
}
