// Stand-in for okhttputils' request builder base (com.zhy:okhttputils, not on Maven Central): the URL, tag and parameters of a request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        return new Request.Builder().tag(tag);
    }

    public abstract RequestCall build();
}
