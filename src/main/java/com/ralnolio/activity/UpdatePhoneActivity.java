/*
 * Screen that verifies the user's current phone number before it can be changed. btn_get_code
 * requests an SMS code only for a well-formed number equal to the stored "mobile" preference. A
 * successful send starts a countdown, in which showTime and handler keep that button unclickable
 * for about a minute. btn_determine then posts the number and the typed code to CHECK_CODE, and a
 * 200 response moves on to UpdatePhoneNextActivity and closes this screen. Each request shows
 * loadingDialog until its listener is called.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号验证
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_determine)
    Button btnDetermine;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    private String token;
    //记录时间的变量
    private int countdown = 60;
    //为true时倒计时继续进行
    private boolean isSend = true;
    /**
     * Replaced on every request, so it always refers to the latest request's dialog; both
     * listeners of each request dismiss it.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_updatephone;
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Binds the views before tvTitle is written below, since setting the title needs the
        // fields already bound.
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("修改手机号码");

    }


    /**
     * When isOtherLogin is true, the other-login dialog is shown on the activity AppManager reports as
     * current, not necessarily this one.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }

    }

    /**
     * Handles countdown ticks on the looper of the thread that built the activity; only messages
     * with what == 1, posted by showTime, are handled. Trace: after a send, countdown drops from
     * 60 to 59 and a tick is posted; each tick shows the value and posts the next, so the button
     * reads 59 down to 1. The tick that finds 0 restores the label, re-enables the button and
     * resets countdown to 60 for the next request.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "");
                    //在倒计时进行时点击button是不起作用
                    btnGetCode.setClickable(false);
                    //为true时继续倒计时
                    if (isSend) {
                        showTime();
                    }
                } else {
                    btnGetCode.setText("获取验证码");
                    //倒计时结束重新设置button可，并且重置状态
                    btnGetCode.setClickable(true);
                    countdown = 60;
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown's pending ticks so they no longer reach this screen's views.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.btn_determine, R.id.btn_get_code, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Checks run in order: empty phone, empty code, then format. Unlike the get-code
                // branch, the number is not compared with the stored one here.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {

                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(loginCode.getText().toString())) {

                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }else if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {//验证手机号格式
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }else {
                    checkCode();
                }
                break;
            case R.id.btn_get_code:
                // A code is requested only when the typed number both passes the format check and
                // equals this stored value; otherwise a toast explains which check failed.
                String loginMobile = PreferenceUtil.getPrefString(this, "mobile", "");
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {//验证手机号格式
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!etPhone.getText().toString().equals(loginMobile)) {//验证手机号
                    Toast.makeText(this, "请输入登陆的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
                break;

            case R.id.title_back:
                finish();
                break;

        }
    }

    /**
     * Decrements before scheduling, so the first tick a second after a send already shows 59, not
     * 60.
     */
    private void showTime() {
        //先让时间自减1，然后发送一个msg发送handleMessage方法
        countdown--;
        handler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * 获取验证码
     */
    public void getVcode() {

        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        String userType = PreferenceUtil.getPrefString(this, "user_type", "");

        // "type" and "port_type" are sent as fixed "2", and "user_type" comes from preferences
        // with an empty default.
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder()
                        .addP("mobile", etPhone.getText().toString())
                        .addP("type", "2")
                        .addP("port_type", "2")
                        .addP("user_type", userType)
                        .build()
                , new OkHttpUtil.OnGetDataListener() {

                    @Override
                    public void onResponse(String url, String result) {
                        // Dismisses before parsing, so the dialog closes even when the body is not
                        // valid JSON.
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The countdown starts only when the code was sent; any other code
                            // shows the server's "msg". A body that is not JSON, or has no integer
                            // "code", throws, and no countdown starts.
                            if (jsonObject.getInt("code") == 200) {

                                isSend = true;
                                showTime();
                            } else {
                                Toast.makeText(UpdatePhoneActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        // Only logs the error: no toast is shown and no countdown starts, so the
                        // button stays clickable for a retry.
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                }
        );
    }

    /**
     * 验证验证码
     */
    public void checkCode() {

        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, new CommonParamsBuilder()
                        .addP("mobile", etPhone.getText().toString())
                        .addP("code", loginCode.getText().toString())
                        .build()
                , new OkHttpUtil.OnGetDataListener() {

                    @Override
                    public void onResponse(String url, String result) {
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // On 200 the next step opens and this screen finishes, so going back
                            // from there does not return here; any other code shows the server's
                            // "msg" as a long toast.
                            if (jsonObject.getInt("code") == 200) {
                                Intent intent=new Intent(UpdatePhoneActivity.this,UpdatePhoneNextActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(UpdatePhoneActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Reached for a body that is not JSON or lacks an integer "code"; the
                            // dialog is already closed and the user sees nothing.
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
}
