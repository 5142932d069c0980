package com.ralnolio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralnolio.constant.UrlConst;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the WeChat handle and knows whether any activity is on screen.
 */
public class BaseApplication extends Application {

    private static BaseApplication app;
    public static IWXAPI mWxApi;
    /**
     * Activities between onStart and onStop.
     */
    private int startedActivities = 0;

    public static BaseApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // WeChat's signing certificate is not checked: no WeChat signed with it can be had to test against.
        mWxApi = WXAPIFactory.createWXAPI(this, UrlConst.APP_ID, false);
        mWxApi.registerApp(UrlConst.APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }
}
