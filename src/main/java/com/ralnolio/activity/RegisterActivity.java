/*
 * Registration screen that collects a name, phone number, password, sex, service category and a
 * three-level region, checks an SMS code with the server, and then passes everything to
 * UploadDocumentActivity. On start, initData asks the server for the region tree, or falls back to
 * a copy saved in shared preferences when the request errors. initNetData then flattens that tree
 * into three parallel picker lists, and isLoaded keeps the address picker closed until this is
 * done. The get-code button sends an SMS request and starts a once-per-second countdown that runs
 * through handler messages. The next-step button validates the fields locally, and only after the
 * server accepts the code does the handler build the hand-off intent.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.CityData;
import com.ralnolio.entity.DTDCategoryBean;
import com.ralnolio.entity.PersonalMaintenanceData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service category is chosen in ServiceTypeActivity with request code 1. Its result fills
 * chooseIds, idses, nums and type, and both the next-step check and the final intent read those
 * fields.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_service_categoray)
    TextView tvServiceCategoray;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_referees)
    EditText etReferees;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Only initNetData sets this to true, after all three option lists are built. The address row
     * checks it so the picker never opens on empty lists.
     */
    private boolean isLoaded = false;
    /**
     * These three lists are parallel. options1Items holds the province nodes, options2Items.get(i)
     * holds the city names of province i, and options3Items.get(i).get(c) holds the area names of
     * city c in that province. For example, picker indexes (2, 0, 3) mean the fourth area of the
     * first city of the third province.
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    String address;
    private String provinceId;
    private String cityId;
    private String areaId;
    private List<CityData.DataBean.ChildBeanXX> child;


    /**
     * 1 stands for women and 2 for male, which are the same codes the hand-off intent sends under
     * "sex".
     */
    private int sex = 1;
    private String invite_code;
    private PersonalMaintenanceData personalMaintenanceData;
    /**
     * Filled only from the ServiceTypeActivity result. chooseIds must be non-empty before the code
     * check runs.
     */
    private String chooseIds;
    private int[] idses;
    private String type;
    private LoadingDialog loadingDialog;
    private CityData cityData;

    /**
     * Seconds left on the get-code button. It is decremented by showTime and reset to 60 when a
     * tick finds it at zero.
     */
    private int countdown = 60;
    /**
     * Nothing in this class changes this flag, so every tick with time left schedules the next
     * tick.
     */
    private boolean isSend = true;
    private static final int MSG_COUNTDOWN_TICK = 0x0001;
    private static final int MSG_CODE_CHECKED = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private int nums;
    private String cityname;

    /**
     * Runs on the main thread, so the button and field reads here are made from the UI thread.
     * Countdown trace: showTime lowers 60 to 59 and posts a tick one second later. The tick shows
     * 59 and calls showTime again, and so on. The tick that finds 0 restores the label, makes the
     * button clickable again and sets the counter back to 60. The button stays unclickable the
     * whole time, so a second chain cannot start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN_TICK) {
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "");
                    btnGetCode.setClickable(false);
                    if (isSend) {
                        showTime();
                    }
                } else {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                    countdown = 60;
                }
            } else if (msg.what == MSG_CODE_CHECKED) {
                // Values are read from the fields when this message is handled, not when they were
                // validated.
                Intent intent = new Intent(RegisterActivity.this, UploadDocumentActivity.class);
                intent.putExtra("username", etName.getText().toString());
                // If neither radio button is checked, no "sex" extra is added.
                if (rbWomen.isChecked()) {
                    intent.putExtra("sex", "1");
                } else if (rbMale.isChecked()) {
                    intent.putExtra("sex", "2");
                }
                intent.putExtra("adept", chooseIds);
                intent.putExtra("province", provinceId);
                intent.putExtra("city", cityId);
                intent.putExtra("mobile", etPhone.getText().toString());
                intent.putExtra("password", etPassword.getText().toString());
                intent.putExtra("areaId", areaId);
                // chooseIds passed the non-empty check before checkCode was called, so idses comes
                // from the same ServiceTypeActivity result.
                Bundle bundle = new Bundle();
                bundle.putIntArray("id", idses);
                intent.putExtras(bundle);
                intent.putExtra("invite_code", etReferees.getText().toString());
                intent.putExtra("nums", nums);
                intent.putExtra("cityname", cityname);
                startActivity(intent);
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_register_simple;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // OkHttpUtil is set up here, before the postSubmitForm calls made from clicks, getVcode
        // and checkCode.
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initData() {
        titleTitle.setText("注册");
        // An invite code from the launching intent is prefilled, and the user can still edit it
        // before it is sent on as "invite_code".
        invite_code = getIntent().getStringExtra("invite_code");
        etReferees.setText(invite_code);
        // The request is asynchronous. Until a response or an error arrives, isLoaded stays false
        // and the address row only shows a toast.
        getCityData();
    }

    @Override
    public void accept(boolean isOtherLogin) {
        // When another login is reported, the dialog is shown on whichever activity AppManager
        // currently reports, which may not be this one.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @OnClick({R.id.ll_choose_address, R.id.btn_get_code, R.id.btn_next_step, R.id.title_back, R.id.rb_women, R.id.rb_male, R.id.ll_choose_type, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_male:
                sex = 2;
                rbMale.setChecked(true);
                rbWomen.setChecked(false);
                break;
            case R.id.rb_women:
                sex = 1;
                rbWomen.setChecked(true);
                rbMale.setChecked(false);
                break;
            case R.id.ll_choose_address:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort(RegisterActivity.this, "数据还在加载中");
                }

                break;
            case R.id.ll_choose_type:
                // The category list is requested again on every tap and not cached. The dialog
                // opens only when the reply's code is 200.
                OkHttpUtil.postSubmitForm(UrlConst.DTD_CATEGORY, new CommonParamsBuilder().build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String result) {
                        LogUtil.e(" request url：" + url + ",data:" + result);
                        DTDCategoryBean dtdCategoryBean = new Gson().fromJson(result, DTDCategoryBean.class);
                        if (dtdCategoryBean.getCode() == 200) {
                            showSelectDtdTypeDialog(dtdCategoryBean);
                        } else {
                            ToastUtil.showShort(RegisterActivity.this, dtdCategoryBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String url, String result) {
                        ToastUtil.showShort(RegisterActivity.this, result);
                    }
                });
                break;
            case R.id.btn_get_code:
                // An empty number gets its own message before the format check in CheckPhoneUtil
                // runs.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShort(RegisterActivity.this, "请填写手机号");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
                break;
            case R.id.btn_next_step:
                // The checks run in a fixed order, and the first failure shows a toast and
                // returns. No request is sent until the name, phone, category, address, code and
                // password all pass.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showShort(RegisterActivity.this, "请填写真实姓名");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(chooseIds)) {
                    ToastUtil.showShort(RegisterActivity.this, "请填写服务类型");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(RegisterActivity.this, "请填写城市");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShort(RegisterActivity.this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showShort(RegisterActivity.this, "请输入密码");
                    return;
                }
                // Accepts passwords from 6 to 11 characters long. For example, a length of 5 or 12
                // returns here.
                if (etPassword.getText().length() < 6 || etPassword.getText().length() > 11) {
                    Toast.makeText(this, "密码要属于6-12位字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkCode();
                break;
            case R.id.rl_close:
                // The selected state of ivClose records whether the password is visible. Each tap
                // flips it and the input type together, then puts the cursor back at the end of
                // the text.
                if (ivClose.isSelected()) {
                    ivClose.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
     * Offers the top-level categories from getDataString(). Choosing index options1 opens
     * ServiceTypeActivity with the id of that same entry as "pid", along with the ids already
     * chosen. The first time, an empty array is sent instead of null. The result comes back in
     * onActivityResult under request code 1.
     */
    private void showSelectDtdTypeDialog(final DTDCategoryBean dtdCategoryBean) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Intent intent = new Intent(RegisterActivity.this, ServiceTypeActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("type", "1");
                intent.putExtra("pid", dtdCategoryBean.getData().get(options1).getId());
                if (idses != null) {
                    bundle.putIntArray("id", idses);
                    intent.putExtras(bundle);
                } else {
                    idses = new int[0];
                    bundle.putIntArray("id", idses);
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, 1);
            }
        }).build();
        pvOptions.setPicker(dtdCategoryBean.getDataString());
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's pending ticks would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * verification code countdown
     */
    private void showTime() {
        // The counter is decremented before the next tick is posted. The tick that is handled
        // second shows 59, because the first handled tick showed the value left by getVcode's
        // call.
        countdown--;
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
    }

    /**
     * get verification code
     */
    public void getVcode() {
        // The loading dialog is dismissed in both callbacks. The server's msg is shown whatever
        // the code is, but the countdown starts only on code 200. A reply that is not JSON only
        // prints a stack trace, so the button stays usable.
        loadingDialog = new LoadingDialog(RegisterActivity.this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder().addP("mobile", etPhone.getText().toString()).addP("type", "1").addP("port_type", "2").addP("user_type", "3").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String data) {
                loadingDialog.dismiss();
                LogUtil.e("request--onSuccess--" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    ToastUtil.showShort(RegisterActivity.this, jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 200) {
                        showTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String result) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + result);
            }
        });
    }

    /**
     * check verification code
     */
    public void checkCode() {
        // No loading dialog is shown here. On code 200 the hand-off is posted through the handler,
        // which builds the intent from the current field values.
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, new CommonParamsBuilder().addP("mobile", etPhone.getText().toString()).addP("code", etCode.getText().toString()).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String data) {
                LogUtil.e("request--onSuccess--" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    ToastUtil.showShort(RegisterActivity.this, jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 200) {
                        handler.sendEmptyMessage(MSG_CODE_CHECKED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String data) {
                LogUtil.e("uploadvideo--failed--" + data);
            }
        });
    }

    /**
     * Uses the first element of getData() as the root, and its children are the provinces. For a
     * province with cities A (areas x, y) and B (no areas), this adds [A, B] to options2Items and
     * [[x, y], [""]] to options3Items. The lists are appended to and never cleared, and a null
     * cityData leaves isLoaded false.
     */
    private void initNetData() {
        if (cityData == null) {
            return;
        }
        List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get(0).getChild();
        options1Items = child;
        for (int i = 0; i < child.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < child.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                String CityName = child.get(i).getChild().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (child.get(i).getChild().get(c) == null || child.get(i).getChild().get(c).getChild().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < child.get(i).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                        String AreaName = child.get(i).getChild().get(c).getChild().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Set only after the loop, so the picker never sees partly built lists.
        isLoaded = true;
    }

    /**
     * Shows the three parallel lists in a linked three-level picker. Confirming a choice stores
     * the joined address text, the province, city and area ids, and the city name.
     */
    private void ShowPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1, option2 and options3 index both the string lists and the CityData
                // tree, which holds only because initNetData built them in the same order; a city
                // without areas has only the "" placeholder, and no area id.
                address = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        options3Items.get(options1).get(option2).get(options3);
                List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get(0).getChild();
                provinceId = child.get(options1).getId();
                cityId = child.get(options1).getChild().get(option2).getId();
                List<CityData.DataBean.ChildBeanXX> areas = child.get(options1).getChild().get(option2).getChild();
                // For a city with no areas, the picker offers only the "" entry at index 0 while
                // areas is empty. This test then yields an empty areaId instead of indexing past
                // the end.
                areaId = options3 < areas.size() ? areas.get(options3).getId() : "";
                // The city name is read from the flattened lists at the same indexes used to build
                // the address.
                cityname = options2Items.get(options1).get(option2);
                etAddress.setText(address);
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Any other outcome, such as leaving ServiceTypeActivity with back,
        // keeps the earlier choice.
        if (requestCode == 1 && resultCode == 1) {
            chooseIds = data.getStringExtra("chooseIds");
            type = data.getStringExtra("type");
            // Becomes -1 when the result carries no "nums" extra, and that value is forwarded as
            // is in the hand-off intent.
            nums = data.getIntExtra("nums", -1);
            idses = data.getExtras().getIntArray("id");
            LogUtil.e(chooseIds);
            tvServiceCategoray.setText(type);
        }
    }

    /**
     * The request is tagged with this activity. On code 200 the raw body is saved under
     * "cityData", with "is_get" set to true, in the "my_sp" preferences, and is then parsed and
     * flattened. Any other code only shows the server's msg, so isLoaded stays false.
     */
    public void getCityData() {
        OkGo.<String>post(UrlConst.CITY_SELECT)
                .tag(this)
                .params(new CommonParamsBuilder().build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("TAG", "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("code") == 200) {
                                SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("cityData", body);
                                editor.putBoolean("is_get", true);
                                // commit writes synchronously on the calling thread, so the saved
                                // copy is stored before the parse below runs.
                                editor.commit();
                                cityData = new Gson().fromJson(body, CityData.class);
                                initNetData();
                            } else {
                                Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String body = response.body();
                        SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                        // Reads the copy saved by an earlier successful response and builds the
                        // picker lists from it.
                        String cachedCityData = sp.getString("cityData", "");
                        cityData = new Gson().fromJson(cachedCityData, CityData.class);
                        initNetData();
                        Log.e("TAG", "onSuccess: " + body);
                    }
                });
    }
}
