/*
 * Shows a user's income figures, choosing one of three screens from the "tag" intent extra and
 * filling them from form posts that carry the stored user token. With tag "1" it also shows the
 * balance from the "percent" extra as a wave level and fetches the deposit. It then enables the
 * title-bar action only when the balance clears the deposit plus 2.5. Tapping that action runs a
 * binding check and then opens a withdrawal window for balance minus deposit. Balance and deposit
 * are shared string fields read by those response handlers, and a local broadcast with action
 * "percent" replaces the balance later. The receiver is registered in initView and removed in
 * onDestroy, while the wave animation follows onResume and onPause.
 */
package com.ralnolio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.CountBean;
import com.ralnolio.myview.WaveView;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.util.WaveHelper;
import com.ralnolio.view.TiXianWindow2;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeStatisticsActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;
    @BindView(R.id.ll_fenhong)
    LinearLayout llFenhong;
    @BindView(R.id.tv_shiti)
    TextView tvShiti;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_quilty_of_gold)
    TextView tvQuiltyOfGold;
    @BindView(R.id.tv_take_out_percent)
    TextView tvTakeOutPercent;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_take_out)
    TextView tvTakeOut;
    @BindView(R.id.rl_waveView)
    RelativeLayout rlWaveView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_thisweek)
    TextView tvThisweek;
    @BindView(R.id.tv_thismonth)
    TextView tvThismonth;
    @BindView(R.id.tv_htoday)
    TextView tvHtoday;
    @BindView(R.id.tv_hthisweek)
    TextView tvHthisweek;
    @BindView(R.id.tv_hthismonth)
    TextView tvHthismonth;
    @BindView(R.id.vi)
    View vi;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    private WaveHelper mWaveHelper;
    @BindView(R.id.title_more)
    TextView titleMore;
    /**
     * Parsed as ARGB with a zero alpha byte, so the border set through setBorder together with
     * mBorderWidth is fully transparent; both are applied only in the tag "1" branch.
     */
    private int mBorderColor =  Color.parseColor("#00000000");
    private int mBorderWidth = 2;
    /**
     * Deposit amount as the server's "data" string; it is null until a getDeposit response with
     * code 200 arrives, and both the withdrawal threshold and the withdrawal amount parse it as a
     * number.
     */
    String deposit;
    /**
     * Screen mode from the intent: "1" shows balance, wave and income; "0" shows income only; "2"
     * shows income with the profit section hidden. Any other value, including null, sends no
     * request.
     */
    String tag;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    /**
     * Amount shown in tvMoney, first taken from the "percent" extra and then from each "money"
     * broadcast; it stays null for tags other than "1" until a broadcast arrives.
     */
    String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("收入统计");
        tag = getIntent().getStringExtra("tag");
        if ("1".equals(tag)) {
            // The request starts before balance is read from the intent. The response handler
            // compares against balance, so the assignment below has to stay in this branch.
            getDeposit();// 获取当前的保证金
            rlWaveView.setVisibility(View.VISIBLE);
            vi.setVisibility(View.VISIBLE);
            // The first color is the second one with alpha 0x80, a half-transparent copy of the
            // same RGB value.
            wave.setWaveColor(Color.parseColor("#8073C9F3"),Color.parseColor("#73C9F3"));
            wave.setBorder(mBorderWidth,mBorderColor);
            balance = getIntent().getStringExtra("percent");
            tvMoney.setText(balance);
            // balance must be a numeric string; a null or non-numeric extra throws here. This
            // local float shadows the field v only inside this branch.
            float v = Float.parseFloat(balance);// 波浪高度 实际出余额
            // Wave height is balance / 500, so a balance of "250" gives 0.5 and "600" gives 1.2;
            // no clamping happens here.
            float value = v/500;//高度
            mWaveHelper = new WaveHelper(wave,value);
            getIncome(0);//获取分润
        } else if ("0".equals(tag)) {
            getIncome(0);//获取分润
        } else if ("2".equals(tag)) {
            // The profit total and its row are hidden because the agent response handler fills
            // only the first row and tvShiti.
            tvFenhong.setVisibility(View.GONE);
            llFenhong.setVisibility(View.GONE);
            // Here v is the bound View field, since the float v that shadows it exists only inside
            // the tag "1" branch.
            v.setVisibility(View.GONE);
            getIncome(1);//获取代理商收入
        }
        // Runs for every tag value, so any screen mode receives balance updates; onDestroy
        // unregisters using the fields set here.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("percent");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        // Only the true case acts: the dialog is shown on whatever activity AppManager reports as
        // current, which need not be this one.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_income_statistics;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mWaveHelper is created only in tag "1" mode, so the null checks make these lifecycle
        // calls do nothing on the other screens.
        if (mWaveHelper != null)
            mWaveHelper.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWaveHelper != null)
            mWaveHelper.start();
    }

    /**
     * Both flags send the same request, a form holding only the token (empty when "user_token" is
     * not stored); flag only decides which parts of the response are shown. Flag 0 fills the day,
     * week and month rows for both income kinds plus both totals, while flag 1 fills the first row
     * and tvShiti from profit income alone.
     */
    public void getIncome(int flag) {//0收入统计1代理商收入统计
        OkHttpUtil.postSubmitForm(UrlConst2.countDetail,
                new CommonParamsBuilder()
                        .addP("token", PreferenceUtil.getPrefString(this, "user_token", ""))
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String data) {
                        LogUtil.e("request--onSuccess--" + data);
                        try {
                            JSONObject object = new JSONObject(data);
                            // getInt and get throw JSONException when "code" or "msg" is missing,
                            // so the handler skips every UI update and only prints the stack
                            // trace.
                            int code = object.getInt("code");
                            // On that exact server message the stored preferences are cleared,
                            // every activity is finished and the login screen is started.
                            if ("用户错误".equals(object.get("msg"))) {
                                PreferenceUtil.clearPreference(IncomeStatisticsActivity.this, PreferenceManager.getDefaultSharedPreferences(IncomeStatisticsActivity.this));
                                Toast.makeText(IncomeStatisticsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(IncomeStatisticsActivity.this, LoginActivity.class));
                                finish();
                            }
                            if (code == 200) {
                                if (flag == 0) {
                                    // On code 200 the body must hold data with both income
                                    // objects; each value is appended after the currency sign
                                    // exactly as returned, with no formatting.
                                    CountBean bean = new Gson().fromJson(data, CountBean.class);
                                    tvToday.setText("¥" + bean.getData().getTrueIncome().getDay());//真实收益
                                    tvThisweek.setText("¥" + bean.getData().getTrueIncome().getWeek());
                                    tvThismonth.setText("¥" + bean.getData().getTrueIncome().getMonth());
                                    tvHtoday.setText("¥" + bean.getData().getProfitIncome().getDay());//分润收益
                                    tvHthisweek.setText("¥" + bean.getData().getProfitIncome().getWeek());
                                    tvHthismonth.setText("¥" + bean.getData().getProfitIncome().getMonth());
                                    tvShiti.setText("营业额¥"+bean.getData().getTrueIncome().getTotal());
                                    tvFenhong.setText("分润收入¥"+bean.getData().getProfitIncome().getTotal());
                                } else {
                                    CountBean bean = new Gson().fromJson(data, CountBean.class);
                                    tvToday.setText("¥" + bean.getData().getProfitIncome().getDay());//日收益
                                    tvThisweek.setText("¥" + bean.getData().getProfitIncome().getWeek());
                                    tvThismonth.setText("¥" + bean.getData().getProfitIncome().getMonth());
                                    tvShiti.setText("总共收入¥"+bean.getData().getProfitIncome().getTotal());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }

    /**
     * Posts the token to the deposit endpoint; on code 200 it stores the deposit, shows it in two
     * labels, and decides whether the title-bar action can start a withdrawal.
     */
    public void getDeposit() {
        OkHttpUtil.postSubmitForm(UrlConst2.getDeposit,
                new CommonParamsBuilder()
                        .addP("token", PreferenceUtil.getPrefString(this, "user_token", ""))
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String data) {
                        LogUtil.e("request--onSuccess--" + data);
                        try {
                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("code");
                            if ("用户错误".equals(object.get("msg"))) {
                                PreferenceUtil.clearPreference(IncomeStatisticsActivity.this, PreferenceManager.getDefaultSharedPreferences(IncomeStatisticsActivity.this));
                                Toast.makeText(IncomeStatisticsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(IncomeStatisticsActivity.this, LoginActivity.class));
                                finish();
                            }
                            if (code == 200) {
                                deposit = object.getString("data");
                                tvQuiltyOfGold.setText("质保金¥"+deposit+"元");
                                tvRule.setText("满"+deposit+"可提现");
                                // A withdrawal requires a balance strictly above deposit + 2.5:
                                // with deposit "100", a balance of "102.5" fails and "102.6"
                                // passes. Both strings must parse as numbers, because
                                // NumberFormatException is not caught by the JSONException
                                // handler.
                                if ((Double.parseDouble(balance)>Double.parseDouble(deposit)+1.5+1)) {//可提现
                                    titleMore.setTextColor(Color.parseColor("#0099ff"));
                                    titleMore.setVisibility(View.VISIBLE);
                                    // The listener is attached only on this path; the grey branch
                                    // shows the same view without attaching one here.
                                    titleMore.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tixianwx();
                                        }
                                    });
                                } else {
                                    titleMore.setTextColor(Color.parseColor("#333333"));
                                    titleMore.setVisibility(View.VISIBLE);

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }

    /**
     * Posts the token to the binding-check endpoint; code 200 opens the withdrawal window, and any
     * other code shows a short toast instead.
     */
    public void tixianwx() { //检验是否已绑定微信
        OkHttpUtil.postSubmitForm(UrlConst2.getwx,
                new CommonParamsBuilder()
                        .addP("token", PreferenceUtil.getPrefString(IncomeStatisticsActivity.this, "user_token", ""))
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String data) {
                        LogUtil.e("getwx--onSuccess--" + data);
                        try {

                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("code");
                            if (code == 200) {
                                // The withdrawable amount is the balance minus the deposit, so 120
                                // − 100 gives 20. It uses the balance field, which the broadcast
                                // receiver updates after each withdrawal.
                                double money = Double.valueOf(balance) - Double.valueOf(deposit);//可提现金额
                                LogUtil.e("可提现金额"+money);
                                // The window object is not stored; its constructor gets the bound
                                // view v, this activity, the literal "2" and the computed amount.
                                TiXianWindow2 window = new TiXianWindow2(v,IncomeStatisticsActivity.this,"2",money);
                            } else {//未绑定微信
                                ToastUtil.showShort(IncomeStatisticsActivity.this,"请先绑定微信");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }


    /**
     * ButterKnife's generated binding forwards title_back clicks here, and the only handled id
     * closes this activity.
     */
    @OnClick({R.id.title_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Listens only for the "percent" action it was registered with. It updates the displayed
     * amount and the balance field; the wave level keeps its original value.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case "percent"://收到广播
                    // The withdrawal reads the new balance from this field.
                    balance = intent.getStringExtra("money");
                    tvMoney.setText(balance);
                    break;


            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(localReceiver); //在onDestroy方法中，通过调用LocalBroadcastManager的unregisterReceiver()方法来解除注册。
    }
}
