/*
 * Runs the first step of a worker registration. It collects a name, phone, SMS code, password,
 * service types, a region and an invite code, then hands them to ZyWxRegisterActivity. initView
 * loads the province, city and area tree from the server, or from the SharedPreferences copy when
 * the request fails. initNetData flattens that tree into three aligned lists for the address
 * picker and sets isLoaded when it is done. A sent code starts a countdown driven by delayed
 * handler messages. The next page opens only after checkCode's reply posts MSG_CODE_CHECKED.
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

/**
 * 说明：注册页面
 */

public class ZyWxTypeActivity extends BaseActivity {

    /**
     * Message codes that handleMessage switches on.
     */
    private static final int MSG_COUNTDOWN_TICK = 0x0001;
    private static final int MSG_CODE_CHECKED = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    /**从服务器获取的数据是否加载完成*/
    private boolean isLoaded = false;
    /**
     * Province, city and area names joined without a separator from the last picker choice; it
     * stays null until a choice is made, which blocks the next step.
     */
    String address;
    private List<CityData.DataBean.ChildBeanXX> child;
    /**
     * Invite code from the launching intent, prefilled into etInviteCode in initView.
     */
    private String invite_code;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_name)
    EditText etName;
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
    /**
     * Parsed region tree whose first data entry holds the provinces; it stays null until a
     * successful reply or a cached copy is parsed.
     */
    private CityData cityData;
    /**
     * City name alone from the picker, forwarded to the next page as "cityname".
     */
    private String cityname;
    private PersonalMaintenanceData personalMaintenanceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_zy_wx_type;
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.btn_get_code, R.id.btn_next_step,R.id.ll_choose_type,R.id.ll_choose_address,R.id.title_back,R.id.rl_close})
    public void onClick(View view) {
        // One handler serves every view in the @OnClick list; each failing check shows a toast and
        // returns, so only one message appears per tap.
        switch (view.getId()) {
            case R.id.ll_choose_address://地址信息
                // isLoaded is set only at the end of initNetData, so the option lists are complete
                // before the picker reads them.
                if (isLoaded) {
                    ShowPickerView();
                }else{
                    ToastUtil.showShort(ZyWxTypeActivity.this,"数据还在加载中");
                }
                break;
            case R.id.btn_get_code:{
                // A code request needs a non-empty phone number that passes CheckPhoneUtil; each
                // failing check gives its own message.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShort(this, "请填写手机号");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
            }break;
            case R.id.btn_next_step:{

                if (TextUtils.isEmpty(etName.getText().toString())) {//真实姓名
                    ToastUtil.showShort(this, "请填写真实姓名");
                    return;
                }
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // chooseIds is set only in onActivityResult and address only by the picker, so
                // these checks fail until both selections have been made.
                if (TextUtils.isEmpty(chooseIds) ) {//服务类型
                    ToastUtil.showShort(this, "请填写服务类型");
                    return;
                }
                if (TextUtils.isEmpty(address) ) {//城市
                    ToastUtil.showShort(this, "请填写城市");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {//验证码
                    ToastUtil.showShort(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {//密码
                    ToastUtil.showShort(this, "请输入密码");
                    return;
                }
                // length() counts the characters now in the field; for example, 5 or 13 characters
                // are rejected and 6 through 12 pass.
                if (!(etPassword.length() >= 6) || !(etPassword.length() <= 12)){
                    Toast.makeText(this,"密码要属于6-12位字符",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Moving to the next page waits for the server to accept the code, which then
                // posts MSG_CODE_CHECKED.
                checkCode();
            }break;
            case R.id.title_back:{
                finish();
            }break;
            case R.id.ll_choose_type:{//服务类型
                // Sends type "1,2" and the current id array to ServiceTypeActivity; request code 1
                // is the value onActivityResult matches.
                Intent intent = new Intent(this, ServiceTypeActivity.class);
                intent.putExtra("type","1,2");
                Bundle bundle = new Bundle();
                if (idses!=null){
                    bundle.putIntArray("id",idses);
                    intent.putExtras(bundle);
                }else {
                    // On the first visit an empty array is stored and sent, so the receiver always
                    // gets an "id" extra and idses is no longer null afterwards.
                    idses = new int[0];
                    bundle.putIntArray("id",idses);
                    intent.putExtras(bundle);
                }

                startActivityForResult(intent,1);
            }break;
            case R.id.rl_close:{
                // ivClose's selected state records whether the password is visible; each tap flips
                // that state and switches the input type to match.
                if (ivClose.isSelected()) {
                    ivClose.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the text.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivClose.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
            }break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's pending ticks would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
    }

    /**选中几个标签*/
    private  String chooseIds;
    /**当前点击的位置*/
    private int chooseType = 1;
    /**
     * Ids of the chosen city and area, set by the picker and forwarded to the next page; areaId is
     * empty when the city has no areas.
     */
    private String cityId;
    private String areaId;
    /**倒数时间*/
    private int countdown = 60;
    /**是否发送*/
    private boolean isSend = true;
    /**
     * MSG_COUNTDOWN_TICK ticks the send-code countdown and MSG_CODE_CHECKED opens the next registration
     * page. The handler is created with the activity, so both run on that thread.
     */
    private Handler handler = new Handler(){
        // For a tick while countdown is above zero, the button shows the number, stays unclickable
        // and showTime schedules the next tick. Starting from getVcode's showTime, the button
        // reads 59, 58 and so on down to 1. At 0 it gets its label back, becomes clickable, and
        // countdown returns to 60 for the next send.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN_TICK){
                if (countdown > 0){
                    btnGetCode.setText(countdown+"");
                    btnGetCode.setClickable(false);
                    if (isSend){
                        showTime();
                    }
                }else {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                    countdown = 60;
                }
            }else if (msg.what == MSG_CODE_CHECKED){//验证码是否正确
                // The extras are read from the form when the server accepts the code, so any edit
                // made while the check was pending is what gets sent.
                Intent intent = new Intent(ZyWxTypeActivity.this,ZyWxRegisterActivity.class);
                intent.putExtra("username",etName.getText().toString());
                intent.putExtra("adept",chooseIds);
                intent.putExtra("province",provinceId);
                intent.putExtra("city",cityId);
                intent.putExtra("mobile",etPhone.getText().toString());
                intent.putExtra("password",etPassword.getText().toString());
                intent.putExtra("areaId",areaId);
                Bundle bundle = new Bundle();
                // Same "id" key that ServiceTypeActivity receives and returns.
                bundle.putIntArray("id",idses);
                intent.putExtras(bundle);
                intent.putExtra("invite_code",etInviteCode.getText().toString());
                intent.putExtra("nums",nums);
                intent.putExtra("cityname",cityname);
                startActivity(intent);

            }
        }
    };

    /**
     * Created anew for each code request and dismissed in both the success and the failure
     * callback.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Initialised here, before either code request posts through OkHttpUtil.
        OkHttpUtil.initOkHttp(this);
        invite_code = getIntent().getStringExtra("invite_code");
        etInviteCode.setText(invite_code);
        // Starts the region load; the address row only shows a toast until initNetData finishes.
        getCityData();
    }

    @Override
    public void initData() {
        titleTitle.setText("注册");
    }

    @Override
    public void accept(boolean isOtherLogin) {
        // The logged-in-elsewhere dialog goes to whichever activity is in front, which may not be
        // this one.
        if (isOtherLogin){
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    /**
     * Each call uses up one second: it decrements first, then schedules the tick that displays the
     * new value.
     */
    private void showTime(){
        countdown--;
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
    }

    /**发送验证码*/
    public void getVcode() {
        loadingDialog = new LoadingDialog(ZyWxTypeActivity.this, "发送请求中");
        loadingDialog.show();
        // The SMS request sends the phone with fixed type, port_type and user_type values.
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder()
                .addP("mobile",etPhone.getText().toString())
                .addP("type","1")
                .addP("port_type","2")
                .addP("user_type","6")
                .build(), new OkHttpUtil.OnGetDataListener() {


            @Override
            public void onResponse(String url, String response) {
                loadingDialog.dismiss();
                LogUtil.e("request--onSuccess--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtil.showShort(ZyWxTypeActivity.this,jsonObject.getString("msg"));
                    // The countdown starts only on a 200 code; the server's msg is shown either
                    // way, and a reply that is not JSON is only logged.
                    if (jsonObject.getInt("code") == 200){
                        showTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**验证码*/
    public void checkCode() {

        // The typed code is checked against the phone number currently in the field.
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, new CommonParamsBuilder()
                .addP("mobile",etPhone.getText().toString())
                .addP("code",etCode.getText().toString())
                .build(), new OkHttpUtil.OnGetDataListener() {

            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtil.showShort(ZyWxTypeActivity.this,jsonObject.getString("msg"));
                    // Only a 200 code moves on; posting to the handler makes the page launch run
                    // on the handler's thread.
                    if (jsonObject.getInt("code") == 200){
                        handler.sendEmptyMessage(MSG_CODE_CHECKED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * 解析三级联动的数据
     * 转换成方便我们三级联动使用的格式
     */
    private void initNetData() {
        // Only the first top-level entry is used. Its children are the provinces, and
        // options1Items holds those same objects, so picker index i is province i.
        List<CityData.DataBean.ChildBeanXX> province = cityData.getData().get(0).getChild();
        options1Items = province;
        for (int i = 0; i < province.size(); i++){
            /**该省的市的列表（第二级）*/
            ArrayList<String> cities = new ArrayList<>();
            /**该省的所有地区的列表（第三极)*/
            ArrayList<ArrayList<String>> province_areas = new ArrayList<>();
            // Cities and their area lists are appended in the same order, so options2Items[i][c]
            // and options3Items[i][c] both describe province i, city c.
            for (int c = 0; c < province.get(i).getChild().size(); c++){
                cities.add(province.get(i).getChild().get(c).getName());
                /**遍历城市的地区*/
                if (province.get(i).getChild().get(c) == null || province.get(i).getChild().get(c).getChild().size() == 0){
                    ArrayList<String> city_areas = new ArrayList<>();
                    city_areas.add("");
                    province_areas.add(city_areas);
                }else {
                    ArrayList<String> city_areas = new ArrayList<>();
                    for (int j = 0; j < province.get(i).getChild().get(c).getChild().size(); j++) {
                        city_areas.add(province.get(i).getChild().get(c).getChild().get(j).getName());
                    }
                    province_areas.add(city_areas);
                }

            }
            options2Items.add(cities);
            options3Items.add(province_areas);
        }

        this.isLoaded = true;
    }
    /**
     * Id of the chosen province, set by the picker and forwarded as "province".
     */
    private String provinceId;

    /**
     * 三级联动选择视图数据
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>();

    /**
     * 二级列表数据
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * 三级列表数据
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Builds a new picker on each call from the three lists that initNetData filled; the callback
     * receives the chosen index in each column.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                address = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                // The ids are read from the same tree initNetData walked, so the picker indices
                // map straight onto it; the empty placeholder has no area id.
                List<CityData.DataBean.ChildBeanXX> province = cityData.getData().get(0).getChild();
                provinceId = province.get(options1).getId();
                cityId =  province.get(options1).getChild().get(options2).getId();
                List<CityData.DataBean.ChildBeanXX> areas = province.get(options1).getChild().get(options2).getChild();
                areaId = options3 < areas.size() ? areas.get(options3).getId() : "";
                cityname = options2Items.get(options1).get(options2);

                etAddress.setText(address);
            }
        }).setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**服务类型*/
    private String type;
    /**
     * Count returned by ServiceTypeActivity, or -1 when that extra is missing; forwarded unchanged
     * to the next page.
     */
    private int nums;
    /**
     * Chosen service-type ids, sent to ServiceTypeActivity under the "id" key and forwarded to the
     * next page.
     */
    private int[] idses;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 1 from the type row and result code 1; any other result leaves the
        // earlier selection in place.
        if (requestCode==1 & resultCode==1){
            chooseIds = data.getStringExtra("chooseIds");
            type = data.getStringExtra("type");
            Bundle mbundle = data.getExtras();
            idses = mbundle.getIntArray("id");
            nums = data.getIntExtra("nums",-1);
            LogUtil.e(chooseIds);
            tvServiceCategoray.setText(type);
        }
    }

    /**城市*/
    public void getCityData() {
        // Posts only the common parameters and tags the request with this activity.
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
                                // A 200 reply is stored in my_sp so that a later failed request
                                // can fall back to it.
                                SharedPreferences share = getSharedPreferences("my_sp", MODE_PRIVATE);
                                SharedPreferences.Editor edit = share.edit();
                                edit.putString("cityData", body);
                                edit.putBoolean("is_get",true);
                                edit.commit();
                                // Parsing happens after the reply is cached; initNetData then
                                // fills the picker lists and sets isLoaded.
                                cityData = new Gson().fromJson(body,CityData.class);
                                initNetData();
                            } else {
                                Toast.makeText(ZyWxTypeActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e1) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        String body = response.body();
                        SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                        String cityDataJson = sp.getString("cityData", "");
                        // With no cached copy the default is an empty string, which Gson parses to
                        // null.
                        cityData = new Gson().fromJson(cityDataJson,CityData.class);
                        // 没有缓存数据时不解析
                        if (cityData != null) {
                            initNetData();
                        }
                        Log.e("TAG", "onSuccess: " + body);
                    }
                });
    }

}
