/*
 * Abstract progress dialog combining the alert-dialog base with the framework's progress-dialog
 * interface.
 */
package com.pelmelin.framework.common.ui.dialog.abs;

import android.content.Context;

import com.pelmelin.framework.common.ui.dialog.i.IProgressDialog;

public abstract class ProgressDialog extends AlertDialog implements IProgressDialog {
    protected ProgressDialog(Context context) {
        super(context);
    }
}
