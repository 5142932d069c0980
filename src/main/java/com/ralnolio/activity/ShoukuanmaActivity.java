/*
 * Shows a payment QR code. The "tag" extra from the launching intent is drawn into a bitmap by
 * QRCode.createQRCode, and the "name" extra becomes its caption. All the work is in initView;
 * initData and initEvents are empty.
 */
package com.ralnolio.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.QRCode;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.view.LoadingDialog;

public class ShoukuanmaActivity extends BaseActivity{
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_name)
    TextView tvName;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_erweima;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        String tag = getIntent().getStringExtra("tag");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        ivErweima.setImageBitmap(QRCode.createQRCode(tag));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        if(isOtherLogin){
            // The dialog goes to the activity AppManager reports as current, which is not always
            // this screen.
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
