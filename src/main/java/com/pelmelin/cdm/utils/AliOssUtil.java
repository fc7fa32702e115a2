/*
 * Uploads local image files to an OSS bucket and hands back the public URLs of the stored objects.
 * initOssClient must run before either upload method. It builds the shared static client, whose
 * credential provider fetches a temporary token from the app's API for the SDK. It also sets the
 * URL pattern that both upload methods fill with each object key. uploadImage sends one file and
 * reports success or failure, while uploadImages starts several uploads at once and reports a
 * single time, after every one has finished.
 */
package com.pelmelin.cdm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.OSSConfig;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

import timber.log.Timber;

/**
 * There is one process-wide instance from getInstance, but the client and URL pattern are static,
 * so every caller shares whatever the last initOssClient call set.
 */
public class AliOssUtil {
    /**
     * 阿里云OSS sdk bucketName
     */
    private final String bucketName = "yunchezhuang";
    /**
     * 阿里云OSS sdk endpoint 地址
     */
    private final String endpoint = "oss-cn-beijing.aliyuncs.com";

    /**
     * System property naming another object store for the uploads and the pictures' URLs, e.g.
     * -Dapp.oss.endpoint=http://127.0.0.1:8080; without it the endpoint above is used.
     */
    public static final String ENDPOINT_PROPERTY = "app.oss.endpoint";

    /**
     * The public URL of an uploaded object, the object key in place of %s: under
     * image.example, or <store>/<bucket>/ when the ENDPOINT_PROPERTY setting names a store; set with
     * the client by initOssClient.
     */
    private static String imageUrl;

    /**
     * Set by initOssClient and used by both upload methods without a null check, so that call has
     * to happen first.
     */
    private static OSS ossClient;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile AliOssUtil instance = null;

    private AliOssUtil() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one. It does not set up the client.
     */
    public static AliOssUtil getInstance() {
        if (instance == null) {
            synchronized (AliOssUtil.class) {
                if (instance == null) {
                    instance = new AliOssUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the ENDPOINT_PROPERTY setting on each call. Without it, the client talks to the
     * endpoint field and URLs use the image host; with it, both go to that store. Calling this
     * again replaces the shared client and URL pattern.
     */
    public void initOssClient() {
        String store = System.getProperty(ENDPOINT_PROPERTY);
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 60 000 ms each, with at most 5 requests in flight and up
        // to 2 retries after a failed request.
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(false);
        // An IP endpoint is sent the bucket's own host as the Host header, and no bucket in the path.
        conf.setIpWithHeader(store == null ? null : bucketName + "." + endpoint);
        // accessKeyId、accessKeySecret、securityToken 每次都从服务器获取
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            // The SDK asks this provider for credentials. It makes a blocking Retrofit call to the
            // token endpoint and wraps the key id, secret, security token and expiration in a
            // federation token. It returns null when the call throws an IOException, the response
            // is unsuccessful, or the body is empty.
            @Override
            public OSSFederationToken getFederationToken() {
                Response<OSSConfig> response = null;
                try {
                    response = ApiHelper.getApi().getOssToken().execute();
                    OSSConfig config = response.body();
                    if (!response.isSuccessful() || config == null) {
                        return null;
                    }
                    return new OSSFederationToken(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken(), config.getExpiration());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        imageUrl = store == null ? "http://image.example/%s" : store + "/" + bucketName + "/%s";
        //oss服务器外网访问地址，固定不变（ENDPOINT_PROPERTY 设置时用它）
        ossClient = new OSSClient(Config.getContext(), store == null ? endpoint : store, credentialProvider, conf);
    }

    /**
     * @apiNote 上传图片
     */
    @SuppressLint("SimpleDateFormat")
    public void uploadImage(Activity activity, File localImgPath, AliOssUtil.UploadListener listener) {
        // With no file there is nothing to upload: a failure toast is shown and the listener is
        // never called.
        if (localImgPath == null) {
            Config.getUIProvider().createToast().show("上传头像失败");
            return;
        }
        final String absolutePath = localImgPath.getAbsolutePath();
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole path
        // is taken. The match is exact and case-sensitive, so "photo.jpeg" or "A.JPG" get png in
        // the key; the file's bytes are not changed.
        String pathSuffix = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
        if (!"png".equals(pathSuffix) && !"gif".equals(pathSuffix) && !"jpg".equals(pathSuffix)) {
            pathSuffix = "png";
        }
        // The key is zhaozhuang/, then today's date as yyyyMMdd, then the current millisecond
        // count and the suffix, e.g. .../1234.jpg for a jpg file.
        String zhaozhuang = String.format("zhaozhuang/%s/%s.%s", new SimpleDateFormat("yyyyMMdd").format(new Date()),
                System.currentTimeMillis(), pathSuffix);

        final String objectKey = zhaozhuang;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, absolutePath);
        // The dialog is shown before the upload starts and is dismissed in both callbacks.
        IDialog loadingDialog = Config.getUIProvider().createLoadingDialog(activity);
        loadingDialog.show();
        put.setProgressCallback((request, currentSize, totalSize) -> {

        });
        // asyncPutObject returns at once; each callback goes through runOnUiThread before it
        // touches the dialog or the listener.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                activity.runOnUiThread(() -> {
                    // Fills the key into the pattern set by initOssClient. With a store set, for
                    // example, the result is <store>/yunchezhuang/ followed by the key.
                    String imageCompletePath = String.format(imageUrl, objectKey);
                    Timber.tag("图片完整路径").d(imageCompletePath);
                    listener.onSuccess(imageCompletePath);
                    loadingDialog.dismiss();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The listener gets no cause; the exceptions are only printed below, on the
                // callback's own thread.
                activity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    listener.onFailure();
                });
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * @apiNote 多张图片上传
     */
    @SuppressLint("SimpleDateFormat")
    public void uploadImages(Activity activity, List<File> localImgPaths, MultiUploadListener listener) {
        // A null or empty list shows the same toast as uploadImage and returns without calling
        // onUploaded.
        if (localImgPaths == null || localImgPaths.isEmpty()) {
            Config.getUIProvider().createToast().show("上传头像失败");
            return;
        }
        // Both lists are filled together in one synchronized block, so entry n of each belongs to
        // the same file. The order follows completion, not input order, and failed files appear in
        // neither list.
        List<String> imageUrls = Collections.synchronizedList(new ArrayList<>());
        List<String> uploadFilePaths = Collections.synchronizedList(new ArrayList<>());
        // The count of finished uploads, shared by the callbacks, which the SDK runs in parallel.
        AtomicInteger index = new AtomicInteger();

        // One dialog covers the whole batch; only the last completion dismisses it.
        IDialog loadingDialog = Config.getUIProvider().createLoadingDialog(activity);
        loadingDialog.show();

        // Every upload is started in this loop without waiting for the previous one; the SDK's
        // limit of 5 concurrent requests throttles them.
        for (int i = 0; i < localImgPaths.size(); i++) {
            final String absolutePath = localImgPaths.get(i).getAbsolutePath();
            String pathSuffix = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);

            if (!"png".equals(pathSuffix) && !"gif".equals(pathSuffix) && !"jpg".equals(pathSuffix)) {
                pathSuffix = "png";
            }
            // 同一毫秒内的多张图片用序号区分，避免对象名重复
            String zhaozhuang = String.format("zhaozhuang/%s/%s_%s.%s", new SimpleDateFormat("yyyyMMdd").format(new Date()),
                    System.currentTimeMillis(), i, pathSuffix);

            final String objectKey = zhaozhuang;
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, absolutePath);
            put.setProgressCallback((request, currentSize, totalSize) -> {

            });
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // imageCompletePath is only logged; the list gets the same string built again.
                    String imageCompletePath = String.format(imageUrl, objectKey);
                    Timber.tag("图片完整路径").d(imageCompletePath);
                    synchronized (imageUrls) {
                        imageUrls.add(String.format(imageUrl, objectKey));
                        // This is the local path the request was built with, so a caller can match
                        // each URL to its source file.
                        uploadFilePaths.add(request.getUploadFilePath());
                    }

                    // Fires onUploaded once the last upload to finish completes, successful or
                    // not. The count before the increment is checked, so with 3 files the third
                    // completion sees 2 and fires; the lists are filled before it counts.
                    if (index.getAndIncrement() >= localImgPaths.size() - 1) {
                        activity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            listener.onUploaded(imageUrls, uploadFilePaths);
                        });
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failure counts toward completion too, so the listener still fires, with
                    // only the successful uploads; if every upload fails it gets two empty lists.
                    if (index.getAndIncrement() >= localImgPaths.size() - 1) {
                        activity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            listener.onUploaded(imageUrls, uploadFilePaths);
                        });
                    }
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Timber.e(serviceException.getErrorCode());
                        Timber.e(serviceException.getRequestId());
                        Timber.e(serviceException.getHostId());
                        Timber.e(serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * 上传图片结果回调接口
     */
    public interface UploadListener {
        /**
         * Receives the full public URL built from the object key, not a local path.
         */
        void onSuccess(String virtualPath);

        /**
         * Gets no detail; the exceptions are only printed.
         */
        void onFailure();
    }

    /**
     * 上传图片结果回调接口
     */
    public interface MultiUploadListener {
        /**
         * uploadImages calls this once per batch on the UI thread, with the URLs and matching
         * local paths of the successful uploads only.
         */
        void onUploaded(List<String> uploadImages, List<String> localImages);
    }
}
