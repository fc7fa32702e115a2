// Stand-in for okhttputils' Callback (com.zhy:okhttputils, not on Maven Central): what a request reports, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Before the request is sent, on the caller's thread. */
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download progress: the fraction done (0..1) and the total size. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Turns the response into the result, on a background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
