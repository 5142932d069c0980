/*
 * Shows the signed-in user's profile screen. When the view is created, it fills the title, name
 * and phone from stored preferences, then asks the server for the user record to load the avatar
 * and cache the avatar and openid values. Tapping a row opens another screen. Tapping the avatar
 * opens a one-image gallery picker; onActivityResult then uploads the compressed file through
 * Changeimg and previews it locally at once. Both server calls send the stored "user_token"
 * preference, and their callbacks return early once getView() is null, since the bound fields are
 * cleared by then.
 */
package com.ralnolio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralnolio.activity.IncomeStatisticsActivity;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.ShWithDrawalsActivity;
import com.ralnolio.activity.UpdatePhoneActivity;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.UserData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyMineFragment extends Fragment {

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_withdrawals)
    RelativeLayout rlWithdrawals;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.rl_incomestatistics)
    RelativeLayout rlIncomestatistics;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.tv_incomestatistics)
    TextView tvIncomestatistics;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View layout;
    /**
     * Holds the last picker result and is passed back to the picker through selectionMedia, so the
     * earlier choice shows as preselected; onActivityResult replaces it with each new result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * A new dialog is created for each upload in Changeimg, and that upload's callbacks dismiss it
     * through this field.
     */
    LoadingDialog loadingDialog;
    private Unbinder bind;
    /**
     * Path of the compressed image from the latest pick; Changeimg uploads this file and, on
     * success, stores this local path under "avatar", replacing the server-relative value that
     * getUserData saved.
     */
    private String compressPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.fragment_shanghumine, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields and click listeners.
        bind = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only after the view exists, because it writes to bound views.
        init();

    }


    public void init() {
        tvTitle.setText("个人中心");
        // Name and phone come only from stored preferences and become empty text when a key is
        // missing; getUserData does not refresh them.
        String username = PreferenceUtil.getPrefString(getContext(), "username", "");
        String mobile = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        tvPhone.setText(mobile);
        tvName.setText(username);
        // Asynchronous, so the server avatar appears only when the response arrives.
        getUserData();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null, which is why both network callbacks check
        // getView() first.
        bind.unbind();
    }


    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_phone, R.id.rl_withdrawals, R.id.rl_bankcard, R.id.rl_incomestatistics, R.id.iv_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                //更改手机号
                startActivity(new Intent(getContext(), UpdatePhoneActivity.class));
                break;
            case R.id.rl_withdrawals:
                //提现记录
                startActivity(new Intent(getContext(), ShWithDrawalsActivity.class));
                break;
            case R.id.rl_bankcard:
                //银行卡绑定
                startActivity(new Intent(getContext(), BindBankcardActivity.class));
                break;
            case R.id.rl_incomestatistics:
                //收益统计
                Intent intent = new Intent(getContext(), IncomeStatisticsActivity.class);
                // The value is put as a String extra, so the receiver must read it as a string.
                intent.putExtra("tag", "0");
                startActivity(intent);
                break;
            case R.id.iv_icon:
                chooseImage();
                break;

        }
    }

    /**
     * Opens the picker for exactly one image (minimum and maximum both 1, single mode), with
     * camera capture allowed and cropping disabled. Luban compression is on so the result carries
     * a compressed path, and the CHOOSE_REQUEST code is what onActivityResult matches.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)// luban压缩档次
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
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the picker's request code is handled; a cancelled pick leaves
        // selectList and compressPath unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first item is read because the picker allows a single
                        // selection, and compression being on is what gives it a compressed path.
                        compressPath = selectList.get(0).getCompressPath();
                        Log.e("TAG", "onActivityResult:" + compressPath);
                        // The upload starts first, and the local preview is shown whether or not
                        // that upload later succeeds.
                        Changeimg();
                        RequestOptions options = RequestOptions.circleCropTransform();
                        Glide.with(this)
                                .load(compressPath)
                                .apply(options)
                                .into(ivIcon);
                        break;
                }
                break;
        }
    }


    /**
     * Posts the token form to USER_DATA and reads code and msg from the JSON reply. If msg equals
     * "用户错误", it clears preferences, finishes every activity and opens the login screen, with a
     * toast saying the account was signed in on another device. When code is 200, it loads the
     * server avatar and caches the avatar and openid_account values.
     */
    public void getUserData() {
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", "")).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String result) {
                LogUtil.e("request--onSuccess--" + result);
                // Returns early once the fragment's view is destroyed, because ivIcon and the
                // other bound fields are null by then.
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Compared with a String via equals, so the logout branch runs only when msg
                    // is a JSON string with exactly that text.
                    Object msg = jsonObject.get("msg");
                    if (msg.equals("用户错误")) {
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    // On 200 the whole body is parsed again with Gson; the avatar field is a
                    // relative path appended to UrlConst.PICTURE_ADDRESS, and Glide shows
                    // default_avatar if the load fails.
                    if (code == 200) {
                        UserData data = new Gson().fromJson(result, UserData.class);
                        RequestOptions requestOptions = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
                        Glide.with(getContext()).load(UrlConst.PICTURE_ADDRESS + data.getData().getAvatar()).apply(requestOptions).into(ivIcon);
                        PreferenceUtil.setPrefString(getContext(), "avatar", data.getData().getAvatar());
                        PreferenceUtil.setPrefString(getContext(), "openid_account", data.getData().getOpenid_account());
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing code or msg key ends here, leaving the screen
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String result) {
                // Failure is only logged; the user sees nothing.
                LogUtil.e("uploadvideo--failed--" + result);
            }
        });
    }

    /**
     * Sends a multipart POST to CHANGE_AVATAR with the token plus the image file under "avatar".
     * It reads compressPath, so it must follow a pick; in this class it is called only from
     * onActivityResult.
     */
    public void Changeimg() {
        // The dialog stays up until either callback dismisses it (or the view is gone).
        loadingDialog = new LoadingDialog(getContext(), "发送请求中");
        loadingDialog.show();
        // Tagging with this fragment lets OkGo cancel the request by that tag.
        OkGo.<String>post(UrlConst2.CHANGE_AVATAR)
                .tag(this)
                .params(new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(getContext(), "user_token", "")).build())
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
                            // On 200 the picker's cache directory is cleared and the local path is
                            // stored as "avatar"; any other code shows the server's msg text as a
                            // toast.
                            if (code == 200) {
                                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                PreferenceUtil.setPrefString(getContext(), "avatar", compressPath);
                            } else {
                                // getString throws JSONException when msg is absent, which the
                                // catch below handles.
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });
    }

}
