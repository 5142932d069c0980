// Stand-in for versionchecklib 2.x's HttpParams (com.allenliu.versionchecklib.core.http): the
// parameters of the version request.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
