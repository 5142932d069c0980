/*
 * Shows the salesman's totals. initData writes the total income passed in as the "all" extra, then
 * posts the stored token to countDetail. The reply fills the day, week and month profit-share
 * texts that initView looked up. A reply whose msg is "用户错误" clears the stored preferences and
 * sends the user back to login.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.CountBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总计 of the salesman: the total income passed as "all" (the 收入统计 text of YymineFragment)
 * and the day / week / month profit-share income from countDetail.
 */
public class YyAllstatisticsActivity extends BaseActivity {
    /**
     * Found in initView and written only by getIncome's response callback.
     */
    private TextView tvDay;
    private TextView tvWeek;
    private TextView tvMonth;

    @Override
    public int getLayout() {
        return R.layout.activity_yy_allstatistics;
    }

    @Override
    public void initView() {
        OkHttpUtil.initOkHttp(this);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvMonth = (TextView) findViewById(R.id.tv_month);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_all)).setText("总收入:" + getIntent().getStringExtra("all"));
        getIncome();
    }

    @Override
    public void initEvents() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    public void getIncome() {
        // The token comes from the "user_token" preference and is sent as an empty string when
        // none is stored.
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
                            // JSONObject.get throws JSONException when "msg" is absent; the catch
                            // below swallows it, so nothing from that reply is shown.
                            if ("用户错误".equals(object.get("msg"))) {
                                PreferenceUtil.clearPreference(YyAllstatisticsActivity.this, PreferenceManager.getDefaultSharedPreferences(YyAllstatisticsActivity.this));
                                Toast.makeText(YyAllstatisticsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                // Every activity is finished before LoginActivity starts, which
                                // leaves login as the only screen.
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(YyAllstatisticsActivity.this, LoginActivity.class));
                                finish();
                            }
                            // This check runs even after the logout branch above. getInt also
                            // throws into the catch when "code" is missing or cannot be read as a
                            // number.
                            if (object.getInt("code") == 200) {
                                // The whole reply is parsed again with Gson; for example, a day
                                // value of 12.5 shows as "今日分润:¥12.5".
                                CountBean bean = new Gson().fromJson(data, CountBean.class);
                                tvDay.setText("今日分润:¥" + bean.getData().getProfitIncome().getDay());
                                tvWeek.setText("本周分润:¥" + bean.getData().getProfitIncome().getWeek());
                                tvMonth.setText("本月分润:¥" + bean.getData().getProfitIncome().getMonth());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        // A failed request is only logged, so the three texts keep what the layout
                        // gave them.
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }
}
