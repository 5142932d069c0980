/*
 * Shows an about screen: it sets a fixed title and fills the version label with "V" followed by
 * the installed package's version name, read through PackageManager. The title bar's back button
 * finishes the activity. When accept reports another login, a dialog is shown on the activity that
 * AppManager reports as current.
 */
package com.ralnolio.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        titleTitle.setText("关于友宅");
        // If the package lookup throws, the exception is dropped and the version label keeps
        // whatever text the layout gives it. For example, versionName "1.2.0" is shown as
        // "V1.2.0".
        try {
            String versionName = getVersionName();
            tvBanben.setText("V" + versionName);
        } catch (Exception e) {
        }
    }



    @Override
    public void initEvents() {
    }


    /**
     * 登录失效时弹出提示框
     */
    @Override
    public void accept(boolean isOtherLogin) {
        // The dialog goes to whichever activity AppManager reports as current, which is not always
        // this one.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
        }
    }
    /**
     * Queries this app's own package with flags 0, so only basic fields such as versionName are
     * filled. A lookup failure propagates to initData.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        return packInfo.versionName;
    }
}
