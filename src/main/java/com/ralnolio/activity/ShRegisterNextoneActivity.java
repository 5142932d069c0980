/*
 * Handles the merchant registration step where the user picks a shop logo, up to nine shop photos
 * and a business license image before moving on to ShRegisterNexttwoActivity. The RecyclerView
 * holds one ShRegisterNextoneAdapter, which receives listener and the photo grid adapter. Through
 * listener it hands back its two ImageViews and grid, and it reports taps at positions 1 and 3 and
 * the next-step press. Every picker uses the same CHOOSE_REQUEST code, so onActivityResult tells
 * the results apart only by whoChoose, which each handler sets when it opens the picker. Results
 * land in avatar, license and imagesList, which onNext checks and adds to the incoming bundle.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.ralnolio.adapter.ShRegisterNextoneAdapter;
import com.ralnolio.enums.UserType;
import com.ralnolio.listener.OnPositionClickListener;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户申请
 */

public class ShRegisterNextoneActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Supplied by the adapter through listener.imageOne and imageTwo; the logo preview loads into
     * imageOne and the license preview into imageTwo.
     */
    ImageView imageOne;
    ImageView imageTwo;
    /**
     * Created in initView, but the adapter may replace it through the OnAdapter callback.
     */
    private GridImageAdapter myAdapter;
    /**
     * Compressed file paths of the shop photos, passed on under "files".
     */
    private ArrayList<String> imagesList;
    /**
     * 1 means logo, 2 shop photos and 3 license; the starting -1 matches no case in
     * onActivityResult.
     */
    private int whoChoose = -1;
    private String avatar;//商家图片
    private String license;//营业执照
    private Bundle bundle;
    private String invite_code;// 邀请码
    private ShRegisterNextoneAdapter shRegisterNextoneAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_shregisternextone;
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("注册");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The grid adapter is built first because ShRegisterNextoneAdapter takes it as an
        // argument.
        myAdapter = new GridImageAdapter(this, onAddPicClickListener);
        shRegisterNextoneAdapter = new ShRegisterNextoneAdapter(this, listener, myAdapter);
        recyclerView.setAdapter(shRegisterNextoneAdapter);

        imagesList = new ArrayList<>();
        // Tapping a grid item previews the shop photos from the tapped index; nothing opens while
        // none are picked.
        myAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview uses the shop photos the grid shows.
                if (shopPhotoList.size() > 0) {
                    PictureSelector.create(ShRegisterNextoneActivity.this).externalPicturePreview(position, shopPhotoList);

                }

            }
        });
    }

    @Override
    public void initData() {
        // onNext adds its keys to this same Bundle, so values from earlier steps are passed on
        // too.
        bundle = getIntent().getExtras();
        invite_code = bundle.getString("invite_code");
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {

            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }
    }


    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * selectList is the logo or license pick; shopPhotoList holds the shop photos, the multi-photo
     * picker's preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> shopPhotoList = new ArrayList<>();

    // 同步数据回调
    OnPositionClickListener listener = new OnPositionClickListener() {
        @Override
        public void onClick(int position) {
            // Only positions 1 and 3 open the single-image picker, and any other position is
            // ignored. Setting whoChoose after chooseImage returns still works, because the result
            // arrives later in onActivityResult.
            switch (position) {
                case 1:
                    chooseImage();
                    whoChoose = 1;
                    break;
                case 3:
                    chooseImage();
                    whoChoose = 3;
                    break;
            }
        }

        @Override
        public void onNext() {
            // The checks run in order, logo, then photos, then license, and the first missing one
            // shows its toast and stops the move to the next screen.
            if (TextUtils.isEmpty(avatar)) {
                Toast.makeText(ShRegisterNextoneActivity.this, "请上传商家LOGO", Toast.LENGTH_SHORT).show();
                return;
            }
            if (imagesList.size() == 0) {
                Toast.makeText(ShRegisterNextoneActivity.this, "请上传商家相片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(license)) {
                Toast.makeText(ShRegisterNextoneActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                return;
            }
            //下一步跳转界面
        Intent intent = new Intent(ShRegisterNextoneActivity.this, ShRegisterNexttwoActivity.class);
            bundle.putString("avatar", avatar);
            bundle.putString("license", license);
            // imagesList is an ArrayList, which is Serializable, so it can be stored directly.
            bundle.putSerializable("files", imagesList);
            bundle.putString("avatar", avatar);
            // "name" carries the title of the merchant user type.
            bundle.putString("name", UserType.MERCHANT.title);
            bundle.putString("invite_code", invite_code);

            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void imageOne(ImageView imageOne) {
            ShRegisterNextoneActivity.this.imageOne = imageOne;
        }

        @Override
        public void imageTwo(ImageView imageTwo) {
            ShRegisterNextoneActivity.this.imageTwo = imageTwo;
        }

        @Override
        public void OnAdapter(GridImageAdapter myAdapter) {
            ShRegisterNextoneActivity.this.myAdapter = myAdapter;
        }
    };


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Marks the coming result as shop photos before the shared-code picker opens.
            whoChoose = 2;
            // Multi-select picker for 1 to 9 compressed images with no crop. shopPhotoList is
            // preselected, so earlier photos stay ticked and the user edits that set rather than
            // starting over.
            PictureSelector.create(ShRegisterNextoneActivity.this)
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
                    .selectionMedia(shopPhotoList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);


        }
    };

    // 启动相册
    public void chooseImage() {
        // Single-image picker used for both the logo and the license. selectList is shared by the
        // two, so the preselected image is whichever of them was picked last.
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

    /**
     * Compressed path of the first picked image; this is what avatar or license keeps.
     */
    private String compressPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no RESULT_OK, so every stored pick stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Both pickers require at least one image, so the first entry is always read;
                    // for shop photos the whole list is used instead.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    compressPath = selectList.get(0).getCompressPath();//压缩路径
                    BitmapFactory.decodeFile(compressPath);
                    String path = selectList.get(0).getPath();//原图路径
                    // The previews load the original path, center-cropped at high priority, while
                    // the compressed path is what gets passed on.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .priority(Priority.HIGH);
                    switch (whoChoose) {
                        case 1:
                            avatar = compressPath;
                            Glide.with(this).load(path).apply(options).into(imageOne);
                            break;
                        case 2:
                            // The shop photos are kept apart from the logo and license picker's
                            // preselection.
                            shopPhotoList = selectList;
                            // selectList is replaced with a new empty list so the next logo or
                            // license picker does not preselect the shop photos.
                            selectList = new ArrayList<>();
                            myAdapter.setList(shopPhotoList);
                            myAdapter.notifyDataSetChanged();


                            // A new pick replaces the shop photos.
                            imagesList.clear();
                            for (int i = 0; i < shopPhotoList.size(); i++) {

                                imagesList.add(shopPhotoList.get(i).getCompressPath());

                            }
                            break;
                        case 3:
                            license = compressPath;
                            Glide.with(this).load(path).apply(options).into(imageTwo);
                            break;


                    }
                    break;
            }


        }
    }
}
