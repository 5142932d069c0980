/*
 * Shows service categories as swipeable tabs and passes the service the user picks on to a booking
 * screen. initView reads the "pid" extra and calls getcate, which posts pid with type "1" to the
 * category endpoint. On a 200 code it parses the body into weixiuBean, adds one ChannelBean per
 * entry to tabList, and calls LoadData, which builds one ChooseServicefragment per tab. Every
 * fragment reports picks through the shared listener into selectid and mAamount, which the submit
 * button later reads. Each response body is saved in SharedPreferences so that a later network
 * failure can rebuild the tabs from it.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.adapter.ChoseServiceAdapter;
import com.ralnolio.adapter.Viewpage;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.ChannelBean;
import com.ralnolio.entity.WeixiuBean;
import com.ralnolio.fragment.ChooseServicefragment;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.FlowWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceChoiceActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.page)
    ViewPager page;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv)
    TextView tv;
    private Viewpage viewpage;
    /**
     * Pages in tab order: index i here matches tabList index i and weixiuBean data index i.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<ChannelBean> tabList = new ArrayList<>();
    private List<ChannelBean> tabListAll = new ArrayList<>();
    private WeixiuBean weixiuBean;
    /**
     * Taken from the launching intent as is; it is null when no "pid" extra was given and is sent
     * that way.
     */
    String pid;

    int index = 0;
    @Override
    public int getLayout() {
        return R.layout.activity_service_choice;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        btn.setSelected(false);
        // pid must be read before getcate runs, because the request body is built from it.
        pid = getIntent().getStringExtra("pid");
        getcate();
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin)
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initEvents() {
    }

    /**
     * One instance is handed to every fragment, so each call overwrites both fields, and submit
     * sees only the most recent pick from any tab.
     */
    ChoseServiceAdapter.SubClickListener listener = new ChoseServiceAdapter.SubClickListener() {
        @Override
        public void setSelect(String ids, String amount) {
            selectid = ids;
            mAamount = amount;
        }
    };
    /**
     * Requires weixiuBean and tabList to be filled already. Fragment i gets data entry i's id
     * under "id". For example, three entries give three fragments and three tabs.
     */
    private void LoadData() {
        for(int i = 0 ; i < tabList.size(); i++){
            ChooseServicefragment fragment = new ChooseServicefragment();
            fragment.setListen(listener);
            Bundle bundle = new Bundle();
            bundle.putString("id",weixiuBean.getData().get(i).getId());
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        // The adapter is set before setupWithViewPager, so the tabs are created from the pages.
        // The loop below then replaces each tab's text with the category title.
        viewpage = new Viewpage(getSupportFragmentManager(), list);
        page.setAdapter(viewpage);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(page);


        for (int i = 0; i < tabList.size(); i++) {
            tab.getTabAt(i).setText(  tabList.get(i).getName());
        }
    }
    /**
     * Both stay null until a fragment reports a pick, and the submit branch relies on that to
     * detect "nothing chosen".
     */
    String selectid;
    String mAamount;

    @OnClick({R.id.title_back, R.id.title_title, R.id.tab, R.id.tv_submit, R.id.btn,R.id.page,R.id.activity_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_title:
                break;
            case R.id.tab:
                break;
            case R.id.tv_submit:
                LogUtil.e("uploadvideo--failed--" + selectid);
                // With no pick yet, a toast asks the user to choose, and no screen is opened.
                if (selectid == null) {
                    Toast.makeText(this, "请选择维修服务", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, MainReservationActivity.class);
                intent.putExtra("selectid", selectid);
                intent.putExtra("amount", mAamount);
                startActivity(intent);
                break;
            case R.id.btn:
                // The popup lists tabList. Choosing entry i moves the pager to page i, and btn's
                // selected state marks the popup as open until that choice is made.
                final FlowWindow flowWindow = new FlowWindow(view, ServiceChoiceActivity.this, tabList);
                btn.setSelected(true);
                flowWindow.setOnTitleOnClickLisener(new FlowWindow.OnTitleListener() {
                    @Override
                    public void onClick(int i) {
                        page.setCurrentItem(i);
                        btn.setSelected(false);
                    }
                });

        }
    }

    public void getcate() {
        OkHttpUtil.postSubmitForm(UrlConst.CATEGORY, new CommonParamsBuilder()
                .addP("pid", pid)
                .addP("type", "1")
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String requestUrl, String result) {
                LogUtil.e("request--onSuccess--" + result);
                try {
                    JSONObject dataJson = new JSONObject(result);
                    // The body is stored before the code is checked, so a non-200 reply also
                    // becomes the cache that onFailure reuses.
                    SharedPreferences.Editor cacheEditor = ServiceChoiceActivity.this.getSharedPreferences("cache",
                            MODE_PRIVATE).edit();
                    cacheEditor.putString("cache", result);
                    cacheEditor.commit();
                    // A missing "code" key throws JSONException, which the catch below only
                    // prints, so no tabs appear.
                    int code = dataJson.getInt("code");
                    if (code == 200) {
                        weixiuBean = new Gson().fromJson(result, WeixiuBean.class);
                        for(int i = 0 ; i< weixiuBean.getData().size(); i++){
                            // Each entry's title becomes a tab label. All tabs are built with the
                            // flag true.
                            tabList.add(new ChannelBean(weixiuBean.getData().get(i).getTitle(),true));
                        }
                       LoadData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String requestUrl, String error) {
                Toast.makeText(ServiceChoiceActivity.this, "没网", Toast.LENGTH_LONG).show();
                // On network failure this reuses the last body that onResponse stored under
                // "cache"; with nothing cached yet there are no tabs to show.
                SharedPreferences pref = getSharedPreferences("cache", MODE_PRIVATE);
                String cache = pref.getString("cache", "");
                weixiuBean = new Gson().fromJson(cache, WeixiuBean.class);
                if (weixiuBean == null) {
                    return;
                }
                for(int i = 0 ; i< weixiuBean.getData().size(); i++){
                    tabList.add(new ChannelBean(weixiuBean.getData().get(i).getTitle(),true));
                }
               LoadData();
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });

    }
}
