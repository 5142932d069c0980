/*
 * Shows a list fetched from the server with the saved user token, in a RecyclerView inside a swipe
 * container. Pull-to-refresh, load-more and scrolling to the bottom all lead to getData(), and the
 * first load comes from a refresh started in initView. Each response stops both loading
 * indicators; on code 200 it parses the body with Gson and hands the records to the adapter. The
 * field start decides whether a response replaces or extends the list.
 */
package com.ralnolio.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.adapter.XiaJiAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.XiajiBean;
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

public class XiajiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private XiaJiAdapter adapter;
    @BindView(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    /**
     * Offset that decides how a response is applied: 0 means the adapter's list is replaced.
     * onRefresh resets it to 0 before fetching.
     */
    private int start= 0;
    String date;
    @Override
    public int getLayout() {
        return R.layout.activity_yeji;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The HTTP helper is set up with this context before any getData call.
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("我的业绩");
        adapter = new XiaJiAdapter(XiajiActivity.this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down (direction 1), load-more
        // starts without a pull gesture.
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView,1)){
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // Posted so the refresh begins after the layout is attached. Nothing else in initView
        // fetches data, so the first list depends on this refresh reaching onRefresh.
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
        // Stops any running indicator when the screen leaves the foreground; a pending request
        // still answers and sets both to false again.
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
        // Resetting start makes the reply replace the adapter's list rather than add to it.
        start= 0;
        getData();

    }

    /**
     * The request has no paging and brings the whole list, so loading more fetches it again; the
     * response ends the load-more.
     */
    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    public void getData() {
        // An empty token is sent if none was saved.
        String token = PreferenceUtil.getPrefString(this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.getXiaji, new CommonParamsBuilder().addP("token", token).build(), new OkHttpUtil.OnGetDataListener() {

            @Override
            public void onResponse(String url, String json) {
                LogUtil.e("request--onSuccess--" + json);
                // Both indicators stop before parsing, so they end even when the code is not 200
                // or the body is not JSON.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        // The body is parsed twice: JSONObject only checks "code", then Gson maps
                        // the same text to XiajiBean. A non-200 code leaves the adapter unchanged.
                        XiajiBean bean = new Gson().fromJson(json, XiajiBean.class);
                        if (start == 0){
                            adapter.setList(bean.getData());
                        }else{
                            adapter.append(bean.getData());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String url, String error) {
                // A failed request stops both indicators and keeps the current list.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                LogUtil.e("uploadvideo--failed--" + error);
            }


        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen; any other id bound here does nothing.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

}
