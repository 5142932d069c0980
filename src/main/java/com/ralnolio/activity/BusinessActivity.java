/*
 * Hosts the salesman's three tab fragments in one container and switches between them by hiding
 * and showing, so each fragment keeps its state while another tab is on screen. initData adds all
 * three at once with only the first one visible. onTabClicked then moves the selection, keeping
 * fragments, textViews and the two index fields in step. Pressing back twice within two seconds
 * exits through AppManager, and a login on another device shows the shared dialog.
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
import com.ralnolio.fragment.DevelopmentFragment;
import com.ralnolio.fragment.MoreFragment;
import com.ralnolio.fragment.YymineFragment;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

/**
 * Home of the salesman (业务员, user_type 2): the same tab pattern as MerchantActivity with three
 * tabs, 0 开发业务, 1 个人中心, 2 更多. fragments and textViews share these indices.
 */
public class BusinessActivity extends BaseActivity {
    private Fragment[] fragments;//fragment的数组
    private TextView[] textViews;//用于切换tab
    private int currentTabIndex;//当前Fragment的index
    private int preTabIndex;//上一个Fragment的index

    private DevelopmentFragment developmentFragment;//开发业务
    private YymineFragment yymineFragment;//个人中心
    private MoreFragment moreFragment;//更多

    @Override
    public int getLayout() {
        return R.layout.activity_business;
    }

    @Override
    public void initView() {
        textViews = new TextView[3];
        textViews[0] = (TextView) findViewById(R.id.tv_develop);
        textViews[1] = (TextView) findViewById(R.id.tv_mine);
        textViews[2] = (TextView) findViewById(R.id.tv_more);
    }

    @Override
    public void initData() {
        developmentFragment = new DevelopmentFragment();
        yymineFragment = new YymineFragment();
        moreFragment = new MoreFragment();
        fragments = new Fragment[]{developmentFragment, yymineFragment, moreFragment};
        // All three fragments are added in one transaction and the last two are hidden, so the
        // isAdded check in onTabClicked normally finds them already added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, developmentFragment)
                .add(R.id.framelayout, yymineFragment)
                .hide(yymineFragment)
                .add(R.id.framelayout, moreFragment)
                .hide(moreFragment)
                .commit();
        // Tab 0 starts selected to match currentTabIndex and preTabIndex, which both start at 0.
        textViews[0].setSelected(true);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            // The dialog's host is AppManager's current activity; BaseActivity only calls accept
            // when that activity is this screen.
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    /**
     * Set as android:onClick on the three tab texts of activity_business.
     */
    public void onTabClicked(View view) {
        // An id outside the three cases leaves currentTabIndex at its last value, so the click
        // just selects the same tab again.
        switch (view.getId()) {
            case R.id.tv_develop:
                currentTabIndex = 0;
                break;
            case R.id.tv_mine:
                currentTabIndex = 1;
                break;
            case R.id.tv_more:
                currentTabIndex = 2;
                break;
        }
        // Clicking the selected tab skips the transaction. The selection lines below still run and
        // leave that tab selected.
        if (currentTabIndex != preTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[preTabIndex]);
            // This guard stops a fragment from being added twice, which FragmentManager rejects.
            if (!fragments[currentTabIndex].isAdded()) {
                trx.add(R.id.framelayout, fragments[currentTabIndex]);
            }
            trx.show(fragments[currentTabIndex]).commit();
        }
        // preTabIndex is updated last, so the old tab is deselected before the index moves on. For
        // example, going from tab 0 to tab 2 hides fragment 0 and shows fragment 2, then
        // textViews[0] loses the selection and textViews[2] gains it.
        textViews[preTabIndex].setSelected(false);
        textViews[currentTabIndex].setSelected(true);
        preTabIndex = currentTabIndex;
    }

    /**
     * Time of the last back press that showed the toast.
     */
    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms exit the app, as on the other home screens.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While exitTime is 0, the difference is the whole epoch time, far above 2000, so the
            // first press only warns. A press 1500 ms after the toast takes the else branch and
            // exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            // The back key is consumed in both branches, so the default back handling never
            // finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
