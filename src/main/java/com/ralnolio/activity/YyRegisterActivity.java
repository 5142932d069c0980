/*
 * Collects a new account's name, phone, SMS code, password, sex and a three-level region, then
 * hands them to the next registration screen. On start it fetches the region tree over the
 * network, or falls back to a copy cached in SharedPreferences. It then flattens the tree into
 * three parallel lists, and only after that will the address picker open. Requesting a code needs
 * a name and a valid phone, and a 200 reply starts a one-second Handler countdown that locks the
 * code button. The next step checks the password length, has the server verify the code, and on a
 * 200 reply starts YyUploadDocumentActivity with the collected values as extras.
 */
package com.ralnolio.activity;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YyRegisterActivity extends BaseActivity {

    /**
     * Parsed region tree, set by getCityData from the network reply or from the cache. The picker
     * callback reads it again to look up ids, since the picker lists hold names only.
     */
    private CityData cityData;
    /**
     * Three parallel picker columns filled by initNetData. options2Items.get(i) holds the
     * second-level names under options1Items.get(i), and options3Items.get(i).get(j) holds the
     * third-level names under that, so the picker's three indices address all three lists the same
     * way.
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only at the end of initNetData, and the address row will not open the picker until then.
     */
    private boolean isLoaded = false;
    /**
     * Filled when the user confirms the picker: province, city and area hold ids, and the others
     * hold names. Until a confirm they stay null and are passed on as null.
     */
    private String address;
    private String province;
    private String city;
    private String area;
    private String cityname;
    private String gcity;
    private LoadingDialog loadingDialog;
    /**
     * Read from the launching intent and forwarded unchanged to the next screen.
     */
    private String invite_code;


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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    private int chooseType = 1;//1代表女,2代表男
    /**
     * Seconds left on the code button. showTime lowers it before each tick, and the handler puts
     * it back to 60 when it reaches 0.
     */
    private int countdown = 60;
    /**
     * Lets each handler tick schedule the next one; getVcode sets it before starting the count.
     */
    private boolean isSend = true;

    @Override
    public int getLayout() {
        return R.layout.activity_yyregister;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public void initData() {
        titleTitle.setText("注册");
        getCityData();
        invite_code = getIntent().getStringExtra("invite_code");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        // Shows the dialog on the activity AppManager reports as current rather than on this one
        // directly.
        if (isOtherLogin)
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_choose_address, R.id.btn_get_code, R.id.btn_next_step, R.id.title_back, R.id.rb_women, R.id.tv_womwen, R.id.rb_male, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_women:
                // The two radio buttons are cleared by hand, so only the last tapped one stays
                // checked and chooseType follows it.
                chooseType = 1;
                rbMale.setChecked(false);
                break;
            case R.id.rb_male:
                chooseType = 2;
                rbWomen.setChecked(false);
                break;
            case R.id.ll_choose_address:
                // The picker needs the three lists, so before initNetData has run a tap only shows
                // a still-loading toast.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort(YyRegisterActivity.this, "数据还在加载中");
                }
                break;
            // The name must be non-empty and the phone must pass CheckPhoneUtil before any SMS
            // request is sent. While the countdown runs, the button is also unclickable.
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(YyRegisterActivity.this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(YyRegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
                break;
            case R.id.btn_next_step:
                // Only the length is checked here, and both ends are allowed: 5 characters is
                // rejected, 6 and 12 pass, and 13 is rejected. The code itself is judged by the
                // server in checkCode.
                if (etPassword.length() < 6 || etPassword.length() > 12) {
                    Toast.makeText(YyRegisterActivity.this, "密码要属于6-12位字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkCode();

                break;
            case R.id.rl_close:
                // ivClose's selected state mirrors whether the password is shown, with selected
                // meaning plain text. Each input type change is followed by moving the cursor to
                // the end of the text, so typing continues after the last character.
                if (ivClose.isSelected()) {
                    ivClose.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//把密码显示成*
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivClose.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示明文密码
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    /**
     * Builds the three picker columns from the first top-level entry of cityData only, so it must
     * run after cityData is set. For example, two provinces with three cities each give
     * options2Items two lists of three names, and options3Items two lists of three lists.
     */
    private void initNetData() {
        List<CityData.DataBean.ChildBeanXX> items = cityData.getData().get(0).getChild();
        options1Items = items;
        /**
         * 添加二级列表的数据
         */
        for (int i = 0; i < items.size(); i++) {//遍历一级指标
            ArrayList<String> options2Items_01 = new ArrayList<String>();//声明二级一个集合对象，来存放二级数据

            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();//该集合是存放三级list集合的元素
            for (int j = 0; j < items.get(i).getChild().size(); j++) {//遍历二级指标
                String name = items.get(i).getChild().get(j).getName();//二级指标名称
                options2Items_01.add(name);//添加二级指标内容

                /**
                 * 添加三级指标，没有三级数据时放一个空字符串
                 */
                ArrayList<String> options3Items_01_01 = new ArrayList<String>();
                if (items.get(i).getChild().get(j) == null || items.get(i).getChild().get(j).getChild().size() == 0) {
                    options3Items_01_01.add("");
                } else {
                    for (int k = 0; k < items.get(i).getChild().get(j).getChild().size(); k++) {//遍历三级指标
                        String name_3 = items.get(i).getChild().get(j).getChild().get(k).getName();//存放三级数据内容
                        options3Items_01_01.add(name_3);//三级list中
                    }
                }
                options3Items_01.add(options3Items_01_01);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
        isLoaded = true;
    }

    /**
     * Builds a new picker on every call over the lists from initNetData. The listener runs when
     * the user confirms a selection and gets one index per column.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // address joins the three names with no separator, while gcity uses spaces. For
                // example, A, B and C give "ABC" and "A B C". cityname is the second-level name
                // alone.
                address = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                // Ids are read from the cityData tree itself. The picker indices fit it because
                // initNetData built the lists in the tree's order.
                List<CityData.DataBean.ChildBeanXX> items = cityData.getData().get(0).getChild();
                province = items.get(options1).getId();
                city = items.get(options1).getChild().get(option2).getId();
                // A second level without children has only the "" placeholder, and no area id.
                List<CityData.DataBean.ChildBeanXX> areas = items.get(options1).getChild().get(option2).getChild();
                area = options3 < areas.size() ? areas.get(options3).getId() : "";
                gcity = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(option2) + " " + options3Items.get(options1).get(option2).get(options3);
                cityname = options2Items.get(options1).get(option2);

                etAddressCategoray.setText(address);
                etAddressCategoray.setTextColor(Color.parseColor("#333333"));
            }
        }).setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    public void getCityData() {
        // Posts the common parameters to the region endpoint, tagged with this activity.
        OkGo.<String>post(UrlConst.CITY_SELECT).tag(this)
                .params(new CommonParamsBuilder().build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String dataJson = response.body();
                        Log.e("TAG", "onSuccess: " + dataJson);
                        // A reply that is not JSON or lacks code is swallowed by the empty catch,
                        // leaving isLoaded false.
                        try {
                            JSONObject jsonObject = new JSONObject(dataJson);
                            // A 200 code caches the raw reply under "cityData" in "my_sp" with
                            // is_get set, so onError can later rebuild the picker from it. commit
                            // writes synchronously before parsing begins.
                            if (jsonObject.getInt("code") == 200) {
                                SharedPreferences.Editor edit = getSharedPreferences("my_sp", Context.MODE_PRIVATE).edit();
                                edit.putString("cityData", dataJson);
                                edit.putBoolean("is_get", true);
                                edit.commit();
                                cityData = new Gson().fromJson(dataJson, CityData.class);
                                initNetData();
                            } else {
                                Toast.makeText(YyRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String dataJson = response.body();
                        SharedPreferences sp = getSharedPreferences("my_sp", Context.MODE_PRIVATE);
                        String cityDataJson = sp.getString("cityData", "");
                        // Gson returns null for the empty default string, and the guard below
                        // relies on that.
                        cityData = new Gson().fromJson(cityDataJson, CityData.class);
                        // 没有缓存的城市数据时不初始化
                        if (cityData != null) {
                            initNetData();
                        }
                        Log.e("TAG", "onSuccess: " + dataJson);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's pending ticks would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Decrements first, then schedules the next tick a second later. After a successful send the
     * button shows 59 after one second, counts down to 1, and becomes clickable again with
     * countdown reset to 60.
     */
    private void showTime() {
        countdown--;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Drives the code button countdown. It is created during activity construction, so it runs on
     * that thread's looper, and message 1 is the only kind it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // While countdown is positive, it shows the remaining seconds and keeps the
                    // button locked. At 0 it restores the label, unlocks the button and resets to
                    // 60 without scheduling another tick.
                    if (countdown > 0) {
                        btnGetCode.setText("" + countdown);
                        btnGetCode.setClickable(false);
                        if (isSend) {
                            showTime();
                        }
                    } else {
                        btnGetCode.setText("获取验证码");
                        btnGetCode.setClickable(true);
                        countdown = 60;
                    }
                    break;
            }
        }
    };

    public void getVcode() {
        // A new dialog is made per request and stored in the field, which both callbacks dismiss.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // Sends the phone plus fixed type flags as a form post through OkHttpUtil.
        CommonParamsBuilder commonParamsBuilder = new CommonParamsBuilder()
                .addP("mobile", etPhone.getText().toString())
                .addP("type", "1")
                .addP("port_type", "2")
                .addP("user_type", "2");
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, commonParamsBuilder.build(), new OkHttpUtil.OnGetDataListener() {

            @Override
            public void onResponse(String tag, String response) {
                loadingDialog.dismiss();
                LogUtil.e("wygetcode--onSuccess--" + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Only a 200 reply starts the countdown; otherwise the server's msg is shown
                    // and the button stays usable.
                    if (jsonObject.getInt("code") == 200) {
                        isSend = true;
                        showTime();
                    } else {
                        Toast.makeText(YyRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String tag, String error) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + error);
                // The failure toast is posted to the UI thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(YyRegisterActivity.this, "请检查网络");
                    }
                });
                LogUtil.e("record--failed--" + error);
            }
        });
    }

    /**
     * Sends the entered code with the phone for verification. It is reached only after the
     * password length check in onClick has passed.
     */
    public void checkCode() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        CommonParamsBuilder commonParamsBuilder = new CommonParamsBuilder()
                .addP("code", etCode.getText().toString())
                .addP("mobile", etPhone.getText().toString());
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, commonParamsBuilder.build(), new OkHttpUtil.OnGetDataListener() {

            @Override
            public void onResponse(String tag, String response) {
                loadingDialog.dismiss();
                LogUtil.e("checkcode--onSuccess--" + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // On 200 the next screen gets every collected value as string extras.
                    // chooseType 1 maps to 女 and any other value to 男, and the region extras are
                    // null if no address was confirmed.
                    if (jsonObject.getInt("code") == 200) {
                        Intent intent = new Intent(YyRegisterActivity.this, YyUploadDocumentActivity.class);
                        intent.putExtra("mobile", etPhone.getText().toString());
                        intent.putExtra("password", etPassword.getText().toString());
                        intent.putExtra("username", etName.getText().toString());
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("area", area);
                        intent.putExtra("cityname", cityname);
                        intent.putExtra("invite_code", invite_code);
                        if (chooseType == 1) {
                            intent.putExtra("sex", "女");
                        } else {
                            intent.putExtra("sex", "男");
                        }
                        startActivity(intent);
                    } else {
                        Toast.makeText(YyRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String tag, String error) {
                loadingDialog.dismiss();
                LogUtil.e("checkcode--failed--" + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(YyRegisterActivity.this, "请检查网络");
                    }
                });
                LogUtil.e("record--failed--" + error);
            }
        });
    }
}
