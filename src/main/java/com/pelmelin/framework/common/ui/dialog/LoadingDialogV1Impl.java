/*
 * A non-cancelable loading dialog whose layout fills the dialog window, with the framework's
 * cancel listener adapted onto the platform one.
 */
package com.pelmelin.framework.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmelin.framework.R;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

public class LoadingDialogV1Impl extends Dialog implements IDialog {

    public LoadingDialogV1Impl(Context context) {
        super(context, R.style.LoadingDialog);
        addContentView(LayoutInflater.from(context).inflate(R.layout.layout_loading_v1, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back presses and outside touches do not cancel it, so the cancel listener fires only
        // when cancel() is called in code.
        setCancelable(false);
    }

    @Override
    public void setOnCancelListener(com.pelmelin.framework.common.ui.dialog.OnCancelListener listener) {
        super.setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

}
