/*
 * Shows paged income records for a year and month picked in the list's header row, and the header
 * also shows the overall and monthly totals. After the view is created, init picks the title from
 * the stored user type and wires the adapter. A header selection stores the year and month and
 * starts a refresh. onActivityCreated starts the first refresh, and a downward scroll that stops
 * at the end of the list starts a load-more. Both paths set the shared start offset and then call
 * getIncome, whose response either replaces the list and totals or appends to it.
 */
package com.ralnolio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.adapter.IncomeAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.IncomeBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.viewholder.IncomeHeadViewHolder;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged income records for a chosen year and month, with totals in a header row. onRefresh starts
 * again from the first page; onLoadMore appends the next 10 rows.
 */
public class IncomeFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * These three views are filled by ButterKnife in onCreateView and set back to null by
     * bind.unbind() in onDestroyView.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private View layout;
    /**
     * Holds the Unbinder returned in onCreateView. onDestroyView must call unbind on it exactly
     * once.
     */
    private Unbinder bind;
    /**
     * Offset sent as "start". onRefresh resets it to 0 and onLoadMore raises it by 10; only a
     * response for start 0 refreshes the header totals.
     */
    private int start=0;
    private IncomeAdapter adapter;

    /**
     * Sent as the "year" and "month" form fields. They stay empty strings until the header reports
     * a selection, so the first request carries empty values.
     */
    private String myear="";
    private String mmonth="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_income, container, false);
        bind = ButterKnife.bind(this, layout);

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // A stored user type of "4" gets the first title. Any other value gets the second title,
        // including the "" default when nothing is stored.
        String userType = PreferenceUtil.getPrefString(getContext(), "user_type", "");
        if (userType.equals("4")) {
            tvTitle.setText("收入");
        } else {
            tvTitle.setText("物业公司收费");
        }
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IncomeAdapter(getContext());
        swipe_target.setAdapter(adapter);

        // The listener stores the selection in myear and mmonth before it triggers the refresh,
        // because getIncome reads those fields rather than taking them as arguments.
        adapter.setListener(new IncomeHeadViewHolder.SubClickListener() {
            @Override
            public void setSelect(String year, String month) {
                myear=year;
                mmonth=month;

                // The header date text is the year and month joined by a hyphen.
                adapter.setDate(year + "-" + month);
                // Posting defers the refresh until the layout's message queue runs, so the call is
                // not made from inside the header's click handling.
                swipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                });
            }
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // A load-more starts only when scrolling has come to rest and the list cannot scroll
        // further down (direction 1). An idle stop anywhere above the end does nothing.
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the initial load. The post waits until the view has been attached and laid out
        // before the refresh is set.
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
        // Clears both indicators when the fragment is paused. A request already in flight still
        // calls back later and clears them again.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to offset 0 tells the response handler to replace the list and the header
        // totals instead of appending.
        start=0;
        getIncome();
    }

    @Override
    public void onLoadMore() {
        // The offset moves forward by the page size. Example: after two load-mores it is 20, so
        // the request asks for rows 20 to 29.
        start+=10;
        getIncome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * Posts the token, the start offset, a fixed limit of 10, and the selected year and month to
     * the income endpoint. The form values are read when this method is called, so start must
     * already be updated.
     */
    public void getIncome() {
        String token = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.incomeBill, new CommonParamsBuilder()
                .addP("token", token).addP("start", start+"").addP("limit", "10").addP("year",myear)
                .addP("month",mmonth).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String result) {
                LogUtil.e("Income--onSuccess--" + result);
                // After onDestroyView, getView() returns null and the bound views are null. The
                // callback returns here before it touches them.
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A "msg" field with this exact text clears the stored preferences, shows a
                    // toast, closes every activity and opens LoginActivity. If the field is
                    // missing, get throws a JSONException, which is caught below.
                    if(jsonObject.get("msg").equals("用户错误")){
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(),"用户账户被他人在其他设备登录",Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        IncomeBean incomeBean = new Gson().fromJson(result, IncomeBean.class);
                        // Only the first page carries totals into the header. Every later page is
                        // appended under the rows already shown.
                        if(start==0){
                            adapter.setList(incomeBean.getData());
                            String totalMoney = String.valueOf(incomeBean.getExtras().getTotal());
                            String monthTotal = String.valueOf(incomeBean.getExtras().getMonthTotal());
                            adapter.setString(totalMoney,monthTotal);
                        }else{
                            adapter.append(incomeBean.getData());
                        }

                    } else {
                        // Rolls the offset back after a non-200 reply, so the next load-more asks
                        // for the same page. Example: a failed load at 20 leaves start at 10, and
                        // the next load-more requests 20 again.
                        if (start != 0) start -= 10;
                        Toast.makeText(getContext(), myear+"年"+mmonth+"月无收入记录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                if (getView() == null) return;
                // On failure the indicators are cleared, a failed load-more asks for the same rows
                // again and the list stays as it was.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (start != 0) start -= 10;
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });


    }
}
