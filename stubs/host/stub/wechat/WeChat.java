/*
 * WeChat app stand-in on the phone (the WeChat app, a sign-in service, is not rebuilt): it is installed as the
 * package com.tencent.mm, takes the sign-in request (SendAuth.Req) the app sends through the WeChat SDK and holds it
 * until the user answers (`wechat agree` or `wechat cancel`). The answer goes back as WeChat sends it: a SendAuth.Resp
 * through the SDK's own message path to the app's .wxapi.WXEntryActivity, with a fresh code that the sign-in
 * stand-in (SignIn) issues for the phone's WeChat user.
 */
package stub.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import static org.robolectric.Shadows.shadowOf;

public class WeChat {
    public static final String PACKAGE = "com.tencent.mm";
    private final Context context;
    private final String user;
    private Intent pending;

    /** Installs WeChat on the phone whose application context is given, signed in as the WeChat user. */
    public WeChat(Context phone, String user) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(phone.getPackageManager()).installPackage(info);
        this.user = user;
        context = new ContextWrapper(phone) { // what WeChat sends comes from its own package
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
    }

    /** Takes an activity intent meant for WeChat (true), to be answered later. */
    public boolean take(Intent intent) {
        if (intent.getComponent() == null || !PACKAGE.equals(intent.getComponent().getPackageName())) return false;
        pending = intent;
        return true;
    }

    /** The request WeChat shows, or null. */
    public String pending() {
        if (pending == null) return null;
        SendAuth.Req req = new SendAuth.Req(pending.getExtras());
        return "sign-in request from " + pending.getStringExtra("_mmessage_appPackage") + " (scope " + req.scope + ")";
    }

    /** The user agrees (a code for the app) or cancels. */
    public void answer(boolean agree) {
        if (pending == null) throw new IllegalStateException("no WeChat request");
        Intent intent = pending;
        pending = null;
        SendAuth.Req req = new SendAuth.Req(intent.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.errCode = agree ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.code = agree ? SignIn.server().issueCode(user) : null;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = intent.getStringExtra("_mmessage_appPackage");
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(context, args);
    }
}
