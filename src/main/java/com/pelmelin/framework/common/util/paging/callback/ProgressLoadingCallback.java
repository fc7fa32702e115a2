/*
 * LoadSir state callback that shows the layout_loading layout while a request runs.
 */
package com.pelmelin.framework.common.util.paging.callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmelin.framework.R;

public class ProgressLoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
