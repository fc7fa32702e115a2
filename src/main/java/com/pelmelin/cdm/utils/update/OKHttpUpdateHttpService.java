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
     * Defaults to form-style parameters; pass true to send the body of b() as JSON.
     */
    public OKHttpUpdateHttpService() {
        this(false);
    }

    public OKHttpUpdateHttpService(boolean jsonBody) {
        this.jsonBody = jsonBody;
    }

    /**
     * 是否为json提交数据
     */
    private boolean jsonBody;

    /**
     * Each value is turned into a string with toString(), so a null value throws
     * NullPointerException. The TreeMap sends keys in alphabetical order.
     */
    private Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> stringMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringMap.put(entry.getKey(), entry.getValue().toString());
        }
        return stringMap;
    }

    @Override
    public void a(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        OkHttpUtils.c()
                .b(url)
                .e(toStringMap(params))
                .d()
                .b(new StringCallback() {
                    @Override
                    public void d(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void b(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        (jsonBody
                ? OkHttpUtils.i()
                        .b(url)
                        .d(UpdateUtils.C(params))
                        .e(MediaType.parse("application/json; charset=utf-8"))
                        .c()
                : OkHttpUtils.h()
                        .b(url)
                        .d(toStringMap(params))
                        .c())
                .b(new StringCallback() {
                    @Override
                    public void d(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void c(@NonNull String url, @NonNull String destDir, @NonNull String destFileName, @NonNull final DownloadCallback callback) {
        OkHttpUtils
                .c()
                .b(url)
                .a(url)
                .d()
                .b(new FileCallBack(destDir, destFileName) {
                    @Override
                    public void a(float progress, long total, int id) {
                        callback.b(progress, total);
                    }

                    @Override
                    public void c(Request request, int id) {
                        super.c(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void d(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(File file, int id) {
                        callback.a(file);
                    }
                });
    }

    @Override
    public void d(@NonNull String url) {
        OkHttpUtils.e().a(url);
    }

}
