/*
 * Shows four tab fragments in one container. initData creates IncomeFragment, FenhongFragment,
 * ShanghuMineFragment and MoreFragment and adds them all with only the first visible. It pairs
 * each index with the icon and label views whose ids read grab, order, mine and more. onTabClicked
 * hides the fragment at preTabIndex and shows the tapped one, so preTabIndex must always name the
 * fragment on screen. There is no broadcast receiver, so tabs change only on taps, and Back needs
 * two presses within two seconds to exit.
 */
package com.ralnolio.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.fragment.FenhongFragment;
import com.ralnolio.fragment.IncomeFragment;
import com.ralnolio.fragment.MoreFragment;
import com.ralnolio.fragment.ShanghuMineFragment;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

public class MerchantActivity extends BaseActivity {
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
    private Fragment[] fragments;//fragment的数组
    private ImageView[] imageViews;//用于切换tab
    private TextView[] textViews;//用于切换tab
    private int currentTabIndex;//当前Fragment的index
    private int preTabIndex;//上一个Fragment的index

    private IncomeFragment incomeFragment;//收入
    private FenhongFragment fenhongFragment;//分红
    private ShanghuMineFragment shanghuMineFragment;//我的
    private MoreFragment moreFragment;//更多
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        incomeFragment=new IncomeFragment();
        fenhongFragment=new FenhongFragment();
        shanghuMineFragment=new ShanghuMineFragment();
        moreFragment=new MoreFragment();
        // The array order sets the tab indexes: 0 IncomeFragment, 1 FenhongFragment, 2
        // ShanghuMineFragment, 3 MoreFragment. The label and icon arrays must keep this order.
        fragments = new Fragment[]{incomeFragment,fenhongFragment,shanghuMineFragment,moreFragment};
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

        // All four fragments are attached once and three are hidden, so switches only toggle
        // visibility and each fragment keeps its views.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, incomeFragment)
                .add(R.id.framelayout, fenhongFragment)
                .hide(fenhongFragment)
                .add(R.id.framelayout, shanghuMineFragment)
                .hide(shanghuMineFragment)
                .add(R.id.framelayout, moreFragment)
                .hide(moreFragment)
                .commit();
        llGrab.setSelected(true);
    }
    @Override
    public void initEvents() {

    }
    @Override
    public int getLayout() {
        return R.layout.activity_merchant;
    }
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }

    }

    /**
     * An unmatched id leaves currentTabIndex unchanged. A tap on the shown tab runs no
     * transaction; it clears and then re-sets that tab's selection, so the tab ends selected.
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
        if (currentTabIndex != preTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[preTabIndex]);
            if (!fragments[currentTabIndex].isAdded()) {
                trx.add(R.id.framelayout, fragments[currentTabIndex]);
            }
            trx.show(fragments[currentTabIndex]).commit();
        }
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


    private long exitTime=0;
    /**
     * At 5,000 ms and 6,200 ms the gap is 1,200, so the second press calls AppExit. The first
     * press always prompts because exitTime starts at 0. Back is consumed either way.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

}
