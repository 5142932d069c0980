/*
 * Runs the second step of changing the account's phone number: the user enters a new number,
 * requests an SMS code for it, then submits the number with that code. The "get code" button
 * checks the number's format and posts an SMS request through OkHttpUtil; on a 200 reply it starts
 * a countdown that the Handler redraws on the button once a second. The confirm button checks that
 * both fields are filled and posts them for code checking. A 200 from that check chains into a
 * second request that saves the number under the stored token. On success the number is written to
 * preferences, a local "bank" broadcast is sent, and the screen closes.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoneNextActivity extends BaseActivity {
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
    /**
     * Read from the "user_token" preference just before the update request and used only in that
     * request.
     */
    private String token;
    /**
     * Replaced by getVcode and by updatephone; each callback dismisses whichever dialog the field
     * holds when the reply arrives, not the one its own call created.
     */
    private LoadingDialog loadingDialog;
    /**
     * Seconds left before another code can be requested; showTime lowers it before each tick and
     * the handler puts it back to 60 once it reaches 0.
     */
    private int countdown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_updatephonenext;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("修改手机号码");
    }

    @Override
    public void initData() {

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

    @OnClick({R.id.title_back, R.id.btn_determine, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_determine:
                // This path only checks that both fields are non-empty; the phone format is
                // checked only when a code is requested.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(UpdatePhoneNextActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(loginCode.getText().toString())) {
                    Toast.makeText(UpdatePhoneNextActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkCode();

                break;
            case R.id.btn_get_code:
                // The number is checked before any request, so an invalid entry never reaches the
                // SMS endpoint.
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
                break;
        }
    }

    /**
     * Only set to true in this file, so the handler keeps rescheduling each tick until countdown
     * reaches 0.
     */
    private boolean isSend = true;


    /**
     * Drives the countdown on the main thread with message 1. Each tick shows the remaining
     * seconds and disables the button, then schedules the next tick through showTime.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example: a send leaves countdown at 59, so the first tick a second later shows
                // "59". Ticks continue down to "1", and the tick that finds 0 restores the button.
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "");
                    btnGetCode.setClickable(false);
                    if (isSend) {
                        showTime();
                    }

                } else {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                    // The reset lets the next successful send start again from 59.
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

    /**
     * Decrements first and then posts message 1 one second later, so each call produces exactly
     * one future tick.
     */
    private void showTime() {
        countdown--;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void getVcode() {
        loadingDialog = new LoadingDialog(UpdatePhoneNextActivity.this, "发送请求中");
        loadingDialog.show();
        // The stored user type is sent unchanged with the mobile number; type and port_type are
        // fixed at "2" for this request.
        String userType = PreferenceUtil.getPrefString(this, "user_type", "");
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder()
                .addP("mobile", etPhone.getText().toString())
                .addP("type", "2")
                .addP("port_type", "2")
                .addP("user_type", userType)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String uri, String result) {
                // Dismissed before parsing, so the dialog closes whether the reply is a success,
                // an error body or unparseable.
                loadingDialog.dismiss();
                LogUtil.e("request--onSuccess--" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 200) {
                        isSend = true;
                        // The countdown starts only when the code was sent.
                        showTime();
                    } else {
                        // A non-200 reply leaves the countdown untouched and shows the server's
                        // "msg".
                        Toast.makeText(UpdatePhoneNextActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // If the body is not JSON with the expected keys, the failure is only printed
                    // and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String uri, String msg) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    //验证验证码
    public void checkCode() {
        // No loading dialog is shown for this check; only a 200 reply moves on to updatephone,
        // which shows its own dialog.
        OkHttpUtil.postSubmitForm(UrlConst.CHECK_CODE, new CommonParamsBuilder()
                        .addP("mobile", etPhone.getText().toString())
                        .addP("code", loginCode.getText().toString())
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String uri, String result) {
                        LogUtil.e("request--onSuccess--" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("code") == 200) {
                                updatephone();
                            } else {
                                Toast.makeText(UpdatePhoneNextActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String uri, String msg) {
                        // A network failure is only logged, so the user gets no feedback from this
                        // step.
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }

    public void updatephone() {
        loadingDialog = new LoadingDialog(UpdatePhoneNextActivity.this, "发送请求中");
        loadingDialog.show();
        token = PreferenceUtil.getPrefString(UpdatePhoneNextActivity.this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.CHANGE_PASS, new CommonParamsBuilder()
                        .addP("token", token)
                        .addP("mobile", etPhone.getText().toString())
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String uri, String result) {
                        loadingDialog.dismiss();
                        LogUtil.e("bindcard--onSuccess--" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // The server's "msg" is shown for every parsed reply; a 200 then adds
                            // the success toast, and any other code shows "msg" a second time.
                            ToastUtil.showShort(UpdatePhoneNextActivity.this, object.getString("msg"));
                            if (object.getInt("code") == 200) {
                                Toast.makeText(UpdatePhoneNextActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // Stores the new number under "mobile" so code that reads that
                                // preference later sees the change.
                                PreferenceUtil.setPrefString(UpdatePhoneNextActivity.this, "mobile", etPhone.getText().toString());
                                Intent intent = new Intent("bank");
                                // Sent through LocalBroadcastManager, so it reaches only receivers
                                // inside this app that are registered for the "bank" action.
                                LocalBroadcastManager.getInstance(UpdatePhoneNextActivity.this).sendBroadcast(intent);
                                // The screen closes only on a 200 reply; on errors the user stays
                                // here to retry.
                                finish();
                            } else {
                                Toast.makeText(UpdatePhoneNextActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String uri, String msg) {
                        loadingDialog.dismiss();
                        Toast.makeText(UpdatePhoneNextActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }
}
