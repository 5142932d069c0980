/*
 * Exercises the technician and repair company screens against the backend stub: the grab hall,
 * order details, grabbing, the orders tab, cancelling, fee confirmation, the personal centre,
 * service types, income, bank and WeChat binding, and withdrawals. Server state is built over HTTP
 * with send, often through grabbed, which logs in a new account, keeps its token in a field for
 * later calls and grabs a seeded order; finish then completes that order with an amount. The phone
 * is driven with the polling helpers sees and until, which wait in quarter-second steps while
 * screens fill from their requests. Several tests relaunch during a request to check that nothing
 * crashes.
 */
package com.ralnolio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.OrderDetailActivity;
import com.ralnolio.activity.ServiceTypeActivity;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.fragment.JigongMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Technician and repair company: J12-J19, J23-J26. */
public class TechnicianTest extends AppTest {
    /**
     * Token of the account last logged in by grabbed; a test that sends server calls with it has
     * to call grabbed first.
     */
    private String token;

    /** What the server holds for the phone's account. */
    static String server(String url, String form) throws Exception {
        // pref reads the token the app stored at its own login, so the request acts for the
        // phone's account; form must begin with an ampersand.
        return send(url, "token=" + pref("user_token") + form);
    }

    /** A new account of the type (phone 1380000000+type) grabs seed order id elsewhere; the server's answer. */
    String grabbed(int type, int id) throws Exception {
        // Type 3 gives 13800000003, the mobile that home and orders log in with, so the phone then
        // sees the grabbed order.
        Backend.addAccount("1380000000" + type, "123456", type, "师傅" + type);
        String login = send(UrlConst.LOGIN, "mobile=1380000000" + type + "&password=123456&user_type=" + type);
        // The token is read from data.token in the login answer.
        token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        return send(UrlConst.GETORDER, "token=" + token + "&order_id=" + id);
    }

    static void finish(int id, String amount) throws Exception {
        // Completes the order for the customer; star=4 is the rating sent along with it.
        send(UrlConst.SERVER_ADDRESS + "customer/finish", "order_id=" + id + "&amount=" + amount + "&star=4");
    }

    /** Logs in on the phone and waits for the home screen. */
    static Phone home(String mobile) {
        Phone p = login(mobile, "123456");
        // The screen dump names view ids, so seeing tv_mine means the home screen is up.
        sees(p, "tv_mine");
        return p;
    }

    /** The orders tab, reached from the personal centre: the grab hall's rows are named ll_order too. */
    static Phone orders() {
        return home("13800000003").tap("ll_mine").tap("ll_order");
    }

    /** Lets time pass until the screen (or a toast since the last look) shows the text. */
    static void sees(Phone p, String text) {
        // Screens are appended rather than replaced, so a toast shown between two looks still
        // counts; 40 steps of 0.25 seconds cap the wait at 10 seconds.
        String s = p.screen();
        for (int i = 0; i < 40 && !s.contains(text); i++) {
            s += p.waitSeconds(0.25).screen();
        }
        assertTrue(text, s.contains(text));
    }

    static void until(Phone p, BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            p.waitSeconds(0.25);
        }
        // Checked once more after the loop so that running out of time fails the test.
        assertTrue(done.getAsBoolean());
    }

    /** From the home screen: the income statistics of a technician holding 150 (50 above the guarantee), its withdraw action tapped. */
    static Phone income(Phone p) {
        // 150 earned against a 100 guarantee leaves 50 that can be withdrawn.
        sees(p.tap("ll_mine"), "¥150.00元");
        sees(p.tap("rl_incomestatistics"), "质保金");
        return p.tap("title_more").waitSeconds(1);
    }

    static int rows(Phone p) {
        return ((RecyclerView) p.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void grabHallListsNearbyOrdersNearestFirstByPages() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten orders near one point, each with a city of its own.
            send(UrlConst.SERVER_ADDRESS + "customer/order", "category_id=417&city=Chaoyang" + i + "&lng=116.5&lat=39.93");
        }
        Phone p = loggedIn(3);
        sees(p, "距离4245米");
        String s = p.screen();
        // An index above 0 shows that the 191 m row is there and that it comes before the 4245 m
        // row.
        assertTrue(s.indexOf("距离191米") > 0 && s.indexOf("距离191米") < s.indexOf("距离4245米"));
        assertEquals(10, rows(p));
        p.tap("swipe_load_more_footer");
        // The first page shows 10 rows; loading more adds the rest up to 13, and a refresh goes
        // back to the first 10.
        until(p, () -> rows(p) == 13);
        sees(p, "面议");
        p.tap("swipe_refresh_header");
        until(p, () -> rows(p) == 10);
    }

    @Test
    public void aRowOpensTheOrdersDetails() {
        Phone p = loggedIn(3);
        sees(p, "东四北大街100号");
        p.item("recyclerView", 0);
        assertTrue(p.top() instanceof OrderDetailActivity);
        assertEquals("水电维修", p.text("tv_ctitle"));
        assertEquals("服务地址:北京市东城区东四北大街100号", p.text("tv_address"));
        assertEquals("厨房水管漏水", p.text("tv_content"));
        assertTrue(p.find("btn_urgent").isShown());
    }

    @Test
    public void grabbingNeedsABankCardAndTakesTheOrderOnce() throws Exception {
        Phone p = loggedIn(3);
        sees(p, "东四北大街100号");
        // Without a bound card the grab is refused; after a card is bound in the personal centre
        // the same row can be grabbed.
        sees(p.tap("btn_grap"), "绑定银行卡才能抢单");
        p.tap("ll_mine").tap("rl_bankcard").type("et_person", "张三").type("et_bankcard", "6222020200112233445")
                .type("et_phone", "13800000003").tap("ll_choose_address").waitSeconds(0.5)
                .tap("android:id/button1").tap("btn_determine");
        sees(p, "绑定成功");
        p.tap("ll_grab").item("recyclerView", 0).tap("btn_next_step");
        sees(p, "抢单成功");
        assertTrue(p.top() instanceof MaintainActivity);
        assertEquals("我的订单", p.text("tv_title")); // the orders tab, the grab tab hidden
        // On the server the order moves to the technician's status 1 list and leaves the waiting
        // list.
        assertTrue(server(UrlConst.ORDERBLIST, "&status=1").contains("东四北大街100号"));
        assertFalse(server(UrlConst.WAITORDERLIST, "&lng=116.4&lat=39.9").contains("东四北大街100号"));
        // Type 6 logs in 13800000006 and tries order 1 again; the server answers that it is
        // already taken.
        assertTrue(grabbed(6, 1).contains("订单已被抢")); // a second technician
    }

    @Test
    public void myOrdersListTheOrdersInProgress() throws Exception {
        grabbed(3, 2);
        Phone p = orders();
        sees(p, "开锁换锁");
        assertTrue(p.screen().contains("取消订单") && p.screen().contains("确定费用") && p.screen().contains("¥80.00元"));
        // Grabbed with the phone's own token, so after a pull the orders tab shows this
        // negotiable-price order as well.
        server(UrlConst.GETORDER, "&order_id=3"); // 家电维修: a negotiable price
        sees(p.pull("swipeToLoadLayout"), "面议");
    }

    @Test
    public void finishedOrdersShowTheAmountAndDialTheCustomer() throws Exception {
        grabbed(3, 1);
        finish(1, "120");
        Phone p = orders();
        sees(p, "收款金额:¥120.00");
        assertEquals("保证金:¥10.00", p.text("tv_money"));
        assertEquals("已评价", p.text("btn_appraise"));
        // The phone row dials the customer's number through a DIAL intent.
        assertTrue(p.tap("tv_phone").screen().contains("android.intent.action.DIAL tel:13900000001"));
    }

    @Test
    public void cancellingAnAcceptedOrderOpensItAgain() throws Exception {
        grabbed(3, 2);
        Phone p = orders();
        sees(p, "开锁换锁");
        p.tap("tv_cancle");
        assertEquals("开锁换锁", p.text("tv_title"));
        assertEquals("¥80.00元", p.text("tv_money"));
        p.tap("rb_check1").type("et_feadback", "临时有事").tap("btn_complete");
        sees(p, "取消成功");
        assertTrue(p.top() instanceof MaintainActivity);
        // The cancelled order leaves the list once it reloads, and the server lists it as waiting
        // again.
        until(p, () -> !p.screen().contains("开锁换锁"));
        assertTrue(server(UrlConst.WAITORDERLIST, "&lng=116.4&lat=39.9").contains("建国路88号"));
    }

    @Test
    public void confirmingTheFeeChoosesOnePaymentIcon() throws Exception {
        grabbed(3, 2);
        Phone p = orders();
        sees(p, "确定费用");
        p.tap("tv_determine");
        assertEquals("确定费用", p.text("title_title"));
        // The pay icon starts selected; choosing WeChat deselects it.
        assertTrue(p.find("iv_pay").isSelected());
        p.tap("iv_wechat");
        assertTrue(p.find("iv_wechat").isSelected() && !p.find("iv_pay").isSelected());
        // the chosen icon shows in another colour
        assertEquals(0xFFFF3300, ((ColorDrawable) p.find("iv_wechat").getBackground().getCurrent()).getColor());
        assertEquals(0xFFDDDDDD, ((ColorDrawable) p.find("iv_pay").getBackground().getCurrent()).getColor());
    }

    @Test
    public void personalCentreShowsTheProfile() throws Exception {
        send(UrlConst.SEND_SMS, "mobile=13800000006&type=1&user_type=6");
        send(UrlConst.CHECK_CODE, "mobile=13800000006&code=" + Backend.smsCode("13800000006"));
        // adept gives the services the company registers with; the centre later lists service
        // names among its rows.
        send(UrlConst.REGISTER, "mobile=13800000006&password=123456&user_type=6&username=FixCo&adept=414,415");
        Phone p = home("13800000006").tap("ll_mine");
        sees(p, "公司认证");
        assertEquals("FixCo", p.text("tv_name"));
        assertEquals("13800000006", p.text("tv_phone"));
        assertEquals("¥0.00元", p.text("tv_withdrawals"));
        assertEquals("未绑定", p.text("tv_bankcard"));
        ((RecyclerView) p.find("rv")).scrollToPosition(1);
        sees(p, "开锁换锁");
        assertTrue(p.screen().contains("水电维修"));
    }

    @Test
    public void choosingServiceTypesListsTheirTitles() {
        Backend.addAccount("13800000003", "123456", 3, "张师傅");
        Phone p = home("13800000003").tap("ll_mine").tap("rl_category");
        assertTrue(p.top() instanceof ServiceTypeActivity);
        sees(p, "家电维修");
        // Rows 0 and 2 of the picker are chosen before completing; the profile then lists only
        // what was chosen.
        p.item("recyclerView", 0).item("recyclerView", 2).tap("btn_complete");
        ((RecyclerView) p.find("rv")).scrollToPosition(1);
        sees(p, "家电维修");
        assertTrue(p.screen().contains("水电维修") && !p.screen().contains("开锁换锁"));
    }

    @Test
    public void incomeStatisticsShowTheBalanceAndTheGuarantee() throws Exception {
        grabbed(3, 1);
        finish(1, "150");
        Phone p = home("13800000003");
        sees(p.tap("ll_mine"), "¥150.00元");
        sees(p.tap("rl_incomestatistics"), "营业额¥150.00");
        // The 100 guarantee shows beside a balance of 150.00 and today's 150.00.
        sees(p, "质保金¥100.00元");
        assertEquals("150.00", p.text("tv_money"));
        assertEquals("¥150.00", p.text("tv_today"));
        assertTrue(p.find("title_more").isShown());
    }

    @Test
    public void bindingWeChatAndTheCardThenWithdrawingTheSurplus() throws Exception {
        grabbed(3, 1);
        finish(1, "150");
        Phone p = home("13800000003").tap("ll_mine").tap("rl_bankcard").waitSeconds(1).tap("ll_bind_weixin");
        assertTrue(p.screen().contains("== wechat: sign-in request from com.ralnolio (scope snsapi_userinfo)"));
        // wechat(true) answers the sign-in as accepted, and the WeChat row then reads as bound.
        p.wechat(true);
        assertEquals("已绑定", p.text("tv_bind"));
        p.type("et_person", "张三").type("et_bankcard", "6222020200112233445").type("et_phone", "13912345678");
        p.tap("ll_choose_address").screen();
        // The screen call before it names the region list @3, and its first row is picked.
        sees(p.item("@3", 0).tap("android:id/button1").tap("btn_determine"), "绑定成功");
        assertTrue(server(UrlConst2.USER_DATA, "").contains("\"openid_account\":\"o")); // the openid WeChat gave
        sees(p.tap("rl_bankcard").waitSeconds(1).tap("ll_bind_weixin"), "您已经绑定过微信");
        p.back();
        p = income(p);
        sees(p.tap("tv_submit"), "请填写提现金额");
        // A lone dot counts as no amount at all.
        sees(p.type("et_jine", ".").tap("tv_submit"), "请填写提现金额");
        sees(p.type("et_jine", "2").tap("tv_submit"), "提现不能少于2.5元");
        // 50.01 is one cent above the 50 surplus; 30 fits within it and leaves 120.00.
        sees(p.type("et_jine", "50.01").tap("tv_submit"), "提现超过可提现金额");
        p.type("et_jine", "30").tap("tv_submit");
        sees(p, "已申请提现");
        assertEquals("120.00", p.text("tv_money"));
        // The server's deposit also drops to 120.00.
        assertTrue(server(UrlConst2.USER_DATA, "").contains("\"deposit\":\"120.00\""));
    }

    @Test
    public void technicianWithdrawsTurnoverFromTheWithdrawalScreen() throws Exception {
        grabbed(3, 1);
        finish(1, "150");
        Phone p = home("13800000003").tap("ll_mine");
        sees(p, "¥150.00元");
        p.tap("rl_withdrawals");
        sees(p, "东四北大街100号");
        assertEquals("¥150.00元", p.text("tv_total"));
        p.tap("tv_tixian").tap("tv_from_turnover").type("et_jine", "20").tap("tv_submit");
        sees(p, "已申请提现");
        // A withdrawal from turnover is recorded with withdraw_from 1 and the amount to two
        // decimals.
        assertTrue(server(UrlConst.withdrawList, "").contains("\"amount\":\"20.00\",\"withdraw_from\":\"1\""));
    }

    @Test
    public void cancelAndWithdrawChecks() throws Exception {
        grabbed(3, 1);
        // Order 2 is grabbed too, with the token kept by grabbed, so an unfinished order is left
        // to cancel.
        send(UrlConst.GETORDER, "token=" + token + "&order_id=2");
        finish(1, "150");
        Phone p = orders();
        sees(p, "开锁换锁");
        sees(p.tap("tv_cancle").tap("btn_complete"), "请选择原因");
        sees(p.tap("rb_check2").tap("btn_complete"), "请填写具体原因");
        // With no WeChat bound, the income screen refuses the withdrawal before anything else.
        sees(income(p.back()), "请先绑定微信");
        p.back().tap("rl_withdrawals").tap("tv_tixian").tap("tv_from_turnover");
        sees(p.tap("tv_submit"), "请填写提现金额");
        sees(p.type("et_jine", "60").tap("tv_submit"), "提现超过可提现金额"); // the server's answer
    }

    @Test
    public void aSecondWithdrawalOffersOnlyWhatIsLeftAboveTheGuarantee() throws Exception {
        grabbed(3, 1);
        finish(1, "150");
        // Binds a card and a WeChat openid on the server directly, so the income screen can
        // withdraw.
        send(UrlConst.BINDBANK, "token=" + token + "&bank_username=张三&bank_card=6222020200112233445"
                + "&bank_mobile=13912345678&bank_type=中国银行&openid_account=o1");
        Phone p = income(home("13800000003"));
        sees(p.type("et_jine", "30").tap("tv_submit"), "已申请提现");
        Backend.down(new URL(UrlConst.withdraw).getPath(), true); // only the app's own check can answer
        // After 30 of the 50 surplus, 120 is left against a 100 guarantee, which allows 20; 25 is
        // over it.
        sees(p.tap("title_more").waitSeconds(1).type("et_jine", "25").tap("tv_submit"), "提现超过可提现金额");
    }

    @Test
    public void serviceTypesOpenWithoutExtras() throws Exception {
        Phone p = Phone.launch();
        // Opens the activity with no intent extras; its list still has to load.
        p.command("open ServiceTypeActivity");
        assertTrue(p.top() instanceof ServiceTypeActivity);
        sees(p, "水电维修");
    }

    @Test
    public void grabHallLoadsOnceLocationIsAllowedInTheDialog() {
        Backend.addAccount("13800000003", "123456", 3, "张师傅");
        Phone p = Phone.launch();
        shadowOf(Phone.app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION); // not allowed yet
        p.type("login_name", "13800000003").type("et_password", "123456").tap("btn_login").waitSeconds(1);
        // Since the permission was denied, the home screen reached by logging in asked for coarse
        // location.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(p.top()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION); // the user allows it
        // The permission result is handed to the activity by hand, as the user's answer would be.
        p.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        sees(p, "东四北大街100号");
    }

    /** The page of the orders tab: 0 未完成, 1 已完成. */
    static View page(Phone p, int n) {
        // The two pages are the first two children of order_page.
        return ((ViewGroup) p.find("order_page")).getChildAt(n);
    }

    static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    @Test
    public void leavingDuringARequestDoesNotCrash() throws Exception {
        grabbed(3, 2);
        Phone p = home("13800000003");
        sees(p, "东四北大街100号");
        // Clicking the refresh header starts a reload; the relaunch follows before it can answer.
        p.find("swipe_refresh_header").performClick(); // the hall reloads and the user leaves at once
        p = Phone.launch();
        sees(p, "tv_mine");
        sees(p.tap("ll_mine").tap("ll_order"), "开锁换锁");
        // Both order pages reload, and the app is relaunched at once again.
        page(p, 0).findViewById(R.id.swipe_refresh_header).performClick();
        page(p, 1).findViewById(R.id.swipe_refresh_header).performClick();
        p = Phone.launch();
        sees(p, "tv_mine");
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        grabbed(3, 1);
        // Orders with i below 11 are finished; the other 10 join order 1 from grabbed as in
        // progress.
        for (int i = 0; i < 21; i++) { // 11 orders in progress, 11 finished
            String order = send(UrlConst.SERVER_ADDRESS + "customer/order", "category_id=414&city=Chaoyang" + i + "&lng=116.5&lat=39.93");
            int id = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsInt();
            send(UrlConst.GETORDER, "token=" + token + "&order_id=" + id);
            if (i < 11) finish(id, "10");
        }
        Phone p = orders();
        until(p, () -> rows(page(p, 0)) == 10 && rows(page(p, 1)) == 10);
        String path = new URL(UrlConst.ORDERBLIST).getPath();
        // With the list endpoint down both load-more requests fail; once it is back the same page
        // has to be asked for again, taking each list from 10 to 11 rows.
        Backend.down(path, true);
        page(p, 0).findViewById(R.id.swipe_load_more_footer).performClick();
        page(p, 1).findViewById(R.id.swipe_load_more_footer).performClick();
        p.waitSeconds(1);
        Backend.down(path, false);
        page(p, 0).findViewById(R.id.swipe_load_more_footer).performClick();
        page(p, 1).findViewById(R.id.swipe_load_more_footer).performClick();
        until(p, () -> rows(page(p, 0)) == 11 && rows(page(p, 1)) == 11);
    }

    @Test
    public void leavingWhileTheAvatarUploadsDoesNotCrash() throws Exception {
        Backend.addAccount("13800000003", "123456", 3, "张师傅");
        Phone p = home("13800000003").tap("ll_mine").tap("iv_icon"); // the picker opens
        for (Fragment f : ((FragmentActivity) p.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof JigongMineFragment) { // a photo is picked; the user leaves while it uploads
                // 188 is the request code the fragment receives the picker's result under; the
                // result carries the uri of a real PNG file.
                f.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(png()))));
            }
        }
        p = Phone.launch();
        sees(p, "tv_mine");
    }
}
