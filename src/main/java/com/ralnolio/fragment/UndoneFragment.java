/*
 * Lists orders in pages of ten inside a SwipeToLoadLayout. Pulling down calls onRefresh and
 * reaching the end calls onLoadMore; each one moves the start offset and then calls getOrder,
 * whose callback fills or extends the adapter. A refresh begins by putting the layout into its
 * refreshing state. That happens on first show and whenever a local broadcast with action Refresh
 * arrives. The receiver and the view bindings last from onCreateView to onDestroyView, and network
 * replies that land after the view is gone are ignored. A reply whose msg matches a fixed
 * user-error string clears stored preferences and opens LoginActivity.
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
import com.ralnolio.adapter.UndoneAdapter;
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

public class UndoneFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private Unbinder bind;
    UndoneAdapter adapter;
    /**
     * Offset of the first order to request: 0 for the first page, 10 for the second, and so on,
     * matching the limit of 10 sent in getOrder.
     */
    private int start = 0;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    private UndoneAdapter.SubClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_undone, container, false);
        bind = ButterKnife.bind(this, view);
        // Runs before any request this fragment sends through getOrder.
        OkHttpUtil.initOkHttp(getContext());
        // The receiver is removed in onDestroyView, and registered again with a new view.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        // Any local broadcast with action Refresh reaches LocalReceiver while this view exists.
        intentFilter.addAction("Refresh");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("--onviewcreate--");
        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UndoneAdapter(getActivity());
        swipe_target.setAdapter(adapter);
        adapter.setsubClickListener(listener);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动停止且已无法继续向下滚动时加载更多
                if (newState==RecyclerView.SCROLL_STATE_IDLE&&!ViewCompat.canScrollVertically(recyclerView,1)){
                    // Setting the loading-more state hands control to the layout's load-more
                    // listener, which is this fragment's onLoadMore.
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted to the layout's message queue so it runs after this callback returns; no request
        // is sent here directly, and the first load comes through onRefresh once the layout enters
        // its refreshing state.
        swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
        });
    }

    /**
     * Only stored; it reaches the adapter built in the next onViewCreated, so it must be set
     * before that to affect the current list.
     */
    public void setListen(UndoneAdapter.SubClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears whichever indicator is active when the fragment pauses; start is left unchanged.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()){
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
        // Resetting to 0 makes the reply replace the adapter's list instead of appending to it.
        start=0;
        getOrder();
    }

    @Override
    public void onLoadMore() {
        // Example: from 10, the next request asks for the rows at offsets 20 to 29 (start 20,
        // limit 10).
        start+=10;
        getOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; bind.unbind then nulls swipe_target,
        // swipeToLoadLayout and ivNone, which the network callbacks guard against by checking
        // getView.
        localBroadcastManager.unregisterReceiver(localReceiver);
        bind.unbind();
    }

    public void getOrder(){
        // Falls back to an empty token when none is stored.
        String user_token = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.ORDERBLIST,new CommonParamsBuilder()
                .addP("token",user_token)
                .addP("status","1")
                .addP("start",start+"")
                .addP("limit","10")
                .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String url, String result) {
                        LogUtil.e( "request--onSuccess--" + result);
                        // A reply can arrive after onDestroyView; by then the bound views are
                        // null, so the reply is dropped.
                        if (getView() == null) return;
                        // Both indicators are cleared whatever the body holds, so an unparseable
                        // reply still ends the spinner.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        try {
                            JSONObject object = new JSONObject(result);
                            // A reply without msg throws here and skips the code check by way of
                            // the catch below; on a match, stored preferences are cleared, every
                            // activity tracked by AppManager is closed and LoginActivity is
                            // opened.
                            if (object.get("msg").equals("用户错误")){
                                PreferenceUtil.clearPreference(getContext(),PreferenceManager.getDefaultSharedPreferences(getContext()));
                                Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(getContext(),LoginActivity.class));
                                getActivity().finish();
                            }
                            // Only code 200 changes the list; any other code leaves it as it was
                            // and has a failed load-more asked again.
                            if (object.getInt("code")==200){
                                OrderBean bean = new Gson().fromJson(result, OrderBean.class);
                                // start 0 means a refresh: the list is replaced and ivNone shows
                                // only when that first page is empty; on later pages ivNone keeps
                                // its state.
                                if (start==0) {
                                    adapter.setList(bean.getData());
                                    if (bean.getData().size()==0) {
                                        ivNone.setVisibility(View.VISIBLE);
                                    }else{
                                        ivNone.setVisibility(View.GONE);
                                    }
                                }else{
                                    // An empty later page appends nothing and leaves start where
                                    // it is.
                                    adapter.append(bean.getData());
                                }
                            } else if (start != 0) {
                                start -= 10;
                            }
                        } catch (JSONException e) {
                            // A parse error only prints the trace; the list and start stay as they
                            // were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String error_msg) {
                        if (getView() == null) return;
                        // Clearing both indicators here lets the user retry by pulling again; a
                        // failed load-more asks for the same page again.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (start != 0) start -= 10;
                        LogUtil.e( "uploadvideo--failed--" + error_msg);
                    }
                });
    }

    /**
     * An inner class, so it can reach swipeToLoadLayout; it runs the same posted refresh path as
     * the first show.
     */
    public class LocalReceiver extends BroadcastReceiver{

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
