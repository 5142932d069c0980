/*
 * Runs one step of a sign-up flow: it collects a phone number, an SMS code and a password, plus a
 * company name, a region and rate and settlement choices for one account kind, then checks the
 * code with the server and forwards everything to the next screen. initView picks the account kind
 * from the "name" extra. Region data is loaded over the network, or from a cached copy on error,
 * and initNetData flattens it into three parallel lists that ShowPickerView feeds to a picker.
 * getVcode starts the countdown run by handler and showTime. The next-step click validates the
 * input and calls checkCodewy or checkCodesh, and both add fields to the incoming Bundle before
 * starting the next activity.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
import com.ralnolio.adapter.IncomeDetailAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.CityData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.ralnolio.view.RateAndSettleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShRegisterNexttwoActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_referees)
    EditText etReferees;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_wuye)
    RelativeLayout rlWuye;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rateAndSettle)
    RateAndSettleView rateAndSettle;
    /**
     * Extras of the starting intent, read in initData; the check methods add to this same object
     * and pass it on, so extras such as "name" travel to the next screen.
     */
    private Bundle bundle;
    /**
     * Either "5" (the company kind) or "4", set in initView; it is sent with the SMS request and
     * chooses which check method the next-step click calls.
     */
    private String user_type;
    private String invite_code;
    /**
     * Seconds left before the code button is usable again; 60 is its idle value, restored by
     * handler when a run ends.
     */
    private int countdown = 60;
    private IncomeDetailAdapter adapter;
    /**
     * Set to true by a successful SMS send; handler keeps the tick chain going only while it
     * holds.
     */
    private boolean isSend = false;
    private String name;
    private LoadingDialog loadingDialog;
    private String gcity;
    /**
     * province, city and area hold the ids of the picked region, sent on by checkCodewy; tx holds
     * the picked names joined with no separator, as shown in etAddressCategoray.
     */
    private String province, city, area, tx;
    private String cityname;
    /**
     * Becomes true only after initNetData has filled all three picker lists; the address click
     * checks it so the picker never opens with empty data.
     */
    private boolean isLoaded = false;
    private CityData cityData;
    /**
     * The three lists are parallel: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names of city j in that province.
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>(); //省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>(); //市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>(); //区
    private List<CityData.DataBean.ChildBeanXX> child;
    /**
     * Drives the SMS countdown. Each what==1 message shows the remaining seconds and keeps the
     * button unclickable, and schedules the next tick only while isSend is true. A message that
     * finds countdown at 0 restores the label and clickability and resets countdown to 60. Example: after a send,
     * showTime makes countdown 59, so the button shows 59, then 58 and so on down to 1, and the next tick
     * brings the label back, about 60 seconds in all.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "");
                    btnGetCode.setClickable(false);
                    if (isSend) {
                        showTime();
                    }
                } else {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                    // Resetting here lets the next successful send start a fresh 60-second run
                    // instead of counting on from 0.
                    countdown = 60;
                }
            }
        }
    };

    /**
     * Decrements first and then posts what=1 one second later, so the first value shown is 59;
     * handleMessage calls back here on each tick while isSend holds, which forms the loop, so this
     * should be started only once per send, as getVcode does.
     */
    private void showTime() {
        countdown--;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's pending ticks would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shregisternexttwo;
    }

    /**
     * Sets the screen up for one of two account kinds from the "name" extra; the intent must carry
     * extras, or getExtras() returns null and the next lines throw.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("注册");
        name = getIntent().getExtras().getString("name");
        // The company kind shows the company and referee rows and the rate view, and starts
        // loading region data; every other name hides them and leaves the region row hidden too.
        if ("物业公司名称".equals(name)) {
            rlWuye.setVisibility(View.VISIBLE);
            rlTuijian.setVisibility(View.VISIBLE);
            user_type = "5";
            getCityData();
            tvName.setText("公司名");
            rateAndSettle.setVisibility(View.VISIBLE);
        } else {
            rlWuye.setVisibility(View.GONE);
            rlTuijian.setVisibility(View.GONE);
            user_type = "4";
            rlLocation.setVisibility(View.GONE);
            // For the other kind, the passed name itself becomes the field label.
            tvName.setText(name);
            rateAndSettle.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        // The default is the field's current value, still null here, so with no "invite_code"
        // extra the referee box shows empty text.
        invite_code = bundle.getString("invite_code", invite_code);
        etReferees.setText(invite_code);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @OnClick({2131755282, 2131755277, 2131755278, 2131755221, 2131755359, 2131755358})
    public void onViewClicked(View view) {
        // Each case checks its own input before any request starts, so a failed check only shows a
        // toast and sends nothing.
        switch (view.getId()) {
            case R.id.ll_choose_address:
                // The picker needs the lists built by initNetData; until the city request or the
                // cache fallback finishes, only a toast is shown.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort(this, "数据还在加载中");
                }

                break;
            case R.id.btn_get_code:
                // The phone number is checked before getVcode, so no SMS request goes out for a
                // malformed number.
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(ShRegisterNexttwoActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();

                break;
            case R.id.btn_next_step:
                // The name is required only for the company kind; the other kind may continue with
                // an empty name box.
                if ("物业公司名称".equals(name)) {
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        Toast.makeText(ShRegisterNexttwoActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Accepts 6 to 12 characters inclusive: with 5 or 13 characters only the length
                // toast appears and no check request is sent.
                if (etPassword.length() >= 6 && etPassword.length() <= 12) {
                    // 主扫 码类型
                    if (rateAndSettle.getVisibility() == View.VISIBLE && rateAndSettle.getCurRateType() <= 0) {
                        Toast.makeText(ShRegisterNexttwoActivity.this, "请选择主扫二维码费率", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 结算类型
                    if (rateAndSettle.getVisibility() == View.VISIBLE && rateAndSettle.getCurSettleType() <= 0) {
                        Toast.makeText(ShRegisterNexttwoActivity.this, "请选择到账方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The account kind decides the check method, and so which activity comes next.
                    if ("5".equals(user_type)) {
                        checkCodewy();
                    } else if ("4".equals(user_type)) {
                        checkCodesh();
                    }
                } else {
                    Toast.makeText(ShRegisterNexttwoActivity.this, "密码要属于6-12位字符", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_close:
                // The selected state of ivClose tracks whether the password is shown: selected
                // means visible text, unselected means masked.
                if (ivClose.isSelected()) {
                    ivClose.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the text.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivClose.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    /**
     * Builds the picker lists from the children of the first top-level entry of cityData, which
     * are the provinces. Example: a province A with city X (areas p, q) and city Y (no areas)
     * gives options2Items [X, Y] and options3Items [[p, q], [""]]. It must run only after cityData
     * is set.
     */
    private void initNetData() {
        List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get(0).getChild();
        // options1Items is the same list cityData holds, so a picker index also indexes cityData
        // directly, which ShowPickerView relies on.
        options1Items = child;
        for (int i = 0; i < child.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < child.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                cityList.add(child.get(i).getChild().get(j).getName());//添加城市
                ArrayList<String> province_AreaList_C = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (child.get(i).getChild().get(j) == null || child.get(i).getChild().get(j).getChild().size() == 0) {
                    province_AreaList_C.add("");
                } else {
                    for (int k = 0; k < child.get(i).getChild().get(j).getChild().size(); k++) {//该城市对应地区所有数据
                        String province_Area_Name = child.get(i).getChild().get(j).getChild().get(k).getName();

                        province_AreaList_C.add(province_Area_Name);//添加该省所有地区数据
                    }
                }
                /**
                 * 添加地区数据
                 */
                province_AreaList.add(province_AreaList_C);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Set only once all lists are complete, so the address click cannot open a half-built
        // picker.
        isLoaded = true;
    }

    /**
     * Shows the three-level picker on the lists from initNetData; on confirm it stores the names
     * for display and the ids for the request.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                // The ids are read from cityData with the same indices, which line up with the
                // names because initNetData built the lists in cityData's order.
                List<CityData.DataBean.ChildBeanXX> provinceList = cityData.getData().get(0).getChild();
                province = provinceList.get(options1).getId();
                city = provinceList.get(options1).getChild().get(option2).getId();
                // A city without areas has only the "" placeholder, and no area id.
                List<CityData.DataBean.ChildBeanXX> areas = provinceList.get(options1).getChild().get(option2).getChild();
                // Example: picking city Y with no areas gives options3 = 0 and an empty list, so
                // area becomes "" while the displayed area is the "" placeholder.
                area = options3 < areas.size() ? areas.get(options3).getId() : "";
                gcity = options1Items.get(options1).getPickerViewText() + " "
                        + options2Items.get(options1).get(option2)
                        + " "
                        + options3Items.get(options1).get(option2).get(options3);
                // Only the city name is kept here, and checkCodewy sends it as "cityname".
                cityname = options2Items.get(options1).get(option2);

                etAddressCategoray.setText(tx);
                // Once a region is picked, the field switches to a fixed dark text color.
                etAddressCategoray.setTextColor(Color.parseColor("#333333"));

            }
        })
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Requests the region tree. On code 200 it saves the raw body to "my_sp" under "cityData" with
     * "is_get" = true, then parses it and builds the picker; a failed request falls back to the
     * last saved body.
     */
    public void getCityData() {
        OkGo.<String>post(UrlConst.CITY_SELECT)//
                .tag(this)//
                .params(new CommonParamsBuilder().build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("TAG", "onSuccess: " + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            // Any other code shows the server's "msg" and leaves isLoaded false,
                            // so the picker stays blocked.
                            if (code == 200) {
                                SharedPreferences.Editor editor = getSharedPreferences("my_sp", MODE_PRIVATE).edit();
                                editor.putString("cityData", body);
                                editor.putBoolean("is_get", true);
                                editor.commit();
                                cityData = new Gson().fromJson(body, CityData.class);
                                initNetData();
                            } else {
                                Toast.makeText(ShRegisterNexttwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String body = response.body();
                        SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                        String jsonDate = sp.getString("cityData", "");
                        // Gson returns null for the "" default, so with no saved body cityData
                        // stays null and no picker lists are built.
                        cityData = new Gson().fromJson(jsonDate, CityData.class);
                        // 无缓存数据时不构建选择器
                        if (cityData != null) {
                            initNetData();
                        }
                        Log.e("TAG", "onSuccess: " + body);
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void getVcode() {
        // Each call creates a new dialog and overwrites the field, so the callbacks dismiss the
        // dialog of the latest request.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(
                UrlConst.SEND_SMS,
                new CommonParamsBuilder().addP("mobile", etPhone.getText().toString())
                        .addP("type", "1").addP("port_type", "2")
                        .addP("user_type", user_type)
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("wygetcode--onSuccess--" + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            // Only a 200 reply starts the countdown; any other code shows the
                            // server's "msg", and the button stays usable for another try.
                            if (code == 200) {//发送验证码成功
                                isSend = true;
                                showTime();

                            } else {
                                Toast.makeText(ShRegisterNexttwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + body);
                        // The failure toast is posted through runOnUiThread.
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ShRegisterNexttwoActivity.this, "请检查网络");
                                    }
                                }
                        );
                        LogUtil.e("record--failed--" + body);
                    }
                }
        );
    }

    /**
     * 校验验证码
     */
    public void checkCodewy() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(
                UrlConst.CHECK_CODE,
                new CommonParamsBuilder().addP("mobile", etPhone.getText().toString())
                        .addP("code", etCode.getText().toString())
                        .build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("checkcodewy--onSuccess--" + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {

                                Intent intent = new Intent(ShRegisterNexttwoActivity.this, WyUploadDocumentActivity.class);
                                bundle.putString("mobile", etPhone.getText().toString());
                                bundle.putString("password", etPassword.getText().toString());
                                bundle.putString("username", etName.getText().toString());
                                // Takes the referee text from the box, which the user may have
                                // edited after initData filled it.
                                bundle.putString("invite_code", etReferees.getText().toString());
                                // The region values are whatever the picker last set; if no region
                                // was picked they are still null.
                                bundle.putString("province", province);
                                bundle.putString("city", city);
                                bundle.putString("area", area);
                                bundle.putString("cityname", cityname);
                                // Each rate key is added only when its value is positive, while
                                // transfer_type is always added when the view is visible; the
                                // earlier click check already required it to be positive.
                                if (rateAndSettle.getVisibility() == View.VISIBLE) {
                                    if (rateAndSettle.getCurRateType() > 0) {
                                        // 主扫 码类型
                                        bundle.putString("main_rate_type", String.valueOf(rateAndSettle.getCurRateType()));
                                    }
                                    if (rateAndSettle.getCurPosRate() > 0) {
                                        // pos 扫码+二维码 类型
                                        bundle.putString("pos_code_type", String.valueOf(rateAndSettle.getCurPosRate()));
                                    }
                                    if (rateAndSettle.getCurCardRate() > 0) {
                                        // pos 银行+借贷分离的类型
                                        bundle.putString("pos_bank_type", String.valueOf(rateAndSettle.getCurCardRate()));
                                    }
                                    // 结算类型
                                    bundle.putString("transfer_type", String.valueOf(rateAndSettle.getCurSettleType()));
                                }
                                intent.putExtras(bundle);
                                // This activity is not finished, so going back returns here with
                                // the fields still filled.
                                startActivity(intent);

                            } else {
                                Toast.makeText(ShRegisterNexttwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("checkcodewy--failed--" + body);
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ShRegisterNexttwoActivity.this, "请检查网络");
                                    }
                                }
                        );
                        LogUtil.e("record--failed--" + body);
                    }
                }
        );
    }

    /**
     * 校验验证码
     */
    public void checkCodesh() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(
                UrlConst.CHECK_CODE,
                new CommonParamsBuilder().addP("mobile", etPhone.getText().toString())
                        .addP("code", etCode.getText().toString())
                        .build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("checkcodesh--onSuccess--" + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Intent intent = new Intent(ShRegisterNexttwoActivity.this, ShRegisterNextThreeActivity.class);
                                bundle.putString("mobile", etPhone.getText().toString());
                                bundle.putString("password", etPassword.getText().toString());
                                // Uses invite_code from the intent, not the referee box, which
                                // stays hidden for this kind.
                                bundle.putString("invite_code", invite_code);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            } else {
                                Toast.makeText(ShRegisterNexttwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(String tag, String body) {
                        loadingDialog.dismiss();
                        LogUtil.e("checkcode--failed--" + body);
                        // As in getVcode, a network failure dismisses the dialog and shows a toast
                        // asking the user to check the network.
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ShRegisterNexttwoActivity.this, "请检查网络");
                                    }
                                }
                        );
                        LogUtil.e("record--failed--" + body);
                    }
                }
        );
    }
}
