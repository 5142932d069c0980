/*
 * Shows the user's earnings bill as a paged list with pull-to-refresh and load-more. The start
 * field holds the offset of the page being requested: refresh sets it to 0 and replaces the
 * adapter's list, load-more adds 10 and appends, and a failed or non-200 later page takes the 10
 * back off. Both gestures call getearningBill, which posts the stored token with start and a limit
 * of 10 and updates the adapter from the response. The first load is started by switching the
 * layout to refreshing after the activity is created.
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
import com.ralnolio.adapter.FenhongAdapter;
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

public class FenhongFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private View layout;
    private Unbinder bind;
    private FenhongAdapter adapter;
    /**
     * Offset in rows, always a multiple of 10 with 10 rows per page. For example, refresh gives 0,
     * two load-mores give 20, and a failed third page takes it from 30 back to 20.
     */
    private int start = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_fenhong, container, false);
        bind = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("分润");
        adapter = new FenhongAdapter(getContext());
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Start loading more once scrolling stops at the bottom of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the change runs after the layout is attached. Turning refreshing on drives the
        // SwipeToLoadLayout into onRefresh, which loads the first page.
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
        // Stops any running indicator so it is not left spinning while the fragment is paused.
        if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        start = 0;
        getearningBill();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page of 10 before requesting it, and the response decides whether the
        // step is kept.
        start += 10;
        getearningBill();
    }

    public void getearningBill() {
        // An empty token is sent as is when none is stored.
        String token = PreferenceUtil.getPrefString(getContext(), "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.earningBill, new CommonParamsBuilder()
                .addP("token", token)
                .addP("start", start + "")
                .addP("limit", "10")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String request, String data) {
                LogUtil.e("request--onSuccess--" + data);
                // The response may arrive after onDestroyView has nulled the bound views, so
                // nothing is touched once the view is gone.
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This message is treated as the session being taken over on another device:
                    // preferences are cleared, every activity is finished, and the login screen is
                    // opened. A missing "msg" throws JSONException, which is caught below.
                    if (jsonObject.get("msg").equals("用户错误")) {
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (jsonObject.getInt("code") == 200) {
                        EarningBillBean bean = new Gson().fromJson(data, EarningBillBean.class);
                        // String.valueOf turns a null extras into the text "null" rather than
                        // throwing.
                        String extras = String.valueOf(bean.getExtras());
                        if (start == 0) {
                            adapter.setList(bean.getData());
                            adapter.setString(extras);
                        } else {
                            adapter.append(bean.getData());
                            adapter.setString(extras);
                        }
                    } else if (start != 0) {
                        start -= 10;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String request, String errorMsg) {
                if (getView() == null) return;
                // Clears the indicators so the user can pull or scroll again to retry; a failed
                // load-more asks for the same rows again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (start != 0) start -= 10;
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, and pending network callbacks stop at their getView()
        // check from here on.
        bind.unbind();

    }
}
