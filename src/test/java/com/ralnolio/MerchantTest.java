/*
 * Checks the merchant and property-company homes against income the Backend computes from seeded
 * customer payments. paid() creates an account, then for each amount posts a customer order
 * against its mobile, has the technician from the @Before step grab it when the amount starts with
 * "t", and finishes it; home() then logs that account in on the phone. By the asserted numbers, an
 * account's own payments count as turnover while an order a technician did pays it a 5% share, so
 * 100 plus t50 gives ¥102.50. Some tests use reflection to read the chart's private lines or to
 * age the Backend's stored entries.
 */
package com.ralnolio;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;
import com.google.gson.JsonElement;
import com.ralnolio.constant.UrlConst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnolio.activity.FenhongDetailActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.activity.PropertyActivity;
import com.ralnolio.activity.ShoukuanmaActivity;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Merchant (4) and property-company (5) homes: J30 monthly income, J31 one day's income, J32
 * profit shares, J19 personal centre, J24 income statistics, J27 withdrawal overview (and J26
 * withdrawing), J29 withdrawal records, J35 receipt QR code.
 */
public class MerchantTest extends AppTest {

    @Before
    public void technician() {
        Backend.addAccount("13900000003", "123456", 3, "张师傅");
    }

    /** Posts a form to the backend stand-in as another program would; returns the answer's data. */
    static JsonElement post(String path, String form) throws Exception {
        // The base URL comes from the ralnolio.server system property; only the answer's data
        // member is returned, so callers chain JSON lookups on it.
        return JsonParser.parseString(send(System.getProperty("ralnolio.server") + path, form)).getAsJsonObject().get("data");
    }

    static String token(String mobile, int type) throws Exception {
        // Logs in over HTTP rather than on the phone, with the fixed password every seeded account
        // here uses.
        return post("/api/user/login", "password=123456&mobile=" + mobile + "&user_type=" + type).getAsJsonObject().get("token").getAsString();
    }

    /** A type 4 or 5 account with its customers' payments (see paid), logged in on the phone. */
    static Phone home(int type, String... payments) throws Exception {
        return login(paid(type, payments), "123456").waitSeconds(1);
    }

    /**
     * Adds a type 4 or 5 account whose customers paid these amounts through its receipt code (an
     * amount starting with "t": a technician took and did that order); returns its mobile.
     */
    static String paid(int type, String... payments) throws Exception {
        // The mobile follows the type, 13800000004 for a merchant and 13800000005 for a property
        // company, which later tests type in literally.
        String mobile = "1380000000" + type;
        Backend.addAccount(mobile, "123456", type, "用户" + type);
        for (String amount : payments) {
            String id = post("/customer/order", "title=水管维修&city=北京市东城区&lng=116.41&lat=39.92&merchant=" + mobile)
                    .getAsJsonObject().get("order_id").getAsString();
            // Only a technician-taken order earns the account a share instead of turnover, so the
            // grab has to happen before the order is finished.
            if (amount.startsWith("t")) {
                post("/api/order/grab", "order_id=" + id + "&token=" + token("13900000003", 3));
            }
            post("/customer/finish", "order_id=" + id + "&amount=" + amount.replace("t", ""));
        }
        return mobile;
    }

    @Test
    public void j30MonthlyIncome() throws Exception {
        // 100 of turnover plus 5% of the 50 technician order, 2.50, gives the 102.50 total; both
        // orders count, hence two entries.
        Phone phone = home(4, "100", "t50");
        assertEquals("¥102.50", phone.text("tv_income"));
        assertEquals("共¥102.50", phone.text("tv_gong"));
        assertEquals(LocalDate.now().toString(), phone.text("tv_time"));
        assertEquals("共2笔", phone.text("tv_nums"));
        // The first back only warns with a toast and keeps the merchant home on top.
        assertTrue(phone.back().screen().contains("再按一次退出程序"));
        assertTrue(phone.top() instanceof MerchantActivity);
        assertNull(phone.back().top()); // a second back within 2 s leaves the app
    }

    @Test
    public void j31OneDaysIncomeAndAnOrdersShare() throws Exception {
        Phone phone = home(4, "t80").item("recyclerView", 0);
        assertEquals("收入详细(" + LocalDate.now() + ")", phone.text("title_title"));
        assertTrue(phone.screen().contains("分润:水管维修"));
        // The day's detail is titled with today's date; its first entry opens the share detail,
        // whose 4.00 is 5% of the 80 order.
        phone.item("swipe_target", 0).waitSeconds(1);
        assertTrue(phone.top() instanceof FenhongDetailActivity);
        assertTrue(phone.text("tv_order_no").endsWith("\n分润:水管维修 ¥4.00"));
    }

    @Test
    public void j32ProfitShareRecords() throws Exception {
        // Of the three payments only the two technician orders are shares, 2.50 plus 4.00 making
        // 6.50, and the directly paid 100 must not be listed.
        Phone phone = home(4, "t50", "t80", "100").tap("ll_order");
        assertEquals("¥6.50", phone.text("tv_income"));
        String screen = phone.screen();
        assertTrue(screen.contains("张师傅") && screen.contains("¥2.50") && screen.contains("¥4.00") && !screen.contains("¥100"));
    }

    @Test
    public void j19PersonalCentreAndNoQrCodeWithoutCard() throws Exception {
        // Only the 2.50 share is withdrawable while income statistics show the full 102.50; with
        // no bound bank card, tapping the QR icon leaves the merchant home on top.
        Phone phone = home(4, "100", "t50").tap("ll_mine");
        assertEquals("商户用户", phone.text("tv_geren"));
        assertEquals("¥2.50元", phone.text("tv_withdrawals"));
        assertEquals("¥102.50元", phone.text("tv_incomestatistics"));
        assertEquals("未绑定", phone.text("tv_bankcard"));
        assertEquals("请绑定银行卡生成自己的二维码", phone.text("tv_code"));
        phone.tap("iv_erweima");
        assertTrue(phone.top() instanceof MerchantActivity);
    }

    @Test
    public void j24IncomeStatistics() throws Exception {
        Phone phone = home(4, "100", "t50").tap("ll_mine").tap("rl_incomestatistics").waitSeconds(1);
        assertEquals("营业额¥100.00", phone.text("tv_shiti"));
        assertEquals("¥100.00", phone.text("tv_thismonth"));
        assertEquals("分润收入¥2.50", phone.text("tv_fenhong"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j27WithdrawalOverviewChartAndWithdrawing() throws Exception {
        // Today's figures come from 250 of turnover and a 5.00 share of the technician's 100.
        Phone phone = home(4, "250", "t100").tap("ll_mine").tap("rl_withdrawals").waitSeconds(1);
        assertEquals("当天营业额250.00元", phone.text("tv_dangtian"));
        assertEquals("分润金额5.00元", phone.text("tv_fenhong"));
        assertEquals("¥250.00", phone.text("tv_true"));
        // The chart keeps its data in a private field named lines, read by reflection; points are
        // indexed by month with January at 0, hence the minus one.
        Field lines = phone.find("leaf_chart").getClass().getDeclaredField("lines");
        lines.setAccessible(true);
        int month = LocalDate.now().getMonthValue() - 1;
        // 0.255 matches this month's 255, turnover plus share, on a scale of 1000.
        assertEquals(0.255f, ((List<Line>) lines.get(phone.find("leaf_chart"))).get(0).getValues().get(month).getY(), 1e-6);
        phone.tap("rl_time").screen();
        // The year list on this screen starts at 2017, so last year's index is its value minus
        // 2017; button1 confirms the dialog.
        phone.item("@2", LocalDate.now().getYear() - 1 - 2017).tap("android:id/button1").waitSeconds(1);
        assertEquals(LocalDate.now().getYear() - 1 + "年", phone.text("tv_year"));
        // Last year holds no income, so this month's point drops to zero.
        assertEquals(0f, ((List<Line>) lines.get(phone.find("leaf_chart"))).get(0).getValues().get(month).getY(), 0);
        // Withdrawals come from either pool: 3 from the 5.00 share leaves 2.00, and 60 from the
        // 250 turnover leaves 190.00, which the pull-to-refresh shows.
        phone.tap("tv_tixian").tap("tv_from_fenrun").type("et_jine", "3").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("已申请提现"));
        phone.tap("tv_tixian").tap("tv_from_turnover").type("et_jine", "60").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("已申请提现"));
        phone.pull("refreshLayout").waitSeconds(1);
        assertEquals("当天营业额190.00元", phone.text("tv_dangtian"));
        assertEquals("分润金额2.00元", phone.text("tv_fenhong"));
    }

    @Test
    public void j29WithdrawalRecords() throws Exception {
        // The application is made over HTTP with the property account's token; its t100 payment
        // gives a 5.00 share to draw 3.50 from.
        post("/api/withdraw/apply", "type=2&withdraw_from=3&amount=3.5&token=" + token(paid(5, "t100"), 5));
        Phone phone = login("13800000005", "123456").tap("tv_mine").tap("rl_withdrawals").tap("title_more").waitSeconds(1);
        String screen = phone.screen();
        assertTrue(screen.contains("分润提现") && screen.contains("¥3.50") && screen.contains("审核中"));
    }

    @Test
    public void j35ReceiptQrCode() throws Exception {
        Backend.addAccount("13800000004", "123456", 4, "张记小店");
        post("/api/bank/bind", "bank_username=张三&bank_card=6222020200112233445&bank_mobile=13900000000&bank_type=工商银行&token="
                + token("13800000004", 4));
        Phone phone = login("13800000004", "123456").waitSeconds(1).tap("ll_mine");
        assertEquals("收款码", phone.text("tv_code"));
        phone.tap("iv_erweima");
        assertTrue(phone.top() instanceof ShoukuanmaActivity);
        assertEquals("张记小店", phone.text("tv_name"));
        // The QR code is read back from the drawn bitmap's pixels with ZXing, so the test checks
        // the encoded link rather than the image.
        Bitmap b = ((BitmapDrawable) ((ImageView) phone.find("iv_erweima")).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        // The link points at the same customer order endpoint that paid() posts to, carrying this
        // merchant's mobile.
        assertTrue(code.endsWith("/customer/order?merchant=13800000004"));
    }

    @Test
    public void propertyCompanyHomeChargesCentreAndStatistics() throws Exception {
        // For a property company, 80 paid directly and 5% of the technician's 100 give ¥85.00,
        // while only that 5.00 share is withdrawable and counted as its total income.
        Phone phone = home(5, "80", "t100");
        assertTrue(phone.top() instanceof PropertyActivity);
        assertEquals("物业公司收费", phone.text("tv_title"));
        assertEquals("¥85.00", phone.text("tv_income"));
        phone.item("recyclerView", 0);
        assertEquals("物业公司收费详细(" + LocalDate.now() + ")", phone.text("title_title"));
        phone.back().tap("tv_mine");
        assertEquals("物业公司", phone.text("tv_geren"));
        assertEquals("¥5.00元", phone.text("tv_withdrawals"));
        phone.tap("rl_incomestatistics").waitSeconds(1);
        assertEquals("总共收入¥5.00", phone.text("tv_shiti"));
    }

    @Test
    public void monthWithoutIncomeAndWithdrawalChecks() throws Exception {
        Phone phone = home(4, "t100");
        phone.tap("rl_time").screen();
        // On the income home the first entry of list @2 is the month 2015-12, which has no income.
        phone.item("@2", 0).tap("android:id/button1").waitSeconds(1);
        assertTrue(phone.screen().contains("2015年12月无收入记录"));
        phone.tap("ll_mine").tap("rl_withdrawals").tap("tv_tixian").tap("tv_from_fenrun").tap("tv_submit");
        assertTrue(phone.screen().contains("请填写提现金额"));
        // 5.01 is one cent above the 5.00 share that t100 leaves withdrawable; the empty amount
        // before it is refused without a request.
        phone.type("et_jine", "5.01").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("提现超过可提现金额"));
        phone.tap("tv_tixian").tap("tv_from_turnover").type("et_jine", "1").tap("tv_submit").waitSeconds(1);
        assertTrue(phone.screen().contains("提现超过可提现金额")); // no turnover of its own today, only shares
    }

    /** Dates all income the server holds one year earlier (an account's older income). */
    static void lastYearsIncome() throws Exception {
        // Reaches the Backend's private static store and its entries list by reflection and moves
        // each entry's time back one year; anything added afterwards keeps the current date.
        Field f = Backend.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(null);
        Field entries = store.getClass().getDeclaredField("entries");
        entries.setAccessible(true);
        for (Object e : (List<?>) entries.get(store)) {
            Field time = e.getClass().getDeclaredField("time");
            time.setAccessible(true);
            time.set(e, ((LocalDateTime) time.get(e)).minusYears(1));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chartScaleAndLabelsFollowEachYearsAmounts() throws Exception {
        // The 5000 payment is aged into last year before the 50 payment is added, so each year
        // holds one amount in the current month.
        String mobile = paid(4, "5000");
        lastYearsIncome();
        String id = post("/customer/order", "title=水管维修&city=北京市东城区&lng=116.41&lat=39.92&merchant=" + mobile)
                .getAsJsonObject().get("order_id").getAsString();
        post("/customer/finish", "order_id=" + id + "&amount=50");
        Phone phone = login(mobile, "123456").waitSeconds(1).tap("ll_mine").tap("rl_withdrawals").waitSeconds(1);
        Field lines = phone.find("leaf_chart").getClass().getDeclaredField("lines");
        lines.setAccessible(true);
        int month = LocalDate.now().getMonthValue() - 1;
        int year = LocalDate.now().getYear();
        for (int pick : new int[]{year - 1, year}) { // 5000 last year on a 10k scale, then 50 this year on 100
            phone.tap("rl_time").screen();
            // Each year gets a scale from its own amounts, so both points sit at 0.5 while the
            // labels keep the raw values.
            phone.item("@2", pick - 2017).tap("android:id/button1").waitSeconds(1);
            PointValue point = ((List<Line>) lines.get(phone.find("leaf_chart"))).get(0).getValues().get(month);
            assertEquals(0.5f, point.getY(), 1e-6);
            assertEquals(pick == year ? "50.0" : "5000.0", point.getLabel());
        }
    }

    @Test
    public void recordsLoadTheFailedPageAgain() throws Exception {
        // Twelve applications of 0.1, 1.2 in all, fit within the 5.00 share and fill one page of
        // 10 plus a second page of 2.
        String token = token(paid(5, "t100"), 5);
        for (int i = 0; i < 12; i++) {
            post("/api/withdraw/apply", "type=2&withdraw_from=3&amount=0.1&token=" + token);
        }
        Phone phone = login("13800000005", "123456").tap("tv_mine").tap("rl_withdrawals").tap("title_more").waitSeconds(1);
        RecyclerView list = (RecyclerView) phone.find("swipe_target");
        assertEquals(10, list.getAdapter().getItemCount());
        Backend.down("/api/withdraw/list", true);
        // This tap fails with the list endpoint down; the count reaches 12 after the next tap only
        // if the failed second page is requested again.
        phone.tap("swipe_load_more_footer");
        Backend.down("/api/withdraw/list", false);
        phone.tap("swipe_load_more_footer").waitSeconds(1);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void incomeLoadsMoreAndThenStillPicksAMonth() throws Exception {
        Phone phone = home(4, "t100");
        phone.tap("swipe_load_more_footer").waitSeconds(1);
        assertEquals("共1笔", phone.text("tv_nums")); // the next page had nothing more
        phone.tap("rl_time").screen();
        phone.item("@2", 0).tap("android:id/button1").waitSeconds(1);
        assertTrue(phone.screen().contains("2015年12月无收入记录"));
    }

    @Test
    public void profitSharesAskForAFailedPageAgain() throws Exception {
        String[] payments = new String[11];
        // Eleven technician orders of 10 give eleven shares, one more than the first page of 10
        // holds.
        java.util.Arrays.fill(payments, "t10");
        Phone phone = home(4, payments).tap("ll_order").waitSeconds(1);
        // Rows are counted by occurrences of the technician's name; split with limit -1 keeps a
        // trailing empty piece, so the count is the length minus one.
        assertEquals(10, phone.screen().split("张师傅", -1).length - 1);
        String path = new URL(UrlConst.earningBill).getPath();
        Backend.down(path, true);
        phone.tap("swipe_load_more_footer").waitSeconds(1);
        Backend.down(path, false);
        phone.tap("swipe_load_more_footer").waitSeconds(1);
        assertEquals(11, phone.screen().split("张师傅", -1).length - 1);
    }

    @Test
    public void leavingDuringARequestDoesNotCrash() throws Exception {
        Phone phone = home(4, "t100");
        // performClick starts the reload, and relaunching at once lets its answer arrive after the
        // screen is gone during the 3 s wait; the test passes when nothing crashes.
        phone.find("swipe_refresh_header").performClick(); // income reloads and the user leaves at once
        phone = Phone.launch().waitSeconds(3);
        phone.tap("ll_order").find("swipe_refresh_header").performClick(); // profit shares
        phone = Phone.launch().waitSeconds(3);
        ((SmartRefreshLayout) phone.tap("ll_mine").find("refreshLayout")).autoRefresh(); // personal centre
        phone = Phone.launch().waitSeconds(3);
        assertTrue(phone.top() instanceof MerchantActivity);
    }

    @Test
    public void leavingThePropertyCentreDuringARequestDoesNotCrash() throws Exception {
        Phone phone = home(5, "80");
        ((SmartRefreshLayout) phone.tap("tv_mine").find("refreshLayout")).autoRefresh();
        phone = Phone.launch().waitSeconds(3);
        assertTrue(phone.top() instanceof PropertyActivity);
    }

    @Test
    public void switchingAccountTypeKeepsTheSessionWhenTheLoginFails() throws Exception {
        Backend.addAccount("13800000004", "123456", 5, "物业");
        // The type 5 account added first on the same mobile makes home(4)'s login ask for a type,
        // answered here with merchant.
        Phone phone = home(4).tap("tv_merchants").waitSeconds(1).tap("ll_mine"); // the account type to log in as
        switchFailsKeepingTheSession(phone, "tv_pproperty_company");
        assertEquals("4", pref("user_type"));
        // With the login call back up, the same switch succeeds and opens the property home.
        phone.tap("rl_qiehuan").tap("tv_pproperty_company").waitSeconds(1);
        assertTrue(phone.top() instanceof PropertyActivity);
        switchFailsKeepingTheSession(phone.tap("tv_mine"), "tv_merchants"); // back from the property home
        assertEquals("5", pref("user_type"));
    }
}
