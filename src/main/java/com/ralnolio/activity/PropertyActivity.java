/*
 * All three tab fragments are added to R.id.framelayout in one transaction in initData; only the
 * income fragment is left visible, and its tab text is selected. onTabClicked then hides the
 * previous fragment and shows the tapped one, keeping preTabIndex, the visible fragment and the
 * single selected text in step. Back presses are checked against a 2000 ms window before
 * AppManager closes the app, and onSaveInstanceState is left empty.
 */
package com.ralnolio.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnolio.R;
import com.ralnolio.fragment.IncomeFragment;
import com.ralnolio.fragment.MoreFragment;
import com.ralnolio.fragment.WuyeMineFragment;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

/**
 * Home of the property company (物业公司, user_type 5): the same tab pattern as MerchantActivity
 * with three tabs, 0 收入 (物业公司收费), 1 个人中心, 2 更多. fragments and textViews share these
 * indices.
 */
public class PropertyActivity extends BaseActivity {
    private Fragment[] fragments;//fragment的数组
    private TextView[] textViews;//用于切换tab
    private int currentTabIndex;//当前Fragment的index
    /**
     * Starts at 0, which matches the fragment left visible and the text selected in initData;
     * onTabClicked relies on this to hide the right fragment first.
     */
    private int preTabIndex;//上一个Fragment的index

    private IncomeFragment incomeFragment;//收入
    private WuyeMineFragment wuyeMineFragment;//个人中心
    private MoreFragment moreFragment;//更多

    @Override
    public int getLayout() {
        return R.layout.activity_property;
    }

    @Override
    public void initView() {
        textViews = new TextView[3];
        textViews[0] = (TextView) findViewById(R.id.tv_income);
        textViews[1] = (TextView) findViewById(R.id.tv_mine);
        textViews[2] = (TextView) findViewById(R.id.tv_more);
    }

    @Override
    public void initData() {
        incomeFragment = new IncomeFragment();
        wuyeMineFragment = new WuyeMineFragment();
        moreFragment = new MoreFragment();
        fragments = new Fragment[]{incomeFragment, wuyeMineFragment, moreFragment};
        // Because all three fragments are added here, a tab switch only has to hide one fragment
        // and show another; the hidden fragments are still attached to the activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, incomeFragment)
                .add(R.id.framelayout, wuyeMineFragment)
                .hide(wuyeMineFragment)
                .add(R.id.framelayout, moreFragment)
                .hide(moreFragment)
                .commit();
        textViews[0].setSelected(true);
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

    /**
     * Set as android:onClick on the three tab texts of activity_property.
     */
    public void onTabClicked(View view) {
        // An id outside the three cases leaves currentTabIndex at its last value, so nothing
        // changes.
        switch (view.getId()) {
            case R.id.tv_income:
                currentTabIndex = 0;
                break;
            case R.id.tv_mine:
                currentTabIndex = 1;
                break;
            case R.id.tv_more:
                currentTabIndex = 2;
                break;
        }
        // Example: while on tab 0, tapping 更多 sets current to 2, hides fragments[0], shows
        // fragments[2], moves the selection from textViews[0] to textViews[2] and stores 2.
        // Tapping the tab already shown skips the transaction.
        if (currentTabIndex != preTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[preTabIndex]);
            if (!fragments[currentTabIndex].isAdded()) {
                trx.add(R.id.framelayout, fragments[currentTabIndex]);
            }
            trx.show(fragments[currentTabIndex]).commit();
        }
        textViews[preTabIndex].setSelected(false);
        textViews[currentTabIndex].setSelected(true);
        preTabIndex = currentTabIndex;
    }

    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms exit the app, as on the other home screens.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always lands here. Example: presses at t
            // and t+1500 exit; presses at t and t+2500 show the toast again and open a new window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without a super call, nothing is written into outState, including the fragment manager's
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
