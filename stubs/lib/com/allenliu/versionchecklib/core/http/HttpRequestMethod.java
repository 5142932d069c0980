// Stand-in for versionchecklib 2.x's HttpRequestMethod (com.allenliu.versionchecklib.core.http): how
// the version request is sent. The app only sends it as a POST form.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    POST
}
