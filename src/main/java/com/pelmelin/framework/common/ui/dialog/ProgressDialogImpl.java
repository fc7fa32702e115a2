/*
 * Adapts the platform ProgressDialog to the framework's progress-dialog interface by mapping its
 * button, content and cancel setters onto the platform's own methods, wrapping each listener so
 * that a null one does nothing.
 */
package com.pelmelin.framework.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelmelin.framework.common.ui.dialog.i.IProgressDialog;

/**
 * @description 进度对话框
 */
public class ProgressDialogImpl extends ProgressDialog implements IProgressDialog {

    /**
     * Protected, so instances come only from subclasses or from code in this package.
     */
    protected ProgressDialogImpl(Context context) {
        super(context);
    }

    @Override
    public void setPositiveButton(CharSequence text, View.OnClickListener clickListener) {
        super.setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (clickListener != null) {
                    // The platform button callback has no View to hand over, so the listener
                    // receives null and must not rely on its argument.
                    clickListener.onClick(null);
                }
            }
        });
    }

    @Override
    public void setNegativeButton(CharSequence text, View.OnClickListener clickListener) {
        super.setButton(BUTTON_NEGATIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
            }
        });
    }

    @Override
    public void setContent(CharSequence message) {
        // The content text becomes the platform message.
        super.setMessage(message);
    }

    @Override
    public void setOnCancelListener(com.pelmelin.framework.common.ui.dialog.OnCancelListener cancelListener) {
        // Registering again replaces the earlier platform cancel listener.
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
