/*
 * LoadSir state callback that shows the layout_empty layout when this state is selected.
 */
package com.pelmelin.framework.common.util.paging.callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmelin.framework.R;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
