/*
 * Shows a pull-to-refresh, load-more list of orders with status 2, fetched ten at a time, using
 * start as the paging offset. A refresh sets start to 0 and replaces the adapter's list. A
 * load-more adds 10 and appends. An error code or network failure rolls the offset back by 10.
 * Scrolling to the bottom starts a load-more. Activity creation or a local "Refresh" broadcast
 * sets the layout refreshing, so the layout calls back onRefresh. A user-error reply clears stored
 * preferences and returns the user to login.
 */
package com.ralnolio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.adapter.AchieveAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.OrderBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AchieveFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    /**
     * Offset of the next page request; it moves in steps of 10 to match the limit sent with every
     * request.
     */
    private int start = 0;
    private Unbinder bind;
    AchieveAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_achieve, container, false);

        bind = ButterKnife.bind(this, view);
        // The HTTP helper is set up here, before getOrder can send any request.
        OkHttpUtil.initOkHttp(getContext());
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        // Any local broadcast with action "Refresh" makes this list reload through LocalReceiver.
        intentFilter.addAction("Refresh");
        localReceiver = new LocalReceiver();
        // Paired with the unregister call in onDestroyView.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AchieveAdapter(getActivity());
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With direction 1, canScrollVertically is false once the end of the list is
                // reached. Stopping there with the scroll idle starts load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the call until the view is attached and laid out, so the refresh can
        // start.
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

        // Stops both indicators on pause so neither stays stuck when the fragment comes back.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page, and that page replaces the list instead of
        // being appended.
        start = 0;
        getOrder();
    }

    @Override
    public void onLoadMore() {
        // Example: after two load-mores start is 20, so the request asks for rows 20 to 29.
        start += 10;
        getOrder();
    }

    /**
     * 分页获取 status 为 2 的订单
     */
    public void getOrder() {
        // With no stored token, an empty string is sent as the token.
        String userToken = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.ORDERBLIST, new CommonParamsBuilder().addP("token", userToken).addP("status", "2").addP("start", start + "").addP("limit", "10").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                // The reply can arrive after onDestroyView. A null view means the bound fields are
                // already cleared, so touching them would fail.
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject object = new JSONObject(response);
                    // get("msg") throws JSONException if the key is missing, which skips the code
                    // check below. After the login redirect, the code check still runs.
                    if (object.get("msg").equals("用户错误")) {
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (object.getInt("code") == 200) {
                        OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                        // An offset of 0 means a refresh: the page replaces the list, and the
                        // empty image shows only when the page has no rows.
                        if (start == 0) {
                            adapter.setList(bean.getData());
                            if (bean.getData().size() == 0) {
                                ivNone.setVisibility(View.VISIBLE);
                            } else {
                                ivNone.setVisibility(View.GONE);
                            }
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
            public void onFailure(String url, String error_msg) {
                if (getView() == null) return;
                // The indicators are reset, a failed page is asked again, and the list is left as
                // it was.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (start != 0) start -= 10;
                LogUtil.e("uploadvideo--failed--" + error_msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so each created view holds exactly one
        // registration.
        localBroadcastManager.unregisterReceiver(localReceiver);
        bind.unbind();
    }

    /**
     * Only starts the layout's refresh. The reload itself runs through onRefresh on the UI thread,
     * via post.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }


}
