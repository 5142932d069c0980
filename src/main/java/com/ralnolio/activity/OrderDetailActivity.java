/*
 * Shows one order from the extras of its starting Intent and lets the user grab it. initData fills
 * the views, loads up to two pictures and keeps the order id. A tap on the next-step button checks
 * for a stored bank card and then calls getOrder, which posts the token and order id. On code 200
 * it broadcasts "onclick", which MaintainActivity's receiver uses to bring its order tab forward,
 * then broadcasts "Refresh" and closes.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ctitle)
    TextView tvcTitle;
    @BindView(R.id.btn_urgent)
    Button btnUrgent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    private LoadingDialog loadingDialog;
    private LocalBroadcastManager localBroadcastManager;
    String orderId;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("详情");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        tvcTitle.setText(bundle.getString("title"));
        tvTime.setText(bundle.getString("time"));
        tvAddress.setText(bundle.getString("address"));
        // A "type" of "2" reveals the urgent button; any other value leaves it as the layout sets
        // it.
        if ("2".equals(bundle.getString("type"))) {
            btnUrgent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bundle.getString("content"))) {
            tvBeizhu.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bundle.getString("content"));
        }
        // Loads at high priority and falls back to banner1 when an image fails to load.
        RequestOptions requestOptions = RequestOptions.priorityOf(Priority.HIGH)
                .error(R.mipmap.banner1);

        // files is a comma-separated list of names appended to PICTURE_ADDRESS. For "a.jpg,b.jpg",
        // a.jpg goes into iv and b.jpg into iv2, which is then made visible. Names past the second
        // are ignored.
        if (bundle.getString("files") != null) {
            String files = bundle.getString("files");
            String[] fileNames = files.split(",");
            Glide.with(this).load(UrlConst2.PICTURE_ADDRESS + fileNames[0]).apply(requestOptions).into(iv);
            if (fileNames.length > 1) {
                Glide.with(this).load(UrlConst2.PICTURE_ADDRESS + fileNames[1]).apply(requestOptions).into(iv2);
                iv2.setVisibility(View.VISIBLE);
            }

        }
        // Kept for getOrder, which sends it as order_id.
        orderId = bundle.getString("id");

    }

    @Override
    public void initEvents() {

    }



    @Override
    public int getLayout() {
        return R.layout.activity_oder_detail;
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }

    }

    @OnClick({R.id.btn_next_step,R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // An empty saved "bank_card" blocks the request with a toast; only a stored card
                // lets getOrder run.
                if (TextUtils.isEmpty(PreferenceUtil.getPrefString(this, "bank_card",""))){
                    Toast.makeText(this, "绑定银行卡才能抢单", Toast.LENGTH_SHORT).show();
                }else {
                    getOrder();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    public void getOrder() {
        // The dialog is dismissed first on both the response and the failure path.
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        String token = PreferenceUtil.getPrefString(this, "user_token","");
        CommonParamsBuilder paramsBuilder = new CommonParamsBuilder();
        // The form fields are token and order_id, and the listener receives the raw response body
        // as json.
        OkHttpUtil.postSubmitForm(UrlConst.GETORDER, paramsBuilder.addP("token", token).addP("order_id",orderId).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String json) {
                loadingDialog.dismiss();
                LogUtil.e("getorder--onSuccess--" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 200 counts as success; any other code shows the server's msg text.
                    if (jsonObject.getInt("code") == 200) {
                        Toast.makeText(OrderDetailActivity.this, "抢单成功", Toast.LENGTH_SHORT).show();
                        // The "onclick" action matches the filter MaintainActivity registers, so
                        // its order tab comes forward before this screen finishes.
                        Intent intent = new Intent("onclick");
                        LocalBroadcastManager.getInstance(OrderDetailActivity.this).sendBroadcast(intent);
                        Intent refreshIntent = new Intent("Refresh");
                        LocalBroadcastManager.getInstance(OrderDetailActivity.this).sendBroadcast(refreshIntent);
                        finish();

                    } else {
                        Toast.makeText(OrderDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String message) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + message);
            }
        });
    }

}
