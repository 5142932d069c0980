// Stand-in for OkGo 3.x's GetRequest (com.lzy.okgo.request.GetRequest): a plain GET of the url.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        return new okhttp3.Request.Builder().url(url).get();
    }
}
