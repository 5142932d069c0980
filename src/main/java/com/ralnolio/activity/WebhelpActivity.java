/*
 * Shows a server help page in a WebView, chosen by the "id" extra, with JavaScript enabled; the
 * title bar's back button closes the screen.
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
import com.ralnolio.constant.UrlConst;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.ShowUtils;

public class WebhelpActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.webView)
    WebView webview;


    String url;
    String id;

    @Override
    public int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        // Example: id "7" gives SERVER_ADDRESS + "cl/help/type/7"; without the extra, string
        // concatenation ends the path in "null".
        url = UrlConst.SERVER_ADDRESS + "cl/help/type/" + id;
        LogUtil.e("url-------------" + url);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
        // Returning true after loading the link in the same view keeps followed links inside this
        // screen instead of handing them to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中加载链接
                view.loadUrl(url);
                return true;
            }
        });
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
