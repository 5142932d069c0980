/*
 * Collects a legal representative's name and ID number, a licence name and number, one licence
 * photo and consent to an agreement, then posts them as one registration request. Account and
 * region values arrive as intent extras in initData and wait in fields until register() sends them
 * along with the typed values and the photo file. chooseImage() opens a picker whose result lands
 * in onActivityResult, which stores the compressed image path in path3. onClick checks every input
 * before calling register(). On a successful reply the tracked screens are closed and login opens
 * with the new credentials.
 */
package com.ralnolio.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WyUploadDocumentActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_projects)
    EditText etProjects;
    @BindView(R.id.et_work_card_number)
    EditText etWorkCardNumber;
    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.iv_upload_three)
    ImageView ivUploadThree;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    /**
     * Stays -1 until the licence image is tapped; onActivityResult uses it to pick which preview
     * and path get the image, and only the value 3 is handled.
     */
    private int whoChoose = -1;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the agree button.
     */
    private boolean isAgree = true;
    /**
     * Replaced by each picker result and passed back into the picker, so a reopened gallery shows
     * the last chosen image as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String mobile;
    private String password;
    private String username;
    private String province;
    private String city;
    private String area;
    private String cityname;
    private String inviteCode;
    private String mRate_type;
    private String mPoscode_type;
    private String mPoscard_type;
    private String mTransfer_type;
    String path3;//营业执照
    /**
     * Path of the compressed copy of the last picked image; path3 takes this value for the
     * licence.
     */
    private String compressPath;
    private String card_id;
    private String realname;
    private LoadingDialog loadingDialog;
    private String license_name;
    private String license_no;

    @Override
    public int getLayout() {
        return R.layout.activity_wy_upload_document;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Asks for storage write access. If it is granted, the picture library's cache folder is
        // emptied so files from earlier picks go away; otherwise a toast says the permission is
        // needed. Errors and completion are ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(WyUploadDocumentActivity.this);
                        } else {
                            Toast.makeText(WyUploadDocumentActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public void initData() {
        titleTitle.setText("上传证件");
        tvLastStep.setSelected(true);
        // getExtras() must not be null here, or this throws. Each value read is sent unchanged as
        // a request parameter in register().
        mobile = getIntent().getExtras().getString("mobile");
        password = getIntent().getExtras().getString("password");
        username = getIntent().getExtras().getString("username");
        province = getIntent().getExtras().getString("province");
        city = getIntent().getExtras().getString("city");
        area = getIntent().getExtras().getString("area");
        cityname = getIntent().getExtras().getString("cityname");
        inviteCode = getIntent().getExtras().getString("invite_code");
        mRate_type = getIntent().getExtras().getString("main_rate_type");
        mPoscode_type = getIntent().getExtras().getString("pos_code_type");
        mPoscard_type = getIntent().getExtras().getString("pos_bank_type");
        mTransfer_type = getIntent().getExtras().getString("transfer_type");
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.title_back, R.id.rb_agree, R.id.tv_guize, R.id.tv_last_step, R.id.tv_register, R.id.iv_upload_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last_step:
                finish();
                break;
            case R.id.tv_register:
                // Checks run in this order and stop at the first failure with a toast: name, ID
                // number, licence name, licence number, picked image, then agreement. Only empty
                // text fails, so a single space or a value of any length passes.
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    Toast.makeText(this, "请输入法人代表真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
                    Toast.makeText(this, "请输入法人代表身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etProjects.getText().toString())) {
                    Toast.makeText(this, "请输入营业执照名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etWorkCardNumber.getText().toString())) {
                    Toast.makeText(this, "请输入执照号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // path3 is set only in onActivityResult, so this catches the case where no image
                // has been picked yet.
                if (TextUtils.isEmpty(path3)) {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgree) {
                    Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }

                register();

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_upload_three:
                // The picker result arrives in onActivityResult after this handler has returned,
                // so setting whoChoose after launching the picker is still in time.
                chooseImage();
                whoChoose = 3;
                break;
            case R.id.rb_agree:
                // Flips isAgree and sets the button's checked state to match. A RadioButton does
                // not uncheck itself when tapped again, so the state is set by hand here.
                if (isAgree) {
                    rbAgree.setChecked(false);
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked(true);
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                // Opens the agreement page; nothing comes back from it, so isAgree changes only
                // through the agree button.
                Intent intent = new Intent(this, WebxieyiActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Opens the gallery for exactly one image, with compression on. The previous selection is
     * passed in to show as chosen. The result returns under PictureConfig.CHOOSE_REQUEST.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次 Luban.THIRD_GEAR、Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the current preview and path3 unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed copy requested by compress(true) in chooseImage is the file that is
            // both previewed and uploaded.
            compressPath = selectList.get(0).getCompressPath();

            // decodeFile returns null when the file cannot be decoded, and the image view is then
            // cleared.
            Bitmap bm = BitmapFactory.decodeFile(compressPath);
            switch (whoChoose) {
                case 3:
                    ivUploadThree.setImageBitmap(bm);
                    path3 = compressPath;

                    break;

                default:
                    break;
            }
        }
    }

    public void register() {
        // The dialog is shown before the request and dismissed in both callbacks, so it is hidden
        // whichever way the request ends.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // The form text is read again here, after onClick has checked it, and kept in fields.
        realname = etNickName.getText().toString();
        card_id = etIdNumber.getText().toString();
        license_name = etProjects.getText().toString();
        license_no = etWorkCardNumber.getText().toString();
        // A POST tagged with this activity; the form parameters and the licence file go in one
        // request, so the image travels as a multipart part under the key "license".
        OkGo.<String>post(UrlConst.REGISTER).tag(this)
                .params(new CommonParamsBuilder()
                        .addP("user_type", "5")
                        .addP("mobile", mobile)
                        .addP("username", username)
                        .addP("password", password)
                        .addP("realname", realname)
                        .addP("card_id", card_id)
                        .addP("license_name", license_name)
                        .addP("license_no", license_no)
                        .addP("province", province)
                        .addP("city", city)
                        .addP("cityname", cityname)
                        .addP("area", area)
                        .addP("invite_code", inviteCode)
                        .addP("main_rate_type", mRate_type)
                        .addP("pos_code_type", mPoscode_type)
                        .addP("pos_bank_type", mPoscard_type)
                        .addP("transfer_type", mTransfer_type)
                        .build())
                .params("license", new File(path3))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.dismiss();
                        String body = response.body();
                        Log.e("TAG", "onSuccess: "+body);
                        try {
                            // The body must be JSON with an integer "code". 200 means success; any
                            // other code shows the server's "msg", and a body that is not such
                            // JSON shows a generic failure toast.
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Login receives the mobile number and password under "mobile" and
                                // "pass", plus a fixed type label.
                                Intent intent = new Intent(WyUploadDocumentActivity.this, LoginActivity.class);
                                Bundle b = new Bundle();
                                b.putString("mobile", mobile);
                                b.putString("pass", password);
                                b.putString("typename", "物业公司");
                                intent.putExtras(b);
                                // The activities held by AppManager are finished before the login
                                // screen is started.
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(intent);
                                // Removes the picker's cached files once the registration has
                                // succeeded.
                                PictureFileUtils.deleteCacheDirFile(WyUploadDocumentActivity.this);

                            } else {
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(WyUploadDocumentActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(WyUploadDocumentActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP failures land here. The body is only logged, and the
                        // user sees a generic network message.
                        loadingDialog.dismiss();
                        String body = response.body();
                        Log.e("TAG", "onSuccess: "+body);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(WyUploadDocumentActivity.this, "请检查网络");
                            }
                        });
                    }
                });
    }
}
