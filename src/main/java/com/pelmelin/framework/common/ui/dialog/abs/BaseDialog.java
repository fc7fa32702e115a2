/*
 * Root of the abstract dialog classes, built on AppCompatDialog, that adapts the framework's
 * no-argument cancel listener onto the platform one.
 */
package com.pelmelin.framework.common.ui.dialog.abs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.pelmelin.framework.common.ui.dialog.i.IDialog;

public abstract class BaseDialog extends AppCompatDialog implements IDialog {

    protected BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void setOnCancelListener(com.pelmelin.framework.common.ui.dialog.OnCancelListener cancelListener) {
        // A null listener still installs a wrapper, which then does nothing on cancel.
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }
}
