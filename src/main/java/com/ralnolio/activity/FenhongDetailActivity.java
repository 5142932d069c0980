/*
 * Shows one order's number and appends a line for each matching profit-share row. It finds the
 * rows by fetching the account's whole earningBill list with the saved token and filtering that
 * list by order number on the device. The title back button finishes the screen, and a login on
 * another device shows the shared dialog.
 */
package com.ralnolio.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.EarningBillBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;

/**
 * 分红详情 of one order, opened from income-detail and profit-share rows with "order_no": the order
 * number and this account's profit shares of that order, from earningBill (all rows, unpaged).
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
        final String orderNo = getIntent().getStringExtra("order_no");
        final TextView tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        // The order number is shown at once, before the request returns. The rows are later
        // appended to this same TextView.
        tvOrderNo.setText("订单号:" + orderNo);
        OkHttpUtil.initOkHttp(this);
        OkHttpUtil.postSubmitForm(UrlConst.earningBill, new CommonParamsBuilder()
                .addP("token", PreferenceUtil.getPrefString(this, "user_token", "")).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String result) {
                EarningBillBean bean = new Gson().fromJson(result, EarningBillBean.class);
                // A response without data leaves only the order number on screen.
                if (bean.getData() == null) {
                    return;
                }
                for (EarningBillBean.DataBean row : bean.getData()) {
                    // Every row whose order number equals the extra is appended. An order with two
                    // shares therefore gets two lines, each in the form "desc ¥amount".
                    if (row.getOrderNo().equals(orderNo)) {
                        tvOrderNo.append("\n" + row.getDesc() + " ¥" + row.getAmount());
                    }
                }
            }

            // A failed request leaves the screen as it was and shows no message.
            @Override
            public void onFailure(String url, String msg) {
            }
        });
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
