/*
 * Shows an account-centre screen: name and phone come from stored preferences, while balance,
 * income, bank-card status, account-type label and avatar come from a user-data request. That
 * request runs on every resume, on pull-to-refresh and when a local "bank" broadcast arrives. A
 * receipt-code request stores the returned string in data and renders it as a QR image; tapping
 * that image opens ShoukuanmaActivity with the string. Tapping the avatar opens an image picker
 * and uploads the compressed result. Account-type switching first asks the server which types this
 * mobile has, then logs in again with the stored mobile and pass plus the chosen type. Every
 * network callback returns early once getView() is null, so no bound view is touched after
 * onDestroyView.
 */
package com.ralnolio.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.BindBankcardActivity;
import com.ralnolio.activity.BusinessActivity;
import com.ralnolio.activity.IncomeStatisticsActivity;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.activity.PropertyActivity;
import com.ralnolio.activity.ShWithDrawalsActivity;
import com.ralnolio.activity.ShoukuanmaActivity;
import com.ralnolio.activity.UpdatePhoneActivity;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.LoginBean;
import com.ralnolio.entity.UserData;
import com.ralnolio.entity.UserTypeBean;
import com.ralnolio.enums.UserType;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ExampleUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.QRCode;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.CustomPopupWindow2;
import com.ralnolio.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物业个人中心
 */

public class WuyeMineFragment extends Fragment {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.tv_incomestatistics)
    TextView tvIncomestatistics;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.rl_withdrawals)
    RelativeLayout rlWithdrawals;
    @BindView(R.id.rl_incomestatistics)
    RelativeLayout rlIncomestatistics;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View layout;
    /**
     * Unbinder released in onDestroyView; bound views must not be used after that.
     */
    private Unbinder bind;
    /**
     * Receiver registered in onCreateView and unregistered in onDestroyView, so it lives exactly
     * as long as the view.
     */
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Receipt-code string from a successful getCode response; it is null until then, so the QR
     * click handler does nothing before the first success.
     */
    private String data;
    /**
     * This and the next three fields are filled only by a successful getUserData response and stay
     * null before that; the click handler still passes them as extras.
     */
    String dangtianm;
    String fenhongm;
    String trueTotal;
    String profitTotal;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_wuyetishi)
    TextView tvWuyetishi;
    /**
     * Shared by login and Changeimg; each call creates a new dialog and overwrites this reference,
     * and its callbacks dismiss whichever dialog is current.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from preferences in init and used later by login as the credentials for the
     * account-type switch.
     */
    String mobile;
    String pass;
    /**
     * Set by the account-type popup before login runs, and read again inside login's asynchronous
     * response to pick the next screen.
     */
    String type;
    /**
     * Passed back to the picker as the current selection, then replaced by the picker result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path of the compressed image the picker returned; Changeimg uploads this file and stores
     * this path afterwards.
     */
    private String compressPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_shanghumine, container, false);
        bind = ButterKnife.bind(this, layout);
        OkHttpUtil.initOkHttp(getContext());
        // Listens only for the "bank" action; LocalReceiver turns each such broadcast into an
        // automatic refresh.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction("bank");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        return layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has bound the views, so the fields it writes to are not
        // null.
        init();
    }

    /**
     * Fills name and phone from preferences and requests the receipt code; balance and the other
     * server-side values arrive through getUserData, which onResume calls.
     */
    public void init() {
        tvTitle.setText("个人中心");
        String user_name = PreferenceUtil.getPrefString(getContext(), "username", "");
        mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        pass = PreferenceUtil.getPrefString(getContext(), "pass", "");
        tvPhone.setText(mobile);
        tvName.setText(user_name);
        getCode();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation at once instead of waiting for the two requests
                // below, which update the views when they finish.
                refreshlayout.finishRefresh();
                // Reads preferences again so that values saved since init, such as a new phone
                // number, appear after a refresh.
                String user_name = PreferenceUtil.getPrefString(getContext(), "username", "");
                String user_phone = PreferenceUtil.getPrefString(getContext(), "mobile", "");
                tvPhone.setText(user_phone);
                tvName.setText(user_name);
                getUserData();
                getCode();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onCreateView; without it, later broadcasts would reach a
        // fragment whose views are unbound.
        localBroadcastManager.unregisterReceiver(localReceiver);
        bind.unbind();
    }

    @OnClick({R.id.iv_icon, R.id.rl_phone, R.id.rl_withdrawals, R.id.rl_bankcard, R.id.rl_incomestatistics, R.id.rl_qiehuan, R.id.iv_erweima})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_icon:
                chooseImage();
                break;
            case R.id.rl_phone:
                //跳入手机号码进行绑定
                intent = new Intent(getContext(), UpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_withdrawals:
                //提现记录
                intent = new Intent(getContext(), ShWithDrawalsActivity.class);
                // Passes the displayed text, which already carries the currency prefix and unit
                // suffix added in getUserData, not a raw number.
                intent.putExtra("all", tvWithdrawals.getText().toString());
                intent.putExtra("trueTotal", trueTotal);
                intent.putExtra("profitTotal", profitTotal);
                intent.putExtra("dangtian", dangtianm);
                intent.putExtra("fenhong", fenhongm);
                startActivity(intent);
                break;
            case R.id.rl_bankcard:
                //银行卡的绑定
                intent = new Intent(getContext(), BindBankcardActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_incomestatistics:
                //收益统计
                intent = new Intent(getContext(), IncomeStatisticsActivity.class);
                intent.putExtra("profitTotal", profitTotal);
                // The target activity reads the "tag" extra; this screen always sends "2".
                intent.putExtra("tag", "2");
                startActivity(intent);
                break;
            case R.id.rl_qiehuan:
                //切换账号类型
                loginFirst();
                break;
            case R.id.iv_erweima:
                // Opens the receipt-code screen only when the label is not the bind-bank-card
                // prompt set by getUserData and a code string is loaded. For example, before
                // getCode succeeds, data is null and the tap is ignored.
                if (!tvCode.getText().toString().equals("请绑定银行卡生成自己的二维码") && !TextUtils.isEmpty(data)) {
                    Intent intent1 = new Intent(getActivity(), ShoukuanmaActivity.class);
                    String user_name = PreferenceUtil.getPrefString(getContext(), "username", "");
                    intent1.putExtra("tag", data);
                    intent1.putExtra("name", user_name);
                    LogUtil.e("erweima" + data);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Posts the stored mobile with login_port "2" and reads the list of account types the server
     * returns. A one-element list means there is nothing to switch to; otherwise a popup anchored
     * on tvQiehuan offers the types, and the chosen one drives login.
     */
    public void loginFirst() {
        String mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        OkHttpUtil.postSubmitForm(UrlConst.getUserType, new
                CommonParamsBuilder().addP("mobile", mobile).addP("login_port", "2").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String result) {
                LogUtil.e("login--onSuccess--" + result);
                // The fragment may already be gone when the response arrives; returning here
                // avoids using a null context for the Gson and Toast calls below.
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        UserTypeBean userTypeBean = new Gson().fromJson(result, UserTypeBean.class);
                        if (userTypeBean.getData().size() == 1) {
                            Toast.makeText(getContext(), "您没有可以切换的其他账号类型", Toast.LENGTH_SHORT).show();
                        } else {
                            CustomPopupWindow2 customPopupWindow = new CustomPopupWindow2(tvQiehuan, getContext(), 4, userTypeBean.getData());
                            customPopupWindow.setListener(new ForgotNameListener() {
                                @Override
                                public void onClick(String title, PopupWindow popupWindow) {
                                    popupWindow.dismiss();
                                    // Converts the popup title to its numeric type through
                                    // UserType, then to a string so it can be compared with the
                                    // stored "user_type" and sent to the server.
                                    type = String.valueOf(UserType.get(title).type);
                                    Log.e("TAG", type);
                                    //判断改账号是不是已登陆账号
                                    if (!type.equals(PreferenceUtil.getPrefString(getContext(), "user_type", ""))) {
                                        //切换账号登录
                                        login();
                                    } else {
                                        Toast.makeText(getContext(), "您已登录当前账号类型", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }else {
                        Toast.makeText(getContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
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
     * Logs in with the mobile and pass fields read in init, plus the device id and the type chosen
     * in the popup. A loading dialog covers the request and is dismissed on both success and
     * failure while the view exists.
     */
    public void login() {
        loadingDialog = new LoadingDialog(getContext(), "切换中");
        loadingDialog.show();
        //获取deviceId
        String deviceId = ExampleUtil.getDeviceId(getContext().getApplicationContext());
        OkHttpUtil.postSubmitForm(UrlConst.LOGIN, new
                CommonParamsBuilder().addP("mobile", mobile).addP("password", pass).addP("equipment","android").addP("equipmentnumber",deviceId).addP("equipmenttype","2")
                .addP("user_type", type).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String result) {
                if (getView() == null) return;
                loadingDialog.dismiss();
                LogUtil.e("login--onSuccess--" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                        // For type "1" the stored session is left as it is and only a toast is
                        // shown. For any other type, preferences are cleared and rewritten only
                        // after the server accepted the login, so a failed switch keeps the old
                        // session.
                        if (!type.equals("1")) {
                            //登录成功后才清空Sp存储的登录信息
                            PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                            PreferenceUtil.setPrefString(getContext(), "avatar", loginBean.getData().getAvatar());
                            PreferenceUtil.setPrefString(getContext(), "username", loginBean.getData().getUsername());
                            PreferenceUtil.setPrefString(getContext(), "user_token", loginBean.getData().getToken());
                            PreferenceUtil.setPrefString(getContext(), "user_type", type);
                            PreferenceUtil.setPrefString(getContext(), "mobile", mobile);
                            PreferenceUtil.setPrefString(getContext(), "pass", pass);
                            // Stored with the new type, so the next loginFirst comparison sees
                            // this account type as the current one.
                            PreferenceUtil.setPrefString(getContext(), "userid", loginBean.getData().getId() + "");
                        }
                        if (type.equals("1")) {
                            ToastUtil.showShort(getContext(), "此账号为用户端帐号");
                        } else {
                            // Maps the type string to a home screen: "2" to BusinessActivity, "3"
                            // and "6" to MaintainActivity, "4" to MerchantActivity, "5" to
                            // PropertyActivity.
                            Intent intent = null;
                            if (type.equals("2")) {
                                intent = new Intent(getContext(), BusinessActivity.class);
                            } else if (type.equals("3")) {
                                //维护人员
                                intent = new Intent(getContext(), MaintainActivity.class);
                            } else if (type.equals("4")) {
                                intent = new Intent(getContext(), MerchantActivity.class);
                            } else if (type.equals("5")) {
                                intent = new Intent(getContext(), PropertyActivity.class);
                            } else if (type.equals("6")) {
                                intent = new Intent(getContext(), MaintainActivity.class);
                            }
                            Toast.makeText(getContext(), "切换成功", Toast.LENGTH_SHORT).show();
                            startActivity(intent);
                            // The new screen is started first; the AppManager then finishes all
                            // the activities it tracks, including the one hosting this fragment.
                            AppManager.getAppManager().finishAllActivity();
                        }
                    } else {
                        // A non-200 answer shows the server message and sends the user to
                        // LoginActivity, with the AppManager finishing its tracked activities.
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        AppManager.getAppManager().finishAllActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                // The dialog is dismissed only while the view exists; the failure is otherwise
                // just logged.
                if (getView() == null) return;
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Opens the gallery, with a camera option, for exactly one image in single-selection mode and
     * Luban compression. Crop is disabled, so the crop-related options do not change the result.
     * The result comes back through onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the picker's request code; cancels and other
        // requests fall through to super only.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection means the list holds one item; its compressed path exists because
            // compression was enabled in chooseImage.
            compressPath = selectList.get(0).getCompressPath();
            BitmapFactory.decodeFile(compressPath);
            Log.e("TAG", "onActivityResult:" + compressPath);
            RequestOptions options = RequestOptions.circleCropTransform();
            // Shows the local image, cropped to a circle, before the upload finishes, so the
            // avatar changes immediately.
            Glide.with(this).load(compressPath).apply(options).into(ivIcon);
            Changeimg();
        }
    }

    /**
     * Posts the stored token and, on code 200, updates avatar, balances, bank-card status, account
     * label and code label, and caches avatar, bank card and openid in preferences. It also keeps
     * the totals the click handler passes on.
     */
    public void getUserData() {
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new
                CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", "")).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String result) {
                LogUtil.e("request--onSuccess--" + result);
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Checked before the code and independently of it: this message clears all
                    // preferences, finishes the AppManager's activities and opens LoginActivity.
                    if (jsonObject.get("msg").equals("用户错误")) {
                        //清空Sp存储的登录信息
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        //直接跳入登录界面重新登录
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (code == 200) {
                        UserData userData = new Gson().fromJson(result, UserData.class);
                        // If the avatar cannot be loaded, the default avatar image is shown
                        // instead.
                        RequestOptions options = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
                        // The server returns a relative avatar path, which is appended to
                        // UrlConst.PICTURE_ADDRESS to build the full URL.
                        Glide.with(getContext()).load(UrlConst.PICTURE_ADDRESS + userData.getData().getAvatar()).apply(options).into(ivIcon);
                        PreferenceUtil.setPrefString(getContext(), "avatar", userData.getData().getAvatar());
                        PreferenceUtil.setPrefString(getContext(), "bank_card", userData.getData().getBankCard());
                        PreferenceUtil.setPrefString(getContext(), "openid_account", userData.getData().getOpenid_account());
                        // Money is shown with a prefix and suffix; for example, a money value of
                        // "12.50" becomes "¥12.50元".
                        tvWithdrawals.setText("¥" + userData.getData().getMoney() + "元");
                        tvIncomestatistics.setText("¥" + userData.getData().getIncomeTotal() + "元");
                        if (TextUtils.isEmpty(userData.getData().getBankCard())) {
                            tvBankcard.setText("未绑定");
                        } else {
                            tvBankcard.setText("已绑定");
                        }
                        // Only types 4 and 5 change the label and the tip's visibility; any other
                        // type leaves both as they were.
                        if (userData.getData().getUserType() == 4) {
                            tvGeren.setText("商户用户");
                            tvWuyetishi.setVisibility(View.GONE);
                        } else if (userData.getData().getUserType() == 5) {
                            tvGeren.setText("物业公司");
                            tvWuyetishi.setVisibility(View.VISIBLE);
                        }
                        // This prompt text must match the string checked in onViewClicked, because
                        // that check decides whether the receipt-code screen may open.
                        if(TextUtils.isEmpty(userData.getData().getBankCard())){
                            tvCode.setText("请绑定银行卡生成自己的二维码");
                        }else {
                            tvCode.setText("收款码");
                        }
                        // Converted to strings so they can be passed as extras; these stay null
                        // until the first successful response.
                        trueTotal = userData.getData().getTrueTotal() + "";
                        profitTotal = userData.getData().getProfitTotal() + "";
                        dangtianm = userData.getData().getMerchantMoney();
                        // The same money value shown in tvWithdrawals, kept as a raw string for
                        // the withdrawals screen.
                        fenhongm = userData.getData().getMoney();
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
     * Sends the token and the compressed image file as the multipart "avatar" field, and shows a
     * loading dialog until the server answers.
     */
    public void Changeimg() {
        loadingDialog = new LoadingDialog(getContext(), "发送请求中");
        loadingDialog.show();
        OkGo.<String>post(UrlConst2.CHANGE_AVATAR)
                .tag(this)
                .params(new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", ""))
                        .build())
                .params("avatar", new File(compressPath)) //直接把文件传给服务器即可
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                                // After a successful upload, the picker's cache directory is
                                // deleted.
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                // Stores the local file path as "avatar", while getUserData stores
                                // the server's relative path under the same key; the next
                                // user-data response overwrites this value.
                                PreferenceUtil.setPrefString(getContext(), "avatar", compressPath);
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        // The error is only logged, so the circular preview set in
                        // onActivityResult stays visible even though the upload failed.
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });
    }

    /**
     * Posts the stored token; on code 200 it keeps the returned string in data and renders it as a
     * QR bitmap in ivErweima, otherwise it toasts the server message.
     */
    public void getCode() {
        OkGo.<String>post(UrlConst2.RECEIPT_CODE_URL)
                .tag(this)
                .params(new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", ""))
                        .build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e("request--onSuccess--" + response.body());
                        if (getView() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // data is assigned before the QR image is drawn, so the click
                                // handler can open the receipt-code screen as soon as the image is
                                // shown.
                                data = jsonObject.getString("data");
                                ivErweima.setImageBitmap(QRCode.createQRCode(data));
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error is only logged, so data keeps any value from an earlier
                        // successful request.
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });
    }

    /**
     * Runs for each "bank" broadcast while the view exists; autoRefresh starts the same refresh
     * listener set in init, which reloads user data and the receipt code.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user data on every resume, so returning from screens such as bank-card binding
        // updates the balance, bank-card and code labels.
        getUserData();
    }
}
