/*
 * Final registration step: the user's earlier answers arrive as intent extras, and this screen
 * adds an ID number, real name, company name, license number, one license image and a set of
 * certificate images, then posts them all as one multipart request. Both image pickers open the
 * same gallery under CHOOSE_REQUEST, so whoChoose records which one is open and onActivityResult
 * routes the result by it: 3 goes to the license preview and path3, 4 goes to the certificate grid
 * and imagesList. register checks every input in a fixed order before sending anything. On a
 * response code of 200 it clears the picker cache, finishes all activities and opens LoginActivity
 * with the mobile number and password.
 */
package com.ralnolio.activity;

import android.Manifest;
import android.content.Intent;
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

public class ZyWxRegisterActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.iv_upload_three)
    ImageView ivUploadThree;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_projects)
    EditText etProjects;
    @BindView(R.id.et_work_card_number)
    EditText etWorkCardNumber;
    /**
     * Created anew by each register() call that passes validation, and dismissed in both network
     * callbacks.
     */
    LoadingDialog loadingDialog;
    /**
     * Required by register(): if the extra is empty or missing, submission is blocked with a
     * toast.
     */
    private String cityname;
    private String areaId;
    private String invite_code1;
    private String invite_code;
    private String sex;
    private String adept;
    private String province;
    private String city;
    private String mobile;
    private String password;
    private String username;
    /**
     * Compressed path of the first item in the latest picker result, whichever picker produced it.
     */
    private String compressPath;
    private int[] ids;
    /**
     * Which picker is open: 3 for the license image, 4 for certificates. While it is -1, or for
     * case 2, a result updates only selectList and compressPath.
     */
    private int whoChoose = -1;
    /**
     * Tracks rbAgree's checked state. It starts true, and register() refuses to send while it is
     * false.
     */
    private boolean isAgree = true;
    /**
     * 选择图片用
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 多张
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * 多张展示用
     */
    private GridImageAdapter myAdapter;

    /**
     * Certificate picker, 1 to 9 images. The current selectList2 is passed back so earlier picks
     * stay checked. The request code is PictureConfig.CHOOSE_REQUEST, the only code
     * onActivityResult handles.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Set before the picker opens, because the result shares CHOOSE_REQUEST with the
            // license picker and only this value routes it to case 4.
            whoChoose = 4;
            // 自由配置选项
            PictureSelector.create(ZyWxRegisterActivity.this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).previewImage(true)
                    .previewVideo(false).enablePreviewAudio(false).compressGrade(3).isCamera(true).isZoomAnim(true)
                    .enableCrop(false).compress(true).compressMode(PictureConfig.LUBAN_COMPRESS_MODE).glideOverride(160, 160)
                    .withAspectRatio(16, 9).hideBottomControls(false).isGif(true).freeStyleCropEnabled(false)
                    .openClickSound(false).selectionMedia(selectList2).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Shows the other-login dialog only when isOtherLogin is true, on whatever activity AppManager
     * reports as current.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Asks for storage write access. When it is granted, the picker's cache directory is
        // wiped; when it is denied, only a toast is shown and nothing else changes here.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            Toast.makeText(ZyWxRegisterActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        } else {
                            PictureFileUtils.deleteCacheDirFile(ZyWxRegisterActivity.this);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Three-column grid of certificate thumbnails whose add tile calls onAddPicClickListener.
        myAdapter = new GridImageAdapter(this, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myAdapter);
        // Must exist before any picker result or register() call, since both read it.
        imagesList = new ArrayList<>();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {
        titleTitle.setText("上传证件");
        tvLastStep.setSelected(true);
        username = getIntent().getStringExtra("username");
        invite_code = getIntent().getStringExtra("invite_code");
        adept = getIntent().getStringExtra("adept");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        areaId = getIntent().getStringExtra("areaId");
        ids = getIntent().getExtras().getIntArray("id");
        // Minimum number of certificates. With the default of -1 the count check in
        // onActivityResult can never fail, because no size is below -1.
        nums = getIntent().getIntExtra("nums", -1);
        cityname = getIntent().getStringExtra("cityname");
        LogUtil.e("titleTitle = " + titleTitle + " \n" +
                "username = " + username + " \n" +
                "titleTitle = " + titleTitle + " \n" +
                "invite_code = " + invite_code + " \n" +
                "sex = " + sex + " \n" +
                "adept = " + adept + " \n" +
                "province = " + province + " \n" +
                "city = " + city + " \n" +
                "mobile = " + mobile + " \n" +
                "areaId = " + areaId +" \n" +
                "cityname = " + cityname);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_zy_wx_register;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private String path3;
    private int nums;
    @OnClick({R.id.title_back, R.id.tv_last_step, R.id.tv_register, R.id.rb_agree, R.id.iv_upload_three,R.id.tv_guize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_agree:
                // A RadioButton click only ever checks it, so the checked state is set by hand
                // from isAgree and the flag is flipped. Starting from true, the first click
                // unchecks the button and the second checks it again.
                if (isAgree) {
                    rbAgree.setChecked(false);
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked(true);
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                startActivity(new Intent(this, WebxieyiActivity.class));
                break;
            // Like the back arrow, this just finishes and returns to whatever activity started
            // this one.
            case R.id.tv_last_step:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.iv_upload_two:
                chooseImage();
                whoChoose = 2;
                break;
            case R.id.iv_upload_three:
                // chooseImage only launches the picker and the result arrives later through
                // onActivityResult, so setting whoChoose after the call still takes effect.
                chooseImage();
                whoChoose = 3;
                break;
        }
    }

    /**
     * Single license image picker; the last license pick (none after a certificate pick) is passed
     * back as the preselection and the result comes back under CHOOSE_REQUEST.
     */
    public void chooseImage(){
        // 进入相册 以下是例子：用不到的api可以不写
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.SINGLE).previewImage(true)
                .previewVideo(false).enablePreviewAudio(false).compressGrade(3).isCamera(true).isZoomAnim(true)
                .enableCrop(false).compress(true).compressMode(PictureConfig.LUBAN_COMPRESS_MODE).glideOverride(160, 160)
                .withAspectRatio(16, 9).hideBottomControls(false).isGif(true).freeStyleCropEnabled(true)
                .circleDimmedLayer(false).showCropFrame(false).showCropGrid(false)
                .openClickSound(true).selectionMedia(selectList).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Compressed paths of the accepted certificate images, in selection order; each becomes one
     * files[i] part in register().
     */
    private ArrayList<String> imagesList;
    /**
     * 选择图片结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, leaving every selection and path
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    compressPath = selectList.get(0).getCompressPath();
                    // Both paths come from the first item; for the single-pick license picker that
                    // is the only item.
                    String originalPath = selectList.get(0).getPath();

                    BitmapFactory.decodeFile(compressPath);
                    new RequestOptions().centerCrop();
                    // Sets high load priority only; these options apply to the license preview
                    // below.
                    RequestOptions options = RequestOptions.priorityOf(Priority.HIGH);


                    switch (whoChoose) {
                        case 2:
                            break;
                        case 3:
                            // The compressed file is kept for the license upload part, while the
                            // preview below loads the original file.
                            path3 = compressPath;
                            Glide.with(ZyWxRegisterActivity.this).load(originalPath).apply(options).into(ivUploadThree);
                            break;
                        case 4:
                            // Replaces the previous certificate set entirely. Because the picker
                            // was opened with selectList2 preselected, earlier picks that stayed
                            // checked are included in this result too.
                            selectList2 = PictureSelector.obtainMultipleResult(data);
                            // The certificates are not the license picker's preselection.
                            selectList = new ArrayList<>();
                            // With too few certificates, e.g. nums = 3 and two images, the toast
                            // shows and the grid and imagesList keep their previous contents.
                            // selectList2 already holds the two new images, though, so the next
                            // picker opens with them checked.
                            if(selectList2.size()<nums){
                                ToastUtil.showShort(ZyWxRegisterActivity.this,"你选择的维修项目需要"+nums+"个证书");
                                return;
                            }
                            myAdapter.setList(selectList2);
                            myAdapter.notifyDataSetChanged();
                            // 新的选择结果包含之前已选的图片，先清空避免重复上传
                            imagesList.clear();
                            for (int i = 0; i < selectList2.size(); i++) {
                                imagesList.add(selectList2.get(i).getCompressPath());
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void register() {
        // The checks run in this order and the first failure shows its toast and stops: ID number,
        // real name, license image, company name, license number, certificates, city name,
        // agreement.
        if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
            ToastUtil.showShort(this, "请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(etNickName.getText().toString())) {
            ToastUtil.showShort(this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(path3)) {
            ToastUtil.showShort(this, "请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(etProjects.getText().toString())) {
            ToastUtil.showShort(this, "请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(etWorkCardNumber.getText().toString())) {
            ToastUtil.showShort(this, "请填写执照号");
            return;
        }
        if(imagesList.size()==0){
            ToastUtil.showShort(this, "请上传技术证书");
            return;
        }
        if(TextUtils.isEmpty(cityname)){
            ToastUtil.showShort(this, "请选择城市名");
            return;
        }
        if (!isAgree) {
            Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request is built; both onSuccess and onError dismiss it.
        loadingDialog = new LoadingDialog(this,"发送请求中");
        loadingDialog.show();
        // Text fields go in through CommonParamsBuilder with user_type fixed at 6; the file parts
        // are added afterwards to the same request object.
        PostRequest<String> request = OkGo.<String>post(UrlConst.REGISTER).tag(this).params(new CommonParamsBuilder()
                .addP("username",username)
                .addP("realname",etNickName.getText().toString())
                .addP("invite_code",invite_code)
                .addP("sex",sex)
                .addP("adept",adept)
                .addP("province",province)
                .addP("city",city)
                .addP("mobile",mobile)
                .addP("password",password)
                .addP("adept",adept)
                .addP("card_id",etIdNumber.getText().toString())
                .addP("user_type","6")
                .addP("area",areaId)
                .addP("license_name",etProjects.getText().toString())
                .addP("license_no",etWorkCardNumber.getText().toString())
                .addP("cityname",cityname)
                .build());

        // Certificate parts are indexed from zero in imagesList order, so two images give files[0]
        // and files[1].
        for(int i = 0;i<imagesList.size();i++){
            request.params("files["+i+"]",new File(imagesList.get(i)));
        }

        // The license file is the last part added, and the request is sent only by this execute
        // call.
        request.params("license",new File(path3)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.dismiss();
                String body = response.body();
                Log.e("TAG", "onSuccess: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    // Only code 200 counts as success. Any other code shows the server's msg text
                    // and leaves the form filled, so the user can submit again.
                    if (code == 200) {
                        PictureFileUtils.deleteCacheDirFile(ZyWxRegisterActivity.this);
                        // The activity stack is cleared before LoginActivity is started, so the
                        // new login screen is not among the activities finished.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(ZyWxRegisterActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the just-registered mobile number and password to the login
                        // screen under the keys mobile and pass.
                        bundle.putString("mobile",mobile);
                        bundle.putString("pass",password);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        Toast.makeText(ZyWxRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures only dismiss the dialog and log the exception. Nothing is
                // shown to the user, and the form stays filled.
                loadingDialog.dismiss();
                Log.e("TAG", "onSuccess: " + response.getException());
            }
        });

    }
}
