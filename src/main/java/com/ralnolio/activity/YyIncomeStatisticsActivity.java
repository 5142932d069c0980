/*
 * Shows a paged list of the signed-in user's earnings records, fetched ten at a time from the
 * earnings-bill endpoint and shown through YyfenhongAdapter. Pull-to-refresh resets the offset to
 * zero and replaces the list, while load-more (from the swipe layout or from scrolling to the
 * bottom) moves the offset forward by ten and appends. The shared start field is both the request
 * offset and the flag that decides replace versus append, so it is rolled back when a page fails.
 * A server reply that reports an account error clears stored preferences and returns the user to
 * the login screen.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.adapter.YyfenhongAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.EarningBillBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class YyIncomeStatisticsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private YyfenhongAdapter adapter;
    /**
     * Offset of the next page in records; it goes up in steps of 10 to match the fixed limit sent
     * with each request.
     */
    private int start=0;

    @Override
    public int getLayout() {
        return R.layout.activity_yyincome_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleTitle.setText("收入统计");
        titleMore.setText("总计");
        titleMore.setVisibility(View.VISIBLE);
        adapter=new YyfenhongAdapter(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Start loading more once the list stops scrolling at its bottom
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // Posting defers the refresh until the layout is attached and measured; setting refreshing
        // then makes the layout call onRefresh, which requests the first page.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void accept(boolean isOtherLogin) {
    }
    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    @Override
    public void onStart(){
        super.onStart();
        LogUtil.e("--onstart--");
    }
    @Override
    public void onRefresh() {
        // Resetting to 0 makes the response handler replace the adapter's list rather than append
        // to it.
        start=0;
        getearningBill();
    }

    @Override
    public void onLoadMore() {
        // For example, after the first page and two load-mores the offset is 20, asking for
        // records 20 to 29.
        start=start+10;
       getearningBill();
    }
    /**
     * The token is read from stored preferences on each call; year and month are sent empty, and
     * the current start value is captured at call time as the offset.
     */
    public void getearningBill() {
        String token = PreferenceUtil.getPrefString(this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.earningBill, new CommonParamsBuilder()
                .addP("token", token)
                .addP("start", start + "")
                .addP("limit", "10")
                .addP("year", "")
                .addP("month", "")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {
                LogUtil.e("request--onSuccess--" + response);
                // Both indicators are stopped first, whatever the reply holds.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // A msg equal to the account-error text means the session is no longer valid:
                    // stored preferences are cleared, every tracked activity is closed and the
                    // login screen is opened.
                    if ("用户错误".equals(jsonObject.get("msg"))) {
                        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(YyIncomeStatisticsActivity.this);
                        PreferenceUtil.clearPreference(YyIncomeStatisticsActivity.this, share);
                        Toast.makeText(YyIncomeStatisticsActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(YyIncomeStatisticsActivity.this, LoginActivity.class));
                        finish();
                    }
                    if (jsonObject.getInt("code") == 200) {
                        EarningBillBean earningBillBean = new Gson().fromJson(response, EarningBillBean.class);
                        // start is 0 only for a refresh, so that page replaces the list; any other
                        // value is a later page that is appended.
                        if (start==0) {
                            adapter.setList(earningBillBean.getData());
                        } else {
                            adapter.append(earningBillBean.getData());
                        }
                    } else if (start != 0) {
                        start -= 10;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String tag, String error) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Same rollback as a non-200 reply, so a network failure does not skip a page.
                if (start != 0) {
                    start -= 10;
                }
                LogUtil.e("uploadvideo--failed--" + error);
            }

        });
    }

    @OnClick({R.id.title_back, R.id.title_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_more:
                Intent intent=new Intent(this,YyAllstatisticsActivity.class);
                // Passes on the "all" extra this screen was started with, so the totals screen
                // gets the same value.
                intent.putExtra("all",getIntent().getStringExtra("all"));
                startActivity(intent);
                break;
        }
    }
}
