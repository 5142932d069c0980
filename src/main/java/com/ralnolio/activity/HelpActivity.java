/*
 * Fetches help questions and answers for the stored user type and lists them. initView sets up the
 * RecyclerView and calls gethelp, which posts the "user_type" preference under the key "id" to the
 * help endpoint. On code 200 the reply is parsed. getData then turns each entry into a HelpBean
 * holding its question, its answer and a selected flag of "0", and appends it to the list field.
 * That list is then handed to the adapter.
 */
package com.ralnolio.activity;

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
import com.ralnolio.adapter.HelpAdapter;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.HelpBean;
import com.ralnolio.entity.NetHelpBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends BaseActivity{

    @BindView(R.id.title_title)
    TextView titleTitle;
    private HelpAdapter adapter;
    /**
     * Collects converted rows across replies; getData appends to it and nothing clears it, so a
     * repeated gethelp would add the same rows again.
     */
    private ArrayList< HelpBean > list = new ArrayList<>();
    String id;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        adapter = new HelpAdapter(this);
        // The list view is looked up directly here, because only the title has a binding.
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        gethelp();
    }

    @Override
    public void initData() {
        titleTitle.setText("帮助中心");
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    public void getData(List<NetHelpBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            HelpBean bean = new HelpBean();
            // Every row starts with selected "0"; the adapter is given no other initial state.
            bean.setSelected("0");
            bean.setQuestion(list.get(i).getAsk());
            bean.setAnswer(list.get(i).getAnswer());
            this.list.add(bean);
        }

    }

    public void gethelp() {
        // An empty string is sent when no user type has been stored.
        id = PreferenceUtil.getPrefString(HelpActivity.this, "user_type", "");
        OkHttpUtil.postSubmitForm(UrlConst2.help, new CommonParamsBuilder()
                .addP("id",id).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String response){
                LogUtil.e("bindcard--onSuccess--" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Any other code, or a reply that does not parse, fills nothing and shows no
                    // notice; only a network failure below shows a toast.
                    if (json.getInt("code") == 200) {
                        NetHelpBean netHelpBean = new Gson().fromJson(response, NetHelpBean.class);
                        getData(netHelpBean.getData());
                        adapter.setList(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String url, String errorMsg) {
                Toast.makeText(HelpActivity.this,"请检查网络",Toast.LENGTH_SHORT).show();
                LogUtil.e("uploadvideo--failed--" + errorMsg);
            }
        });
    }

}
