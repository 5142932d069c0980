/*
 * Receives WeChat SDK callbacks for login and share, and for a granted login runs an OAuth chain:
 * code to access token, a token check, an optional refresh, then user info. Each step is an OkGo
 * GET tagged with this activity, and each success callback starts the next step. The chain ends by
 * storing the openid in preferences, sending a local "Bind" broadcast and finishing the activity.
 * BaseApplication.mWxApi must already exist, because both onCreate and onNewIntent pass the intent
 * through it.
 */
package com.ralnolio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ralnolio.BaseApplication;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.WeBean;
import com.ralnolio.entity.WePresonInfo;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with baseResp.getType() in onResp to choose between login and share handling.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private static String tag;
    /**
     * Static, so a caller can register a listener through setLoginListener before this activity is
     * created.
     */
    static LoginListener mLoginListener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果没回调onResp，八成是这句没有写
        BaseApplication.mWxApi.handleIntent(getIntent(), this);

        OkHttpUtil.initOkHttp(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the activity is reused
        // instead of recreated, and handleIntent then dispatches that response.
        setIntent(intent);
        BaseApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // For a denied or cancelled request, a share only shows a toast, while a login shows a
        // toast and finishes the activity; any other error code matches neither branch and nothing
        // happens.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED || baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {    //分享
                ToastUtil.showShort(this, "分享失败");
            } else {   //登录
                ToastUtil.showShort(this, "登录失败");
                finish();
            }
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            switch (baseResp.getType()) {
                case RETURN_MSG_TYPE_LOGIN:
                    //拿到了微信返回的code,立马再去请求access_token
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    int errCode = authResp.errCode;
                    Log.e("TAG", "onResp: "+errCode);
                    if (errCode == BaseResp.ErrCode.ERR_OK) {
                        String code = authResp.code;
                        LogUtil.e("code received");
                        //以code作为查询条件调用网络接口
                        getAccessToken(code);

                    }

                    // A login leaves the activity open at this point; the last step of the request
                    // chain finishes it.
                    break;
                case RETURN_MSG_TYPE_SHARE:
                    ToastUtil.showShort(this, "微信分享成功");
                    finish();
                    break;
            }
        }
    }


    private void getAccessToken(String code) {
        // Exchanges the one-time code for an access token, openid and refresh token; the request
        // is tagged with this activity.
        final GetRequest<String> request = OkGo.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + UrlConst.APP_ID + "&secret=" + UrlConst.APP_SECRET + "&code=" + code + "&grant_type=authorization_code").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e("TAG", "onSuccess");
                WeBean weBean = new Gson().fromJson(data, WeBean.class);
                // The three WeBean values go to the validity check, which decides whether to use
                // the token directly or refresh it first.
                isValidity(weBean.getAccessToken(),weBean.getOpenid(),weBean.getRefreshToken());
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("TAG", "onSuccess: " + response.getException());
            }
        });
    }
    private void getRefreshToken(String refreshToken) {
        /**
         * 刷新access_token
         */
        HttpUtils httpUtils = new HttpUtils();
        // Asks for a new access token using the refresh token; the reply also carries the openid
        // that the user info request needs.
        final GetRequest<String> request = OkGo.get("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid="+ UrlConst.APP_ID +"&grant_type=refresh_token&refresh_token="+refreshToken).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e("TAG", "onSuccess");
                if (data==null){
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // getString throws JSONException when a key is absent, for example in an error
                    // reply, so the catch ends the chain without calling getPersonInfo.
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    getPersonInfo(access_token,openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("TAG", "onSuccess: " + response.getException());
            }
        });
    }
    /**
     * Checks whether the access token is still valid for this openid: errcode 0 sends the same
     * token to getPersonInfo, and any other errcode goes through getRefreshToken first.
     */
    private void isValidity(String access_token, String openid,String refreshToken) {
        /**
         *检查授权token是否过期
         */
        final GetRequest<String> request = OkGo.get("https://api.weixin.qq.com/sns/auth?access_token=" + access_token + "&openid=" + openid).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e("TAG", "onSuccess: " + data);
                if (data==null){
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // A reply without errcode makes getInt throw, which lands in the catch and
                    // stops the chain.
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode==0){//未过期
                        getPersonInfo(access_token,openid);
                    }else {//过期
                        getRefreshToken(refreshToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                Log.e("TAG", "onSuccess: " + response.getException());
            }
        });
    }

    /**
     * Last step of the login chain: fetches the user's profile and publishes its openid.
     */
    private void getPersonInfo(String access_token, final String openid) {
        /**
         * 获取用户个人信息（UnionID机制）
         */
        HttpUtils httpUtils = new HttpUtils();
        final GetRequest<String> request = OkGo.get("https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e("TAG", "onSuccess: " + data);
                if (data==null){
                    return;
                }
                WePresonInfo wePresonInfo = new Gson().fromJson(data, WePresonInfo.class);
                // Stores the openid from the profile response, while the log line below prints the
                // openid parameter.
                PreferenceUtil.setPrefString(WXEntryActivity.this,"openid",wePresonInfo.getOpenid());
                //发送广播 将获取到微信的openid返回给上一界面
                Intent msgIntent = new Intent("Bind");
                LocalBroadcastManager manager=LocalBroadcastManager.getInstance(WXEntryActivity.this);
                manager.sendBroadcast(msgIntent);
                LogUtil.e("openid"+openid);
                // Among the login steps, only this success path finishes the activity; a failed
                // request or a parse error leaves it open.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("TAG", "onSuccess: " + response.getException());

            }
        });
    }

    public interface LoginListener {
        void login();
    }

    /**
     * Replaces any earlier listener, and because the field is static, the listener outlives
     * individual activity instances.
     */
    public static void setLoginListener(LoginListener loginListener) {
        mLoginListener = loginListener;
    }
}
