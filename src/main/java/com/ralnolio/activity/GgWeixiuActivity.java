/*
 * Lists the entries of a category chosen by parent id and passes the user's pick on to
 * MainReservationActivity. initView reads the "pid" extra and calls getCateTitle, which posts pid
 * with type 2 to the category endpoint. On a 200 reply it shows the first returned entry's title
 * in the header, replaces pid with that entry's id and then calls getcate. getcate posts the same
 * form with the new pid and hands the returned data list to the adapter. The adapter's select
 * callback stores an id and an amount, and the complete button copies them into the next screen's
 * intent.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.adapter.GgweixiuAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.SBean;
import com.ralnolio.entity.WeixiuBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GgWeixiuActivity extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Starts as the intent's "pid" extra and is overwritten by getCateTitle, so getcate sends a
     * different id than the first request did.
     */
    String pid;
    private GgweixiuAdapter adapter;
    private WeixiuBean weixiuBean;
    private ArrayList<WeixiuBean.DataBean> lists;
    SBean sBean;
    /**
     * Set only by the adapter callback; until a row reports a selection, both stay null and are
     * sent as null extras.
     */
    String selectid,mAamount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ggweixiu;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        pid = getIntent().getStringExtra("pid");
        getCateTitle();
        adapter = new GgweixiuAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The listener only records the latest pick; nothing is sent until the complete button is
        // pressed.
        adapter.setsubClickListener(new GgweixiuAdapter.SubClickListener() {
            @Override
            public void setSelect(String sid,String amount) {
                selectid = sid;
                mAamount = amount;
            }
        });

    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.title_back, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_complete:
                // Both extras carry the values from the last adapter callback, or null if nothing
                // was picked.
                Intent it = new Intent(GgWeixiuActivity.this, MainReservationActivity.class);
                it.putExtra("selectid",selectid);
                it.putExtra("amount",mAamount);
                startActivity(it);
                break;
        }
    }

    public void getCateTitle() {
        OkHttpUtil.postSubmitForm(UrlConst.CATEGORY, new CommonParamsBuilder()
                .addP("pid", pid).addP("type", "2").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Non-200 codes are dropped without notice; a reply that does not parse shows
                    // a notice.
                    if (json.getInt("code") == 200) {
                        weixiuBean = new Gson().fromJson(response, WeixiuBean.class);
                        // Only entry 0 is read, so getData() must hold at least one item; its
                        // title becomes the header and its id becomes the pid for getcate.
                        tvTitle.setText(weixiuBean.getData().get(0).getTitle());
                        pid = weixiuBean.getData().get(0).getId();
                        // Called from inside this reply so that the second request is sent only
                        // after pid has been replaced.
                        getcate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GgWeixiuActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(String url, String errorMsg) {
                Toast.makeText(GgWeixiuActivity.this, "网络不好", Toast.LENGTH_LONG).show();
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }

    public void getcate() {
        OkHttpUtil.postSubmitForm(UrlConst.CATEGORY, new CommonParamsBuilder()
                .addP("pid", pid).addP("type", "2").build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response) {
                LogUtil.e("request--onSuccess--" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        weixiuBean = new Gson().fromJson(response, WeixiuBean.class);
                        // Replaces the adapter's rows with the whole data list of the second
                        // reply; weixiuBean now holds this reply, not the first one.
                        adapter.setList(weixiuBean.getData());

                    }
                } catch (JSONException e) {
                    // Unlike getCateTitle, a reply that fails to parse here is only logged, and a
                    // non-200 code leaves the list as it was.
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(String url, String errorMsg) {
                // A network failure on this second request shows no toast and leaves the list as
                // it was.
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }
}
