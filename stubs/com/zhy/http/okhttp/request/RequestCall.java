// Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not on Maven Central): runs a built request and hands the outcome to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // The id handed to every callback is always 0 here, whereas okhttputils passes the id set
        // on the request builder.
        final int id = 0;
        callback.onBefore(request, id);
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.deliver(() -> {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) throw new IOException("Canceled!");
                    if (!response.isSuccessful()) throw new IOException("request failed , reponse's code is : " + response.code());
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.deliver(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (final Exception e) {
                    utils.deliver(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
