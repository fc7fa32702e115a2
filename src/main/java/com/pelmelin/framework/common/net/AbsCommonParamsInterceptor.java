/*
 * Adds common parameters from a subclass to each outgoing OkHttp request before passing it down
 * the chain. Subclasses supply three maps. Headers from getHeaderMap go on every request. Then, by
 * method, getQueryParamMap entries go into the URL of GET requests, or getFormBodyParamMap entries
 * are merged into the body of POST requests. Other methods receive only the headers, and a null or
 * empty map leaves that part of the request as it was.
 */
package com.pelmelin.framework.common.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Description 通用请求参数拦截器
 */
public abstract class AbsCommonParamsInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // All changes go into this builder made from the original request, so anything not touched
        // below, such as method, body and tags, carries over unchanged.
        Request.Builder builder = originalRequest.newBuilder();
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();

        Map<String, String> headerMap = getHeaderMap();
        if (headerMap != null && !headerMap.isEmpty()) {
            Set<String> keys = headerMap.keySet();
            for (String key : keys) {
                // add keeps any header already present under the same name, so a request that
                // already carries that name ends up with two lines for it rather than a replaced
                // one.
                headerBuilder.add(key, headerMap.get(key));
            }
            builder.headers((headerBuilder.build()));
        }

        if ("GET".equals(originalRequest.method())) {
            HttpUrl.Builder httpUrlBuilder = originalRequest.url().newBuilder();
            Map<String, String> queryParamsMap = getQueryParamMap();
            if (queryParamsMap != null && !queryParamsMap.isEmpty()) {
                Set<String> keys = queryParamsMap.keySet();
                for (String key : keys) {
                    // Appended, not replaced: a URL with ?page=1 and a common entry page=2 ends as
                    // ?page=1&page=2.
                    httpUrlBuilder.addQueryParameter(key, queryParamsMap.get(key));
                }
                builder.url(httpUrlBuilder.build());
            }
        } else if ("POST".equals(originalRequest.method())) {
            RequestBody requestBody = originalRequest.body();
            if (requestBody != null && requestBody instanceof FormBody) {
                FormBody oldFormBody = (FormBody) requestBody;
                // Collected into a HashMap, so repeated names in the original body collapse to
                // their last value, and the rebuilt body does not keep the original field order.
                Map<String, String> oldParamsMap = new HashMap<>();
                for (int i = 0, l = oldFormBody.size(); i < l; i++) {
                    String paramName = oldFormBody.name(i);
                    String paramValue = oldFormBody.value(i);
                    oldParamsMap.put(paramName, paramValue);
                }

                Map<String, String> newParamsMap = getFormBodyParamMap();
                if (newParamsMap != null) {
                    // Common values win on a shared key: a body a=1&token=x with a common token=y
                    // becomes a=1 and token=y. A non-null but empty map still rebuilds the body.
                    oldParamsMap.putAll(newParamsMap);
                    FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : oldParamsMap.entrySet()) {
                        newFormBodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                    builder.method(originalRequest.method(), newFormBodyBuilder.build());
                }
            } else if (requestBody != null && requestBody instanceof MultipartBody) {
                MultipartBody oldMultipartBody = (MultipartBody) requestBody;

                // The rebuilt body uses the form type whatever type the original had; the common
                // fields come first, then each original part in its original order.
                MultipartBody.Builder newMultiBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                Map<String, String> newFormDataMap = getFormBodyParamMap();
                if (newFormDataMap != null) {
                    for (Map.Entry<String, String> entry : newFormDataMap.entrySet()) {
                        newMultiBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                    for (MultipartBody.Part part : oldMultipartBody.parts()) {
                        newMultiBodyBuilder.addPart(part);
                    }
                    builder.post(newMultiBodyBuilder.build());
                }
            } else if (requestBody != null && requestBody.contentType() == null && requestBody.contentLength() == 0) {
                Map<String, String> newFormDataMap = getFormBodyParamMap();
                if (newFormDataMap != null) {
                    FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : newFormDataMap.entrySet()) {
                        newFormBodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                    builder.method(originalRequest.method(), newFormBodyBuilder.build());
                }
            }
        }
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    /**
     * @Description Header 参数
     */
    public abstract Map<String, String> getHeaderMap();

    /**
     * @Description GET 请求 Query 参数
     */
    public abstract Map<String, String> getQueryParamMap();

    /**
     * @Description POST 请求 formBody 参数
     */
    public abstract Map<String, String> getFormBodyParamMap();
}
