/*
 * On startup, commits the LoadSir builder from LoadSirHelper and registers activity callbacks
 * through LifecyleProviderCompat, the class whose proxy bindUntilDestroy uses.
 */
package com.pelmelin.framework.base;

import android.app.Application;

import com.pelmelin.framework.common.util.lifecycle.rx2.LifecyleProviderCompat;
import com.pelmelin.framework.common.util.paging.util.LoadSirHelper;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LoadSirHelper.createBuilder().commit();
        LifecyleProviderCompat.registerActivityCallbacks(this);
    }

}
