/*
 * Tests of the account screens. Each test starts from loggedIn(3) and drives the app through Phone
 * by tapping and typing into views by id, then checks the screen text, view texts, the top
 * activity, preferences or what Backend recorded. mine and more tap ll_mine and ll_more to reach
 * the pages the tests start from. The checks tests leave one input fault at a time and expect the
 * message for that fault before fixing it and moving on.
 */
package com.ralnolio;

import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.ralnolio.activity.BindBankcardActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.constant.UrlConst;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 avatar, J21 bound phone, J22 bank card and WeChat, J37 help, J38 feedback, J39 about, the voice setting. */
public class AccountTest extends AppTest {

    /**
     * The picture picked as the new avatar; changeTheAvatar also reads its bytes as what the
     * server must serve back.
     */
    static final String FACE = "src/main/res/mipmap-xhdpi/details2.png";

    static Phone mine() {
        return loggedIn(3).tap("ll_mine").waitSeconds(1);
    }

    static Phone more() {
        return loggedIn(3).tap("ll_more");
    }

    @Test
    public void changeTheAvatar() throws Exception {
        Phone phone = mine().tap("iv_icon").pick(FACE);
        assertTrue(phone.screen().contains("修改成功"));
        Phone.launch().waitSeconds(3); // the automatic login brings the server's avatar path
        // After the relaunch the avatar preference holds the server's path. Downloading it from
        // PICTURE_ADDRESS and comparing the bytes with FACE shows the server stored the same file.
        try (InputStream in = new URL(UrlConst.PICTURE_ADDRESS + pref("avatar")).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(FACE)), in.readAllBytes());
        }
    }

    @Test
    public void changeTheBoundPhone() {
        // Two rounds of code entry are needed: first for the current number 13800000003, then for
        // the new one. Each code is taken from Backend.smsCode for the number it was sent to.
        Phone phone = mine().tap("rl_phone").type("et_phone", "13800000003").tap("btn_get_code");
        phone.type("login_code", Backend.smsCode("13800000003")).tap("btn_determine").waitSeconds(1);
        phone.type("et_phone", "13911112222").tap("btn_get_code");
        phone.type("login_code", Backend.smsCode("13911112222")).tap("btn_determine").waitSeconds(1);
        assertTrue(phone.screen().contains("修改成功"));
        assertEquals("13911112222", phone.text("tv_phone"));
        // Clearing the default preferences before logging in again means the new number with
        // password 123456 must log in on its own, ending on MaintainActivity.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit().clear().commit();
        assertTrue(login("13911112222", "123456").waitSeconds(1).top() instanceof MaintainActivity);
    }

    @Test
    public void phoneChangeChecks() {
        // The faults are a seven-digit number, a valid number that is not the logged-in one, an
        // empty number, a missing code, and finally a seven-digit code that the server rejects.
        Phone phone = mine().tap("rl_phone").type("et_phone", "1380000").tap("btn_get_code");
        assertTrue(phone.screen().contains("请输入正确的手机号码"));
        phone.type("et_phone", "13800000004").tap("btn_get_code");
        assertTrue(phone.screen().contains("请输入登陆的手机号码"));
        phone.type("et_phone", "").tap("btn_determine");
        assertTrue(phone.screen().contains("请输入手机号"));
        phone.type("et_phone", "13800000003").tap("btn_determine");
        assertTrue(phone.screen().contains("请输入验证码"));
        phone.tap("btn_get_code").type("login_code", "1234567").tap("btn_determine").waitSeconds(1);
        assertTrue(phone.screen().contains("验证码错误"));
    }

    @Test
    public void bindABankCard() {
        Phone phone = mine().tap("rl_bankcard").waitSeconds(1).type("et_person", "张三")
                .type("et_bankcard", "6222020200112233445").type("et_phone", "13912345678").tap("ll_choose_address");
        phone.screen();
        // Item 2 of the list is the bank read back later as 中国银行 in et_address_categoray; button1
        // is the dialog's positive button.
        phone.item("@3", 2).tap("android:id/button1").tap("rb_merchant_personal").tap("rb_account_personal");
        phone.tap("btn_determine").waitSeconds(1);
        assertTrue(phone.screen().contains("绑定成功"));
        assertEquals("已绑定", phone.text("tv_bankcard"));
        // Reopening the screen checks that the bound card number, bank and phone are shown again.
        phone.tap("rl_bankcard").waitSeconds(1);
        assertEquals("6222020200112233445", phone.text("et_bankcard"));
        assertEquals("中国银行", phone.text("et_address_categoray"));
        assertEquals("13912345678", phone.text("et_phone"));
    }

    @Test
    public void bankCardChecks() {
        // Submitting an empty form and then filling one field at a time steps through the checks
        // in order: holder name, card number, bank, then phone.
        Phone phone = mine().tap("rl_bankcard").waitSeconds(1).tap("btn_determine");
        assertTrue(phone.screen().contains("请输入持卡人姓名"));
        phone.type("et_person", "张三").tap("btn_determine");
        assertTrue(phone.screen().contains("请输入银行卡号"));
        phone.type("et_bankcard", "6222020200112233445").tap("btn_determine");
        assertTrue(phone.screen().contains("请选择开户银行"));
        phone.tap("ll_choose_address");
        phone.screen();
        phone.item("@3", 0).tap("android:id/button1").type("et_phone", "1391234").tap("btn_determine");
        assertTrue(phone.screen().contains("请输入正确的手机号码"));
    }

    @Test
    public void weChatRefusedOrNotInstalled() {
        // When the WeChat step fails, the app must stay on BindBankcardActivity and still show
        // 未绑定.
        Phone phone = mine().tap("rl_bankcard").waitSeconds(1).tap("ll_bind_weixin").wechat(false);
        assertTrue(phone.screen().contains("登录失败"));
        assertTrue(phone.top() instanceof BindBankcardActivity);
        assertEquals("未绑定", phone.text("tv_bind"));
        // Removing the com.tencent.mm package from the shadow package manager makes the next tap
        // report that WeChat is not installed.
        shadowOf(Phone.app().getPackageManager()).deletePackage("com.tencent.mm");
        assertTrue(phone.tap("ll_bind_weixin").screen().contains("您还未安装微信客户端"));
    }

    @Test
    public void helpCentre() throws Exception {
        Phone phone = more().tap("rl_help").waitSeconds(1);
        assertTrue(phone.screen().contains("如何抢单？"));
        phone.tap("rl_question");
        assertTrue(phone.screen().contains("绑定银行卡后，在抢单页面点击“抢”即可。"));
        // The help page for id 3 must load SERVER_ADDRESS followed by the help-type path and the
        // id, and that URL must return a page containing the expected question.
        phone.command("open WebhelpActivity id=3");
        String url = shadowOf((WebView) phone.find("webView")).getLastLoadedUrl();
        assertEquals(UrlConst.SERVER_ADDRESS + "cl/help/type/3", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("质保金是什么？"));
        }
    }

    @Test
    public void sendFeedback() {
        Phone phone = more().tap("rl_feedback").type("et_feadback", "希望能按距离排序").type("et_phone", "13912345678");
        phone.tap("btn_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("提交成功"));
        // The first entry in Backend.feedback() must carry the typed text under content and the
        // phone number under mobile.
        Map<String, String> held = Backend.feedback().get(0);
        assertEquals("希望能按距离排序", held.get("content"));
        assertEquals("13912345678", held.get("mobile"));
    }

    @Test
    public void feedbackChecks() {
        Phone phone = more().tap("rl_feedback").tap("btn_submit");
        assertTrue(phone.screen().contains("意见不能为空"));
        phone.type("et_feadback", "好用").type("et_phone", "1391234").tap("btn_submit");
        assertTrue(phone.screen().contains("请输入正确的手机号码"));
        // Neither rejected submit may reach the backend.
        assertTrue(Backend.feedback().isEmpty());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Phone phone = more().tap("rl_about");
        String name = Phone.app().getPackageManager().getPackageInfo(Phone.app().getPackageName(), 0).versionName;
        // The label is V followed by the versionName of the installed package.
        assertEquals("V" + name, phone.text("tv_banben"));
    }

    @Test
    public void voiceSwitchWritesTheUsersSetting() {
        Phone phone = more();
        // The voice setting is stored per user: both the preferences file name and the key are the
        // user id followed by open. The value is 1 when the switch is on and 0 when it is off, and
        // the switch starts checked.
        String key = pref("userid") + "open";
        assertTrue(((android.widget.Switch) phone.find("sw_voice")).isChecked());
        phone.tap("sw_voice");
        assertEquals("0", Phone.app().getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, ""));
        phone.tap("sw_voice");
        assertEquals("1", Phone.app().getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, ""));
    }
}
