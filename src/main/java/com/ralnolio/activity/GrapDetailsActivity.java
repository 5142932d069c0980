/*
 * Inflates activity_grap_details and shows the shared other-login dialog on the current activity
 * when accept gets true; its view, data and event hooks do nothing.
 */
package com.ralnolio.activity;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

public class GrapDetailsActivity extends BaseActivity {
    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_grap_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
