/*
 * Posts form-encoded requests through one shared OkHttpClient and hands each outcome to a listener
 * on the main thread. postSubmitForm builds the body and enqueues the call. On OkHttp's thread the
 * callback reads the body, then either posts onResponse or goes through deliverFailure, which
 * posts onFailure. The client is made by initOkHttp or by the first request.
 */
package com.ralnolio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs through one OkHttpClient. Requests run on OkHttp's threads; the listener is always
 * called on the main thread.
 */
public class OkHttpUtil {

    /**
     * Shared by every request, so the timeouts below apply to all of them.
     */
    private static OkHttpClient client;

    public interface OnGetDataListener {
        /**
         * The server answered with HTTP 2xx; body is the answer's text.
         */
        void onResponse(String url, String body);

        /**
         * The request failed or the server answered with another status; error says why.
         */
        void onFailure(String url, String error);
    }

    public static void initOkHttp(Context context) {
        // Builds the shared client ahead of the first request.
        client();
    }

    /**
     * synchronized so that two threads calling at once cannot each build a client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void postSubmitForm(final String url, Map<String, String> params, final OnGetDataListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out of the body rather than sent empty. For
            // example, {a=1, b=null} posts only a=1.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(url, String.valueOf(e.getMessage()), listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here, on OkHttp's thread, because the read may block and
                    // can be done only once. The main thread gets only the finished string.
                    final String body = response.body() == null ? "" : response.body().string();
                    // isSuccessful covers status codes 200 to 299; any other code goes to
                    // onFailure with its code and message.
                    if (response.isSuccessful()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(url, body);
                            }
                        });
                    } else {
                        deliverFailure(url, "HTTP " + response.code() + " " + response.message(), listener);
                    }
                } catch (IOException e) {
                    deliverFailure(url, String.valueOf(e.getMessage()), listener);
                } finally {
                    // Closing releases the connection whichever branch ran above.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final String url, final String error, final OnGetDataListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(url, error);
            }
        });
    }
}
