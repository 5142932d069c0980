/*
 * Fills two labels in initData from string extras of the launching Intent, closes on the title
 * back arrow, and on accept(true) shows the other-login dialog over the activity AppManager
 * reports as current.
 */
package com.ralnolio.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

/**
 * 预约: shows the repair service chosen in ServiceChoiceActivity / GgWeixiuActivity ("selectid")
 * and its amount ("amount").
 */
public class MainReservationActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_main_reservation;
    }

    @Override
    public void initView() {
    }

    /**
     * A missing extra comes back null from getStringExtra, and string concatenation then shows the
     * text null in the label.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_service)).setText("已选服务:" + getIntent().getStringExtra("selectid"));
        ((TextView) findViewById(R.id.tv_amount)).setText("金额:¥" + getIntent().getStringExtra("amount") + "元");
    }

    @Override
    public void initEvents() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }
}
