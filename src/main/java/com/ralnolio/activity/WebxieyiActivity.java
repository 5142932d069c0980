/*
 * Shows the agreement page at UrlConst.xieyiurl with "3" appended in a zoomable WebView with
 * JavaScript on. When the intent carries any "tag" extra, the title is replaced with the merchant
 * agreement title.
 */
package com.ralnolio.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.ShowUtils;

public class WebxieyiActivity extends BaseActivity {

    String url;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.webView)
    WebView webview;
    String tag;

    @Override
    public int getLayout() {
        return R.layout.activity_webviewxieyi;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);



        url = UrlConst.xieyiurl + "3";
        LogUtil.e("url-------------" + url);

        // Only the presence of the extra matters: any non-null "tag" sets the same title, and
        // without it the layout's title stays.
        if (getIntent().getStringExtra("tag") != null) {
            titleTitle.setText("商家入驻协议");
        }
        webview.loadUrl(url);

        WebSettings webSettings = webview.getSettings();
        // Wide viewport plus overview mode fit the page to the screen width; zoom is on but the
        // on-screen buttons are hidden, which leaves pinch zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        // 支持Js
        webSettings.setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webview.setVerticalScrollBarEnabled(false);//垂直不显示滚动条


    }

    @Override
    public void initData() {


    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
