/*
 * Collects a real name, an ID number and two document images, then sends them with the account
 * fields received from the launching activity as a single registration request. initData copies
 * the incoming extras into fields. Tapping either image slot opens the picture selector and
 * records the slot in whoChoose. onActivityResult then stores the compressed path in frontIdPath
 * or backIdPath and previews the original image in that slot. The register button checks every
 * input before calling register. On a 200 response, register finishes all activities and opens
 * LoginActivity with the mobile number and password.
 */
package com.ralnolio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YyUploadDocumentActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.iv_upload_one)
    ImageView ivUploadOne;
    @BindView(R.id.iv_upload_two)
    ImageView ivUploadTwo;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    /**
     * Account fields copied from the launching Intent in initData and sent unchanged by register;
     * realname and card_id are instead read from the two inputs at the moment register runs.
     */
    private String mobile;
    private String password;
    private String username;
    private String realname;
    private String card_id;
    private String province;
    private String city;
    private String area;
    private String invite_code;
    private String sex;
    // 1: first document image, 2: second document image
    private int whoChoose = -1;
    /**
     * Mirrors the agreement button: starts true, is flipped by every rb_agree click, and
     * registration is refused while it is false.
     */
    private boolean isAgree = true;
    /**
     * Compressed path of the image picked for the first slot (whoChoose 1); while empty or null,
     * registration is refused with a prompt.
     */
    String frontIdPath;
    /**
     * Compressed path of the image picked for the second slot (whoChoose 2); checked after
     * frontIdPath in the same way.
     */
    String backIdPath;
    /**
     * Latest picker result, handed back to chooseImage as the preselected media, so the next pick
     * opens with the previous image selected whichever slot it filled.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String cityname;

    @Override
    public int getLayout() {
        return R.layout.activity_yy_upload_document;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        //申请相应的权限
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // With storage granted, the picture selector's cache directory is
                            // emptied, removing files left by earlier picks.
                            PictureFileUtils.deleteCacheDirFile(YyUploadDocumentActivity.this);
                        } else {
                            // A denial only shows a toast; the image slots can still be tapped.
                            Toast.makeText(YyUploadDocumentActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
    public void initData() {
        titleTitle.setText("上传证件");
        tvLastStep.setSelected(true);
        // Requires the launching Intent to carry an extras Bundle; a key that is absent just
        // leaves its field null, and the null is passed on to register as is.
        mobile = getIntent().getExtras().getString("mobile");
        password = getIntent().getExtras().getString("password");
        username = getIntent().getExtras().getString("username");
        province = getIntent().getExtras().getString("province");
        city = getIntent().getExtras().getString("city");
        area = getIntent().getExtras().getString("area");
        cityname = getIntent().getExtras().getString("cityname");
        invite_code = getIntent().getStringExtra("invite_code");
        sex = getIntent().getExtras().getString("sex");
    }

    @Override
    public void initEvents() {

    }


    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            // The dialog is shown on AppManager's current activity, which is not necessarily this
            // one.
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.title_back, R.id.tv_last_step, R.id.tv_register,
            R.id.iv_upload_one, R.id.iv_upload_two, R.id.rb_agree, R.id.tv_guize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_agree:
                // Sets the checked state from isAgree rather than relying on the RadioButton,
                // which cannot be unchecked by a tap alone; each click therefore flips both
                // together, e.g. true/checked becomes false/unchecked.
                if (isAgree) {
                    rbAgree.setChecked(false);
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked(true);
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                startActivity(new Intent(YyUploadDocumentActivity.this, WebxieyiActivity.class));
                break;
            case R.id.tv_last_step:
                finish();
                break;
            case R.id.tv_register:
                // Checks run in order and stop at the first failure: name, ID number, first image,
                // second image, agreement; only emptiness is tested, not format.
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(frontIdPath)) {
                    Toast.makeText(this, "请上传手持身份证", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(backIdPath)) {
                    Toast.makeText(this, "请上传身份证背面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgree) {
                    Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                //调用接口
                register();

                break;
            case R.id.iv_upload_one:
                // whoChoose is set after the picker is launched, which is fine because the result
                // only reaches onActivityResult later, by which time the slot is recorded.
                chooseImage();
                whoChoose = 1;
                break;
            case R.id.iv_upload_two:
                chooseImage();
                whoChoose = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for one image, with camera and compression enabled. The result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST. Cropping is disabled, so the crop-related
     * settings below only matter if enableCrop is switched on.
     */
    public void chooseImage() {
        //   全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        PictureSelector.create(YyUploadDocumentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                // 裁剪功能需单独开启 设置为单选模式 才会有裁剪功能
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(true) // 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) // 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE) // 鲁班压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Compressed path of the most recent pick; this is what gets uploaded, while the preview loads
     * the original path.
     */
    private String compressPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves frontIdPath and backIdPath as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // Single-select mode means index 0 holds the one picked image.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //选择成功返回的图片地址
                    compressPath = selectList.get(0).getCompressPath();
                    //原图
                    String originalPath = selectList.get(0).getPath();
                    BitmapFactory.decodeFile(compressPath);
                    new RequestOptions()
                            .centerCrop();
                    RequestOptions options = RequestOptions.priorityOf(Priority.HIGH);
                    // Any other value, including the initial -1, stores no path and shows no
                    // preview.
                    switch (whoChoose) {
                        case 1:
                            //得到本地图片地址
                            frontIdPath = compressPath;
                            Glide.with(this)
                                    .load(originalPath)
                                    .apply(options)
                                    .into(ivUploadOne);
                            break;
                        case 2:
                            //得到本地图片地址
                            backIdPath = compressPath;

                            Glide.with(this)
                                    .load(originalPath)
                                    .apply(options)
                                    .into(ivUploadTwo);
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Sends one multipart POST with the account fields and both images as files. user_type is
     * fixed at "2". The request is tagged with this activity so it can be cancelled by tag. The
     * onClick checks guarantee frontIdPath and backIdPath are non-empty here.
     */
    public void register(){
        // The dialog is dismissed in both onSuccess and onError, so it closes whichever way the
        // request ends.
        loadingDialog=new LoadingDialog(this,"发送请求中");
        loadingDialog.show();
        // Name and ID number are read at send time, so edits made after an earlier failed attempt
        // are picked up.
        realname=etNickName.getText().toString();
        card_id=etIdNumber.getText().toString();
     // Text fields go through CommonParamsBuilder, followed by two file parts: certificate_z_img
     // carries the first slot's image and certificate_f_img the second.
     OkGo.<String>post(UrlConst.REGISTER)
             .tag(this)
             .params(new CommonParamsBuilder()
                     .addP("user_type","2")
                     .addP("mobile",mobile)
                     .addP("username",username)
                     .addP("password",password)
                     .addP("realname",realname)
                     .addP("card_id",card_id)
                     .addP("province",province)
                     .addP("city",city)
                     .addP("area",area)
                     .addP("cityname",cityname)
                     .addP("sex",sex)
                     .addP("invite_code",invite_code)
                     .build())
             .params("certificate_z_img",new File(frontIdPath))
             .params("certificate_f_img",new File(backIdPath))
        .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.dismiss();
                String body = response.body();
                Log.e("TAG", "onSuccess: "+body );
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only code 200 counts as success; any other code shows the server's msg, and
                    // a body that is not JSON or lacks code or msg falls to the generic failure
                    // toast.
                    int code = jsonObject.getInt("code");
                    if (code==200){
                        Intent intent = new Intent(YyUploadDocumentActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile",mobile);
                        // The password travels under the key "pass", not "password".
                        bundle.putString("pass",password);
                        bundle.putString("typename","业务员");
                        intent.putExtras(bundle);
                        // All tracked activities are finished before LoginActivity starts, so the
                        // registration screens are gone from the back stack; the picker cache is
                        // then cleared.
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(intent);
                        PictureFileUtils.deleteCacheDirFile(YyUploadDocumentActivity.this);
                    }else{
                        Toast.makeText(YyUploadDocumentActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(YyUploadDocumentActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                loadingDialog.dismiss();
                Log.e("TAG",  "onfail: " + response.getException().toString());
                // The network error toast is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(YyUploadDocumentActivity.this,"请检查网络");
                    }
                });


            }
        });
    }


}
