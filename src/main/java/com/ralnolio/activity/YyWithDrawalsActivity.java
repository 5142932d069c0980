/*
 * Shows a withdrawal screen: two amounts passed in as extras, plus a pie chart of earnings shares
 * fetched from the server. initView fills the title bar and the amounts, then calls getPercent.
 * getPercent posts the stored token and, on a 200 reply, turns the three shares into chart slices.
 * The title bar's extra button opens the withdrawal records, and tv_tixian opens a TypeWindow
 * anchored on that button.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.BinBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.PieChartView;
import com.ralnolio.view.PieChartView.PieceDataHolder;
import com.ralnolio.view.TypeWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YyWithDrawalsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.tv_bing)
    TextView tvBing;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_child)
    TextView tvChild;
    /**
     * Slices for the pie chart; getPercent appends to it and nothing in this class clears it.
     */
    List<PieceDataHolder> pieceDataHolders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Prepares OkHttpUtil with this context; getPercent sends its request through it.
        OkHttpUtil.initOkHttp(this);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        titleMore.setText("提现记录");
        titleMore.setVisibility(View.VISIBLE);
        // The "all" and "child" extras are shown as received; a missing extra leaves the text
        // empty.
        tvAll.setText(getIntent().getStringExtra("all"));
        tvChild.setText(getIntent().getStringExtra("child"));
        getPercent();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }


    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }


    public void getPercent() {
        // The token is read from preferences under "user_token", defaulting to "" when none is
        // stored.
        OkHttpUtil.postSubmitForm(UrlConst2.pieData, new CommonParamsBuilder()
                .addP("token", PreferenceUtil.getPrefString(this, "user_token", ""))
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {

                LogUtil.e("request--onSuccess--" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    //重复登陆
                    if ("用户错误".equals(jsonObject.get("msg"))) {
                        PreferenceUtil.clearPreference(YyWithDrawalsActivity.this, PreferenceManager.getDefaultSharedPreferences(YyWithDrawalsActivity.this));
                        Toast.makeText(YyWithDrawalsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(YyWithDrawalsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    if (code == 200) {
                        Gson gson = new Gson();
                        BinBean binBean = gson.fromJson(response, BinBean.class);
                        Float wxTotal = binBean.getData().getWxTotal();
                        Float merchantTotal = binBean.getData().getMechantTotal();
                        Float wyTotal = binBean.getData().getWyTotal();
                        // Each share is scaled by 100 for both slice value and label, e.g.
                        // merchantTotal 0.25 gives value 25.0 and label "商户25.0%"; a zero share
                        // adds no slice.
                        if (merchantTotal != 0) {
                            pieceDataHolders.add(new PieceDataHolder(merchantTotal * 100, Color.RED, "商户" + merchantTotal * 100 + "%"));
                        }
                        if (wyTotal != 0) {
                            pieceDataHolders.add(new PieceDataHolder(wyTotal * 100, Color.parseColor("#ED8C20"), "物业公司" + wyTotal * 100 + "%"));
                        }
                        if (wxTotal != 0) {
                            pieceDataHolders.add(new PieceDataHolder(wxTotal * 100, Color.parseColor("#3D9AED"), "维修" + wxTotal * 100 + "%"));
                        }
                        // With all three shares zero, the list stays empty and a no-data caption
                        // replaces the chart caption.
                        if (merchantTotal == 0 && wyTotal == 0 && wxTotal == 0) {
                            tvBing.setText("暂无数据");
                        } else {
                            tvBing.setText(getString(R.string.pie_chart));
                        }


                        // The chart receives the list even when it is empty.
                        pieChart.setData(pieceDataHolders);
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks code or msg, is only printed, and
                    // the chart is left without data.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String tag, String message) {
                // A failed request is only logged; nothing changes on screen.
                LogUtil.e("uploadvideo--failed--" + message);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_yywithdrawals;
    }

    @OnClick({R.id.title_back, R.id.title_more, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_tixian:
                // The window is built with the tapped view and this activity, and no reference to
                // it is kept here.
                new TypeWindow(view, this);
                break;
            case R.id.title_more:
                startActivity(new Intent(this, WithDrawalsRecordActivity.class));
                break;
        }
    }
}
