// Stand-in for OkGo 3.x's request base (com.lzy.okgo.request.base.Request): sends the request through
// OkHttp 3 on OkHttp's threads and hands the answer to the StringCallback on the main thread. WeChat's API host is
// reached at -Dweixin.server when that is set (the phone's sign-in stand-in).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final String WEIXIN = "https://api.weixin.qq.com";

    protected final String url;
    protected Object tag;

    protected Request(String url) {
        String weixin = System.getProperty("weixin.server");
        this.url = weixin != null && url.startsWith(WEIXIN + "/") ? weixin + url.substring(WEIXIN.length()) : url;
    }

    /** The OkHttp request (url, method and body) this request stands for. */
    protected abstract okhttp3.Request.Builder newBuilder();

    /** Runs the request; a 2xx answer goes to onSuccess, a failure or any other code to onError. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(newBuilder().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(main, callback, Response.<String>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        post(main, callback, Response.success(body));
                    } else {
                        post(main, callback, Response.error(body,
                                new IOException("HTTP " + response.code() + " " + response.message())));
                    }
                } catch (IOException e) {
                    post(main, callback, Response.<String>error(null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Handler main, final StringCallback callback, final Response<String> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
