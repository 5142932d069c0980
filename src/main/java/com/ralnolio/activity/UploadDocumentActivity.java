/*
 * Final step of a registration flow. It collects an ID number, a real name, front and back ID
 * images and a set of certificate images, then posts them as one multipart request to
 * UrlConst.REGISTER, together with the fields passed in through intent extras. Two image pickers
 * return under the same request code, so whoChoose tells onActivityResult which slot the images
 * fill. register checks every input first and only then builds the request. On code 200 it clears
 * the activity stack and opens LoginActivity with the new mobile and password.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralnolio.adapter.GridImageAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.FullyGridLayoutManager;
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

public class UploadDocumentActivity extends BaseActivity {


    /**
     * Tells onActivityResult where a picker result belongs: 1 is the front ID image, 2 the back ID
     * image, 3 the certificate grid, and -1 means no picker has been opened yet. Both pickers use
     * the same request code, so this field is the only thing that separates their results.
     */
    private int whoChoose = -1;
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

    /**
     * Copied from the intent extras in initData and posted unchanged by register.
     */
    private String username, sex, adept, province, city, mobile, password, areaId;
    private String invite_code;
    private String invite_code1;
    /**
     * Compressed path of the first image in the latest picker result; copied into frontIdPath or
     * backIdPath depending on whoChoose.
     */
    private String compressPath;
    /**
     * Compressed file paths of the two ID images; register stops while either is empty and uploads
     * both files otherwise.
     */
    private String frontIdPath;
    private String backIdPath;
    LoadingDialog loadingDialog;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    /**
     * Mirrors the agreement radio's checked state; starts true, is flipped in onClick, and
     * register stops with a toast while it is false.
     */
    private boolean isAgree = true;
    private int[] ids;
    /**
     * Minimum certificate count, read from the "nums" extra with -1 as the default; with -1 any
     * count, zero included, passes both certificate checks.
     */
    private int nums;
    private GridImageAdapter myAdapter;
    /**
     * Preselection handed to the single-image ID picker; replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Certificates shown in the grid adapter and handed back to the multi-select picker as its
     * preselection.
     */
    private List<LocalMedia> certificateList = new ArrayList<>();
    private String cityname;
    /**
     * Compressed certificate paths that register uploads as files[0], files[1] and so on; rebuilt
     * only when a selection meets nums.
     */
    private ArrayList<String> imagesList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Opened from the grid's add tile: a multi-select of up to nine images with the current
     * certificates preselected, and whoChoose set to 3 first so the result lands in the grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            whoChoose = 3;
            PictureSelector.create(UploadDocumentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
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
                    .freeStyleCropEnabled(false)
                    .openClickSound(false)
                    .selectionMedia(certificateList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_upload_document;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Asks for external-storage write access; when granted, the picker's cache directory is
        // cleared, otherwise the picture_jurisdiction string is shown as a toast.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(UploadDocumentActivity.this);
                        } else {
                            Toast.makeText(UploadDocumentActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        myAdapter = new
                GridImageAdapter(UploadDocumentActivity.this, onAddPicClickListener);
        // Three-column vertical grid for the certificate thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myAdapter);

        // Starts empty, so register's certificate check fails until a selection of at least nums
        // images is made, unless nums is zero or less.
        imagesList = new ArrayList<>();
    }

    @Override
    public void initData() {
        titleTitle.setText("上传证件");
        tvLastStep.setSelected(true);
        // Each string extra comes from the intent that opened this screen; a missing extra leaves
        // its field null, and that null is posted as is.
        username = getIntent().getStringExtra("username");
        invite_code = getIntent().getStringExtra("invite_code");
        sex = getIntent().getStringExtra("sex");
        adept = getIntent().getStringExtra("adept");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        areaId = getIntent().getStringExtra("areaId");
        ids = getIntent().getExtras().getIntArray("id");
        nums = getIntent().getIntExtra("nums", -1);
        cityname = getIntent().getStringExtra("cityname");
        LogUtil.e("titleTitle = " + titleTitle
                + " \nusername = " + username
                + " \ntitleTitle = " + titleTitle
                + " \ninvite_code = " + invite_code
                + " \nsex = " + sex
                + " \nadept = " + adept
                + " \nprovince = " + province
                + " \ncity = " + city
                + " \nmobile = " + mobile
                + " \nareaId = " + areaId +
                " \ncityname"+cityname
       );
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        // When the flag is true, shows the other-login dialog over whichever activity AppManager
        // reports as current; false does nothing.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.tv_last_step, R.id.tv_register, R.id.iv_upload_one, R.id.iv_upload_two, R.id.rb_agree, R.id.tv_guize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // A RadioButton does not uncheck itself on a second tap, so this branch sets the
            // checked state by hand and keeps isAgree in step with it.
            case R.id.rb_agree:
                if (isAgree) {
                    rbAgree.setChecked(false);
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked(true);
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                startActivity(new Intent(UploadDocumentActivity.this, WebxieyiActivity.class));
                break;
            case R.id.tv_last_step:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;
            // chooseImage only starts the picker and its result arrives later in onActivityResult,
            // so by then whoChoose already holds 1 here or 2 below.
            case R.id.iv_upload_one:
                chooseImage();
                whoChoose = 1;
                break;
            case R.id.iv_upload_two:
                chooseImage();
                whoChoose = 2;
                break;
        }
    }


    /**
     * Single-image picker shared by both ID slots, with cropping off and compression on;
     * selectList is passed back in as the preselection.
     */
    public void chooseImage() {
        // 进入相册，单选一张图片
        PictureSelector.create(UploadDocumentActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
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
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)// 系统自带 or 鲁班压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    compressPath = selectList.get(0).getCompressPath();
                    // The slot keeps the compressed file for upload, but the preview below loads
                    // the original path. Only the first image is taken because the ID picker
                    // returns at most one.
                    String path = selectList.get(0).getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(compressPath);
                    RequestOptions ro = new RequestOptions();
                    ro.centerCrop();
                    RequestOptions requestOptions = RequestOptions.priorityOf
                            (Priority.HIGH);
                    // Any other whoChoose value, such as -1, leaves every slot unchanged.
                    switch (whoChoose) {
                        case 1:
                            frontIdPath = compressPath;
                            Glide.with(this)
                                    .load(path)
                                    .apply(requestOptions)
                                    .into(ivUploadOne);
                            break;
                        case 2:
                            backIdPath = compressPath;
                            Glide.with(this)
                                    .load(path)
                                    .apply(requestOptions)
                                    .into(ivUploadTwo);
                            break;
                        // The grid is refreshed before the count check, so a selection that is too
                        // short is still shown.
                        case 3:
                            certificateList = PictureSelector.obtainMultipleResult(data);
                            // The certificates are not the ID card picker's preselection.
                            selectList = new ArrayList<>();
                            myAdapter.setList(certificateList);
                            myAdapter.notifyDataSetChanged();
                            // Example: with nums = 3 and two images chosen, the toast shows and
                            // the method returns before imagesList is rebuilt, so it keeps the
                            // paths from the last selection that met the count.
                            if (certificateList.size() < nums) {
                                ToastUtil.showShort(UploadDocumentActivity.this, "你选择的维修项目需要" + nums + "个证书");
                                return;
                            }
                            // Refilled in selection order so files[i] in register matches the grid
                            // order.
                            imagesList.clear();
                            for (int i = 0; i < certificateList.size(); i++) {
                                imagesList.add(certificateList.get(i).getCompressPath());
                            }

                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Fields are checked in a fixed order: ID number, real name, front image, back image, the
     * certificates the chosen services need, then agreement. The first failure shows a toast and
     * stops the request.
     */
    public void register() {
        if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
            ToastUtil.showShort(UploadDocumentActivity.this, "请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(etNickName.getText().toString())) {
            ToastUtil.showShort(UploadDocumentActivity.this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(frontIdPath)) {
            ToastUtil.showShort(UploadDocumentActivity.this, "请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(backIdPath)) {
            ToastUtil.showShort(UploadDocumentActivity.this, "请上传身份证反面");
            return;
        }
        if (imagesList.size() < nums) {
            ToastUtil.showShort(UploadDocumentActivity.this, "你选择的维修项目需要" + nums + "个证书");
            return;
        }

        if (!isAgree) {
            Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // Validation has passed; the dialog stays up until onSuccess or onError dismisses it.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        // Tagged with this activity so OkGo can find or cancel the request by that tag.
        PostRequest request = OkGo.<String>post(UrlConst.REGISTER).tag(this);
        CommonParamsBuilder builder = new CommonParamsBuilder();
        // user_type is fixed at "3"; the other values come from the intent extras and the two text
        // fields.
        CommonParamsBuilder param = builder.
                addP("username", username)
                .addP("realname", etNickName.getText().toString())
                .addP("invite_code", invite_code)
                .addP("sex", sex)
                .addP("adept", adept)
                .addP("province", province)
                .addP("city", city)
                .addP("mobile", mobile)
                .addP("password", password) // 密码
                .addP("adept", adept)
                .addP("card_id", etIdNumber.getText().toString())
                .addP("user_type", "3")
                .addP("area", areaId)
                .addP("cityname", cityname);
        request.params(param.build());
        // Each certificate becomes its own file part, named by index; three paths give files[0],
        // files[1] and files[2].
        if (imagesList.size() > 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                request.params("files[" + i + "]", new File(imagesList.get(i)));
            }

        }

        // The front and back ID files are sent under their own part names after the certificates.
        request.params("certificate_z_img", new File(frontIdPath))
                .params("certificate_f_img", new File(backIdPath));
        LogUtil.e("certificate_f_img" + backIdPath);
        LogUtil.e("certificate_f_img" + frontIdPath);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.dismiss();
                String result = response.body();
                Log.e("TAG", "onSuccess: " + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Only code 200 counts as success; any other code shows the server's msg text
                    // in a long toast and leaves this screen open for another try.
                    if (json.getInt("code") == 200) {
                        Intent intent = new Intent(UploadDocumentActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", mobile);
                        bundle.putString("pass", password);
                        bundle.putString("typename", "");
                        intent.putExtras(bundle);
                        // Closes every activity AppManager tracks before starting login, so back
                        // does not return to the registration screens; the new account's mobile
                        // and password go along as "mobile" and "pass".
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(intent);
                        // Clears the picker's cache directory once the compressed files have been
                        // sent.
                        PictureFileUtils.deleteCacheDirFile(UploadDocumentActivity.this);
                    } else {
                        Toast.makeText(UploadDocumentActivity.this, json.getString("msg"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures only dismiss the dialog and log the exception; nothing
                // is shown to the user.
                loadingDialog.dismiss();
                Log.e("TAG", "onSuccess: " + response.getException());
            }
        });


    }
}
