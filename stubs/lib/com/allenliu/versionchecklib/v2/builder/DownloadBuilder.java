// Stand-in for versionchecklib 2.x's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): once
// excuteMission(context) was called and the version answer gave a UIData, shows the update dialog:
// "立即更新" hands the download URL to the system (ACTION_VIEW), "取消" closes it and, for a
// required update, calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private ForceUpdateListener forceUpdateListener;
    private Context context;
    private UIData versionData;

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /**
     * The download is handed to the system, which fetches the file anew every time, so there is no
     * earlier download to reuse or skip.
     */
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
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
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
}
