/*
 * Lists the user's withdrawal records in pages of 10, with pull-to-refresh and
 * scroll-to-load-more. The field start holds the offset of the last page asked for: onRefresh sets
 * it to 0 and onLoadMore adds 10, then getwithdrawList posts it with the saved token. A first page
 * replaces the adapter's list and later pages are appended. A page that fails, or comes back with
 * a non-200 code, takes its 10 back off start.
 */
package com.ralnolio.activity;

import android.content.Intent;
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
import com.ralnolio.adapter.WithDrawalsRecordAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.WithdrawListBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawalsRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;


    /**
     * Offset sent as "start"; it is always a non-negative multiple of 10, since it only resets to
     * 0 or moves by 10, and it drops only when not 0.
     */
    private int start = 0;

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private WithDrawalsRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("提现记录");
        adapter = new WithDrawalsRecordAdapter(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Once scrolling stops and the list can no longer move downward (direction 1), the layout
        // is put into its loading-more state.
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // Posted to the view's queue, so the refresh state is set after initView returns rather
        // than during it.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Indicators are stopped on pause so they aren't left running; a response that arrives
        // later sets them false again.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("--onstart--");
    }

    @Override
    public void onRefresh() {
        start = 0;
        getwithdrawList();
    }

    @Override
    public void onLoadMore() {
        start += 10;
        getwithdrawList();
    }

    public void getwithdrawList() {

        String token = PreferenceUtil.getPrefString(this, "user_token", "");

        OkHttpUtil.postSubmitForm(UrlConst.withdrawList, new CommonParamsBuilder()
                .addP("token", token)
                .addP("start", "" + start)
                .addP("limit", "10")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String result) {
                LogUtil.e("request--onSuccess--" + result);
                // Both indicators stop before parsing, so a body that fails to parse can't leave
                // them running.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Object msg = jsonObject.get("msg");
                    // On this message preferences are cleared, a toast tells the user the account
                    // was logged in on another device, every activity is finished and the login
                    // screen opens.
                    if ("用户错误".equals(msg)) {
                        PreferenceUtil.clearPreference(WithDrawalsRecordActivity.this, PreferenceManager.getDefaultSharedPreferences(WithDrawalsRecordActivity.this));
                        Toast.makeText(WithDrawalsRecordActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(WithDrawalsRecordActivity.this, LoginActivity.class));
                        finish();
                    }
                    // A missing "code" or "msg" key throws JSONException, which is caught below
                    // and leaves the list and start as they were.
                    int mcode = jsonObject.getInt("code");
                    if (mcode == 200) {
                        Gson gson = new Gson();
                        final WithdrawListBean listBean = gson.fromJson(result, WithdrawListBean.class);
                        // start == 0 means a refresh, so the list is replaced; any other offset is
                        // a further page and is appended.
                        if (start == 0) {
                            adapter.setList(listBean.getData());
                        } else {
                            adapter.append(listBean.getData());
                        }
                    } else if (start != 0) {
                        // A rejected further page undoes its step: after two load-mores start is
                        // 20, a third sets 30, and a non-200 answer brings it back to 20, so the
                        // next load-more asks for 30 again.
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
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (start != 0) {
                    start -= 10;
                }
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });


    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }
    }


    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
