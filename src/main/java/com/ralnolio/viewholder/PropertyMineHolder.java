/*
 * Drives the profile header of a "mine" screen. On construction it binds views, requests storage
 * write permission, and clears a picture cache if permission is granted. It then shows the stored
 * user name and fetches the user profile to load the avatar and save two values to preferences.
 * Taps on the phone, card and order rows start their activities, and a tap on the avatar goes to
 * the SubClickListener. The context must be an Activity, because the permission request casts it.
 */
package com.ralnolio.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.BindBankcardActivity;
import com.ralnolio.activity.Orderctivity;
import com.ralnolio.activity.UpdatePhoneActivity;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.UserData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyMineHolder extends BaseViewHolder {
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Read from preferences in getUserData and sent as the request's token parameter.
     */
    String token;
    Context context;
    /**
     * Receives avatar taps. It is set in the constructor and can be replaced through
     * setsubClickListener.
     */
    SubClickListener subClickListener;

    public PropertyMineHolder(View view, Context context, final SubClickListener subClickListener1) {
        super(view, context);
        this.subClickListener = subClickListener1;
        ButterKnife.bind(this, view);
        this.context = context;
        // OkHttpUtil is initialised here, before getUserData below issues its request.
        OkHttpUtil.initOkHttp(context);
        // Throws ClassCastException if context is not an Activity. Only onNext acts on the result:
        // a grant deletes the picture cache directory, and a denial shows a short toast.
        new RxPermissions((Activity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(context);
                        } else {
                            Toast.makeText(context, "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Shows an empty name when no user name is stored.
        String name = PreferenceUtil.getPrefString(context, "username", "");
        tvName.setText(name);


        // Runs from the constructor, so each new holder issues one profile request.
        getUserData();
        llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BindBankcardActivity.class);
                context.startActivity(intent);
            }
        });
        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Orderctivity.class);
                context.startActivity(intent);
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UpdatePhoneActivity.class);
                context.startActivity(intent);
            }
        });
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // subClickListener must be non-null when the avatar is tapped, or this call throws
                // a NullPointerException.
                subClickListener.setSelect(ivIcon);
            }
        });
    }


    public void getUserData() {
        // Sends an empty token when none is stored.
        token = PreferenceUtil.getPrefString(context, "user_token", "");


        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder().addP("token", token).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String json) {
                LogUtil.e("request--onSuccess--" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 200 updates the avatar and preferences, and other codes are
                    // silently ignored. A malformed body or a missing code field throws
                    // JSONException, which the catch below handles.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        Gson gson = new Gson();
                        // The same JSON is parsed a second time, by Gson into UserData, to give
                        // typed access to the data object.
                        UserData data = gson.fromJson(json, UserData.class);
                        // The default avatar shows while loading and again if loading fails, and
                        // the request runs at high priority.
                        RequestOptions options1 = RequestOptions.priorityOf(Priority.HIGH)
                                .error(R.mipmap.default_avatar)
                                .placeholder(R.mipmap.default_avatar);
                        // The server's avatar value is appended to a fixed base address as a path
                        // suffix.
                        Glide.with(context).load("http://www.merchant-host.example/youzhai" + data.getData().getAvatar()).apply(options1).into(ivIcon);
                        // Stores the avatar path and openid_account under these preference keys.
                        PreferenceUtil.setPrefString(context, "avatar", data.getData().getAvatar());
                        PreferenceUtil.setPrefString(context, "openid_account", data.getData().getOpenid_account());


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                // Failures are only logged, and the avatar stays as it was.
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });

    }

    /**
     * Callback for avatar taps; it receives the tapped image view.
     */
    public interface SubClickListener {

        void setSelect( ImageView v);
    }
    /**
     * Replaces the listener given to the constructor.
     */
    public void setsubClickListener(final SubClickListener subClickListener1) {
        this.subClickListener = subClickListener1;
    }

}
