/*
 * Initializes the LoadSir helper and registers the activity callbacks used by
 * LifecyleProviderCompat, both of which the base activity and fragment use later. Subclasses must
 * call super.onCreate.
 */
package com.caldano.framework.base;

import android.app.Application;

import com.caldano.framework.common.util.lifecycle.rx2.LifecyleProviderCompat;
import com.caldano.framework.common.util.paging.util.LoadSirHelper;

/**
 * BaseApplication抽象类 , 所有Application继承此类
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化 LoadSir
        LoadSirHelper.getInstance().init();
        // 初始化 RxLifecycle
        LifecyleProviderCompat.registerActivityCallbacks(this);
    }
}
