/*
 * Runs the password-reset check in two requests. SEND_SMS asks for a code for the typed phone, and
 * CHECK_CODE checks the phone and code before handing both, together with the user type, to
 * ChangePasswordActivity. A 60-second countdown on the code button is driven by a main-thread
 * Handler and the tick runnable, which share countdown; onDestroy removes any pending tick. Each
 * request shows a new LoadingDialog that is dismissed on both response and failure, and server
 * errors show the response's msg.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码: verifies the phone of the account of the chosen user type ("type" extra, "2".."5") by
 * SMS code, then ChangePasswordActivity sets the new password with mobile, code and type.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText loginCode;
    private Button btnGetCode;
    private String type;
    /**
     * Replaced on each request. The callbacks dismiss whichever dialog this field holds when they
     * run.
     */
    private LoadingDialog loadingDialog;
    //倒计时剩余秒数
    private int countdown = 60;
    /**
     * Bound to the main looper, so tick runs on the UI thread and may change btnGetCode.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView() {
        // OkHttpUtil is set up here, before any request this screen can send.
        OkHttpUtil.initOkHttp(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        loginCode = (EditText) findViewById(R.id.login_code);
        btnGetCode = (Button) findViewById(R.id.btn_get_code);
    }

    @Override
    public void initData() {
        // Read once. It is sent as user_type with the SMS request and forwarded unchanged to
        // ChangePasswordActivity.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initEvents() {
        findViewById(R.id.title_back).setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        findViewById(R.id.btn_next_step).setOnClickListener(this);
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Only the phone format is checked before asking for a code; the code field may
                // still be empty.
                if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVcode();
                break;
            case R.id.btn_next_step:
                // The checks run in order: empty phone, empty code, bad phone format. Only the
                // first one that fails shows a toast.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(loginCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    checkCode();
                }
                break;
        }
    }

    /**
     * One tick a second from 60: the button shows the seconds left and is disabled until 0.
     */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Worked through: the first run takes 60 to 59 and shows 59 at once. The run that
            // takes 1 to 0 comes 59 seconds later; it restores the label, enables the button and
            // resets the count to 60 without posting again.
            countdown--;
            if (countdown > 0) {
                btnGetCode.setText(countdown + "");
                handler.postDelayed(this, 1000);
            } else {
                btnGetCode.setText("获取验证码");
                btnGetCode.setEnabled(true);
                countdown = 60;
            }
        }
    };

    /**
     * 获取验证码: type "2" verifies the phone of an existing account of the given user type.
     */
    public void getVcode() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // type "2" and port_type "2" are fixed in this request; only mobile and user_type vary.
        OkHttpUtil.postSubmitForm(UrlConst.SEND_SMS, new CommonParamsBuilder()
                        .addP("mobile", etPhone.getText().toString())
                        .addP("type", "2")
                        .addP("port_type", "2")
                        .addP("user_type", type)
                        .build()
                , new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String result) {
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("code") == 200) {
                                // The button is disabled only after the server accepts the
                                // request, so a rejected request leaves it usable.
                                btnGetCode.setEnabled(false);
                                // post runs the first tick right away, which is why the label
                                // changes to 59 immediately.
                                handler.post(tick);
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks code, is only logged. The
                            // dialog has already been dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        loadingDialog.dismiss();
                        Toast.makeText(ForgotPasswordActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 验证验证码, then ChangePasswordActivity with the Bundle it reads: mobile, code, type.
     */
    public void checkCode() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // Only mobile and code are sent; the user type is not part of this check.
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
                            if (jsonObject.getInt("code") == 200) {
                                Bundle bundle = new Bundle();
                                // The values are read from the fields again, so any edit made
                                // while the request ran is what gets forwarded.
                                bundle.putString("mobile", etPhone.getText().toString());
                                bundle.putString("code", loginCode.getText().toString());
                                bundle.putString("type", type);
                                Intent intent = new Intent(ForgotPasswordActivity.this, ChangePasswordActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // finish removes this screen, so going back from the
                                // change-password screen skips the code step.
                                finish();
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        loadingDialog.dismiss();
                        Toast.makeText(ForgotPasswordActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a pending tick would keep posting itself every second and change the
        // button of a destroyed screen.
        handler.removeCallbacks(tick);
    }
}
