// Stand-in for versionchecklib 2.x's ForceUpdateListener (com.allenliu.versionchecklib.v2.callback):
// called when the user turns down an update that is required.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
