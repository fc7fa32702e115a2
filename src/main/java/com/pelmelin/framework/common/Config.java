/*
 * Holds app-wide settings in one static instance. init stores the application, the MMKV storage
 * and the UI provider, and the static getters read them back. Until init runs, the context and
 * preferences are null, so getFileProviderAuthority and the boolean helpers need init first. The
 * default error listener shows each non-null message as a toast.
 */
package com.pelmelin.framework.common;

import android.app.Application;
import android.content.Context;

import com.pelmelin.framework.common.ui.IUIProvider;
import com.pelmelin.framework.common.ui.UIProvider;
import com.tencent.mmkv.MMKV;

/**
 * The app-wide settings: the application context, the key-value storage, the UI provider and the
 * listener that shows request errors.
 */
public class Config {

    public interface OnErrorListener {
        void onError(String message);
    }

    private static final Config INSTANCE = new Config();

    private Application application;

    private MMKV preferences;

    private IUIProvider uiProvider = new UIProvider();

    /**
     * The lambda reads the uiProvider field each time it runs, so it uses the provider that init
     * set. Null messages are dropped.
     */
    private OnErrorListener errorListener = message -> {
        if (message != null) uiProvider.createToast().show(message);
    };

    public static void init(Application application, MMKV preferences, IUIProvider uiProvider) {
        INSTANCE.application = application;
        INSTANCE.preferences = preferences;
        INSTANCE.uiProvider = uiProvider;
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    public static MMKV getPreferences() {
        return INSTANCE.preferences;
    }

    public static IUIProvider getUIProvider() {
        return INSTANCE.uiProvider;
    }

    public static String getFileProviderAuthority() {
        // Example: the package "com.example.app" gives "com.example.app.fileprovider".
        return getContext().getPackageName() + ".fileprovider";
    }

    public OnErrorListener getErrorListener() {
        return errorListener;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.putBoolean(key, value);
    }
}
