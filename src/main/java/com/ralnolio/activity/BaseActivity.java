package com.ralnolio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.ralnolio.util.AppManager;
import com.ralnolio.util.PreferenceUtil;

/**
 * Base of the app's screens: sets the layout, keeps the activity in AppManager and turns the
 * "otherUserLogin" broadcast (account logged in elsewhere) into accept(true) on the current screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BroadcastReceiver otherLoginReceiver;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvents();

    /**
     * Called with true when the account has been logged in on another device.
     */
    public abstract void accept(boolean isOtherLogin);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
        initEvents();
        otherLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every open screen receives it; only the current one reacts, so one dialog shows.
                if (AppManager.getAppManager().currentActivity() == BaseActivity.this) {
                    PreferenceUtil.setPrefString(BaseActivity.this, "value", intent.getStringExtra("value"));
                    accept(true);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(otherLoginReceiver, new IntentFilter("otherUserLogin"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otherLoginReceiver);
        AppManager.getAppManager().removeActivity(this);
    }
}
