/*
 * Shows a fee confirmation screen with three payment options that behave as a single-choice group.
 * The first option is selected when the view is set up. onViewClicked keeps exactly one option in
 * the selected state, which the image views can use to change their look.
 */
package com.ralnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

/**
 * Screen where one of three payment options is picked before submitting.
 */
public class DeterMineMoneyActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_yin)
    ImageView ivYin;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Repeats the bind from onCreate, which assigns the same views again.
        ButterKnife.bind(this);
        tvTitle.setText("确定费用");
        // Starts with iv_pay selected, so one option is always chosen before the user taps.
        ivPay.setSelected(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_determinemoney;
    }

    /**
     * All four ids, including submit, are routed here by the view binding. Each payment case sets
     * all three flags, so exactly one view stays selected.
     */
    @OnClick({R.id.iv_pay, R.id.iv_wechat, R.id.iv_yin, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay:
                ivPay.setSelected(true);
                ivWechat.setSelected(false);
                ivYin.setSelected(false);
                break;
            case R.id.iv_wechat:
                ivPay.setSelected(false);
                ivWechat.setSelected(true);
                ivYin.setSelected(false);
                break;
            case R.id.iv_yin:
                ivPay.setSelected(false);
                ivWechat.setSelected(false);
                ivYin.setSelected(true);
                break;
        }
    }

    /**
     * Shows the other-login dialog on AppManager's current activity when the session is taken
     * over.
     */
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

}
