// Stand-in for LoadSir's Callback (com.kingja:loadsir is not served): one page state, shown from a layout.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout that this state shows. */
    protected abstract int onCreateView();

    public int getLayoutId() {
        return onCreateView();
    }
}
