// Stand-in for versionchecklib 2.x's RequestVersionBuilder (com.allenliu.versionchecklib.v2.builder):
// sends the version request through OkHttp 3 on a background thread (a POST of the params as a form)
// and gives the answer to the RequestVersionListener on the main thread.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestVersionBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String requestUrl;
    private HttpParams requestParams = new HttpParams();

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /** POST is the only method: the params are sent as a form. */
    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    /**
     * Sends the request. The returned builder shows the update dialog (see excuteMission) when the
     * listener answers the result with a UIData.
     */
    public DownloadBuilder request(final RequestVersionListener listener) {
        final DownloadBuilder download = new DownloadBuilder();
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = newRequest();
        } catch (IllegalArgumentException e) {
            fail(main, listener, e.getMessage());
            return download;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(main, listener, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    final String body = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            download.setVersionData(listener.onRequestVersionSuccess(body));
                        }
                    });
                } catch (IOException e) {
                    fail(main, listener, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
        return download;
    }

    private Request newRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : requestParams.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return new Request.Builder().url(requestUrl).post(form.build()).build();
    }

    private static void fail(Handler main, final RequestVersionListener listener, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestVersionFailure(message);
            }
        });
    }
}
