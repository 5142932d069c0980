// Stand-in for versionchecklib 2.x's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): once
// excuteMission(context) was called and the version answer gave a UIData, shows the update dialog:
// "立即更新" downloads the file at the download URL into the app's storage and hands it to the system's
// package installer (ACTION_VIEW, through the FileProvider "<package>.versionProvider"); "取消" closes it
// and, for a required update, calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private ForceUpdateListener forceUpdateListener;
    private Context context;
    private UIData versionData;

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /** Each 立即更新 fetches the file anew, so there is no earlier download to reuse or skip. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    /** Shows the update dialog in context as soon as the version answer asks for an update. */
    public void excuteMission(Context context) {
        this.context = context;
        showIfReady();
    }

    /** The listener's answer to the version request: null means no update is offered. */
    void setVersionData(UIData versionData) {
        this.versionData = versionData;
        showIfReady();
    }

    private void showIfReady() {
        if (context == null || versionData == null) {
            return;
        }
        final Context context = this.context;
        final UIData data = versionData;
        versionData = null;
        new AlertDialog.Builder(context)
                .setTitle(data.getTitle())
                .setMessage(data.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context.getApplicationContext(), data.getDownloadUrl());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }

    private static void download(final Context context, String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File apk = new File(context.getFilesDir(), "update/" + Uri.parse(url).getLastPathSegment());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(main, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    apk.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    failed(main, context);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        install(context, apk);
                    }
                });
            }
        });
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static void failed(Handler main, final Context context) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
