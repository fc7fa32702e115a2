// Stand-in for okhttputils' GetBuilder (com.zhy:okhttputils, not on Maven Central): a GET with the parameters in the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(requestBuilder().url(urlBuilder.build()).get().build());
    }
}
