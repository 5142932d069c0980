/*
 * Implements the login screen for several account roles, plus entry points to registration,
 * password recovery and QR scanning. Tapping the login button validates the phone and password,
 * then loginFirst asks the server which roles the phone has. If there is one role, it is stored at
 * once; otherwise the user picks one in a popup. Either way the role goes into the "user_type"
 * preference before login() runs. login() reads that preference to build the request, and on
 * success stores the profile and opens the home screen for that role. Register and scan share one
 * popup listener, which branches on whoOnClick, so whoOnClick must be set before the popup opens.
 */
package com.ralnolio.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.BanData;
import com.ralnolio.entity.LoginBean;
import com.ralnolio.entity.UserTypeBean;
import com.ralnolio.enums.UserType;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.listener.RegisterNameListener;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.permission.PermissionsActivity;
import com.ralnolio.permission.PermissionsChecker;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.ExampleUtil;
import com.ralnolio.util.ImageUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.CustomPopupWindow;
import com.ralnolio.view.CustomPopupWindow2;
import com.ralnolio.view.LoadingDialog;
import com.ralnolio.view.SelectIdentityWindow;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseActivity hooks getLayout, initView, initData, initEvents and accept;
 * BaseActivity decides when those hooks run.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Prefixed to getPackageName() to build the data URI that startAppSettings hands to the system
     * app-details screen.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Shared by the PermissionsActivity launch and the coarse-location request; onActivityResult
     * has no branch for it.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * The request codes here and on the next line are the only ones onActivityResult acts on: 111
     * for the scanner screen, 112 for a picked gallery image.
     */
    public static final int REQUEST_IMAGE = 112;
    public static final int ZXING_REQUEST_CODE = 111;
    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.ll_one)
    LinearLayout one;
    @BindView(R.id.ll_two)
    LinearLayout two;
    @BindView(R.id.login_status)
    TextView loginStatus;
    @BindView(R.id.v_divider)
    View divider;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.scan)
    TextView scan;
    private OptionsPickerView pvOptions;
    /**
     * Camera, phone state and storage must all be granted before the scan popup is shown.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    /**
     * Tracks which arrow icon iv_show displays; each tap flips it.
     */
    private boolean isChoose = true;
    /**
     * The order matters: position i becomes role code i+2 in chooseType, and the same array feeds
     * the picker list.
     */
    private String[] tip = new String[]{UserType.MERCHANT.title, UserType.SALESMAN.title, UserType.DTD.title, UserType.PMCOMPANY.title};
    /**
     * Role code as a string. Several click handlers write it and pass it to
     * ForgotPasswordActivity; login() updates it too, but its request sends the preference value
     * instead.
     */
    private String type;
    private List<BanData> list;
    private PermissionsChecker mPermissionsChecker;
    /**
     * A new instance is created on each login() call and dismissed in both network callbacks.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The HTTP helper is set up here, before any click can start a request.
        OkHttpUtil.initOkHttp(LoginActivity.this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_xin_login;
    }

    @Override
    public void initView() {
        // Binding again ensures the views below are set before the extras are written into them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When the starting Intent carries extras, the role label, phone and password are
        // prefilled. The label also switches to the dark color that chooseType uses for a chosen
        // role.
        if (intent.getExtras() != null) {
            typename = intent.getExtras().getString("typename");
            mobile = intent.getExtras().getString("mobile");
            pass = intent.getExtras().getString("pass");
            LogUtil.e("mobile--" + mobile);
            loginStatus.setText(typename);
            loginStatus.setTextColor(Color.parseColor("#333333"));
            loginName.setText(mobile);
            etPassword.setText(pass);
        }

        list = new ArrayList<BanData>();
        for (int i = 0; i < tip.length; i++) {
            list.add(new BanData(tip[i]));
        }
        initOptionPickerbank(list);
        // Requests coarse location only if it is missing; the answer arrives in
        // onRequestPermissionsResult.
        checkPermission();
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Shows the other-login dialog on whichever activity AppManager reports as current, which need
     * not be this one.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissions);
    }

    /**
     * If any of the three permissions is missing, PermissionsActivity is opened and no popup
     * appears in this call, so the user must tap scan again. Otherwise whoOnClick is set to 1 so
     * the chosen role is sent to the scanner.
     */
    public void requestPermissions(View view) {
        if (mPermissionsChecker.lacksPermissions(permissions)) {
            startPermissionsActivity();
        } else {
            whoOnClick = 1;
            showPw(view, whoOnClick);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == ZXING_REQUEST_CODE) {
            // Missing result data or missing extras end the handling without any message.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanner reports its outcome in RESULT_TYPE; the failure case shows a toast.
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(LoginActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
        //选择系统图片并解析
        else if (requestCode == REQUEST_IMAGE) {
            // Turns the picked image's content URI into a file path and decodes a QR code from it,
            // reporting either outcome by toast. Any exception from resolving the path or decoding
            // is caught and only printed.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            Toast.makeText(LoginActivity.this, "解析结果:" + result, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(LoginActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The lifecycle overrides from here through onDestroy only add a log line around the
     * superclass call.
     */
    @Override
    protected void onStart() {
        LogUtil.e("onStart--");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        LogUtil.e("onRStart--");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume--");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("onDestroy--");
    }

    /**
     * Filled from the launch extras in initView and used only to prefill the form.
     */
    private String typename, mobile, pass;

    @OnClick({R.id.iv_show, R.id.go_to_register, R.id.scan, R.id.forget_password, R.id.businesses_forget_password, R.id.btn_login, R.id.rl_close})
    public void onClick(View view) {
        // The label still reads the placeholder "请选择您的用户身份" until a role has been chosen, and
        // several cases below test for that text.
        String identity = loginStatus.getText().toString().trim();
        switch (view.getId()) {
            // Flips the arrow icon, then opens SelectIdentityWindow anchored under the divider;
            // the chosen title updates the label and the visible form section.
            case R.id.iv_show:
                if (isChoose) {
                    ivShow.setImageResource(R.mipmap.details1);
                    isChoose = !isChoose;
                } else {
                    ivShow.setImageResource(R.mipmap.details2);
                    isChoose = !isChoose;
                }
                SelectIdentityWindow selectIdentityWindow = new SelectIdentityWindow(divider, this);
                selectIdentityWindow.setOnTipClickListener(new SelectIdentityWindow.OnTipClickListener() {
                    @Override
                    public void chooseType(String title) {
                        loginStatus.setTextColor(Color.parseColor("#333333"));
                        loginStatus.setText(title);
                        // Merchant and salesman use the ll_two section; every other role uses
                        // ll_one.
                        if (UserType.MERCHANT.title.equals(title) || UserType.SALESMAN.title.equals(title)) {
                            setTwo();
                        } else {
                            setOne();
                        }
                        // The code comes from the title's position: the title at index 2 gives
                        // type "4". If titles repeat, the last matching index wins.
                        for (int i = 0; i < tip.length; i++) {
                            if (title.equals(tip[i])) {
                                type = String.valueOf(i + 2);
                            }
                        }
                    }
                });
                break;
            case R.id.go_to_register:
                // Marks the popup for registration, so register() takes its whoOnClick == 3
                // branch.
                whoOnClick = 3;
                showPw(view, whoOnClick);
                break;
            case R.id.scan:
                requestPermissions(view);
                break;
            case R.id.forget_password:
                // Acts only while no role is chosen: it shows the hint, then a role popup in mode
                // 3. The picked name sets type before ForgotPasswordActivity opens. A name
                // matching no role leaves type at its previous value. With a role already chosen,
                // this case does nothing.
                if ("请选择您的用户身份".equals(identity)) {
                    Toast.makeText(this, "请选择您的用户身份", Toast.LENGTH_SHORT).show();
                    new CustomPopupWindow(view, LoginActivity.this, 3).setListener(new ForgotNameListener() {
                        @Override
                        public void onClick(String name, PopupWindow window) {
                            window.dismiss();
                            if (UserType.MERCHANT.title.equals(name)) {
                                type = String.valueOf(UserType.MERCHANT.type);
                            } else if (UserType.SALESMAN.title.equals(name)) {
                                type = String.valueOf(UserType.SALESMAN.type);
                            } else if (UserType.DTD.title.equals(name)) {
                                type = String.valueOf(UserType.DTD.type);
                            } else if (UserType.PMCOMPANY.title.equals(name)) {
                                type = String.valueOf(UserType.PMCOMPANY.type);
                            }
                            Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.businesses_forget_password:
                if ("请选择您的用户身份".equals(identity)) {
                    Toast.makeText(this, "请选择您的用户身份", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Resolves the role from the label text through UserType.get, because the
                // placeholder has already been ruled out.
                type = String.valueOf(UserType.get(loginStatus.getText().toString().trim()).type);
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // Checks the phone format first, then a non-empty password. Only when both pass is
                // the button disabled and loginFirst called; loginFirst's callbacks re-enable it,
                // which blocks double submission.
                if (!CheckPhoneUtil.isPhoneNum(loginName.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    btnLogin.setClickable(false);
                    loginFirst();

                }
                break;
            case R.id.rl_close:
                // The selected state of ivClose records whether the password is visible, and each
                // tap swaps the input type accordingly.
                if (ivClose.isSelected()) {
                    ivClose.setSelected(false);
                    //隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Keeps the cursor at the end of the text after the input type changes.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivClose.setSelected(true);
                    //显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }


    }

    /**
     * One listener serves every showPw popup: it dismisses the window, then register() branches on
     * the current whoOnClick.
     */
    RegisterNameListener listener = new RegisterNameListener() {
        @Override
        public void onClick(String name, PopupWindow window) {
            window.dismiss();
            register(name);
        }
    };

    /**
     * -1 until a popup is opened; 1 means scan and 3 means register.
     */
    private int whoOnClick = -1;

    private void showPw(View view, int who) {
        // The mode number selects which popup content CustomPopupWindow shows.
        new CustomPopupWindow(view, LoginActivity.this, who).setListener(listener);
    }

    public void register(String title) {
        // With mode 1 the chosen name goes to ZxingActivity and the result returns under
        // ZXING_REQUEST_CODE. With mode 3 a role code is stored in "user_type" and that role's
        // registration screen opens with an empty invite_code.
        if (whoOnClick == 1) {
            Intent intent = new Intent(this, ZxingActivity.class);
            intent.putExtra("name", title);
            startActivityForResult(intent, ZXING_REQUEST_CODE);

        } else if (whoOnClick == 3) {

            // The placeholder title only shows a hint, and a title matching no branch does
            // nothing.
            if ("请选择您的用户身份".equals(title)) {

                Toast.makeText(LoginActivity.this, "请选择您的用户身份", Toast.LENGTH_SHORT).show();
            } else if (UserType.MERCHANT.title.equals(title)) {
                PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "4");
                this.startActivity(new Intent(this, SimpleMerchantRegisterActivity.class).putExtra("invite_code", ""));
            } else if (UserType.DTD.title.equals(title)) {
                PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "3");
                this.startActivity(new Intent(this, RegisterActivity.class).putExtra("invite_code", ""));
            } else if (UserType.SALESMAN.title.equals(title)) {
                PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "2");
                this.startActivity(new Intent(this, YyRegisterActivity.class).putExtra("invite_code", ""));
            } else if (UserType.PMCOMPANY.title.equals(title)) {
                PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "5");
                // The property-company path also passes a fixed "name" extra in a Bundle alongside
                // invite_code.
                Bundle bundle = new Bundle();
                bundle.putString("name", "物业公司名称");
                bundle.putString("invite_code", "");
                Intent intent = new Intent(LoginActivity.this, ShRegisterNexttwoActivity.class);
                intent.putExtras(bundle);
                this.startActivity(intent);
            } else if ("专业维修公司".equals(title)) {
                PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "6");
                Intent intent = new Intent(this, ZyWxTypeActivity.class);
                intent.putExtra("invite_code", "");
                this.startActivity(intent);
            }
        }
    }

    /**
     * setOne and setTwo are mutually exclusive: each shows one section and hides the other.
     */
    public void setOne() {
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
    }


    public void setTwo() {
        one.setVisibility(View.GONE);
        two.setVisibility(View.VISIBLE);

    }

    public void login() {
        // The dialog appears before the request and is dismissed first in both callbacks.
        loadingDialog = new LoadingDialog(this, "登陆中");
        loadingDialog.show();
        String equipmentnumber = ExampleUtil.getDeviceId(getApplicationContext());
        LogUtil.e("equipmentnumber" + equipmentnumber);
        // The request sends this preference value, which loginFirst wrote just before calling
        // login().
        String type = PreferenceUtil.getPrefString(this, "user_type", "");
        // Updates the field from the label only when the label names a known role; the request
        // does not use this value.
        UserType userType = UserType.get(loginStatus.getText().toString().trim());
        if (userType != null) {
            this.type = String.valueOf(userType.type);
        }
        OkHttpUtil.postSubmitForm(UrlConst.LOGIN, new CommonParamsBuilder()
                .addP("mobile", loginName.getText().toString())
                .addP("password", etPassword.getText().toString())
                .addP("equipment", "android")
                .addP("equipmentnumber", equipmentnumber)
                .addP("equipmenttype", "2")
                .addP("user_type", type)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {
                loadingDialog.dismiss();
                LogUtil.e("login--onSuccess--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // On code 200 the stored role is read again. "1" marks a client-side account:
                    // only a toast is shown and nothing is saved. Any other role stores avatar,
                    // username, token, phone, password and user id.
                    if (code == 200) {
                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        String type = PreferenceUtil.getPrefString(LoginActivity.this, "user_type", "");
                        if (!"1".equals(type)) {
                            PreferenceUtil.setPrefString(LoginActivity.this, "avatar", loginBean.getData().getAvatar());
                            PreferenceUtil.setPrefString(LoginActivity.this, "username", loginBean.getData().getUsername());
                            PreferenceUtil.setPrefString(LoginActivity.this, "user_token", loginBean.getData().getToken());
                            PreferenceUtil.setPrefString(LoginActivity.this, "mobile", loginName.getText().toString());
                            PreferenceUtil.setPrefString(LoginActivity.this, "pass", etPassword.getText().toString());
                            PreferenceUtil.setPrefString(LoginActivity.this, "userid", "" + loginBean.getData().getId());
                        }

                        if ("1".equals(type)) {
                            ToastUtil.showShort(LoginActivity.this, "此账号为用户端帐号");
                        } else {
                            Intent intent = null;
                            // Home screens by role: "2" BusinessActivity, "3" and "6"
                            // MaintainActivity, "4" MerchantActivity, "5" PropertyActivity.
                            // Finishing afterwards removes the login screen from the back stack.
                            if ("2".equals(type)) {
                                intent = new Intent(LoginActivity.this, BusinessActivity.class);
                            } else if ("3".equals(type)) {
                                intent = new Intent(LoginActivity.this, MaintainActivity.class);
                            } else if ("4".equals(type)) {
                                intent = new Intent(LoginActivity.this, MerchantActivity.class);
                            } else if ("5".equals(type)) {
                                intent = new Intent(LoginActivity.this, PropertyActivity.class);
                            } else if ("6".equals(type)) {
                                intent = new Intent(LoginActivity.this, MaintainActivity.class);
                            }

                            LoginActivity.this.startActivity(intent);
                            LoginActivity.this.finish();
                        }

                    } else {
                        // A non-200 code shows the server's msg; a malformed body is only printed.
                        Toast.makeText(LoginActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                loadingDialog.dismiss();
                // A network failure only dismisses the dialog and logs; no message is shown to the
                // user.
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Sends the phone with login_port "2" and re-enables the login button in both callbacks before
     * handling the response. On code 200 the returned role list decides whether login() runs
     * directly or after a choice.
     */
    public void loginFirst() {
        OkHttpUtil.postSubmitForm(UrlConst.getUserType, new CommonParamsBuilder()
                .addP("mobile", loginName.getText().toString())
                .addP("login_port", "2")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {
                LogUtil.e("login--onResponse--" + tag + response);
                btnLogin.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        Gson gson = new Gson();
                        UserTypeBean userTypeBean = gson.fromJson(response, UserTypeBean.class);
                        // Exactly one role is stored and used at once. Any other count, including
                        // an empty list, opens CustomPopupWindow2 listing the returned roles, and
                        // the chosen name is mapped through UserType.get.
                        if (userTypeBean.getData().size() == 1) {
                            PreferenceUtil.setPrefString(LoginActivity.this, "user_type", "" + userTypeBean.getData().get(0).getUserType());
                            login();
                        } else {
                            new CustomPopupWindow2(btnLogin, LoginActivity.this, 4, userTypeBean.getData()).setListener(new ForgotNameListener() {
                                @Override
                                public void onClick(String name, PopupWindow window) {
                                    window.dismiss();
                                    type = String.valueOf(UserType.get(name).type);
                                    Log.e("TAG", type);
                                    PreferenceUtil.setPrefString(LoginActivity.this, "user_type", type);
                                    login();
                                }
                            });

                        }
                    } else {
                        // A non-200 code shows msg and login() is not called.
                        Toast.makeText(LoginActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                btnLogin.setClickable(true);
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }


    /**
     * Asks for coarse location only when it is not yet granted, using REQUEST_CODE.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE);
    }

    /**
     * Builds the "注册类型" wheel from the BanData list. setSelectOptions(0, 1) sets the default
     * positions, and a selection reads the text of the chosen entry.
     */
    private void initOptionPickerbank(final List<BanData> banDataList) {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = banDataList.get(options1).getPickerViewText();
            }
        }).setTitleText("注册类型")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.parseColor("#0099ff"))
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The picker's data source is the same list built from tip in initView.
        pvOptions.setPicker(banDataList);//添加数据源
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode and rechecks coarse location after any permission result. If it is
        // still missing, or the result array is empty as with a cancelled request, the help dialog
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || grantResults.length <= 0) {
            showMissingPermissionDialog();
        }
    }


    /**
     * The dialog cannot be dismissed by back or an outside tap. The negative button only closes
     * it, and the positive button opens the app's settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(R.string.settings,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }

    private void startAppSettings() {
        // For a package named com.example, the data URI becomes "package:com.example", which
        // points the settings screen at this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

}
