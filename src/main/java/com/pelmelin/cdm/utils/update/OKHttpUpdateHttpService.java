/*
 * Implements XUpdate's HTTP layer on top of the OkHttpUtils wrapper: version-check GETs and POSTs,
 * APK downloads and download cancellation. Results are forwarded one-to-one to XUpdate's Callback
 * or DownloadCallback without parsing. POST bodies are either form fields or one JSON document,
 * depending on the flag fixed at construction. Downloads are tagged with their URL, so
 * cancelDownload finds them by the same string.
 */
package com.pelmelin.cdm.utils.update;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * http服务实现类
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * Defaults to form-style parameters; pass true to send the body of asyncPost() as JSON.
     */
    public OKHttpUpdateHttpService() {
        this(false);
    }

    /**
     * The flag is set once here, so every POST from one instance uses the same body format.
     */
    public OKHttpUpdateHttpService(boolean jsonBody) {
        this.jsonBody = jsonBody;
    }

    /**
     * 是否为json提交数据
     */
    private boolean jsonBody;

    /**
     * Each value is converted with toString(), so values must be non-null. The TreeMap sorts keys,
     * so parameters go out in key order; for example {b=1, a=x} becomes a=x then b=1.
     */
    private Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> stringMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringMap.put(entry.getKey(), entry.getValue().toString());
        }
        return stringMap;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // Parameters go into the query string; the raw response text is handed to XUpdate
        // unparsed, and failures reported by OkHttpUtils go to onError.
        OkHttpUtils.get()
                .url(url)
                .params(toStringMap(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * The JSON branch serializes the whole parameter map with UpdateUtils.toJson into a UTF-8 JSON
     * body, and the form branch sends the string-converted map as form fields. Both branches share
     * one callback.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        (jsonBody
                ? OkHttpUtils.postString()
                        .url(url)
                        .content(UpdateUtils.toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                : OkHttpUtils.post()
                        .url(url)
                        .params(toStringMap(params))
                        .build())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String destFileName, @NonNull final DownloadCallback callback) {
        // The URL doubles as the request tag, which is the key cancelDownload passes to cancelTag;
        // two downloads of the same URL share one tag.
        OkHttpUtils
                .get()
                .url(url)
                .tag(url)
                .build()
                .execute(new FileCallBack(destDir, destFileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // super.onBefore runs first, keeping FileCallBack's default handling ahead
                        // of notifying XUpdate that the download started.
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // The File delivered is the one written to destDir under destFileName.
                        callback.onSuccess(file);
                    }
                });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        OkHttpUtils.getInstance().cancelTag(url);
    }

}
