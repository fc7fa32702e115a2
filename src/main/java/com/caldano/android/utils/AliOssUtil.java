/*
 * Uploads local image files to an OSS bucket with the Alibaba Cloud OSS SDK and reports the
 * resulting image URLs on the UI thread. A lazily created singleton shares one static client,
 * which initClient must build before uploadImage or uploadImages is called; the client fetches
 * temporary credentials from the app's API through a federation provider. uploadImage sends one
 * file and calls an UploadListener. uploadImages starts one asynchronous upload per file and calls
 * the MultiUploadListener once, after every upload has succeeded or failed. Both show a loading
 * dialog from the UI provider while uploading.
 */
package com.caldano.android.utils;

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
import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.resp.OSSConfig;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.ui.dialog.i.IDialog;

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

public class AliOssUtil {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile AliOssUtil instance = null;
    /**
     * Static and shared by every call; it stays null until initClient runs, and each later
     * initClient call replaces it.
     */
    private static OSS ossClient = null;

    private AliOssUtil() {
    }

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

    public void initClient() {
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(60 * 1000); // 连接超时
        config.setSocketTimeout(60 * 1000); // socket超时
        config.setMaxConcurrentRequest(5); // 最大并发请求数
        config.setMaxErrorRetry(2); // 失败后最大重试次数
        config.setHttpDnsEnable(false);

        // Fetches the token with a blocking Retrofit execute() call. A thrown IOException, an
        // unsuccessful response or an empty body all yield null.
        OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 从服务器获取临时授权token
                try {
                    Response<OSSConfig> response = ApiHelper.getCommonApi().getOssConfig().execute();
                    OSSConfig bean = response.body();
                    if (response.isSuccessful() && bean != null){
                        OSSFederationToken token = new OSSFederationToken(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration());
                        return token;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }
        };

        String endpoint = "oss-cn-beijing.aliyuncs.com";
        ossClient = new OSSClient(Config.getContext(), endpoint, provider, config);
    }

    @SuppressLint("SimpleDateFormat")
    public void uploadImage(Activity activity, File file, UploadListener listener) {

        if (file == null) {
            Config.getUiProvider().getToaster().show("上传头像失败");
            return;
        }

        String absolutePath = file.getAbsolutePath();
        // The extension is the text after the last dot, and anything other than lowercase png, gif
        // or jpg becomes png. So photo.JPG gets .png, and so does a path with no dot, where
        // lastIndexOf gives -1 and the whole path is taken.
        String pathName = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
        if (!"png".equals(pathName) && !"gif".equals(pathName) && !"jpg".equals(pathName)) {
            pathName = "png";
        }

        // Keys take the form uploads/<yyyyMMdd>/<current millis>.<ext>, and the same key is used
        // below to build the returned URL.
        String objectKey = String.format("uploads/%s/%s.%s", new SimpleDateFormat("yyyyMMdd").format(new Date()), System.currentTimeMillis(), pathName);
        PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket", objectKey, absolutePath);

        IDialog dialog = Config.getUiProvider().createLoadingDialog(activity);
        dialog.show();

        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
        });


        ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Listener and dialog work is posted to the activity's UI thread, and the listener
                // receives the URL before the dialog is dismissed.
                activity.runOnUiThread(() -> {
                    String imageUrl = String.format("%s/%s", "http://images.example", objectKey);
                    Timber.tag("图片完整路径").a(imageUrl);
                    listener.onSuccess2(imageUrl);
                    dialog.dismiss();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the dialog is dismissed before onFailure2, and the exceptions are
                // only printed, so the listener gets no error details.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    listener.onFailure2();
                });
                // 请求异常。
                if (clientException != null) {
                    // 客户端异常，例如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常。
                    serviceException.printStackTrace();
                }
            }
        });
    }


    @SuppressLint("SimpleDateFormat")
    public void uploadImages(Activity activity, List<File> files, MultiUploadListener listener) {
        // A null or empty list shows the same toast as the single-file case and calls no listener.
        if (files == null || files.isEmpty()) {
            Config.getUiProvider().getToaster().show("上传头像失败");
            return;
        }

        // Both lists fill in completion order, not file order, and failed uploads add nothing, so
        // either list can be shorter than files.
        List<String> successUrls = Collections.synchronizedList(new ArrayList<>());
        List<String> uploadPaths = Collections.synchronizedList(new ArrayList<>());
        // Atomic holder so the inner callbacks can change the count from several threads.
        AtomicInteger finishCount = new AtomicInteger();
        IDialog dialog = Config.getUiProvider().createLoadingDialog(activity);
        dialog.show();

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String absolutePath = file.getAbsolutePath();
            String pathName = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
            if (!"png".equals(pathName) && !"gif".equals(pathName) && !"jpg".equals(pathName)) {
                pathName = "png";
            }

            // In this loop several files often get the same millisecond, so the index keeps keys apart.
            String objectKey = String.format("uploads/%s/%s_%d.%s", new SimpleDateFormat("yyyyMMdd").format(new Date()), System.currentTimeMillis(), i, pathName);
            PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket", objectKey, absolutePath);

            putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            });

            OSSCompletedCallback callback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String imageUrl = String.format("%s/%s", "http://images.example", objectKey);
                    Timber.tag("图片完整路径").a(imageUrl);

                    // Locking on successUrls keeps each URL and its file path at the same index in
                    // both lists, even when two callbacks run at once.
                    synchronized (successUrls) {
                        successUrls.add(String.format("%s/%s", "http://images.example", objectKey));
                        uploadPaths.add(request.getUploadFilePath());
                    }

                    // Completion fires once, when this callback brings the count to the number
                    // of files; with 3 files, the third callback sees 3.
                    if (finishCount.incrementAndGet() == files.size()){
                        activity.runOnUiThread(()->{
                            dialog.dismiss();
                            listener.onComplete(successUrls, uploadPaths);
                        });
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failure counts toward the total just like a success, so onComplete still
                    // fires once, when the last upload finishes; with 3 files and one failure it
                    // receives two URLs.
                    if (finishCount.incrementAndGet() == files.size()){
                        activity.runOnUiThread(()->{
                            dialog.dismiss();
                            listener.onComplete(successUrls, uploadPaths);
                        });
                    }


                    // 请求异常。
                    if (clientException != null) {
                        // 客户端异常，例如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务端异常。
                        Timber.b(serviceException.getErrorCode());
                        Timber.b(serviceException.getRequestId());
                        Timber.b(serviceException.getHostId());
                        Timber.b(serviceException.getRawMessage());
                    }
                }
            };

            ossClient.asyncPutObject(putObjectRequest, callback);
        }
    }


    /**
     * Called by uploadImage on the UI thread; a null file returns before either method is called.
     */
    public interface UploadListener {
        void onSuccess2(String url);

        void onFailure2();
    }


    /**
     * Called once per uploadImages call with the URLs and local paths of the successful uploads,
     * matched by index.
     */
    public interface MultiUploadListener {
        void onComplete(List<String> successUrls, List<String> uploadPaths);
    }
}
