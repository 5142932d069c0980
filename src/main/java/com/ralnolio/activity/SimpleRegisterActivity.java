/*
 * Runs a registration form where the user enters a name, phone, SMS code and password, picks a
 * gender, picks service categories on ServiceTypeActivity, and picks a province, city and district
 * from a three-level picker. At start it fetches a city tree from the server, caches the raw JSON
 * in shared preferences, and flattens it into three parallel option lists; on a network error it
 * falls back to the cache. The address picker opens only after that load completes. A successful
 * SMS request starts a one-second countdown on the handler, and the next-step button validates the
 * form and verifies the code with the server. On success the handler opens UploadDocumentActivity
 * with every collected value, taken from fields that earlier callbacks filled in.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleRegisterActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_referees)
    EditText etReferees;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_service_categoray)
    TextView tvServiceCategoray;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private PersonalMaintenanceData personalMaintenanceData;
    private List<CityData.DataBean.ChildBeanXX> child;
    /**
     * Set to true only as the last step of initNetData, so the address picker never opens on
     * partly built lists.
     */
    private boolean isLoaded = false;
    /**
     * The three option lists run in parallel by index: options2Items.get(p) holds the city names
     * of province p, and options3Items.get(p).get(c) holds the district names of city c in
     * province p, matching the order of the cityData tree.
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private int chooseType = 1;//默认:1 有性别.男 2
    /**
     * Province, city and district names joined by the picker; the next step refuses to continue
     * while this is empty.
     */
    String address;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * chooseIds and type come back from ServiceTypeActivity; type is only displayed, while
     * chooseIds must be non-empty to continue and is forwarded as "adept".
     */
    private String chooseIds, type;
    private String invite_code;
    /**
     * The count returned by ServiceTypeActivity; it is -1 when the result carries no "nums".
     */
    private int nums;
    /**
     * Sent to ServiceTypeActivity under "id" on each open, replaced by the array it returns, and
     * forwarded to the next screen.
     */
    private int[] idses;
    private String cityname;
    /**
     * The parsed tree that both initNetData and the picker callback read, so picker indices can be
     * mapped back to ids.
     */
    private CityData cityData;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public void initData() {
        titleTitle.setText("注册");
        Intent it = getIntent();
        invite_code = it.getStringExtra("invite_code");
        etReferees.setText(invite_code);
        // Loads asynchronously; the address row only shows a still-loading toast until this
        // succeeds or the cache fallback parses.
        getCityData();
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

    @Override
    public int getLayout() {
        return R.layout.activity_register_simple;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SimpleRegisterActivity.this);
    }


    @OnClick({R.id.rb_women, R.id.tv_womwen, R.id.btn_get_code, R.id.btn_next_step, R.id.ll_choose_type, R.id.ll_choose_address, R.id.title_back, R.id.rb_male, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_address:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort(this, "数据还在加载中");
                }
                break;
            case R.id.btn_get_code:
                // Checking for empty input first gives a specific prompt before the format check
                // runs.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShort(this, "请填写手机号");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();


                break;
            case R.id.btn_next_step:
                // Checks run in a fixed order: name, phone format, service types, address, code,
                // password present, password length; the first failure shows a toast and returns.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showShort(this, "请填写真实姓名");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(chooseIds)) {
                    ToastUtil.showShort(this, "请填写服务类型");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(this, "请填写城市");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShort(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showShort(this, "请输入密码");
                    return;
                }
                // Length counts characters, inclusive on both ends: 5 is rejected, 6 and 12 pass,
                // and 13 is rejected.
                if (etPassword.length() < 6 || etPassword.length() > 12) {
                    Toast.makeText(this, "密码要属于6-12位字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                //核对验证码
                checkCode();

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_women:
                chooseType = 1;//有性别.女
                // Both buttons are set explicitly so that a click leaves exactly one of them
                // checked.
                rbWomen.setChecked(true);
                rbMale.setChecked(false);
                break;

            case R.id.rb_male:
                chooseType = 2;//有性别.男
                rbMale.setChecked(true);
                rbWomen.setChecked(false);
                break;
            case R.id.ll_choose_type:

                // Request code 1, together with the "type" and "id" extras; on first use an empty
                // array is sent, so the "id" extra is always present.
                Intent intent = new Intent(SimpleRegisterActivity.this, ServiceTypeActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("type", "1");
                if (idses != null) {
                    bundle.putIntArray("id", idses);
                    intent.putExtras(bundle);
                } else {
                    idses = new int[]{};
                    bundle.putIntArray("id", idses);
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_close:

                // The selected state of ivClose tracks whether the password is visible. Changing
                // the input type moves the cursor, so each branch puts the selection back at the
                // end of the text.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's pending ticks would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A new dialog is created for each code request and dismissed in both the success and failure
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Seconds left before the code button is re-enabled; the expired branch resets it to 60 for
     * the next request.
     */
    private int countdown = 60;
    private boolean isSend = true;

    private static final int MSG_COUNTDOWN_TICK = 0X0001;
    private static final int MSG_CODE_CHECKED = 0X0002;
    private static final int MSG_LOAD_FAILED = 0X0003;
    /**
     * Created during activity construction on the main thread, so its messages are handled there
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN_TICK) {
                // Example: after a successful send, showTime makes countdown 59 and posts. Each tick shows
                // countdown and decrements it, so the button reads 59 down to 1 and becomes clickable
                // again about 60 s after the send.
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "");
                    btnGetCode.setClickable(false);
                    // isSend is never cleared in this class, so each tick schedules the next until
                    // countdown reaches 0.
                    if (isSend) {
                        showTime();
                    }
                } else {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                    countdown = 60;
                }
            } else if (msg.what == MSG_CODE_CHECKED) {

                // Values are read from the fields and views when the message is handled, not when
                // checkCode was called.
                Intent intent = new Intent(SimpleRegisterActivity.this, UploadDocumentActivity.class);
                intent.putExtra("username", etName.getText().toString());//姓名
                // "1" for women and "2" for male; when neither button is checked, no "sex" extra
                // is sent.
                if (rbWomen.isChecked()) {
                    intent.putExtra("sex", "1");//性别
                } else if (rbMale.isChecked()) {
                    intent.putExtra("sex", "2");//性别

                }
                intent.putExtra("adept", chooseIds);//擅长的服务类别的Id(多个)
                intent.putExtra("province", provinceId);//省份ID
                intent.putExtra("city", cityId);//城市ID
                intent.putExtra("mobile", etPhone.getText().toString());//手机号
                intent.putExtra("password", etPassword.getText().toString());//密码
                intent.putExtra("areaId", areaId);//区域ID
                Bundle bundle = new Bundle();
                bundle.putIntArray("id", idses);
                intent.putExtras(bundle);
                intent.putExtra("invite_code", etReferees.getText().toString());//推荐码
                intent.putExtra("nums", nums);//工种名称个数
                intent.putExtra("cityname", cityname);
                startActivity(intent);
            }
        }
    };

    /**
     * Decrements before scheduling, so the first tick, one second later, shows 59 rather than 60.
     */
    private void showTime() {
        countdown--;
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
    }

    public void getVcode() {
        // Posts the phone number with fixed type, port_type and user_type values. The server's msg
        // is shown whatever the outcome, and the countdown starts only when code is 200.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder().
                        addP("mobile", etPhone.getText().toString()).
                        addP("type", "1").
                        addP("port_type", "2").
                        addP("user_type", "3").
                        build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String response) {
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtil.showShort(SimpleRegisterActivity.this, jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 200) {
                                showTime();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                }
        );
    }

    public void checkCode() {
        // Verifies the entered code without a loading dialog. Success goes through the handler, so
        // the next screen is started on the main thread.
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, new CommonParamsBuilder().
                        addP("mobile", etPhone.getText().toString()).
                        addP("code", etCode.getText().toString()).
                        build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String response) {
                        LogUtil.e("request--onSuccess--" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtil.showShort(SimpleRegisterActivity.this, jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 200) {
                                handler.sendEmptyMessage(MSG_CODE_CHECKED);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        // Failures are only logged; the user sees no message and can tap next step
                        // again.
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                }
        );
    }


    /**
     * 解析省市县数据
     */
    private void initNetData() {
        // Takes the first element of data as the root and its children as the provinces. Example:
        // a province with cities A, which has districts x, y and z, and B, which has none, gives
        // options2Items entry [A, B] and options3Items entry [[x, y, z], [""]]. The "" placeholder
        // keeps every city's district list non-empty, so the picker's third column always has
        // something to show.
        List<CityData.DataBean.ChildBeanXX> provinceList = cityData.getData().get(0).getChild();
        options1Items = provinceList;
        for (int i = 0; i < provinceList.size(); i++) {//添加城市
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> districtList_AreaList = new ArrayList<>();//该城市的所有地区列表
            for (int c = 0; c < provinceList.get(i).getChild().size(); c++) {
                String cityName = provinceList.get(i).getChild().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> districtList = new ArrayList<>();//该城市的所有地区列表
                if (provinceList.get(i).getChild().get(c) == null
                        || provinceList.get(i).getChild().get(c).getChild().size() == 0) {
                    districtList.add("");
                } else {
                    for (int d = 0; d < provinceList.get(i).getChild().get(c).getChild().size(); d++) {
                        String districtName = provinceList.get(i).getChild().get(c).getChild().get(d).getName();
                        districtList.add(districtName);
                    }
                }
                districtList_AreaList.add(districtList);
            }
            options2Items.add(cityList);
            options3Items.add(districtList_AreaList);
        }
        isLoaded = true;
    }

    /**
     * 地址选择器
     */
    private void ShowPickerView() {// 弹出选择器
        // Builds the three-level picker with blue accents and 18 sp text; selecting an entry
        // updates the address text and the province, city and area ids.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(SimpleRegisterActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names are joined with no separator, so a city without districts yields province
                // plus city followed by an empty string.
                address = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                // Ids are read from the same cityData tree at the same indices, so they match the
                // names just joined; a city without districts has only the "" placeholder.
                List<CityData.DataBean.ChildBeanXX> pro = cityData.getData().get(0).getChild();
                String province = pro.get(options1).getId();
                String city = pro.get(options1).getChild().get(option2).getId();
                List<CityData.DataBean.ChildBeanXX> districts = pro.get(options1).getChild().get(option2).getChild();
                String district = options3 < districts.size() ? districts.get(options3).getId() : "";
                provinceId = province;
                cityId = city;
                areaId = district;
                // Only the city name is kept separately, for the "cityname" extra on the next
                // screen.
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
        // All three lists must stay index-aligned, which initNetData ensures by adding exactly one
        // city list and one district list per province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted. Any other code, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), keeps the previous selection.
        if (requestCode == 1 && resultCode == 1) {
            chooseIds = data.getStringExtra("chooseIds");
            type = data.getStringExtra("type");
            nums = data.getIntExtra("nums", -1);
            idses = data.getExtras().getIntArray("id");
            LogUtil.e(chooseIds);
            tvServiceCategoray.setText(type);
        }
    }

    public void getCityData() {
        // The OkGo request is tagged with the activity and sends only the common parameters.
        OkGo.<String>post(UrlConst.CITY_SELECT)
                .tag(this)
                .params(new CommonParamsBuilder().build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e("TAG", "onSuccess: " + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 200) {
                                // On code 200 the raw JSON is stored synchronously under
                                // "cityData" with "is_get" set to true, then parsed and flattened.
                                // A non-200 reply only shows the server's msg and leaves the
                                // picker disabled.
                                SharedPreferences.Editor editor = getSharedPreferences("my_sp", MODE_PRIVATE).edit();
                                editor.putString("cityData", json);
                                editor.putBoolean("is_get", true);
                                editor.commit();
                                cityData = new Gson().fromJson(json, CityData.class);
                                initNetData();
                            } else {
                                Toast.makeText(SimpleRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String json = response.body();
                        // On a network error the JSON cached by an earlier successful load is
                        // parsed instead.
                        SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                        String cd_json = sp.getString("cityData", "");
                        cityData = new Gson().fromJson(cd_json, CityData.class);
                        // no cached city data yet
                        if (cityData != null) {
                            initNetData();
                        }
                        Log.e("TAG", "onSuccess: " + json);
                    }
                });
    }

}
