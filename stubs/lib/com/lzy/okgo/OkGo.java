// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo), not served by any registry: starts the POST and GET
// requests the app sends; they run through OkHttp 3 (see request.base.Request).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Returns the raw type, so that the app's {@code GetRequest<String> r = OkGo.get(url).tag(this)}
     * compiles (an unchecked conversion).
     */
    @SuppressWarnings("rawtypes")
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
