/*
 * Runs the last step of a password reset: it takes the mobile, code and user type handed in by the
 * previous screen and a new password typed twice. On confirm it first checks that the two entries
 * are equal, then that the length is 6 to 12 characters, and only then calls change. change posts
 * the form to the reset endpoint. On code 200 it stores the new password in preferences under
 * "pass", opens login and closes this screen; otherwise it shows the server's message.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_again_password)
    EditText loginAgainPassword;
    /**
     * Filled from extras in initData and sent to the server unchanged, alongside the new password.
     */
    String mobile;
    String code;
    String type;
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initEvents() {

    }

    /**
     * Reads the values handed in by the previous screen under the keys "mobile", "code" and
     * "type".
     */
    @Override
    public void initData() {
        titleTitle.setText("修改密码");
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        code = bundle.getString("code");
        type = bundle.getString("type");
    }

    /**
     * The other-login dialog goes to whatever activity AppManager reports as current, not
     * necessarily this one.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //okHttp初始化
        OkHttpUtil.initOkHttp(this);
    }

    @OnClick({R.id.title_back, R.id.btn_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_determine:
                // Mismatch is checked before length, so "1234567" and "1234568" show the mismatch
                // toast. Matching "abc12" passes this check but fails the length check at 5
                // characters.
                if (!TextUtils.equals(loginPassword.getText().toString(), loginAgainPassword.getText().toString())) {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();

                }else if (loginPassword.length() < 6 || loginPassword.length() > 12) {
                    Toast.makeText(this, "密码要属于6-12位字符", Toast.LENGTH_SHORT).show();
                }else {
                    change();
                }

                break;
        }

    }
    public void change() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();

        // The password is read from the field again at send time. type is sent under the user_type
        // form name.
        OkHttpUtil.postSubmitForm(UrlConst.FORGET, new CommonParamsBuilder()
                .addP("mobile", mobile)
                .addP("code", code)
                .addP("password", loginPassword.getText().toString())
                .addP("user_type", type)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String status, String result) {
                loadingDialog.dismiss();
                LogUtil.e("request--onSuccess--" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the entered password is saved under "pass" before login is
                    // started and this screen finishes.
                    if (object.getInt("code") == 200){
                        Toast.makeText(ChangePasswordActivity.this, "重置密码成功", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        PreferenceUtil.setPrefString(ChangePasswordActivity.this,"pass",loginPassword.getText().toString());
                        startActivity(i);
                        finish();
                    }else{
                        // Non-200 responses show the server's msg and leave the entries in place
                        // for another attempt.
                        Toast.makeText(ChangePasswordActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChangePasswordActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String status, String result) {
                // Failure only dismisses the dialog and logs, with no message to the user.
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + result);
            }
        });
    }


}
