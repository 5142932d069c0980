/*
 * Hosts a four-tab screen. initData builds the grap, order, mine and more fragments and adds them
 * all to one container with only the first shown. It also pairs each index with a tab icon and
 * label. onTabClicked and LocalReceiver both switch tabs by hiding the fragment at preTabIndex and
 * showing the new one, so preTabIndex must always name the fragment on screen. The receiver is
 * registered in initView and removed in onDestroy, and Back needs two presses within two seconds
 * to exit.
 */
package com.ralnolio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.GrapAdapter;
import com.ralnolio.fragment.GrapFragment;
import com.ralnolio.fragment.JigongMineFragment;
import com.ralnolio.fragment.MoreFragment;
import com.ralnolio.fragment.OrderFragment;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

public class MaintainActivity extends BaseActivity {
    @BindView(R.id.iv_grab)
    ImageView ivGrab;
    @BindView(R.id.tv_grab)
    TextView tvGrab;
    @BindView(R.id.ll_grab)
    LinearLayout llGrab;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private GrapFragment grapFragment;//抢单
    private OrderFragment orderFragment;//我的订单
    private JigongMineFragment mineFragment;
    private MoreFragment moreFragment;
    private Fragment[] fragments;//fragment的数组
    private ImageView[] imageViews;//用于切换tab
    private TextView[] textViews;//用于切换tab
    /**
     * Both indexes start at 0, matching the fragment initData leaves visible. After every switch,
     * preTabIndex holds the tab now shown, which the next switch hides.
     */
    private int currentTabIndex;//当前Fragment的index
    private int preTabIndex;//上一个Fragment的index

    @Override
    public void initView() {
        ButterKnife.bind(this);

        //局部广播，收到"onclick"后切换到订单tab
        localBroadcastManager = LocalBroadcastManager.getInstance(MaintainActivity.this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("onclick");
        localReceiver = new LocalReceiver();
        // Registered here and unregistered in onDestroy. onReceive indexes the tab arrays, so
        // initData must have filled them before an "onclick" broadcast arrives.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

    }

    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;

    /**
     * Handles the "onclick" broadcast that OrderDetailActivity sends after a successful grab. It
     * unmarks and hides the tab showing until now, marks tab 1 selected and shows the order
     * fragment. preTabIndex is set to 1 so the next onTabClicked hides fragments[1].
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            textViews[preTabIndex].setSelected(false);
            imageViews[preTabIndex].setSelected(false);

            textViews[1].setSelected(true);
            imageViews[1].setSelected(true);
            // commitAllowingStateLoss is used because the broadcast can arrive while another
            // activity covers this one, after state is saved, where a plain commit would throw. If
            // preTabIndex is already 1, the same fragment is hidden and shown in one transaction,
            // so it stays visible.
            getSupportFragmentManager().beginTransaction().hide(fragments[preTabIndex]).show(fragments[1]).commitAllowingStateLoss();
            preTabIndex = 1;
        }
    }

    @Override
    public void initData() {
        grapFragment = new GrapFragment();
        orderFragment = new OrderFragment();
        mineFragment = new JigongMineFragment();
        moreFragment = new MoreFragment();
        // The array order sets the tab indexes used everywhere: 0 grap, 1 order, 2 mine, 3 more.
        // textViews and imageViews below must follow the same order, since all three are indexed
        // together.
        fragments = new Fragment[]{grapFragment, orderFragment, mineFragment, moreFragment};
        textViews = new TextView[4];
        imageViews = new ImageView[4];
        textViews[0] = tvGrab;
        textViews[1] = tvOrder;
        textViews[2] = tvMine;
        textViews[3] = tvMore;

        imageViews[0] = ivGrab;
        imageViews[1] = ivOrder;
        imageViews[2] = ivMine;
        imageViews[3] = ivMore;

        // All four fragments are attached once and three are hidden, so switching tabs only
        // toggles visibility and each fragment keeps its views between visits.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, grapFragment)
                .add(R.id.framelayout, orderFragment)
                .hide(orderFragment)
                .add(R.id.framelayout, mineFragment)
                .hide(mineFragment)
                .add(R.id.framelayout, moreFragment)
                .hide(moreFragment)
                .commit();
        llGrab.setSelected(true);

        GrapAdapter.SubClickListener subClickListener = new GrapAdapter.SubClickListener() {
            @Override
            public void onClick() {
                llOrder.performClick();
            }
        };

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }

    }

    /**
     * Maps the tapped container to an index; for example, ll_mine gives 2. An id outside the four
     * cases leaves currentTabIndex at its last value, which is then treated as tapped again.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grab:
                currentTabIndex = 0;
                break;
            case R.id.ll_order:
                currentTabIndex = 1;
                break;
            case R.id.ll_mine:
                currentTabIndex = 2;
                break;
            case R.id.ll_more:
                currentTabIndex = 3;
                break;
        }
        // Only a real change runs a transaction: going from tab 0 to 2 hides fragments[0] and
        // shows fragments[2]. The add branch covers a fragment that is not attached yet.
        if (currentTabIndex != preTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[preTabIndex]);
            if (!fragments[currentTabIndex].isAdded()) {
                trx.add(R.id.framelayout, fragments[currentTabIndex]);
            }
            trx.show(fragments[currentTabIndex]).commit();
        }
        // Clearing the old tab before marking the new one means that when both indexes are equal,
        // the tab ends selected rather than cleared.
        textViews[preTabIndex].setSelected(false);
        imageViews[preTabIndex].setSelected(false);

        textViews[currentTabIndex].setSelected(true);
        imageViews[currentTabIndex].setSelected(true);
        preTabIndex = currentTabIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    private long exitTime = 0;

    /**
     * Presses at 10,000 ms and 11,500 ms differ by 1,500, which is not over 2000, so the second
     * one exits through AppManager. exitTime starts at 0, so the first press always shows the
     * prompt. Returning true consumes Back in both branches.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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


}
