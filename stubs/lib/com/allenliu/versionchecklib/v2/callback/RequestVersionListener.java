// Stand-in for versionchecklib 2.x's RequestVersionListener (com.allenliu.versionchecklib.v2.callback):
// reads the answer of the version request; a non-null UIData means "offer this update".
package com.allenliu.versionchecklib.v2.callback;

import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    @Nullable
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
