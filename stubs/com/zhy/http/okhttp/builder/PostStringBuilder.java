// Stand-in for okhttputils' PostStringBuilder (com.zhy:okhttputils, not on Maven Central): a POST with a string body of a given media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        if (content == null) throw new IllegalArgumentException("the content can not be null !");
        return new RequestCall(requestBuilder().url(url).post(RequestBody.create(mediaType, content)).build());
    }
}
