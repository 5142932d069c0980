/*
 * Shows account totals and a twelve-month line chart of figures that are fetched from the server
 * one year at a time. initView fills the four summary texts from intent extras and hooks
 * pull-to-refresh to getUserData, which fetches those totals again. initData requests the current
 * year through getData and then builds the year picker. On a 200 reply getData stores the server's
 * list in data and calls initLineChart. initLineChart first picks a scale level from the values
 * and then builds both axes and the line. getAxisValuesY and getFoldLine both read that level, so
 * it must be set before either runs.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.leafchart.LeafLineChart;
import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.BrokenBean;
import com.ralnolio.entity.UserData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.TypeWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShWithDrawalsActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.title_back)
    TextView titleBack;
    /**
     * Year-only picker. It is assigned only in initTimePicker, so a tap on rl_time needs initData
     * to have run first.
     */
    private TimePickerView pvTime;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.leaf_chart)
    LeafLineChart leafChart;
    @BindView(R.id.tv_year)
    TextView tvTime;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    /**
     * Divisor that maps raw values onto the chart's 0 to 1 y range. getFoldLine sets it from
     * level.
     */
    private float chuShu;
    /**
     * Scale bucket set by initLineChart: -1 when every value is at most 100, 1 above 100, 2 above
     * 1000 and 3 above 10000. It drives both the y-axis labels and chuShu.
     */
    private int level = -1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_dangtian)
    TextView tvDangtian;
    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;
    /**
     * One value per month, from the last getData reply with code 200. getFoldLine reads indices 0
     * to 11, so with fewer than twelve entries it throws IndexOutOfBoundsException.
     */
    private List<Float> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        titleMore.setText("提现记录");
        titleMore.setVisibility(View.VISIBLE);

        // Extras are read as strings. A missing extra is concatenated as the text null.
        tvDangtian.setText("当天营业额" + getIntent().getStringExtra("dangtian") + "元");
        tvFenhong.setText("分润金额" + getIntent().getStringExtra("fenhong") + "元");
        tvTrue.setText("¥" + getIntent().getStringExtra("trueTotal"));
        tvPro.setText("¥" + getIntent().getStringExtra("profitTotal"));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner closes at once, before the request is sent, so it does not
                // wait for getUserData's reply.
                refreshlayout.finishRefresh();
                /*
                 * 进行数据刷新
                 */
                getUserData();

            }
        });
    }

    @Override
    public void initData() {
        // The current year, in the same format the picker produces, decides which year is shown
        // and requested first.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        String timeDate = getTime(date);
        tvTime.setText(timeDate);
        getData(timeDate);
        initTimePicker();

    }

    @Override
    public void accept(boolean isOtherLogin) {
        // Only a true flag does anything. The dialog opens on whichever activity AppManager
        // reports as current, which need not be this one.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }


    private void initLineChart() {
        //定义坐标轴，并设置x轴的标题
        Axis axisX = new Axis(getAxisValuesX());
        axisX.setAxisColor(Color.parseColor("#0099ff")).setTextColor(Color.DKGRAY).setHasLines(true);
        leafChart.setAxisX(axisX);
        // pick the y scale from the largest value of this year's data
        level = -1;
        // level is reset just before this loop, so the scale from an earlier year cannot carry
        // over. Each value can only raise the level, because the level < 2 and level < 1 checks
        // stop a smaller later value from lowering it. For example, [50, 20000, 500] ends at 3:
        // 20000 sets 3, and 500 then fails the level < 1 check.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) > 10000) {
                level = 3;
            } else if (data.get(i) > 1000 && level < 2) {
                level = 2;
            } else if (data.get(i) > 100 && level < 1) {
                level = 1;
            }
        }
        //设置y轴的标题
        Axis axisY = new Axis(getAxisValuesY());
        axisY.setAxisColor(Color.parseColor("#0099ff")).setTextColor(Color.DKGRAY).setHasLines(true)
                .setShowText(true);
        leafChart.setAxisY(axisY);

        //设置图表的数据集合
        List<Line> lines = new ArrayList<>();
        lines.add(getFoldLine());

        leafChart.setChartData(lines);
        leafChart.show();

    }

    private List<AxisValue> getAxisValuesX() {
        List<AxisValue> values = new ArrayList<>();
        // Twelve month labels, one for each point that getFoldLine builds.
        for (int i = 1; i <= 12; i++) {
            AxisValue value = new AxisValue();
            value.setLabel(i + "月");
            values.add(value);
        }
        return values;

    }

    private List<AxisValue> getAxisValuesY() {
        List<AxisValue> values = new ArrayList<>();
        // Eleven ticks, for steps 0 to 10. At level 2 the labels run from 0k to 10k, matching a
        // chuShu of 10000. A value of 2500 therefore plots at 0.25, midway between the 2k and 3k
        // ticks.
        for (int i = 0; i < 11; i++) {
            AxisValue value = new AxisValue();
            if (level == -1) {
                value.setLabel(String.valueOf(i * 10));
            } else if (level == 1) {
                value.setLabel(i * 0.1f + "k");
            } else if (level == 2) {
                value.setLabel(i + "k");
            } else if (level == 3) {
                value.setLabel(i * 10 + "k");
            }
            values.add(value);
        }
        return values;
    }

    private Line getFoldLine() {
        // Each level is paired with a divisor equal to its top tick label: 100 for -1, 1.0k for 1,
        // 10k for 2 and 100k for 3. This keeps the points in line with the labels from
        // getAxisValuesY.
        if (level == -1) {
            chuShu = 100f;
        } else if (level == 1) {
            chuShu = 1000f;
        } else if (level == 2) {
            chuShu = 10000f;
        } else if (level == 3) {
            chuShu = 100000f;
        }
        //构建折线上的点
        List<PointValue> values = new ArrayList<>();
        PointValue value = new PointValue();
        // The first point is fixed at x 0, and the loop spreads the other eleven evenly. Month i
        // lands at (i-1)/11, so the twelfth month sits at 1.0.
        value.setX(0);
        // The label shows the raw value, such as 2500.0, while y holds the scaled value.
        value.setLabel(String.valueOf(data.get(0)));
        value.setY(data.get(0) / chuShu);
        values.add(value);

        PointValue value1;
        for (int i = 2; i <= 12; i++) {
            value1 = new PointValue();
            value1.setX((i - 1) * 1f / (12 - 1));
            value1.setLabel(String.valueOf(data.get(i - 1)));
            value1.setY(data.get(i - 1) / chuShu);
            values.add(value1);
        }

        //构建折线
        Line line = new Line(values);
        // The fill colour is fully transparent, so fill is switched on but the area under the line
        // stays invisible.
        line.setLineColor(Color.parseColor("#0099ff"))
                .setLineWidth(3)
                .setPointColor(Color.parseColor("#0099ff"))
                .setCubic(true)
                .setPointRadius(3)
                .setFill(true)
                .setFillColor(Color.parseColor("#00000000"))
                .setHasLabels(true)
                .setLabelColor(Color.parseColor("#0099ff"));
        return line;
    }

    @OnClick({R.id.title_back, R.id.title_more, R.id.tv_tixian, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_more:
                Intent withDrawalsRecord = new Intent(ShWithDrawalsActivity.this, WithDrawalsRecordActivity.class);
                startActivity(withDrawalsRecord);
                break;
            case R.id.tv_tixian:
                // A TypeWindow is built with the tapped view and this activity. No reference to it
                // is kept here.
                new TypeWindow(view, ShWithDrawalsActivity.this);
                break;
            case R.id.rl_time:
                pvTime.show();
                break;
        }
    }

    public void getUserData() {
        // Posts the saved token, or an empty string if none is saved. On code 200 it stores
        // openid_account and updates the four summary texts.
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder().addP("token", PreferenceUtil.getPrefString(ShWithDrawalsActivity.this, "user_token", "")).build(), new OkHttpUtil.OnGetDataListener() {

                    @Override
                    public void onResponse(String url, String result) {
                        LogUtil.e("request--onSuccess--" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            Object msg = jsonObject.get("msg");
                            // On a match the saved preferences are cleared, every activity is
                            // finished and the login screen opens. This branch does not return, so
                            // the code check below still runs afterwards.
                            if ("用户错误".equals(msg)) {
                                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ShWithDrawalsActivity.this);
                                PreferenceUtil.clearPreference(ShWithDrawalsActivity.this, sp);
                                Toast.makeText(ShWithDrawalsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                Intent loginIntent = new Intent(ShWithDrawalsActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                                finish();
                            }
                            if (code == 200) {
                                Gson gson = new Gson();
                                // The whole reply is parsed again as UserData. bean.getData() must
                                // not be null here, or the calls below throw.
                                UserData bean = gson.fromJson(result, UserData.class);
                                PreferenceUtil.setPrefString(ShWithDrawalsActivity.this, "openid_account", bean.getData().getOpenid_account());
                                tvDangtian.setText("当天营业额" + bean.getData().getMerchantMoney() + "元");
                                tvFenhong.setText("分润金额" + bean.getData().getMoney() + "元");
                                tvTrue.setText("¥" + bean.getData().getTrueTotal());
                                tvPro.setText("¥" + bean.getData().getProfitTotal());
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the views keep their previous
                            // text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error) {
                        // A failed request is only logged, and the shown totals stay as they were.
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                }
        );
    }


    private void initTimePicker() {
        // The current time is the picker's first selection, so it opens on the current year.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Lower and upper bounds of the range the picker can select, passed to setRangDate below.
        startDate.set(2017, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2117, 12, 30);
        TimePickerView.Builder builder = new TimePickerView.Builder(ShWithDrawalsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Each confirmed choice replaces the shown year and starts a new getData, which
                // redraws the chart on success.
                String timeDate = getTime(date);
                tvTime.setText(timeDate);
                getData(timeDate);
            }
        }).setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentSize(18)
                .setDate(selectedDate)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null);
        // Only the first column, the year, is enabled. This matches the year-only pattern in
        // getTime.
        builder.setType(new boolean[]{true, false, false, false, false, false});
        pvTime = builder.build();
    }

    private String getTime(Date date) {
        // Formats the year followed by the 年 character. This exact text is both displayed and sent
        // as the year parameter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年");
        return format.format(date);
    }


    public void getData(String year) {
        // Posts the token and year. Only code 200 replaces data and redraws the chart; any other
        // code shows the server's msg as a toast.
        OkGo.<String>post(UrlConst2.BROKEN_LINE)
                .tag(this)
                .params(new CommonParamsBuilder()
                        .addP("token", PreferenceUtil.getPrefString(this, "user_token", ""))
                        .addP("year", year)
                        .build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("TAG", "onSuccess: " + body);
                        // A null body is ignored, so the chart from the previous year stays.
                        if (body == null) return;
                        // A JSONException falls into an empty catch, so a malformed reply leaves
                        // the chart unchanged with no log or toast.
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                BrokenBean bean = gson.fromJson(body, BrokenBean.class);
                                // data is replaced as a whole before initLineChart runs, because
                                // that method reads the field directly.
                                ShWithDrawalsActivity.this.data = bean.getData();
                                initLineChart();
                            } else {
                                ToastUtil.showShort(ShWithDrawalsActivity.this, jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are only logged, and the chart stays unchanged.
                        Log.e("TAG", "onSuccess: " + response.getException());
                    }
                });

    }

    @Override
    public void initEvents() {

    }
}
