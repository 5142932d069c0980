/*
 * Tests the salesman's screens against server data built through the app's own HTTP endpoints:
 * accounts registered with the salesman's mobile as invite code, orders paid through them, and the
 * profit shares, subordinates and withdrawals that follow. team() builds that shared state and
 * logs the salesman in, so most tests start from the same 19.00 balance.
 */
package com.ralnolio;

import android.support.v7.widget.RecyclerView;

import com.ralnolio.activity.LoginActivity;
import com.ralnolio.constant.UrlConst;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;


import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34 develop business, J19 salesman's centre, J32 profit-share statistics, J33 subordinates, J28 pie and withdrawal. */
public class SalesmanTest extends AppTest {

    /**
     * Mobile of the salesman account; register() sends it as the invite code, which links each new
     * account to him.
     */
    static final String SALESMAN = "13800000002";

    /**
     * Posts the form to a path under the server address and parses the answer as JSON, which
     * throws if the answer is not a JSON object.
     */
    static JSONObject post(String path, String form) throws Exception {
        return new JSONObject(send(UrlConst.SERVER_ADDRESS + path, form));
    }

    /** An account registered through the server with this invite code (what the registration screens send). */
    static void register(String mobile, int type, String name, String invite) throws Exception {
        // The code is sent before it is checked and checked before register accepts the account;
        // Backend.smsCode reads the code the stub issued.
        post("api/sms/send", "type=1&user_type=" + type + "&mobile=" + mobile);
        post("api/sms/check", "mobile=" + mobile + "&code=" + Backend.smsCode(mobile));
        post("api/user/register", "user_type=" + type + "&mobile=" + mobile + "&password=123456&username=" + name + "&invite_code=" + invite);
    }

    /** A customer's order (through the merchant, if any) grabbed by the technician and paid. */
    static void pay(String tech, String merchant, String amount) throws Exception {
        // user_type=3 logs the technician in for the token that grab needs; an empty merchant
        // makes the order a customer's direct one.
        String token = post("api/user/login", "user_type=3&password=123456&mobile=" + tech).getJSONObject("data").getString("token");
        String id = post("customer/order", "title=修水管&city=北京&lng=116.4&lat=39.9&merchant=" + merchant).getJSONObject("data").getString("order_id");
        post("api/order/grab", "token=" + token + "&order_id=" + id);
        post("customer/finish", "order_id=" + id + "&amount=" + amount);
    }

    /** The salesman's technician and merchant earn him 5% of 100, 5% of 200 and 2% of 200: 19.00. */
    static Phone team() throws Exception {
        Backend.addAccount(SALESMAN, "123456", 2, "李业务");
        register("13900000011", 3, "张师傅", SALESMAN);
        register("13900000012", 4, "张记小店", SALESMAN);
        // 5% of 100 from the direct order, then 5% of 200 plus 2% of 200 from the order through
        // the merchant: 5 + 10 + 4 = 19.00.
        pay("13900000011", "", "100");
        pay("13900000011", "13900000012", "200");
        // waitSeconds lets the centre load its totals from the server.
        return login(SALESMAN, "123456").tap("tv_mine").waitSeconds(1);
    }

    @Test
    public void developBusinessRegistersSubordinates() throws Exception {
        // Both shortcut screens fill the referee field with the salesman's mobile.
        Phone phone = loggedIn(2).tap("tv_manitenance_order").tap("tv_wuye").waitSeconds(1);
        assertEquals(SALESMAN, phone.text("et_referees"));
        phone.back().tap("tv_manitenance_order").tap("tv_merchants_simple").waitSeconds(1);
        assertEquals(SALESMAN, phone.text("et_referees"));
        // The third shortcut registers a subordinate through the full form, from the SMS code to
        // the two ID photos.
        phone.back().tap("tv_pay_record").waitSeconds(1).type("et_name", "王小二").type("et_phone", "13700000001")
                .tap("btn_get_code").waitSeconds(1).type("et_code", Backend.smsCode("13700000001"))
                .type("et_password", "654321").tap("ll_choose_address").tap("android:id/button1")
                .tap("btn_next_step").waitSeconds(1).type("et_nickName", "王小二").type("et_id_number", "110101199001011234");
        phone.tap("iv_upload_one").pick(png()).tap("iv_upload_two").pick(png()).tap("tv_register").waitSeconds(1);
        assertTrue(phone.top() instanceof LoginActivity);
        // The server's subordinates list, asked with the token the app stored, holds the new
        // mobile.
        String subordinates = post("api/user/subordinates", "token=" + pref("user_token")).toString();
        assertTrue(subordinates.contains("\"mobile\":\"13700000001\",\"user_type\":2"));
    }

    @Test
    public void centreShowsTheServersTotals() throws Exception {
        Phone phone = team();
        assertEquals("¥19.00元", phone.text("tv_withdrawals"));
        assertEquals("¥19.00元", phone.text("tv_incomestatistics"));
    }

    @Test
    public void profitSharesAndTheirTotal() throws Exception {
        Phone phone = team().tap("rl_incomestatistics").waitSeconds(1);
        String rows = phone.screen();
        // The merchant's share shows as 4.00 (2% of 200) and a technician's as 10.00 (5% of 200).
        assertTrue(rows.contains("张记小店") && rows.contains("¥4.00") && rows.contains("¥10.00"));
        phone.tap("title_more").waitSeconds(1);
        assertEquals("总收入:¥19.00元", phone.text("tv_all"));
        assertEquals("今日分润:¥19.00", phone.text("tv_day"));
    }

    @Test
    public void subordinatesWithWhatEachBrought() throws Exception {
        String rows = team().tap("rl_xiaji").waitSeconds(1).screen();
        // The technician brought 5 + 10 = 15.00 and the merchant 4.00.
        assertTrue(rows.contains("张师傅") && rows.contains("上门服务") && rows.contains("¥15.00"));
        assertTrue(rows.contains("张记小店") && rows.contains("一般商户") && rows.contains("¥4.00"));
    }

    @Test
    public void pieAndWithdrawal() throws Exception {
        Phone phone = team().tap("rl_withdrawals").waitSeconds(1);
        // The two accounts registered by team() are the salesman's subordinates.
        assertEquals("2", phone.text("tv_child"));
        assertEquals("各类业务收入占比", phone.text("tv_bing"));
        phone.tap("tv_tixian").tap("tv_from_fenrun").type("et_jine", "10").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("已申请提现"));
        assertTrue(phone.tap("title_more").waitSeconds(1).screen().contains("¥10.00"));
        phone.back().back().waitSeconds(1);
        // 19.00 less the 10 withdrawn leaves 9.00.
        assertEquals("¥9.00元", phone.text("tv_withdrawals"));
    }

    @Test
    public void noSharesFromOthersAndWithdrawalChecks() throws Exception {
        Backend.addAccount(SALESMAN, "123456", 2, "李业务");
        // With an empty invite code this technician's order earns the salesman nothing, so his
        // balance is 0 and any amount is more than he can withdraw.
        register("13900000021", 3, "赵师傅", "");
        pay("13900000021", "", "100");
        Phone phone = login(SALESMAN, "123456").tap("tv_mine").waitSeconds(1).tap("rl_withdrawals").waitSeconds(1);
        assertEquals("暂无数据", phone.text("tv_bing"));
        phone.tap("tv_tixian").tap("tv_from_fenrun").tap("tv_submit");
        assertTrue(phone.screen().contains("请填写提现金额"));
        phone.type("et_jine", "5").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("提现超过可提现金额"));
    }

    @Test
    public void loadingMoreSubordinatesEndsSoARefreshBringsANewOne() throws Exception {
        // Loading more finds nothing after the two subordinates; a third one registered afterwards
        // shows only after a refresh, for 3 rows.
        Phone phone = team().tap("rl_xiaji").waitSeconds(1).tap("swipe_load_more_footer").waitSeconds(1);
        register("13900000013", 3, "王师傅", SALESMAN);
        phone.tap("swipe_refresh_header").waitSeconds(1);
        assertEquals(3, ((RecyclerView) phone.find("swipe_target")).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheCentreDuringARequestDoesNotCrash() throws Exception {
        Phone phone = team();
        ((SmartRefreshLayout) phone.find("refreshLayout")).autoRefresh(); // the user pulls and leaves at once
        // The relaunch happens while the refresh request is still running; three seconds let it
        // answer after its screen is gone.
        phone = Phone.launch().waitSeconds(3);
        assertEquals("¥19.00元", phone.tap("tv_mine").waitSeconds(1).text("tv_withdrawals"));
    }

    @Test
    public void switchingAccountTypeKeepsTheSessionWhenTheLoginFails() throws Exception {
        Backend.addAccount(SALESMAN, "123456", 4, "李记小店");
        // The server holds this mobile as a merchant (type 4) account; after the failed switch the
        // stored type is still 2.
        switchFailsKeepingTheSession(loggedIn(2).tap("tv_salesman").tap("tv_mine").waitSeconds(1), "tv_merchants");
        assertEquals("2", pref("user_type"));
    }
}
