/*
 * Starts screens and fragments directly instead of navigating to them: open() builds an intent
 * from key-value extras, host() attaches a fragment to a bare FragmentActivity, and each test
 * drives and inspects the result through Phone. Covers service choice and booking, the order list
 * fragments, the agreement web page, the picture and exit dialogs with the QR window, a category
 * load with the network down, and leaving the property centre while its requests run.
 */
package com.ralnolio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ralnolio.activity.DeterMineMoneyActivity;
import com.ralnolio.activity.GgWeixiuActivity;
import com.ralnolio.activity.GrapDetailsActivity;
import com.ralnolio.activity.MainReservationActivity;
import com.ralnolio.activity.ServiceChoiceActivity;
import com.ralnolio.activity.WebxieyiActivity2;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.fragment.AllOrdersFragment;
import com.ralnolio.fragment.AppraiseFragment;
import com.ralnolio.fragment.PropertyMineFragment;
import com.ralnolio.fragment.UnderwayFragment;
import com.ralnolio.view.AddPictureDialog;
import com.ralnolio.view.ErweimaWindow;
import com.ralnolio.view.SetExitDialog;

import org.junit.Test;

import java.net.URL;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41 and the other screens nothing in the app starts, each started by an explicit intent. */
public class OrphanScreensTest extends AppTest {

    /**
     * Extras are read as key, value pairs, all strings; an odd count makes extras[k + 1] run past
     * the array and throw.
     */
    static Phone open(Class<? extends android.app.Activity> cls, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Phone.open(cls, i).waitSeconds(1);
    }

    /** The fragment on a plain host activity. */
    static Phone host(Fragment f) {
        Phone p = open(FragmentActivity.class);
        ((FragmentActivity) p.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The fragment was added with commitNow, so it is attached before this half-second wait
        // lets its views settle.
        return p.waitSeconds(0.5);
    }

    @Test
    public void chooseAServiceAndBook() {
        Phone phone = open(ServiceChoiceActivity.class, "pid", "0");
        String s = phone.screen();
        assertTrue(s.contains("\"上门维修\"") && s.contains("\"家庭保洁\"") && s.contains("\"80.00元/次\"") && s.contains("\"面议\""));
        // Tapping the second service twice selects and then clears it, so submitting has nothing
        // chosen and is refused with a toast.
        phone.item("rv", 1).item("rv", 1).tap("tv_submit"); // chosen, then cleared
        assertTrue(phone.screen().contains("== toast: 请选择维修服务"));
        phone.item("rv", 1);
        assertTrue(((RecyclerView) phone.find("rv")).getChildAt(1).findViewById(R.id.iv_icon).isSelected());
        // screen() renders the popup so its tags can be tapped; @2 then moves the pager to its
        // second page, index 1.
        phone.tap("btn").screen(); // the popup's tags: @1 上门维修, @2 家庭保洁
        phone.tap("@2");
        assertEquals(1, ((ViewPager) phone.find("page")).getCurrentItem());
        phone.tap("tv_submit");
        assertTrue(phone.top() instanceof MainReservationActivity);
        assertEquals("已选服务:415", phone.text("tv_service"));
        assertEquals("金额:¥80.00元", phone.text("tv_amount"));
    }

    @Test
    public void choosePublicRepairAndBook() {
        // With pid 413 the screen lists public facility repairs whose options start unchecked;
        // choosing the first and completing books it at 20.00.
        Phone phone = open(GgWeixiuActivity.class, "pid", "413");
        assertEquals("公共设施维修", phone.text("title_title"));
        assertTrue(phone.screen().contains("rb_name AppCompatRadioButton \"楼道灯维修\" [ ]"));
        phone.item("rv", 0).tap("btn_complete");
        assertEquals("已选服务:419", phone.text("tv_service"));
        assertEquals("金额:¥20.00元", phone.text("tv_amount"));
    }

    @Test
    public void orderLists() {
        // Only the appraise list shows ratings and the rating label; the underway list's button
        // opens DeterMineMoneyActivity.
        assertFalse(host(new AllOrdersFragment()).screen().contains("评价:"));
        String s = host(new AppraiseFragment()).screen();
        assertTrue(s.contains("star RatingBar") && s.contains("评价:"));
        assertTrue(host(new UnderwayFragment()).tap("tv_one_more").top() instanceof DeterMineMoneyActivity);
    }

    @Test
    public void agreementPageLoadsItsUrl() {
        String url = System.getProperty("ralnolio.server") + "/agreement/3";
        Phone phone = open(WebxieyiActivity2.class, "url", url);
        // The WebView must load the url extra unchanged; closing the only activity then leaves
        // nothing on top.
        assertEquals(url, shadowOf((WebView) phone.find("webView")).getLastLoadedUrl());
        phone.tap("title_back");
        assertNull(phone.top());
    }

    @Test
    public void unusedDialogsAndQrWindow() {
        Phone phone = open(GrapDetailsActivity.class);
        final List<String> taps = new ArrayList<>();
        // The picture dialog is built on an already open activity, and its listener records taps
        // so their order can be checked.
        AddPictureDialog pick = new AddPictureDialog(phone.top(), "拍照片", "");
        pick.setClicklistener(new AddPictureDialog.ClickListenerInterface() {
            public void doConfirm() { taps.add("confirm"); }
            public void doCancel() { taps.add("cancel"); }
        });
        pick.show();
        assertEquals("拍照片 从相册选择", phone.text("dialog_tv1") + " " + phone.text("dialog_tv2"));
        // takepicture calls doConfirm and selectgallery calls doCancel, which the recorded order
        // proves.
        phone.tap("takepicture").tap("selectgallery").back();
        assertEquals("[confirm, cancel]", taps.toString());
        new SetExitDialog(phone.top()).show();
        phone.waitSeconds(0.5).tap("determine");
        assertFalse(phone.screen().contains("退出登录"));
        // The QR window shows itself on construction, dims the activity window to alpha 0.5 and
        // restores 1 when back dismisses it.
        new ErweimaWindow(phone.find("android:content"), phone.top(), "13800000003");
        assertNotNull(((android.widget.ImageView) phone.waitSeconds(0.5).find("iv")).getDrawable());
        assertEquals(0.5f, phone.top().getWindow().getAttributes().alpha, 0);
        assertEquals(1f, phone.back().top().getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void chooseAServiceOfflineBeforeAnythingWasCached() throws Exception {
        // With the category endpoint down and nothing cached, the screen shows a toast and stays
        // open instead of closing.
        Backend.down(new URL(UrlConst.CATEGORY).getPath(), true);
        Phone phone = open(ServiceChoiceActivity.class, "pid", "0");
        assertTrue(phone.screen().contains("== toast: 没网"));
        assertTrue(phone.top() instanceof ServiceChoiceActivity);
    }

    @Test
    public void propertyCentreLeftDuringARequest() throws Exception {
        loggedIn(5);
        Phone p = open(FragmentActivity.class);
        ((FragmentActivity) p.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PropertyMineFragment()).commitNow();
        // Opening another activity at once lets the profile answer arrive after the user has left;
        // the test has no assertions and passes when nothing throws.
        Phone.open(FragmentActivity.class, new Intent()); // the user leaves while the profile loads
        PropertyMineFragment f = new PropertyMineFragment();
        host(f);
        // The avatar pick is simulated by calling onActivityResult with the choose request code
        // and a temporary 4x4 PNG file from png().
        f.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(png())))); // a new avatar picked
        Phone.open(FragmentActivity.class, new Intent()).waitSeconds(1); // and left while it uploads
    }
}
