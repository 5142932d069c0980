// Stand-in for OkGo 3.x's StringCallback (com.lzy.okgo.callback.StringCallback): receives the answer
// body as text on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** A 2xx answer; response.body() is its text. */
    public abstract void onSuccess(Response<String> response);

    /** No answer (body null) or a non-2xx answer (body is its text); getException() says why. */
    public abstract void onError(Response<String> response);
}
