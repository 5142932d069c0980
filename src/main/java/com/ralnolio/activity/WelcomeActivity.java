/*
 * Starts the app: initView sets up the HTTP helper and the push service, then asks the server
 * whether a newer version exists. With no newer version, or if that check fails, goNext picks the
 * route. Without a saved token the login screen opens; otherwise login() repeats the sign-in with
 * the stored phone, password, user type and device id. A successful sign-in stores the returned
 * avatar, name and token, registers the device id as push alias, and after two seconds opens the
 * home screen matching the user type. A rejected sign-in or a network failure also leads on after
 * two seconds.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.LoginBean;
import com.ralnolio.entity.UpdateBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ExampleUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动界面。。。
 */

public class WelcomeActivity extends BaseActivity {
    String type;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private DownloadBuilder mDownloadBuilder;

    @Override
    public int getLayout() {
        return R.layout.welcome_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // initOkHttp runs before checkUpdate, whose callbacks can reach login(), which posts
        // through OkHttpUtil.
        OkHttpUtil.initOkHttp(this);
        initJpush();
        // Navigation starts from this call's callbacks, which call goNext whenever no update is
        // offered.
        checkUpdate();


    }

    @Override
    public void initEvents() {

    }

    /**
     * Routes on the saved token alone: an empty one opens the login screen at once, with no delay,
     * while any non-empty token is re-checked by login().
     */
    private void goNext() {
        String userToken = PreferenceUtil.getPrefString(WelcomeActivity.this, "user_token", "");
        if (TextUtils.isEmpty(userToken)) {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        } else {
            login();
        }
    }

    private void checkUpdate() {

        HttpParams params = new HttpParams();
        params.putAll(new CommonParamsBuilder().build());
        // request(...) returns the builder used below; the listener's callbacks read the same
        // field, so they depend on this assignment.
        mDownloadBuilder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConst.CHECK_UPDATE)
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    // Returns null on every path that calls goNext, and filled UIData only when an
                    // update is offered.
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        LogUtil.e("checkVersion:" + result);
                        Gson gson = new Gson();
                        UIData data = null;
                        // Gson returns null for an empty body, which takes the first branch.
                        UpdateBean updateBean = gson.fromJson(result, UpdateBean.class);
                        //无更新版本，正常进入首页
                        if (updateBean == null) {
                            goNext();
                            return null;
                        } else if (getVersionCode() >= Integer.valueOf(updateBean.getVersionCode())) {
                            // Reached when the installed code is not lower: installed 5 against a
                            // server value of 5 or 4 moves on, while against 6 the else branch
                            // offers the update.
                            goNext();
                        } else {
                            // With status 1 a force-update listener is attached, which finishes
                            // this activity instead of moving on.
                            if (updateBean.getStatus() == 1) {
                                // The field is set only once request(...) returns; the null check
                                // skips the listener if it is not yet set.
                                if (mDownloadBuilder != null) {
                                    mDownloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                                        @Override
                                        public void onShouldForceUpdate() {
                                            //强制更新拦截
                                            finish();
                                        }
                                    });
                                }
                            }
                            data = UIData.create();
                            data.setTitle("发现新版本");
                            data.setDownloadUrl(updateBean.getUrl());
                            // Each message line is followed by a newline, so ["a","b"] becomes
                            // "a\nb\n".
                            StringBuffer sb = new StringBuffer();
                            for (String s : updateBean.getMsg()
                                    ) {
                                sb.append(s);
                                sb.append("\n");
                            }
                            data.setContent(sb.toString());
                        }
                        return data;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        // A failed check still lets the user in: after the toast, goNext runs as
                        // if no update existed.
                        ToastUtil.showShort(WelcomeActivity.this, "获取版本信息失败:" + message);
                        goNext();
                    }
                });
        // These settings are applied before excuteMission, which sends the request configured
        // above.
        mDownloadBuilder.setForceRedownload(true);
        mDownloadBuilder.excuteMission(this);

    }


    /**
     * Reads this app's versionCode from the package manager; on NameNotFoundException it stays 0,
     * which is below any positive server version and so leads to the update being offered.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pi = getApplicationContext().getPackageManager().
                    getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Signs in again with the values saved in preferences, missing ones going as empty strings;
     * equipmentnumber carries the same device id that setAlias later registers as push alias.
     */
    public void login() {
        String member_phone = PreferenceUtil.getPrefString(WelcomeActivity.this, "mobile", "");
        String pwd = PreferenceUtil.getPrefString(WelcomeActivity.this, "pass", "");
        String user_type = PreferenceUtil.getPrefString(this, "user_type", "");
        String deviceId = ExampleUtil.getDeviceId(getApplicationContext());
        OkHttpUtil.postSubmitForm(UrlConst.LOGIN, new CommonParamsBuilder()
                        .addP("mobile", member_phone)
                        .addP("password", pwd)
                        .addP("equipment", "android")
                        .addP("equipmenttype", "2")
                        .addP("equipmentnumber", deviceId)
                        .addP("user_type", user_type)
                        .build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String tag, String result) {

                        LogUtil.e("welcome--onSuccess--");
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int mcode = jsonObject.getInt("code");
                            // Only code 200 counts as success; the token saved here replaces the
                            // old one and is what setAlias checks next.
                            if (mcode == 200) {
                                Gson gson = new Gson();
                                final LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                                PreferenceUtil.setPrefString(WelcomeActivity.this, "avatar", loginBean.getData().getAvatar());
                                PreferenceUtil.setPrefString(WelcomeActivity.this, "username", loginBean.getData().getUsername());
                                PreferenceUtil.setPrefString(WelcomeActivity.this, "user_token", loginBean.getData().getToken());
                                // setAlias must run after the token is saved, since it reads the
                                // token back and does nothing when it is empty.
                                setAlias();
                                // The task runs on the Timer's own thread after 2000 ms and opens
                                // a screen by the returned user type: "1" LoginActivity, "2"
                                // BusinessActivity, "3" and "6" MaintainActivity, "4"
                                // MerchantActivity, "5" PropertyActivity.
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        String user_type = loginBean.getData().getUserType();
                                        if ("1".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                        } else if ("2".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, BusinessActivity.class));
                                        } else if ("3".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, MaintainActivity.class));
                                        } else if ("4".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, MerchantActivity.class));
                                        } else if ("5".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, PropertyActivity.class));
                                        } else if ("6".equals(user_type)) {
                                            startActivity(new Intent(WelcomeActivity.this, MaintainActivity.class));
                                        }
                                        finish();
                                    }
                                }, 2000);

                            } else {
                                // Any other code sends the user to the login screen instead.
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                    //延迟两秒转跳
                                }, 2000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unreadable answer is no login: the login screen opens.
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String tag, String error) {
                        // On a network failure a saved token is trusted without a server answer:
                        // the screen for the user type stored earlier opens, and only an empty
                        // token leads to the login screen.
                        new Timer().schedule(new TimerTask() {
                            // These fields are read when the task is created, that is when
                            // onFailure runs, not two seconds later when run() fires.
                            String token = PreferenceUtil.getPrefString(WelcomeActivity.this, "user_token", "");
                            String type = PreferenceUtil.getPrefString(WelcomeActivity.this, "user_type", "");
                            Intent intent;

                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(token)) {
                                    if ("2".equals(type)) {
                                        startActivity(new Intent(WelcomeActivity.this, BusinessActivity.class));
                                    } else if ("3".equals(type)) {
                                        startActivity(new Intent(WelcomeActivity.this, MaintainActivity.class));
                                    } else if ("4".equals(type)) {
                                        startActivity(new Intent(WelcomeActivity.this, MerchantActivity.class));
                                    } else if ("5".equals(type)) {
                                        startActivity(new Intent(WelcomeActivity.this, PropertyActivity.class));
                                    } else if ("6".equals(type)) {
                                        startActivity(new Intent(WelcomeActivity.this, MaintainActivity.class));
                                    }
                                } else {
                                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                            //延迟两秒转跳
                        }, 2000);
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                });

    }


    /*
    极光初始化。。
     */

    private void initJpush() {
        // init comes first so setPushTime configures an already initialised push client.
        init();
        setPushTime();
    }

    /*
    极光推送初始化
     */
    private void init() {
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Action code placed in TagAliasBean.action by setAlias; this class only passes it on.
     */
    public static final int ACTION_SET = 2;


    private void setAlias() {
        String userToken = PreferenceUtil.getPrefString(WelcomeActivity.this, "user_token", "");
        // Skipped when no token is saved, so the alias is registered only for a signed-in user.
        if (!TextUtils.isEmpty(userToken)) {
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = ACTION_SET;
            // The helper's shared static counter is bumped first, so this request gets a fresh
            // sequence number, which handleAction receives along with the bean.
            TagAliasOperatorHelper.sequence++;
            // The alias is the device id, not a user id, the same value login() sends as
            // equipmentnumber.
            tagAliasBean.alias = ExampleUtil.getDeviceId(getApplicationContext());
            LogUtil.e("idd-----------" + tagAliasBean.alias);
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }

    }


    /*
    设置极光推送允许推送的日期和时段
     */
    private void setPushTime() {

        // Seven entries, 0 to 6: Calendar.MONDAY is 2, so Monday goes in as 1, and Sunday (1) as
        // 0.
        Set<Integer> days = new HashSet<Integer>();
        // The push service counts week days from 0 (Sunday), Calendar from 1 (Sunday).
        days.add(Calendar.MONDAY - 1);
        days.add(Calendar.TUESDAY - 1);
        days.add(Calendar.WEDNESDAY - 1);
        days.add(Calendar.THURSDAY - 1);
        days.add(Calendar.FRIDAY - 1);
        days.add(Calendar.SATURDAY - 1);
        days.add(Calendar.SUNDAY - 1);
        // Every hour of the day, from 0:00 to the end of 23:00.
        JPushInterface.setPushTime(getApplicationContext(), days, 0, 23);
    }
}
