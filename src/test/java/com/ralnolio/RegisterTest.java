/*
 * Walks each of the five account types through its registration screens, then checks that the
 * login screen comes back filled with the new mobile and type name and that logging in reaches
 * that type's home screen. The static helpers chain together: register opens a row of the register
 * popup, code fills the mobile and copies the SMS code the backend stub issued, region picks the
 * first district, and logsIn ends the flow. Further tests cover the agreement page, the message
 * for each missing or wrong input, a failed region call answered from a cached copy, and the shop
 * photo grid.
 */
package com.ralnolio;

import android.content.Intent;

import com.ralnolio.activity.BusinessActivity;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.activity.PropertyActivity;
import com.ralnolio.activity.ShRegisterActivity;
import com.ralnolio.activity.ShRegisterNextoneActivity;
import com.ralnolio.activity.ShRegisterNexttwoActivity;
import com.ralnolio.activity.SimpleRegisterActivity;
import com.ralnolio.activity.WebxieyiActivity;
import com.ralnolio.constant.UrlConst;

import org.junit.Test;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4-J8 registration of the five account types from the login screen, J9 the agreement. */
public class RegisterTest extends AppTest {

    /** The registration screen opened by a row of the login screen's register popup. */
    static Phone register(String row) {
        // Called several times in one test to reach each form again from the login screen's
        // register popup.
        return Phone.launch().tap("go_to_register").tap(row);
    }

    /** Types the mobile, asks for its SMS code and types the code the server sent into the field. */
    static Phone code(Phone phone, String mobile, String field) {
        // The code is requested before Backend.smsCode reads it, so the tap has to come before the
        // field is filled.
        phone.type("et_phone", mobile).tap("btn_get_code");
        return phone.type(field, Backend.smsCode(mobile));
    }

    /** Chooses the first district in the region picker. */
    static Phone region(Phone phone) {
        // button1 is the dialog's positive button, so the picker's first entries are taken as they
        // stand.
        return phone.tap("ll_choose_address").tap("android:id/button1");
    }

    /** The login screen is prefilled with the new account, and logging in opens its home. */
    static void logsIn(Phone phone, String mobile, String typename, Class<?> home) {
        // The type name is empty for the technician and repair company accounts in these tests;
        // waitSeconds(1) lets the login call answer before the home screen is checked.
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals(mobile, phone.text("login_name"));
        assertEquals(typename, phone.text("login_status"));
        phone.tap("btn_login").waitSeconds(1);
        assertTrue(home.isInstance(phone.top()));
    }

    @Test
    public void technicianRegisters() throws Exception {
        Phone phone = code(register("tv_technician").type("et_name", "王师傅"), "13900000011", "et_code");
        phone.tap("ll_choose_type").screen(); // names the picker's list @2
        // The second row of the first list, then the first service of the next one; after
        // completing, the category field shows the chosen service.
        phone.item("@2", 1).tap("android:id/button1").item("recyclerView", 0).tap("btn_complete"); // 家庭保洁
        assertEquals("日常保洁", phone.text("et_service_categoray"));
        region(phone).type("et_password", "123456").tap("btn_next_step");
        phone.type("et_nickName", "王大力").type("et_id_number", "110101199001011234");
        phone.tap("iv_upload_one").pick(png()).tap("iv_upload_two").pick(png()).tap("tv_register");
        logsIn(phone, "13900000011", "", MaintainActivity.class);
    }

    @Test
    public void salesmanRegisters() throws Exception {
        Phone phone = register("tv_salesman").type("et_name", "李业务");
        region(code(phone, "13900000012", "et_code")).type("et_password", "123456").tap("btn_next_step");
        String upload = phone.screen(); // the photos its checks ask for, and no certificate list
        assertTrue(upload.contains("手持身份证") && upload.contains("身份证背面") && !upload.contains("技术证书"));
        phone.type("et_nickName", "李业务").type("et_id_number", "110101199001011234");
        phone.tap("iv_upload_one").pick(png()).tap("iv_upload_two").pick(png()).tap("tv_register");
        logsIn(phone, "13900000012", "业务员", BusinessActivity.class);
    }

    @Test
    public void merchantRegisters() throws Exception {
        // A merchant picks its shop type first, here the salesman row, and gives a landline; its
        // mobile and SMS code come on a later screen.
        Phone phone = register("tv_merchants").type("et_name", "张记小店").tap("ll_choose_shop").tap("tv_salesman");
        region(phone.type("et_phone", "01088886666")).type("tv_address_detail", "东四北大街1号");
        // The rate and settlement radio buttons have to be set before the first screen moves on.
        phone.tap("rb_rate1").tap("rb_settle_1").tap("btn_next_step");
        phone.tap("iv_upload_logo").pick(png()).tap("iv_zhizhao").pick(png());
        phone.screen(); // names the shop photo grid's add button @3
        phone.tap("@3").pick(png()).tap("btn_next_step");
        // Only this second merchant screen asks for the mobile and the SMS code.
        code(phone, "13900000014", "et_code").type("et_password", "123456").tap("btn_next_step");
        phone.type("et_name", "张三").type("et_shenfen", "110101199001011234").tap("btn_next_step");
        // The last screen shows the verified mobile as the card number.
        assertEquals("13900000014", phone.text("tv_cardnumber"));
        phone.tap("btn_register");
        logsIn(phone, "13900000014", "一般商户", MerchantActivity.class);
    }

    @Test
    public void propertyCompanyRegisters() throws Exception {
        Phone phone = register("tv_pproperty_company").type("et_name", "幸福物业");
        region(code(phone, "13900000015", "et_code")).type("et_password", "123456");
        // Like the merchant, the property company chooses a rate and a settlement, and it uploads
        // a single picture.
        phone.tap("rb_rate1").tap("rb_settle_1").tap("btn_next_step");
        phone.type("et_nickName", "赵法人").type("et_id_number", "110101199001011234");
        phone.type("et_projects", "幸福物业有限公司").type("et_work_card_number", "91110000123456789X");
        phone.tap("iv_upload_three").pick(png()).tap("tv_register");
        logsIn(phone, "13900000015", "物业公司", PropertyActivity.class);
    }

    @Test
    public void repairCompanyRegisters() throws Exception {
        Phone phone = code(register("tv_maintenance_company").type("et_name", "周经理"), "13900000016", "et_code");
        phone.tap("ll_choose_type").item("recyclerView", 4).tap("btn_complete"); // 公共设施维修
        region(phone).type("et_password", "123456").tap("btn_next_step");
        phone.type("et_nickName", "周大").type("et_id_number", "110101199001011234");
        phone.type("et_projects", "周氏维修公司").type("et_work_card_number", "91110000X");
        // After the licence photo, the first row of the certificate list gets a picture of its
        // own.
        phone.tap("iv_upload_three").pick(png()).item("recyclerView", 0).pick(png()); // its certificate
        // rb_agree starts checked, so the first tap unchecks it and registration is refused; the
        // second tap checks it again.
        assertTrue(phone.tap("rb_agree").tap("tv_register").screen().contains("请同意协议"));
        phone.tap("rb_agree").tap("tv_register");
        logsIn(phone, "13900000016", "", MaintainActivity.class);
    }

    @Test
    public void theAgreementOpensFromTheRegistration() throws Exception {
        Phone phone = register("tv_merchants").tap("tv_guize");
        assertTrue(phone.top() instanceof WebxieyiActivity);
        assertEquals("商家入驻协议", phone.text("title_title"));
        // The merchant agreement is page 3 under the agreement base address.
        String url = UrlConst.xieyiurl + "3";
        assertTrue(phone.screen().contains("webView WebView url=" + url)); // the address the page loaded
        // Fetches the page itself; the \A delimiter makes Scanner return the whole body as one
        // token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("入驻方应提供真实有效的资料"));
    }

    @Test
    public void registrationFormsRefuseMissingInput() {
        // Each form is left with back and the next one is opened from the popup again; each form
        // tests a different first field.
        Phone phone = register("tv_technician").tap("btn_next_step");
        assertTrue(phone.screen().contains("请填写真实姓名"));
        phone.tap("ll_choose_type").tap("android:id/button1").tap("btn_complete");
        assertTrue(phone.screen().contains("请选择服务种类"));
        // Two backs leave the service picker and the technician form.
        phone.back().back().tap("go_to_register").tap("tv_salesman").tap("btn_get_code");
        assertTrue(phone.screen().contains("请输入真实姓名"));
        phone.back().tap("go_to_register").tap("tv_merchants").tap("btn_next_step");
        assertTrue(phone.screen().contains("请选择店铺类型"));
        phone.back().tap("go_to_register").tap("tv_pproperty_company").tap("btn_next_step");
        assertTrue(phone.screen().contains("请输入名称"));
        // A seven-digit mobile fails the app's check before any request is sent.
        phone.back().tap("go_to_register").tap("tv_maintenance_company").type("et_phone", "1390000").tap("btn_get_code");
        assertTrue(phone.screen().contains("请输入正确的手机号码"));
    }

    @Test
    public void theServerRefusesAWrongCodeAndARegisteredMobile() {
        // Seeds an account on the backend stub so that this mobile counts as already registered.
        Backend.addAccount("13900000012", "123456", 2, "李业务");
        Phone phone = register("tv_salesman").type("et_name", "李业务").type("et_phone", "13900000012").tap("btn_get_code");
        assertTrue(phone.screen().contains("该手机号已注册"));
        phone = register("tv_technician").type("et_name", "李业务");
        code(phone, "13900000012", "et_code").tap("ll_choose_type").tap("android:id/button1");
        region(phone.item("recyclerView", 2).tap("btn_complete")).type("et_password", "123456");
        // Appending a digit makes the code wrong while every other field is valid, so the refusal
        // can only come from the code check.
        phone.type("et_code", Backend.smsCode("13900000012") + "9").tap("btn_next_step");
        assertTrue(phone.screen().contains("验证码错误"));
    }

    @Test
    public void theAgreementMustBeAccepted() {
        Phone phone = register("tv_merchants").tap("ll_choose_shop").tap("tv_salesman");
        region(phone.type("et_phone", "01088886666")).type("tv_address_detail", "东四北大街1号");
        phone.tap("rb_rate1").tap("rb_settle_1").tap("rb_agree").tap("btn_next_step");
        assertTrue(phone.screen().contains("请同意协议"));
        phone.tap("rb_agree").tap("btn_next_step");
        assertTrue(phone.top() instanceof ShRegisterNextoneActivity);
    }

    @Test
    public void aTechnicianSendsTheCertificatesHisServicesNeed() throws Exception {
        Phone phone = code(register("tv_technician").type("et_name", "王师傅"), "13900000011", "et_code");
        phone.tap("ll_choose_type").tap("android:id/button1").item("recyclerView", 0).tap("btn_complete"); // 水电维修
        region(phone).type("et_password", "123456").tap("btn_next_step");
        phone.type("et_nickName", "王大力").type("et_id_number", "110101199001011234");
        phone.tap("iv_upload_one").pick(png()).tap("iv_upload_two").pick(png()).tap("tv_register");
        // The first service in this picker needs one certificate, so registration stops until a
        // row of the certificate list gets a picture.
        assertTrue(phone.screen().contains("你选择的维修项目需要1个证书"));
        phone.item("recyclerView", 0).pick(png()).tap("tv_register");
        logsIn(phone, "13900000011", "", MaintainActivity.class);
    }

    @Test
    public void theRegionCallFailsAndTheCachedCityHasNoDistricts() throws Exception {
        // The region endpoint is taken down by its path, so the picker has nothing to show yet.
        Backend.down(new URL(UrlConst.CITY_SELECT).getPath(), true); // and no answer cached yet
        assertTrue(register("tv_merchants").tap("ll_choose_address").screen().contains("数据还在加载中"));
        // a region answer cached by an earlier start: one city, and it has no districts
        Phone.app().getSharedPreferences("my_sp", 0).edit().putString("cityData", "{\"code\":200,\"msg\":\"\",\"data\":"
                + "[{\"id\":\"0\",\"name\":\"中国\",\"child\":[{\"id\":\"46\",\"name\":\"海南省\",\"child\":"
                + "[{\"id\":\"4604\",\"name\":\"儋州市\",\"child\":[]}]}]}]}").commit();
        // With the cached answer, every form fills in the province and city names joined together,
        // since the city has no districts; the last two screens are opened directly with an empty
        // intent.
        assertEquals("海南省儋州市", region(register("tv_technician")).text("et_address"));
        assertEquals("海南省儋州市", region(register("tv_salesman")).text("et_address_categoray"));
        assertEquals("海南省儋州市", region(register("tv_merchants")).text("et_address_categoray"));
        assertEquals("海南省儋州市", region(register("tv_pproperty_company")).text("et_address_categoray"));
        assertEquals("海南省儋州市", region(register("tv_maintenance_company")).text("et_address"));
        assertEquals("海南省儋州市", region(Phone.open(ShRegisterActivity.class, new Intent())).text("et_address_categoray"));
        assertEquals("海南省儋州市", region(Phone.open(SimpleRegisterActivity.class, new Intent())).text("et_address"));
    }

    @Test
    public void shopPhotosPickedAgainReplaceTheFirstAndPreview() throws Exception {
        Phone phone = register("tv_merchants").type("et_name", "张记小店").tap("ll_choose_shop").tap("tv_salesman");
        region(phone.type("et_phone", "01088886666")).type("tv_address_detail", "东四北大街1号");
        phone.tap("rb_rate1").tap("rb_settle_1").tap("btn_next_step");
        phone.screen(); // names the shop photo grid's add button @3
        // Two shop photos are picked in one go, then the logo.
        phone.tap("@3").pick(png(), png()).tap("iv_upload_logo").pick(png());
        phone.screen(); // names the two shop photos @3 and @4, the add button @5
        phone.tap("@4").tap("@5").pick(png()).tap("iv_zhizhao").pick(png()).tap("btn_next_step"); // the second photo's preview
        assertTrue(phone.top() instanceof ShRegisterNexttwoActivity);
        // The next screen gets one file in its files extra, though three shop photos were picked
        // in all.
        assertEquals(1, ((List<?>) phone.top().getIntent().getSerializableExtra("files")).size());
    }
}
