// Stand-in for XUpdate's UpdateManager (com.github.xuexiangjys:XUpdate, not on Maven Central): fetches the update JSON, parses it and offers a newer version in a dialog (no download or install).
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.Map;
import java.util.TreeMap;

public class UpdateManager {

    private final Context context;
    private final String updateUrl;
    private final IUpdateParser parser;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        parser = builder.parser;
    }

    public void update() {
        XUpdate settings = XUpdate.get();
        IUpdateHttpService service = settings.httpService;
        if (service == null || parser == null || updateUrl == null) {
            XUpdate.onUpdateError(UpdateError.CHECK_NO_SERVICE, "no http service, parser or url");
            return;
        }
        Map<String, Object> params = new TreeMap<>(settings.params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mainHandler.post(() -> parse(result));
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable)));
            }
        };
        if (settings.isGet) {
            service.asyncGet(updateUrl, params, callback);
        } else {
            service.asyncPost(updateUrl, params, callback);
        }
    }

    private void parse(String json) {
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, this::offer);
            } else {
                offer(parser.parseJson(json));
            }
        } catch (Exception e) {
            XUpdate.onUpdateError(UpdateError.CHECK_PARSE, String.valueOf(e));
        }
    }

    private void offer(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) {
            XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version");
            return;
        }
        // The dialog's only button just closes it, and the entity's download URL and size go
        // unused here; XUpdate's own prompt instead starts downloading the package when the user
        // confirms.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.getVersionName())
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("确定", null)
                .show();
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
