/*
 * Shows a web page, whose address comes in the "url" extra of the starting intent, in a WebView
 * with JavaScript turned on, under a title bar whose back button closes the screen. getLayout
 * supplies the layout, and initView binds the views through ButterKnife before it configures and
 * loads the WebView. A custom client keeps followed links inside that same WebView.
 */
package com.ralnolio.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

public class WebxieyiActivity2 extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.webView)
    WebView webview;
    String url;

    @Override
    public int getLayout() {
        return  R.layout.activity_webviewxieyi2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // No default is applied: whatever the extra holds goes straight to loadUrl.
        url = getIntent().getStringExtra("url");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理
            }
        });

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        // Only the true case reacts, showing the other-login dialog over whichever activity
        // AppManager reports as current.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }
    }


    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.title_back){
            finish();
        }
    }
}
