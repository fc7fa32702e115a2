// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not on Maven Central): the global update settings; checks run through UpdateManager.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    IUpdateHttpService httpService;
    boolean isGet;
    final Map<String, Object> params = new TreeMap<>();
    private OnUpdateFailureListener failureListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Ends the settings chain: checks start from newBuild, which takes its own context. */
    public XUpdate init(Application application) {
        return this;
    }

    /** Accepted for the caller's chain: the stand-in logs nothing of its own. */
    public XUpdate debug(boolean debug) {
        return this;
    }

    /** Accepted for the caller's chain: the stand-in downloads nothing, so no network type is checked. */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    /** Whether the update JSON is fetched by GET (else POST). */
    public XUpdate isGet(boolean get) {
        isGet = get;
        return this;
    }

    /** Accepted for the caller's chain: the stand-in always asks in a dialog. */
    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    /** Accepted for the caller's chain: the stand-in installs nothing. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    /** A parameter sent with every update check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    static void onUpdateError(int code, String message) {
        if (INSTANCE.failureListener != null) {
            INSTANCE.failureListener.onFailure(new UpdateError(code, message));
        }
    }
}
