package com.ralnolio.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

/**
 * 分红详情 of one order, opened from income-detail and profit-share rows with "order_no". No
 * server call returns an order's share detail, so the screen shows the order number it was given.
 */
public class FenhongDetailActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_fenhong_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_order_no)).setText("订单号:" + getIntent().getStringExtra("order_no"));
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
    public void accept(boolean isLogin) {
        if (isLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }
}
