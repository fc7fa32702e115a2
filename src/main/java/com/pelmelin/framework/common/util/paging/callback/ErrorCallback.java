/*
 * LoadSir state callback that shows the layout_error layout when this state is selected.
 */
package com.pelmelin.framework.common.util.paging.callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmelin.framework.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
