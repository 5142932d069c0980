/*
 * Shows a paged list of bill entries for one date, which arrives as the "date" extra. A swipe
 * refresh calls onRefresh, which resets the offset to 0, and a load-more calls onLoadMore, which
 * advances it by 10. Both go through getBills, which posts the stored token, the date, the offset
 * and a limit of 10 to the bill endpoint. A reply for offset 0 replaces the adapter's rows, and a
 * reply for any other offset appends to them. The start field is shared by both paths and by the
 * reply handlers, which roll it back by 10 when a later page fails.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.adapter.IncomeDetailAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.IncomeDayBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.GoogleCircleProgressView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    private IncomeDetailAdapter adapter;
    /**
     * Offset of the page being requested; 0 means the first page.
     */
    private int start = 0;
    String date;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_income_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        date = getIntent().getStringExtra("date");
        // A stored user type of "4" picks the first title; any other value, including none, picks
        // the second. Both titles end with the date in brackets.
        if ("4".equals(PreferenceUtil.getPrefString(IncomeDetailActivity.this, "user_type", ""))) {
            tvTitle.setText("收入详细(" + date + ")");
        } else {
            tvTitle.setText("物业公司收费详细(" + date + ")");
        }

        adapter = new IncomeDetailAdapter(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When the list comes to rest and can no longer scroll down, a load-more starts, just as
        // it does after a pull-up.
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // Posted to the view's queue instead of being called here, so the initial refresh starts
        // after initView returns; it calls onRefresh, which loads page 0.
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
    public void onPause() {
        super.onPause();
        // Stops any running indicator when the screen leaves the foreground; a reply that arrives
        // later stops them again anyway.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("--onstart--");
    }
    @Override
    public void onRefresh() {
        // Resetting first makes the reply take the replace branch below.
        start = 0;
        getBills();
    }

    @Override
    public void onLoadMore() {
        // The step must match the limit sent in getBills; after two load-mores, start is 20.
        start += 10;
        getBills();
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

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    public void getBills() {
        String token = PreferenceUtil.getPrefString(IncomeDetailActivity.this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.todayBill, new CommonParamsBuilder()
                .addP("token", token).addP("days", date).addP("start", start + "")
                .addP("limit", "10").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                // The indicators stop before parsing, so a reply that fails to parse still ends
                // the spinner.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject json = new JSONObject(response);
                    // json.get throws if the reply has no msg field; that lands in the catch and
                    // leaves the list unchanged. For this msg value, saved preferences are
                    // cleared, every activity is closed and the login screen opens, and the code
                    // check below still runs afterwards.
                    if ("用户错误".equals(json.get("msg"))) {
                        PreferenceUtil.clearPreference(IncomeDetailActivity.this, PreferenceManager.getDefaultSharedPreferences(IncomeDetailActivity.this));
                        Toast.makeText(IncomeDetailActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(IncomeDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                    if (json.getInt("code") == 200) {
                        IncomeDayBean incomeDayBean = new Gson().fromJson(response, IncomeDayBean.class);
                        // Example: a refresh sends start 0 and replaces the rows; a later
                        // load-more sends start 10 and appends its rows after the first ten.
                        if (start == 0) {
                            adapter.setList(incomeDayBean.getData());
                        } else {
                            adapter.append(incomeDayBean.getData());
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
                // A failure also stops both indicators; a failed load-more gives its page back, so
                // the next load-more asks for it again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (start != 0) {
                    start -= 10;
                }
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }
}
