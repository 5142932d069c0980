/*
 * Shows the signed-in merchant's personal-center screen: name and phone from preferences, plus
 * balance, income, bank-card state and a receipt QR code fetched from the server. onCreateView
 * inflates and binds the views and registers a local receiver for the "bank" action. onViewCreated
 * then calls init, which fills cached values and requests the QR code, while onResume and
 * pull-to-refresh reload user data. Totals cached by getUserData are handed to the withdrawal and
 * income screens on click. Switching account type runs loginFirst, then a popup choice, then
 * login, which rewrites the stored session and restarts into the activity for the chosen type.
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

public class ShanghuMineFragment extends Fragment {


    /**
     * Read from preferences in init and reused by login to sign in again under another user type;
     * the refresh listener reads mobile into a local of its own, so this field keeps the value
     * from init.
     */
    String mobile;
    String pass;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Holds the ButterKnife binding made in onCreateView and is released in onDestroyView, after
     * which the bound view fields must not be used.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wuyetishi)
    TextView tvWuyetishi;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.rl_withdrawals)
    RelativeLayout rlWithdrawals;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.tv_incomestatistics)
    TextView tvIncomestatistics;
    @BindView(R.id.rl_incomestatistics)
    RelativeLayout rlIncomestatistics;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    /**
     * Replaced by a new dialog in each of login and Changeimg; their callbacks dismiss whichever
     * dialog was created last.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Receipt-code string from getCode, used both to draw the QR bitmap and as the "tag" extra for
     * ShoukuanmaActivity; it stays null until getCode succeeds, and the QR click does nothing
     * while it is empty.
     */
    private String data;

    /**
     * Passed back to the picker as the preselected media and replaced by each picker result, so
     * reopening the picker shows the last choice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file path of the picked image; Changeimg uploads this file and, on success,
     * stores it as the "avatar" preference.
     */
    private String compressPath;
    private View layout;
    /**
     * Numeric user-type string chosen in the switch popup; it is set before login is called, and
     * login both sends it and routes on it.
     */
    String type;
    /**
     * Broadcast manager, filter and receiver are kept as fields so onDestroyView can unregister
     * the same receiver instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        layout = inflater.inflate(R.layout.fragment_shanghumine, container, false);

        // Binding must happen before any @BindView field is touched; init runs later in
        // onViewCreated and relies on it.
        unbinder = ButterKnife.bind(this, layout);
        // Prepares OkHttpUtil, which loginFirst, login and getUserData use for their requests.
        OkHttpUtil.initOkHttp(getContext());
        localBroadcastManager= LocalBroadcastManager.getInstance(getContext());
        intentFilter=new IntentFilter();
        // Only "bank" broadcasts reach LocalReceiver, which reloads the page.
        intentFilter.addAction("bank");
        localReceiver=new LocalReceiver();
        // Registered once per view creation and unregistered in onDestroyView, so the receiver
        // lives exactly as long as the view.
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super so the inflated, bound view is in place when init writes to it.
        init();
    }

    public void init() {
        tvTitle.setText("个人中心");

        // Cached values are shown at once; the balance, bank-card and avatar fields are filled
        // later by getUserData from onResume.
        String name = PreferenceUtil.getPrefString(getContext(), "username", "");
        mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        pass = PreferenceUtil.getPrefString(getContext(), "pass", "");
        tvPhone.setText(mobile);
        tvName.setText(name);
        // The tvWuyetishi hint is always hidden on this screen.
        tvWuyetishi.setVisibility(View.GONE);
        // Only the QR code is requested here, because onResume, which follows, already calls
        // getUserData.
        getCode();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is stopped at once, not when the requests below return, so the two
                // reloads run with no visible progress.
                refreshlayout.finishRefresh();
                //这里是用来处理更新的数据
                String name = PreferenceUtil.getPrefString(getContext(), "username", "");
                String mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
                tvPhone.setText(mobile);
                tvName.setText(name);
                getUserData();
                getCode();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it a later "bank" broadcast would
        // call into views of a destroyed layout.
        localBroadcastManager.unregisterReceiver(localReceiver);
        // Unbinding comes after unregistering so no receiver callback can reach the released
        // views.
        unbinder.unbind();
    }


    /**
     * Single click handler for seven views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_icon, R.id.rl_phone, R.id.rl_withdrawals, R.id.rl_bankcard, R.id.rl_incomestatistics, R.id.iv_erweima, R.id.rl_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                chooseImage();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(getContext(), UpdatePhoneActivity.class));
                break;
            case R.id.rl_withdrawals:
                Intent intent = new Intent(getContext(), ShWithDrawalsActivity.class);
                // Passes the displayed balance text, formatted like "¥12.50元", together with the
                // four totals cached by getUserData; those totals are null until getUserData has
                // succeeded once.
                intent.putExtra("all", tvWithdrawals.getText().toString());
                intent.putExtra("trueTotal",trueTotal);
                intent.putExtra("profitTotal",profitTotal);
                intent.putExtra("dangtian",dangtianm);
                intent.putExtra("fenhong",fenhongm);
                startActivity(intent);
                break;
            case R.id.rl_bankcard:
                startActivity(new Intent(getContext(), BindBankcardActivity.class));
                break;
            case R.id.rl_incomestatistics:
                Intent intent1 = new Intent(getContext(), IncomeStatisticsActivity.class);
                intent1.putExtra("trueTotal", trueTotal);
                intent1.putExtra("profitTotal", profitTotal);
                intent1.putExtra("tag","0");
                startActivity(intent1);
                break;
            case R.id.rl_qiehuan:
                loginFirst();
                break;
            case R.id.iv_erweima:
                // The QR screen opens only when a bank card is bound, meaning tvCode does not show
                // the bind prompt set by getUserData, and getCode has produced data; otherwise the
                // tap does nothing.
                if(!tvCode.getText().toString().equals("请绑定银行卡生成自己的二维码")&&!TextUtils.isEmpty(data)) {
                    Intent intent2 = new Intent(getActivity(), ShoukuanmaActivity.class);
                    String name = PreferenceUtil.getPrefString(getContext(), "username", "");
                    intent2.putExtra("tag", data);
                    intent2.putExtra("name", name);
                    LogUtil.e("erweima"+data);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Asks the server which user types the stored phone number holds, sending login_port "2". A
     * single type gets a toast saying there is nothing to switch to. Several types open a popup,
     * and the chosen name is mapped through UserType to its numeric type. Picking the type already
     * stored in "user_type" only shows a toast; any other type calls login.
     */
    public void loginFirst() {

        String phone = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        OkHttpUtil.postSubmitForm(UrlConst.getUserType, new CommonParamsBuilder()
                .addP("mobile", phone)
                .addP("login_port", "2")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String resp) {
                LogUtil.e("login--onSuccess--" + resp);
                // The response can arrive after the view is destroyed, when the context and bound
                // views are gone, so it is ignored in that case.
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        UserTypeBean bean = new Gson().fromJson(resp, UserTypeBean.class);
                        int size = bean.getData().size();
                        // One entry means the account has just one type, so there is nothing to
                        // switch to.
                        if (size == 1) {

                            Toast.makeText(getContext(), "您没有可以切换的其他账号类型", Toast.LENGTH_SHORT).show();
                        } else {
                            new CustomPopupWindow2(tvQiehuan, getContext(), 4, bean.getData()).setListener(new ForgotNameListener() {
                                @Override
                                public void onClick(String name, PopupWindow popupWindow) {
                                    popupWindow.dismiss();
                                    // For example, a name whose UserType has type 4 becomes "4",
                                    // which is then compared as a string with the stored
                                    // "user_type".
                                    type = String.valueOf(UserType.get(name).type);
                                    Log.e("TAG", type);
                                    if (type.equals(PreferenceUtil.getPrefString(getContext(), "user_type", ""))) {
                                        Toast.makeText(getContext(), "您已登录当前账号类型", Toast.LENGTH_SHORT).show();
                                    } else {
                                        login();
                                    }
                                }
                            });
                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                // A network failure is only logged, and the user sees no message.
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Signs in again with the phone and password kept from init, the chosen type and the device
     * id. On code 200 with a type other than "1", it replaces the stored session, then opens the
     * activity for that type: 2 Business, 3 and 6 Maintain, 4 Merchant, 5 Property. Any other
     * response code shows the server message and sends the user back to LoginActivity.
     */
    public void login() {
        loadingDialog = new LoadingDialog(getContext(), "切换中");
        loadingDialog.show();
        // The application context is passed so the id lookup does not hold on to the hosting
        // activity.
        String deviceId = ExampleUtil.getDeviceId(getContext().getApplicationContext());

        OkHttpUtil.postSubmitForm(UrlConst.LOGIN, new CommonParamsBuilder()
                .addP("mobile", mobile)
                .addP("password", pass)
                .addP("equipment", "android")
                .addP("equipmentnumber", deviceId)
                .addP("equipmenttype", "2")
                .addP("user_type", type)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String resp) {
                if (getView() == null) return;
                // The dialog is dismissed only while the view still exists, since the code below
                // needs a live context.
                loadingDialog.dismiss();
                // the response carries the session token, so it is not logged
                LogUtil.e("login--onSuccess--");
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        LoginBean loginBean = new Gson().fromJson(resp, LoginBean.class);
                        // Type "1" leaves the stored session untouched, so the current account
                        // stays signed in and only a toast follows.
                        if (!type.equals("1")) {
                            // the old session is dropped only once the new one is here
                            PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                            PreferenceUtil.setPrefString(getContext(), "avatar", loginBean.getData().getAvatar());
                            PreferenceUtil.setPrefString(getContext(), "username", loginBean.getData().getUsername());
                            PreferenceUtil.setPrefString(getContext(), "user_token", loginBean.getData().getToken());
                            PreferenceUtil.setPrefString(getContext(), "user_type", type);
                            PreferenceUtil.setPrefString(getContext(), "mobile", mobile);
                            PreferenceUtil.setPrefString(getContext(), "pass", pass);
                            // The numeric id is stored as a string by concatenating it with "".
                            PreferenceUtil.setPrefString(getContext(), "userid", loginBean.getData().getId() + "");
                        }

                        // The "1" and non-"1" branches mirror the check above, so preferences are
                        // rewritten only when a screen change follows.
                        if (type.equals("1")) {
                            ToastUtil.showShort(getContext(), "此账号为用户端帐号");
                        } else {
                            Intent intent = null;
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
                            startActivity(intent);
                            // The new screen is started before every tracked activity is finished,
                            // so the app moves to it instead of closing.
                            AppManager.getAppManager().finishAllActivity();

                        }

                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        // Any failed switch ends the current session view: the user is sent to the
                        // login screen and all other tracked activities are closed.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        AppManager.getAppManager().finishAllActivity();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                if (getView() == null) return;
                loadingDialog.dismiss();
                // On network failure the dialog is closed and the error logged; stored preferences
                // are left as they were.
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Opens a single-image gallery with a camera button and Luban compression; the result comes
     * back to onActivityResult with request code CHOOSE_REQUEST.
     */
    public void chooseImage() {
        // Created from the fragment so the result is delivered to this fragment's onActivityResult
        // rather than only to the activity.
        PictureSelector.create(ShanghuMineFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE) // 压缩方式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the picker's request code is handled; results for other request codes are
            // ignored here.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 取压缩后的路径
                    compressPath = selectList.get(0).getCompressPath();
                    BitmapFactory.decodeFile(compressPath);
                    Log.e("TAG", "onActivityResult:" + compressPath);
                    // The picked image is shown as a round avatar right away, before the upload
                    // finishes.
                    RequestOptions options = RequestOptions.circleCropTransform();

                    Glide.with(this)
                            .load(compressPath)
                            .apply(options)
                            .into(ivIcon);
                    // Changeimg reads compressPath, so it must run after compressPath is set
                    // above.
                    Changeimg();
                }
                break;
        }
    }
    /**
     * Filled by getUserData and read by onViewClicked as extras for the withdrawal and income
     * screens.
     */
    String trueTotal,profitTotal,dangtianm,fenhongm;
    /**
     * Posts the stored token for the account's figures. A "用户错误" message clears preferences,
     * reports a login elsewhere and returns to LoginActivity. Code 200 loads the avatar, caches
     * avatar, bank card and openid, shows balance and income, and sets the bank-card and QR
     * labels. It also labels user types 4 and 5 and keeps the four totals for the click extras.
     */
    public void getUserData() {
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder()
                .addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", ""))
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String resp) {
                LogUtil.e("request--onSuccess--" + resp);
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int code = jsonObject.getInt("code");
                    // This message check runs before, and independently of, the code check below.
                    if (jsonObject.get("msg").equals("用户错误")){
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();

                    }
                    if (code == 200) {
                        UserData userData = new Gson().fromJson(resp, UserData.class);

                        // High priority with a default avatar shown if loading fails.
                        RequestOptions options = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
                        // The server returns a relative avatar path, which is appended to
                        // PICTURE_ADDRESS to form the full image URL.
                        Glide.with(getContext()).load(UrlConst.PICTURE_ADDRESS + userData.getData().getAvatar()).apply(options).into(ivIcon);


                        PreferenceUtil.setPrefString(getContext(), "avatar", userData.getData().getAvatar());
                        PreferenceUtil.setPrefString(getContext(), "bank_card", userData.getData().getBankCard());
                        PreferenceUtil.setPrefString(getContext(), "openid_account", userData.getData().getOpenid_account());
                        // Example: money "12.50" is displayed as "¥12.50元".
                        tvWithdrawals.setText("¥"+userData.getData().getMoney()+"元");
                        tvIncomestatistics.setText("¥"+userData.getData().getIncomeTotal()+"元");

                        // A null or empty card sets the bind prompt, and onViewClicked compares
                        // against that exact text to block the QR screen.
                        if (TextUtils.isEmpty(userData.getData().getBankCard())) {
                            tvCode.setText("请绑定银行卡生成自己的二维码");
                            tvBankcard.setText("未绑定");
                        }else {
                            tvCode.setText("收款码");
                            tvBankcard.setText("已绑定");
                        }
                        // For types other than 4 and 5, tvGeren keeps its current text.
                        if (userData.getData().getUserType()==4){
                            tvGeren.setText("商户用户");
                        }else if (userData.getData().getUserType()==5){
                            tvGeren.setText("物业公司");
                        }

                        trueTotal=String.valueOf(userData.getData().getTrueTotal());
                        profitTotal=String.valueOf(userData.getData().getProfitTotal());
                        dangtianm=userData.getData().getMerchantMoney();
                        fenhongm=userData.getData().getMoney();


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String tag, String msg) {
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Uploads the file at compressPath as a multipart "avatar" field with the stored token,
     * showing a loading dialog. On code 200 it clears the picker's cache directory and stores the
     * local path as the "avatar" preference; other codes show the server message.
     */
    public void Changeimg() {
        loadingDialog = new LoadingDialog(getContext(), "发送请求中");
        loadingDialog.show();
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
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");

                            if (code == 200) {
                                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                                // The picker cache is cleared only after a successful upload, so
                                // the compressed file still exists while it is being sent.
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                // The local file path is stored here; the next getUserData
                                // replaces it with the server's avatar value.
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
                        // On error the dialog is closed and only the exception is logged; the
                        // round preview stays on screen.
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });
    }

    /**
     * Posts the stored token for the receipt code; on code 200 it keeps the returned "data" string
     * and renders it as a QR bitmap, otherwise it shows the server message.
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
                                // Kept in the field because the QR click passes the same string to
                                // ShoukuanmaActivity.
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
                        // Errors are only logged, so data and the QR image keep their previous
                        // values.
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });

    }

    /**
     * Handles the "bank" broadcast by starting the pull-to-refresh, which runs the listener set in
     * init, and then requests the QR code directly as well.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
            getCode();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // User data is reloaded on every resume, so the figures are refreshed each time the user
        // returns from the withdrawal, bank-card or phone screens.
        getUserData();

    }
}
