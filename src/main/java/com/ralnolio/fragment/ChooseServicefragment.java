/*
 * Shows a list of service categories that belong to a parent id passed in the fragment's
 * arguments. When the view is created, it reads the "id" argument, posts a CATEGORY request with
 * that id and type "1", and builds a RecyclerView adapter. A response with code 200 is parsed into
 * a WeixiuBean, and its data list goes to the adapter. The click listener set through setListen
 * reaches the adapter only when the view is created, so it has to be set before that.
 */
package com.ralnolio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnolio.R;
import com.ralnolio.adapter.ChoseServiceAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.WeixiuBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServicefragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private ChoseServiceAdapter adapter;
    View view;
    private Unbinder bind;
    private ChoseServiceAdapter.SubClickListener listener;
    WeixiuBean weixiuBean;
    String pid;
    private ArrayList<WeixiuBean.DataBean> lists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_service, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise and this line throws.
        pid = bundle.getString("id");
        getcate();
        adapter = new ChoseServiceAdapter(getContext());
        // The listener is copied into the adapter once, here, so calling setListen after this
        // point does not reach the adapter.
        adapter.setsubClickListener(listener);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    public void setListen(ChoseServiceAdapter.SubClickListener subClickListener) {
        listener = subClickListener;
    }

    public void getcate() {
        OkHttpUtil.postSubmitForm(UrlConst.CATEGORY, new CommonParamsBuilder()
                .addP("pid", pid)
                .addP("type", "1")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String request, String data) {
                LogUtil.e("request--onSuccess--" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or non-integer "code" throws JSONException, which is caught below,
                    // so nothing is shown. Any code other than 200 is ignored without a message.
                    if (jsonObject.getInt("code") == 200) {
                        weixiuBean = new Gson().fromJson(data, WeixiuBean.class);
                        for (int i = 0; i < weixiuBean.getData().size(); i++) {
                            adapter.setList(weixiuBean.getData());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String request, String errorMsg) {
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView so rv no longer points at the
        // destroyed view.
        bind.unbind();
    }
}
