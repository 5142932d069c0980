/*
 * Runs a personal-center screen. It loads the user's record to fill the adapter with service-type
 * names, lets the user pick and upload a new avatar, and opens a service-type chooser whose result
 * replaces that list. onCreateView registers a local receiver for "bank" broadcasts, and init sets
 * up the adapter and its two header listeners, then loads the user data. An avatar click stores
 * the header ImageView and opens the picture selector. onActivityResult then shows the compressed
 * image and uploads it through Changeimg. ivAvatar, whoChoose, compressPath and selectList carry
 * state from the click, through the result, to the upload.
 */
package com.ralnolio.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnolio.R;
import com.ralnolio.activity.ServiceTypeActivity;
import com.ralnolio.adapter.JgMineAdapter;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.PersonalMaintenanceData;
import com.ralnolio.entity.UserData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.view.LoadingDialog;
import com.ralnolio.viewholder.JigongMineHeadViewHolder;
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

public class JigongMineFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View layout;
    private Unbinder bind;
    private JgMineAdapter adapter;
    /**
     * Holds the header ImageView passed in by the avatar click. It is set before the picker opens,
     * and the picked bitmap is drawn into it in onActivityResult.
     */
    ImageView ivAvatar;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    /**
     * Passed to the picker as the current selection and replaced by each picker result. Only its
     * first item's compressed path is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Stays -1 until an avatar click sets it to 1. Only the value 1 is handled when a picture
     * comes back.
     */
    private int whoChoose=-1;
    /**
     * Set from the picker result, then read by Changeimg for the upload file. After a 200 reply it
     * is also saved under the "avatar" preference.
     */
    private String compressPath;
    /**
     * Holds the comma-separated type text returned by the service-type chooser.
     */
    String content;
/**
 * Holds the names handed to the adapter. getSelect rebuilds it from the user record, and a chooser
 * result rebuilds it from the returned text.
 */
ArrayList<String> lists;
    /**
     * The chosen service types as one 0 or 1 per type row, sent to ServiceTypeActivity and replaced
     * from its result.
     */
    private int[] idses;
    private PersonalMaintenanceData personalMaintenanceData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_jigongmine, container, false);
        bind = ButterKnife.bind(this, layout);
        // OkHttpUtil is set up here, before init calls getSelect, which posts through it.
        OkHttpUtil.initOkHttp(getContext());
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction("bank");
        localReceiver = new LocalReceiver();
        // Listens for "bank" broadcasts. It is unregistered in onDestroyView.
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Sets the title, attaches the adapter, starts the user-data request and then wires the
     * listeners. The request's reply arrives asynchronously, after this method has returned.
     */
    public void init() {
        tvTitle.setText("个人中心");
        adapter = new JgMineAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        getData();
        adapter.setListener(new JigongMineHeadViewHolder.SubClickListener() {
            @Override
            public void setSelect(ImageView iv) {
                // whoChoose is set after chooseImage returns. The picker's result only arrives
                // later through onActivityResult, where the value 1 selects the avatar branch.
                ivAvatar=iv;
                chooseImage();
                whoChoose = 1;
            }
        });

        adapter.setServiceTypeListener(new JigongMineHeadViewHolder.ServiceTypeClickListener() {
            @Override
            public void setSelect() {
                // Sends the fixed type text "1,2" and the current idses array with request code 1.
                // When idses is still null it becomes an empty array, so the chooser always
                // receives an "id" extra.
                Intent intent = new Intent(getContext(), ServiceTypeActivity.class);
                Bundle bundle=new Bundle();
                intent.putExtra("type", "1,2");
                if(idses!=null){
                    bundle.putIntArray("id",idses);
                    intent.putExtras(bundle);

                }else{
                    idses=new int[0];
                    bundle.putIntArray("id",idses);
                    intent.putExtras(bundle);
                }

                startActivityForResult(intent, 1);
            }
        });
        // Pull-to-refresh ends at once and only redraws the adapter's current data. No new request
        // is made.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the receiver lives exactly as long as
        // the view.
        localBroadcastManager.unregisterReceiver(localReceiver);
        bind.unbind();
    }
    /**
     * Opens the gallery for exactly one image, with a camera option and Luban compression. The
     * result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次

                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:// 图片选择
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Because maxSelectNum is 1, the result holds one item, and its compressed
                        // file is what gets shown and uploaded.
                        compressPath = selectList.get(0).getCompressPath();

                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // and setImageBitmap then receives null.
                        Bitmap bitmap = BitmapFactory.decodeFile(compressPath);
                        switch (whoChoose) {
                            case 1:
                                ivAvatar.setImageBitmap(bitmap);
                                Changeimg();
                                break;

                        }

                        break;
                }
            }
            // 服务类型选择结果
            if(resultCode==1){
                // The returned text is split on commas into the list. Example: "A,B" becomes two
                // entries, A and B.
                content = data.getStringExtra("type");
                // The returned id array replaces idses, so the chooser opens with this selection
                // next time.
                idses = data.getExtras().getIntArray("id");
                LogUtil.e(content);
                String[] types = content.split(",");
                lists=new ArrayList<>();
                for (int j=0;j<types.length;j++){
                    lists.add(types[j]);
                }
                adapter.setList(lists);
            }

        }
    /**
     * Shows a loading dialog, then posts the token and the compressed image as a multipart
     * "avatar" file, tagged with this fragment. A 200 reply shows a success toast, clears the
     * picture selector's cache directory and stores compressPath under "avatar". Any other code
     * shows the server's "msg" text.
     */
    public void Changeimg() {
        loadingDialog = new LoadingDialog(getContext(), "发送请求中");
        loadingDialog.show();
        String url = UrlConst2.CHANGE_AVATAR;
        String token = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkGo.<String>post(url)
                .tag(this)
                .params(new CommonParamsBuilder().addP("token", token).build())
                .params("avatar", new File(compressPath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback returns before touching the context or dialog once the
                        // fragment's view has been destroyed.
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                PreferenceUtil.setPrefString(getContext(), "avatar",compressPath);
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error reply only dismisses the dialog and logs the exception. The
                        // avatar already drawn in the header stays as it is.
                        if (getView() == null) return;
                        loadingDialog.dismiss();
                        Log.e("TAG", "onSuccess: " + response.getException());

                    }
                });
    }
    /**
     * Loading data currently means only the user-record request in getSelect.
     */
    public void getData() {
getSelect();


    }
    /**
     * Posts the token to the user-data endpoint. On code 200, it stores the account's
     * openid_account and rebuilds the list from adept_name split on commas. Any other code leaves
     * the list unchanged.
     */
    public void getSelect() {
        String token = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder()
                .addP("token", token).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String result) {
                LogUtil.e("request--onSuccess--" + result);
                if (getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        UserData userData = new Gson().fromJson(result, UserData.class);
                        PreferenceUtil.setPrefString(getContext(), "openid_account", userData.getData().getOpenid_account());
                        String adept = userData.getData().getAdept();
                        String adept_name = userData.getData().adept_name;
                            // A new list is built on every 200 reply. When adept or adept_name is
                            // empty, the adapter receives an empty list and the old names are
                            // cleared.
                            lists=new ArrayList<>();
                        if (!TextUtils.isEmpty(adept_name)&&!TextUtils.isEmpty(adept)) {
                                 String[] names = adept_name.split(",");
                         for (String name :names) {
                            lists.add(name);
                         }

                     }
                        adapter.setList(lists);
                      }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                // A failure is only logged. The list keeps whatever it showed before.
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });


    }

      /**
       * A "bank" broadcast only redraws the current adapter data. Nothing is fetched again.
       */
      public  class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
            }
        }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("Onresume");
        // Redraws the adapter each time the fragment resumes, without reloading the user data.
        adapter.notifyDataSetChanged();
    }
}
