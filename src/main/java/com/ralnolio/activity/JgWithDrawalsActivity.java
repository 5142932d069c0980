/*
 * Pages through the technician's finished orders into a RecyclerView, whose adapter also receives
 * the three totals from the intent. start is the shared offset. initData loads the first page, and
 * the scroll listener moves start forward by ten and loads again when the list can no longer
 * scroll down. The callbacks then replace or append the list depending on start, or roll start
 * back when a later page fails. A "用户错误" reply clears the saved preferences and sends the user
 * back to login.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralnolio.R;
import com.ralnolio.adapter.JgWithDrawalsAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.FinishOrdenBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技工提现, opened from the technician's personal centre with "total", "money" and "nums": a
 * header with the totals and the withdraw entry (tv_tixian opens TypeWindow), then the finished
 * orders (ORDERBLIST status "2"), ten per page.
 */
public class JgWithDrawalsActivity extends BaseActivity {
    private JgWithDrawalsAdapter adapter;
    /**
     * Offset of the page asked for: 0 replaces the list, 10, 20 ... append.
     */
    private int start = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_jg_withdrawals;
    }

    @Override
    public void initView() {
        OkHttpUtil.initOkHttp(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The totals come as strings straight from the intent extras and are passed to the
        // adapter, which shows them in the header.
        adapter = new JgWithDrawalsAdapter(this, getIntent().getStringExtra("total"),
                getIntent().getStringExtra("money"), getIntent().getStringExtra("nums"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The next page loads when scrolling stops at the bottom of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // The offset grows before the request, so the callback sees the offset it
                    // asked for, for example 10 for the second page.
                    start += 10;
                    getOrder();
                }
            }
        });
    }

    @Override
    public void initData() {
        getOrder();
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

    public void getOrder() {
        // The token saved at login identifies the account. Status "2" selects finished orders, and
        // limit matches the step of ten used for start.
        String token = PreferenceUtil.getPrefString(this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.ORDERBLIST, new CommonParamsBuilder()
                .addP("token", token).addP("status", "2").addP("start", start + "")
                .addP("limit", "10").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply with this msg is treated as the account having been logged in on
                    // another device: preferences are wiped, every screen is closed and
                    // LoginActivity is opened.
                    if ("用户错误".equals(json.get("msg"))) {
                        PreferenceUtil.clearPreference(JgWithDrawalsActivity.this, PreferenceManager.getDefaultSharedPreferences(JgWithDrawalsActivity.this));
                        Toast.makeText(JgWithDrawalsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(JgWithDrawalsActivity.this, LoginActivity.class));
                        finish();
                    }
                    // On code 200, start decides what happens: 0 replaces the adapter's list, and
                    // any other offset appends the page.
                    if (json.getInt("code") == 200) {
                        FinishOrdenBean bean = new Gson().fromJson(response, FinishOrdenBean.class);
                        if (start == 0) {
                            adapter.setList(bean.getData());
                        } else {
                            adapter.append(bean.getData());
                        }
                    } else if (start != 0) {
                        start -= 10;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (start != 0) {
                    start -= 10;
                }
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }
}
