/*
 * Collects the registration details passed in through the launching intent's extras, shows some of
 * them, and submits them with the uploaded image files as one multipart registration request. The
 * extras bundle is stored by initData and read again by register, so initData has to run before
 * the register button can work. On a successful response, every open activity is closed and the
 * login screen is opened with the new credentials. The picture cache is then cleared.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.enums.UserType;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final step of a registration flow that takes all its input from the intent extras and posts it
 * to the server.
 */
public class CheckBankActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cardnumber)
    TextView tvCardnumber;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bankid)
    TextView tvBankid;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Extras of the launching intent, kept so register can read the same values later. getExtras
     * returns null when the intent carries no extras, and initData would then fail on its first
     * read.
     */
    private Bundle bundle;
    private String username;
    /**
     * Read once in initData and passed with the request, while the other fields are read from
     * bundle when the request is built.
     */
    private String invite_code;
    /**
     * A new dialog is created on every register call and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView binds again. ButterKnife.bind assigns the same views each time, so binding
        // twice only repeats that work.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("注册");
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        // Shows values the earlier screens collected. Reading an absent key just returns null,
        // which the TextView shows as empty text.
        tvName.setText(bundle.getString("realname"));
        tvCardnumber.setText(bundle.getString("mobile"));
        tvShenfen.setText(bundle.getString("card_id"));
        invite_code = bundle.getString("invite_code");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_checkbankcard;
    }

    /**
     * Called with true when the session is taken over by another login. The dialog is shown on
     * whichever activity AppManager reports as current, which need not be this one.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    /**
     * ButterKnife wires both ids to this method through the view binding. Back closes only this
     * screen, while register starts the upload.
     */
    @OnClick({R.id.title_back, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * Builds one multipart POST with the form fields from CommonParamsBuilder and the avatar,
     * license and indexed image files, then runs it asynchronously. Calling it again while a
     * request is in flight starts a second request.
     */
    public void register() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // "files" must hold an ArrayList of path strings. If the entry is absent, files is null
        // and the loop below throws.
        ArrayList<String> files = (ArrayList<String>) bundle.getSerializable("files");
        // Tagging the request with this activity lets OkGo find or cancel it by that tag.
        // user_type is always sent as the fixed value "4", and every other field comes from the
        // extras.
        PostRequest<String> post = OkGo.<String>post(UrlConst.REGISTER)
                .tag(this)
                .params(new CommonParamsBuilder()
                        .addP("user_type", "4")
                        .addP("mobile", bundle.getString("mobile"))
                        .addP("username", bundle.getString("username"))
                        .addP("password", bundle.getString("password"))
                        .addP("province", bundle.getString("province"))
                        .addP("city", bundle.getString("city"))
                        .addP("cityname", bundle.getString("cityname"))
                        .addP("area", bundle.getString("area"))
                        .addP("invite_code", invite_code)
                        .addP("type_status", bundle.getString("type_status"))
                        .addP("address", bundle.getString("address"))
                        .addP("lng", bundle.getString("lng"))
                        .addP("lat", bundle.getString("lat"))
                        .addP("realname", bundle.getString("realname"))
                        .addP("telephone", bundle.getString("telephone"))
                        .addP("card_id", bundle.getString("card_id"))
                        .addP("main_rate_type", bundle.getString("main_rate_type"))
                        .addP("pos_code_type", bundle.getString("pos_code_type"))
                        .addP("pos_bank_type", bundle.getString("pos_bank_type"))
                        .addP("transfer_type", bundle.getString("transfer_type"))
                        .build()
                )
                .params("avatar", new File(bundle.getString("avatar")))
                .params("license", new File(bundle.getString("license")));
        // Each path gets its own indexed key, so two paths are sent as files[0] and files[1], in
        // list order.
        for (int i = 0; i < files.size(); i++) {
            post.params("files[" + i + "]", new File(files.get(i)));
        }
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.dismiss();
                String body = response.body();
                Log.e("TAG", "onSuccess: " + body);
                try {
                    // The body must be a JSON object with an integer code. A non-JSON body, or one
                    // without code, ends in the catch and shows a generic failure toast.
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    if (code == 200) {
                        Intent intent = new Intent(CheckBankActivity.this, LoginActivity.class);
                        Bundle loginExtras = new Bundle();
                        loginExtras.putString("mobile", bundle.getString("mobile"));
                        // The password goes to the login screen under the key "pass", not
                        // "password".
                        loginExtras.putString("pass", bundle.getString("password"));
                        loginExtras.putString("typename", UserType.MERCHANT.title);
                        intent.putExtras(loginExtras);
                        // Closing all tracked activities before starting login leaves the login
                        // screen as the only entry on the back stack.
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(intent);
                        PictureFileUtils.deleteCacheDirFile(CheckBankActivity.this);
                    } else {
                        // Any code other than 200 shows the server's msg text. If msg is missing,
                        // getString throws and the catch shows its toast.
                        Toast.makeText(CheckBankActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(CheckBankActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                //上传失败信息
                loadingDialog.dismiss();
                // onError only dismisses the dialog, logs the exception, and shows a network toast
                // posted to the UI thread.
                String body = response.body();
                Log.e("TAG", "onError: " + response.getException());
                CheckBankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(CheckBankActivity.this, "请检查网络");
                    }
                });
            }
        });
    }
}
