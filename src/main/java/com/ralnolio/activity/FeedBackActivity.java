/*
 * Collects feedback text with an optional name and phone, checks it, and posts it to the feedback
 * endpoint along with the stored user token. onViewClicked stops with a toast when the feedback is
 * empty, or when a phone is given that CheckPhoneUtil rejects. Only after both checks pass does it
 * call feedback. feedback shows a loading dialog, submits the form through OkHttpUtil, and in both
 * callbacks closes the dialog. A response with code 200 closes the screen.
 */
package com.ralnolio.activity;

import android.os.Bundle;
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
 * Feedback form whose submission is checked locally before any request is sent.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.et_feadback)
    EditText etFeadback;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created on each feedback call and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The title is set in initData, so initView must have bound the views first.
        titleTitle.setText("意见反馈");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_submit:
                // An empty feedback text blocks the request. Whitespace alone is not empty to
                // TextUtils.isEmpty, so it passes this check.
                if (TextUtils.isEmpty(etFeadback.getText().toString())) {
                    Toast.makeText(this, "意见不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone is optional. Only a non-empty value has to pass the format check, so a
                // blank phone is sent as an empty string.
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                feedback();
                break;
        }
    }

    public void feedback() {
        //提交意见后台操作
        loadingDialog = new LoadingDialog(this, "提交意见中");
        loadingDialog.show();
        // The token saved in preferences under user_token, or the given default when none is
        // stored.
        String user_token = PreferenceUtil.getPrefString(this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.FEEDBACK, new CommonParamsBuilder()
                .addP("token", user_token)
                .addP("content", etFeadback.getText().toString())
                .addP("username", etName.getText().toString())
                .addP("mobile", etPhone.getText().toString())
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String requestCode, String body) {
                loadingDialog.dismiss();
                LogUtil.e("request--onSuccess--" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Code 200 shows a success toast and finishes. Any other code shows the
                    // server's msg. A body that is not valid JSON, or has no code, ends in the
                    // catch.
                    if (jsonObject.getInt("code") == 200) {
                        Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(FeedBackActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FeedBackActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String requestCode, String errorMessage) {
                // On failure the dialog closes and the error is only logged, so the user sees no
                // message and the form stays filled for another attempt.
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + errorMessage);
            }
        });
    }
}
