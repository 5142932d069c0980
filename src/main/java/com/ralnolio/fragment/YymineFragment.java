/*
 * Shows the signed-in user's profile and balances, and lets the user change avatar or switch to
 * another account type. On each resume, and on each pull-to-refresh, getUserData posts the saved
 * token and fills the avatar, balances and bank-card status from the reply. It also keeps three
 * amounts for the withdrawals screen. Switching takes two calls: loginFirst fetches the account
 * types for the saved mobile and shows them in a popup, then login signs in again with the chosen
 * type, rewrites the saved session and restarts on that type's home screen. A local broadcast with
 * action "bank" triggers the same refresh path.
 */
package com.ralnolio.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.activity.PropertyActivity;
import com.ralnolio.activity.UpdatePhoneActivity;
import com.ralnolio.activity.XiajiActivity;
import com.ralnolio.activity.YyIncomeStatisticsActivity;
import com.ralnolio.activity.YyWithDrawalsActivity;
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
 * 个人中心
 */

public class YymineFragment extends Fragment {

    /**
     * ButterKnife fills these view fields in onCreateView and clears them in onDestroyView, so
     * they may only be touched while the view exists; network callbacks check getView() before
     * using them.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    /**
     * Holds the "¥…元" text set by getUserData; onViewClicked reads it back as the "all" extra for
     * the withdrawals screen, so it carries the layout's default text until the first successful
     * fetch.
     */
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    /**
     * Its displayed text is also passed on as the "all" extra to the income statistics screen.
     */
    @BindView(R.id.tv_incomestatistics)
    TextView tvIncomestatistics;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_withdrawals)
    RelativeLayout rlWithdrawals;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;

    /**
     * 账号类型
     */
    String type;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    private View layout;
    /**
     * Shared by login and Changeimg: each creates a new dialog and stores it here, and their
     * callbacks dismiss whatever dialog the field holds when the reply arrives.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from preferences in init; login sends them as credentials and writes them back after a
     * successful switch.
     */
    String mobile, pass;

    /**
     * Set only by a successful getUserData reply and null before it; they go out as the child,
     * dangtian and fenhong extras of the withdrawals screen.
     */
    String childTotal,dangtianm,fenhongm;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    /**
     * Receives "bank" broadcasts; it is registered in onCreateView and unregistered in
     * onDestroyView, so each view lifetime has exactly one registration.
     */
    private LocalReceiver localReceiver;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_yy_mine, container, false);
        bind = ButterKnife.bind(this, layout);
        // The HTTP helper is set up here because the first postSubmitForm call, from getUserData
        // in onResume, comes after view creation.
        OkHttpUtil.initOkHttp(getContext());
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
        // init runs only after ButterKnife has bound the views in onCreateView, because it writes
        // to tvTitle, tvPhone and tvName.
        init();
    }

    /**
     * Shows the cached name and phone right away, without waiting for the network, and installs
     * the pull-to-refresh handler that reloads them and calls getUserData.
     */
    public void init(){
        tvTitle.setText("个人中心");
        String name;
        name = PreferenceUtil.getPrefString(getContext(), "username", "");
        mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        pass = PreferenceUtil.getPrefString(getContext(), "pass", "");
        tvPhone.setText(mobile);
        tvName.setText(name);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is stopped at once rather than when the request ends; getUserData
                // later updates the views on its own.
                refreshlayout.finishRefresh();
                String name;
                name = PreferenceUtil.getPrefString(getContext(), "username", "");
                String phone = PreferenceUtil.getPrefString(getContext(), "mobile", "");
                tvPhone.setText(phone);
                tvName.setText(name);
                getUserData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the receiver before unbinding keeps a late "bank" broadcast from calling
        // autoRefresh after refreshLayout has been cleared.
        localBroadcastManager.unregisterReceiver(localReceiver);
        bind.unbind();
    }

    /**
     * Forwards each bound tap to its target screen. The avatar image opens the picker, and the
     * switch row starts the two-step account switch.
     */
    @OnClick({R.id.iv_icon,R.id.rl_phone,R.id.rl_xiaji, R.id.rl_withdrawals, R.id.rl_bankcard, R.id.rl_incomestatistics, R.id.rl_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                chooseImage();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(getContext(), UpdatePhoneActivity.class));
                break;
            case R.id.rl_withdrawals:
                Intent intent = new Intent(getContext(), YyWithDrawalsActivity.class);
                // The amounts are passed as strings exactly as stored; all three fields may be
                // null if no user-data reply has arrived yet.
                intent.putExtra("all",tvWithdrawals.getText().toString());
                intent.putExtra("child",childTotal);
                intent.putExtra("dangtian",dangtianm);
                intent.putExtra("fenhong",fenhongm);
                startActivity(intent);
                break;
            case R.id.rl_bankcard:
                startActivity(new Intent(getContext(), BindBankcardActivity.class));
                break;
            case R.id.rl_incomestatistics:
                Intent i = new Intent(getContext(), YyIncomeStatisticsActivity.class);
                i.putExtra("all",tvIncomestatistics.getText().toString());
                startActivity(i);
                break;
            case R.id.rl_qiehuan:
                loginFirst();
                break;
            case R.id.rl_xiaji:
                startActivity(new Intent(getContext(),XiajiActivity.class));
                break;
        }
    }
    /**
     * 先请求到用户所有账号类型
     */
    public void loginFirst() {
        // The request is keyed only on the saved mobile, so it reads preferences again instead of
        // using the mobile field.
        String phone = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        OkHttpUtil.postSubmitForm(UrlConst.getUserType, new CommonParamsBuilder()
                .addP("mobile", phone)
                .addP("login_port", "2")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String json) {
                LogUtil.e("login--onSuccess--" + json);
                // The fragment may have lost its view while the request was in flight; returning
                // early avoids touching cleared views or a detached context.
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 200) {
                        UserTypeBean bean = new Gson().fromJson(json, UserTypeBean.class);
                        // A single entry means the current type is the only one, so no popup is
                        // shown.
                        if (bean.getData().size() == 1) {
                            Toast.makeText(getContext(), "您没有可以切换的其他账号类型", Toast.LENGTH_SHORT).show();
                        } else {
                            // The popup is anchored to tvQiehuan and lists the type titles
                            // returned by the server.
                            CustomPopupWindow2 popupWindow = new CustomPopupWindow2(tvQiehuan, getContext(), 4, bean.getData());
                            popupWindow.setListener(new ForgotNameListener() {
                                @Override
                                public void onClick(String title, PopupWindow window) {
                                    window.dismiss();
                                    // UserType.get maps the chosen title to its enum value, and
                                    // its numeric type becomes the string code that login sends as
                                    // user_type.
                                    UserType userType = UserType.get(title);
                                    // Kept in a field because login builds its request from it and
                                    // its callback picks the target screen by comparing it.
                                    type = String.valueOf(userType.type);
                                    Log.e("TAG", type);
                                    String user_type = PreferenceUtil.getPrefString(getContext(), "user_type", "");
                                    // The comparison is with the saved user_type, so picking the
                                    // active type skips the second login.
                                    if (type.equals(user_type)){
                                        Toast.makeText(getContext(), "您已登录当前账号类型", Toast.LENGTH_SHORT).show();
                                    }else{
                                        login();
                                    }
                                }
                            });
                        }
                    } else {
                        Toast.makeText(getContext(), obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String error) {
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });
    }

    /**
     * Signs in again with the saved mobile and password, the device id from ExampleUtil and the
     * chosen type. It is reached only from the popup in loginFirst, which has already set the type
     * field.
     */
    public void login() {
        loadingDialog = new LoadingDialog(getContext(), "切换中");
        loadingDialog.show();
        String registrationID = ExampleUtil.getDeviceId(getContext().getApplicationContext());
        OkHttpUtil.postSubmitForm(UrlConst.LOGIN, new CommonParamsBuilder()
                .addP("mobile", mobile)
                .addP("password", pass)
                .addP("equipment", "android")
                .addP("equipmentnumber", registrationID)
                .addP("equipmenttype", "2")
                .addP("user_type", type)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String json) {
                // If the view is gone, the method returns before dismissing the loading dialog or
                // reading the reply.
                if (getView() == null) return;
                loadingDialog.dismiss();
                LogUtil.e("login--onSuccess--" + json);
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 200) {
                        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                        // For type "1" nothing is cleared or written, so the current session
                        // stays; the user only sees a toast and remains on this screen.
                        if (!type.equals("1")) {
                            // the old session is dropped only once the new one is here
                            PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                            PreferenceUtil.setPrefString(getContext(), "avatar", bean.getData().getAvatar());
                            PreferenceUtil.setPrefString(getContext(), "username", bean.getData().getUsername());
                            PreferenceUtil.setPrefString(getContext(), "user_token", bean.getData().getToken());
                            PreferenceUtil.setPrefString(getContext(), "user_type", type);
                            PreferenceUtil.setPrefString(getContext(), "mobile", mobile);
                            PreferenceUtil.setPrefString(getContext(), "pass", pass);
                            PreferenceUtil.setPrefString(getContext(), "userid", bean.getData().getId() + "");
                        }
                        if (type.equals("1")) {
                            ToastUtil.showShort(getContext(), "此账号为用户端帐号");
                        } else {
                            Intent intent = null;
                            // Each code maps to its own home activity, except "3" and "6", which
                            // both open MaintainActivity.
                            if (type.equals("2")) {
                                intent = new Intent(getContext(), BusinessActivity.class);
                            } else if (type.equals("3")) {
                                intent = new Intent(getContext(), MaintainActivity.class);
                            } else if (type.equals("4")) {
                                intent = new Intent(getContext(), MerchantActivity.class);
                            } else if (type.equals("5")) {
                                intent = new Intent(getContext(), PropertyActivity.class);
                            } else if (type.equals("6")) {
                                intent = new Intent(getContext(), MaintainActivity.class);
                            }
                            Toast.makeText(getContext(), "切换成功", Toast.LENGTH_SHORT).show();
                            // The new home screen is started first, and then AppManager finishes
                            // the activities it tracks, so the user is not left without a screen.
                            startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    } else {
                        Toast.makeText(getContext(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                        // Any non-200 code shows the server message and sends the user to the
                        // login screen, closing the rest of the app through AppManager.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        AppManager.getAppManager().finishAllActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String error) {
                // On a network failure the dialog is closed and only a log line is written; the
                // saved session is untouched.
                if (getView() == null) return;
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });
    }


    /**
     * Path of the compressed image from the last pick. Changeimg uploads it, and after a
     * successful upload it is also saved as the avatar preference.
     */
    private String compressPath;
    /**
     * Given back to the picker as the preselected media, then replaced by each new result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the gallery for exactly one image, with a camera shortcut, Luban compression and no
     * cropping. The result comes back to onActivityResult with CHOOSE_REQUEST.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .compressGrade(3)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// int 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves selectList and the avatar
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection with minSelectNum(1) means a RESULT_OK reply holds one
                    // item, so index 0 is the picked image.
                    compressPath = selectList.get(0).getCompressPath();
                    Log.e("TAG", "onActivityResult:" + compressPath);
                    // The upload starts here, and Glide shows the local file in a circle crop at
                    // the same time, so the new avatar appears before the server confirms it.
                    Changeimg();
                    RequestOptions requestOptions = RequestOptions.circleCropTransform();
                    Glide.with(this).load(compressPath).apply(requestOptions).into(ivIcon);
                    break;
            }
        }
    }

    /**
     * 个人中心接口  获取用户信息
     */
    public void getUserData() {
        // The only input is the saved user_token, so after a switch this fetch reads the newly
        // stored session.
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder()
                .addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", ""))
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String json) {
                LogUtil.e("request--onSuccess--" + json);
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    Object msg = obj.get("msg");
                    // The server message is checked before the code. On this message all
                    // preferences are cleared, every tracked activity is finished and the login
                    // screen opens.
                    if ("用户错误".equals(msg)) {
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (code == 200) {
                        UserData bean = new Gson().fromJson(json, UserData.class);
                        RequestOptions options = RequestOptions
                                .priorityOf(Priority.HIGH)
                                .error(R.mipmap.default_avatar);

                        // The server sends a relative avatar path, which is joined to
                        // PICTURE_ADDRESS; if loading fails, the default_avatar image is shown.
                        String avatar = UrlConst.PICTURE_ADDRESS + bean.getData().getAvatar();
                        Glide.with(getContext()).load(avatar).apply(options).into(ivIcon);
                        // The relative path is stored, not the full URL, which overwrites the
                        // local file path that Changeimg may have saved.
                        PreferenceUtil.setPrefString(getContext(), "avatar", bean.getData().getAvatar());
                        PreferenceUtil.setPrefString(getContext(), "bank_card", bean.getData().getBankCard());
                        PreferenceUtil.setPrefString(getContext(), "openid_account", bean.getData().getOpenid_account());
                        // The raw amount is wrapped as text, so a money value of "12.50" shows as
                        // "¥12.50元".
                        tvWithdrawals.setText("¥" + bean.getData().getMoney()+"元");
                        tvIncomestatistics.setText("¥" + bean.getData().getIncomeTotal()+"元");
                        // An empty bank card string shows 未绑定 and any other value shows 已绑定; a
                        // "bank" broadcast refreshes this label.
                        if ("".equals(bean.getData().getBankCard())){
                            tvBankcard.setText("未绑定");
                        }else{
                            tvBankcard.setText("已绑定");
                        }
                        childTotal = String.valueOf(bean.getData().getChildTotal());
                        dangtianm = bean.getData().getMerchantMoney();
                        // The merchant money and the plain money go out later as the dangtian and
                        // fenhong extras of the withdrawals screen.
                        fenhongm = bean.getData().getMoney();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String error) {
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });
    }
    /**
     * Sends the picked file as the multipart field "avatar" together with the token. It relies on
     * compressPath having been set by onActivityResult just before it is called.
     */
    public void Changeimg() {
        loadingDialog = new LoadingDialog(getContext(), "发送请求中");
        loadingDialog.show();
        // The request is tagged with this fragment, so OkGo can look it up or cancel it by that
        // tag.
        OkGo.<String>post(UrlConst2.CHANGE_AVATAR)
                .tag(this)
                .params(new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", ""))
                        .build())
                .params("avatar", new File(compressPath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + response.body());
                        try {
                            JSONObject obj = new JSONObject(response.body());

                            int code = obj.getInt("code");
                            if (code == 200) {
                                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                                //上传成功后清空compress压缩图片
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                // The local compressed path is saved as the avatar until the next
                                // getUserData reply replaces it with the server's relative path.
                                PreferenceUtil.setPrefString(getContext(),"avatar",compressPath);
                            } else {
                                Toast.makeText(getContext(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error the dialog is closed and the exception is only
                        // logged; the avatar view keeps the locally loaded image.
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        Log.e("TAG", "onSuccess: "+response.getException() );
                    }
                });
    }

    /**
     * Handles the "bank" action registered in onCreateView. autoRefresh runs the same onRefresh
     * listener as a manual pull, so the bank-card label and balances are fetched again.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到广播后刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloading on every resume keeps balances and the bank-card label current after returning
     * from a screen opened here, such as the withdrawals or bank-card screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }
}
