/*
 * Runs the cancel-order screen: it shows the order passed in by the launching screen, takes a
 * cancel reason and a written explanation, and posts them to the server. initView fills the header
 * and order fields from the Intent extras and loads the cover image with Glide. The four reason
 * rows act as one single-choice group: tapping a row marks only that icon selected and stores its
 * label text in title. Submit needs both title and the typed text before CancleOrder posts the
 * form. On response code 200 it sends a local "Refresh" broadcast and closes the screen.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CancleOrderActivity extends BaseActivity {

    @BindView(R.id.rb_check1)
    ImageView rbCheck1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.rb_check2)
    ImageView rbCheck2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.rb_check3)
    ImageView rbCheck3;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.rb_check4)
    ImageView rbCheck4;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.et_feadback)
    EditText etFeadback;
    @BindView(R.id.rl_contianer)
    RelativeLayout rlContianer;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.title_title)
    TextView titleTitle;
    /**
     * Order details copied from the Intent extras in initView and used only for display.
     */
    String ReleaseTime;
    String ServiceAddress;
    String money;
    String orderTitle;
    String img;
    private LoadingDialog loadingDialog;
    /**
     * Label text of the reason row tapped last. It stays null until a row is tapped, and the
     * submit check relies on that.
     */
    private String title;
    /**
     * Free-text explanation, read from etFeadback only when submit passes the reason check.
     */
    private String content;

    @Override
    public int getLayout() {
        return R.layout.activity_cancleorder;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {

    }
    /**
     * Read from preferences at each request, with "" when the user_token key is absent.
     */
    private String token;
    /**
     * Comes from the "order_id" extra and identifies the order in the cancel request.
     */
    private String order_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * The other-login dialog is shown on AppManager's current top activity, which need not be this
     * screen.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    /**
     * Expects extras under the keys tvReleaseTime, tvTitle, order_id, money, tvServiceAddress and
     * img; these keys must match what the launching screen puts in.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        //okHttp初始化
        OkHttpUtil.initOkHttp(this);
        titleTitle.setText("取消订单");
        Bundle extras = getIntent().getExtras();
        ReleaseTime=extras.getString("tvReleaseTime");
        orderTitle=extras.getString("tvTitle");
        order_id=extras.getString("order_id");
        money=extras.getString("money");
        LogUtil.e("order_id---"+order_id);
        ServiceAddress=extras.getString("tvServiceAddress");
        img=extras.getString("img");

        tvReleaseTime.setText(ReleaseTime);
        tvTitle.setText(orderTitle);
        // Wraps the raw amount with a currency sign and unit, so a money extra of "50" shows as
        // "¥50元".
        tvMoney.setText("¥"+money+"元");
        tvServiceAddress.setText(ServiceAddress);

        // Loads at high priority; if the img URL fails to load, the no_picture drawable is shown
        // instead.
        RequestOptions options = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.no_picture);
        Glide.with(this).load(img).apply(options).into(ivCover);
}

    /**
     * A single handler serves the four reason icons, the submit button and the back button,
     * dispatching on the clicked view's id.
     */
    @OnClick({R.id.rb_check1, R.id.rb_check2, R.id.rb_check3, R.id.rb_check4, R.id.btn_complete,R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_check1:
                // Setting selected on one icon and clearing the other three keeps exactly one row
                // highlighted. The row's visible label becomes the title sent to the server.
                title = tvType1.getText().toString();
                rbCheck1.setSelected(true);
                rbCheck2.setSelected(false);
                rbCheck3.setSelected(false);
                rbCheck4.setSelected(false);
                break;
            case R.id.rb_check2:
                title = tvType2.getText().toString();
                rbCheck1.setSelected(false);
                rbCheck2.setSelected(true);
                rbCheck3.setSelected(false);
                rbCheck4.setSelected(false);
                break;
            case R.id.rb_check3:
                title = tvType3.getText().toString();
                rbCheck1.setSelected(false);
                rbCheck2.setSelected(false);
                rbCheck3.setSelected(true);
                rbCheck4.setSelected(false);
                break;
            case R.id.rb_check4:
                title = tvType4.getText().toString();
                rbCheck1.setSelected(false);
                rbCheck2.setSelected(false);
                rbCheck3.setSelected(false);
                rbCheck4.setSelected(true);
                break;
            // Checks run in order: first the reason, then the typed text. Either being empty shows
            // a toast and returns, so no request is made without both.
            case R.id.btn_complete:
                if(TextUtils.isEmpty(title)){
                    Toast.makeText(CancleOrderActivity.this,"请选择原因",Toast.LENGTH_SHORT).show();
                    return;
                }
                content = etFeadback.getText().toString();
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(CancleOrderActivity.this,"请填写具体原因",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    //取消订单网络请求
                    CancleOrder();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }

    }
    //取消订单网络请求
    public void CancleOrder() {
        // A new dialog is made for each request, and both callbacks dismiss it.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        token = PreferenceUtil.getPrefString(this, "user_token", "");
        // Posts token, title, content and order_id as form fields. The listener runs on the
        // callback path OkHttpUtil provides.
        OkHttpUtil.postSubmitForm(UrlConst.ORDERCANCLE, new CommonParamsBuilder()
                .addP("token", token)
                .addP("title",title)
                .addP("content", content)
                .addP("order_id", order_id)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String status, String result) {
                loadingDialog.dismiss();
                LogUtil.e("cancerorder--onSuccess--" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Matches the msg field exactly. On a match it clears the default preferences,
                    // finishes every tracked activity and opens login. The code check below still
                    // runs on the same object.
                    if ("用户错误".equals(object.get("msg"))){
                        PreferenceUtil.clearPreference(CancleOrderActivity.this, PreferenceManager.getDefaultSharedPreferences(CancleOrderActivity.this));
                        Toast.makeText(CancleOrderActivity.this,"用户账户被他人在其他设备登录",Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(CancleOrderActivity.this,LoginActivity.class));
                        finish();
                    }
                    // getInt throws JSONException if code is missing or not numeric. That lands in
                    // the catch and shows the parse-failure toast.
                    if(object.getInt("code")==200){
                        ToastUtil.showShort(CancleOrderActivity.this,object.getString("msg"));
                        // The "Refresh" action goes only to receivers registered through
                        // LocalBroadcastManager in this app process, so the screen showing the
                        // order list can reload before this one finishes.
                        Intent intent = new Intent("Refresh");
                        LocalBroadcastManager.getInstance(CancleOrderActivity.this).sendBroadcast(intent);
                        finish();
                    }else {
                        // Any non-200 code shows the server's msg and keeps the screen open, so
                        // the user can resubmit.
                        ToastUtil.showShort(CancleOrderActivity.this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(CancleOrderActivity.this,"数据解析失败");
                }
            }

            @Override
            public void onFailure(String status, String result) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + result);
            }
        });
    }




}
