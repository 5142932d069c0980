/*
 * Handles push-service broadcasts: it logs every intent with its extras, then acts on the action
 * string. For a received notification, it relays a local "otherUserLogin" broadcast when the alert
 * text carries a marker phrase. Otherwise it may read the alert aloud with a speech synthesizer
 * and bump the launcher badge count. For an opened notification it starts WelcomeActivity with the
 * original extras, and other actions are only logged. The tag field links the first check in
 * onReceive to the later branches, and a single catch-all logs any failure instead of throwing it.
 */
package com.ralnolio.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnolio.BaseApplication;
import com.ralnolio.activity.WelcomeActivity;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.Logger;
import com.ralnolio.util.PreferenceUtil;
import com.ibeiliao.badgenumberlibrary.BadgeNumberManager;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private AlertDialog alertDialog;
    /**
     * Replaced by a newly created synthesizer on each spoken notification.
     */
    private SpeechSynthesizer mTts;
    /**
     * Marker that switches the receive and open branches. It is set when the alert contains the
     * marker phrase and is not reset anywhere in this class, so it stays set for the rest of this
     * instance's life.
     */
    String tag = "正常";

   /**
    * Reports synthesizer setup: any code other than 0 is logged as a failure, with no retry.
    */
   private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.e( "InitListener init() code = " + code);
            if (code != 0) {
                LogUtil.e("初始化失败,错误码："+code);
            }
        }
    };
   /**
    * Only logs start, pause and resume. Progress, events and completion, including any
    * SpeechError, are ignored.
    */
   private SynthesizerListener mTtsListener = new SynthesizerListener() {

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onSpeakBegin() {
            LogUtil.e("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            LogUtil.e( "暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            LogUtil.e("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
        }


    };

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // If the intent has no extras, bundle is null and printBundle throws here. The outer
            // catch then logs the error and nothing else runs.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            String alert = bundle.getString("cn.jpush.android.ALERT");
            LogUtil.e("eeeeeeeeeeeeeeeeeeeeeee"+alert);
            // Checked before the action switch so that the same flag also decides how the open
            // branch behaves.
            if (alert != null && alert.indexOf("如非本人操作") != -1) {
                tag = "异端登录";
            }
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                LogUtil.e("[MyReceiver] 接收到推送下来的通知");
                if (tag.equals("异端登录")) {
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process get the alert text, under "value".
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("otherUserLogin").putExtra("value", alert));
                } else {
                    String id = PreferenceUtil.getPrefString(context, "userid", "");
                                        SharedPreferences voicePrefs;
                                        voicePrefs = context
                                                .getSharedPreferences(id + "open", Context.MODE_PRIVATE);
                                        // The per-user setting lives in a preference file and key
                                        // both named userid+"open"; with userid "42", both are
                                        // "42open". A missing value reads as "1", so speech is on
                                        // by default.
                                        String voiceSetting = voicePrefs.getString(id + "open", "1");
                                        LogUtil.e(id + "open" + voiceSetting);
                    if (voiceSetting.equals("1")) {
                        // Speaks the alert with a fixed voice, speed 50, pitch 50 and volume 100,
                        // and requests audio focus.
                        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
                        mTts.setParameter("request_audio_focus", "true");
                        mTts.setParameter("voice_name", "xiaoyan");
                        mTts.setParameter("speed", "50");       //设置合成语速
                        mTts.setParameter("pitch", "50");       //设置合成音调
                        mTts.setParameter("volume", "100");     //设置合成音量
                        mTts.startSpeaking(alert, mTtsListener);
                        // The badge is counted only when speech is enabled, the app is in the
                        // background and the maker is not Xiaomi (compared case-insensitively).
                        // With a stored count of 3, the badge becomes 4 and 4 is saved back.
                        if(!BaseApplication.getApp().isForeground() && !Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))
                        {
                            int bagenum = PreferenceUtil.getPrefInt(context, "bagenum", 0);
                            LogUtil.e(bagenum+"");
                            BadgeNumberManager badgeManager = BadgeNumberManager.from(context);
                            badgeManager.setBadgeNumber(++bagenum);
                            PreferenceUtil.setPrefInt(context, "bagenum", bagenum);
                        }

                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                if (tag.equals("异端登录")) {
                    LogUtil.e("openif");
                } else {
                    LogUtil.e("openelse");
                    //打开自定义的Activity
                    Intent i = new Intent(context, WelcomeActivity.class);
                    i.putExtras(bundle);
                    // Required because a receiver's Context is not an Activity, and starting an
                    // activity from such a context without NEW_TASK fails.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(TAG, "[MyReceiver] " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Reads each known key with its real type: the notification id as an int, the connection
        // flag as a boolean, the extra as JSON listed one entry per line, and anything else as a
        // string.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra is skipped with an info log instead of being parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra only logs an error. Lines already appended are kept, and
                    // the loop carries on.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    public void startAPP(String appPackageName,Context context){
        try{
            // Any exception from looking up or launching the package is caught and reported as a
            // long toast instead.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        }catch(Exception e){
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }
    public static final int ACTION_DELETE=3;

}
