/*
 * Base for alert dialogs that turns a string resource id for the title into text and passes it to
 * the text title setter.
 */
package com.pelmelin.framework.common.ui.dialog.abs;

import android.content.Context;

import androidx.annotation.StringRes;

import com.pelmelin.framework.common.ui.dialog.i.IAlertDialog;

public abstract class AlertDialog extends BaseDialog implements IAlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getString(titleId));
    }
}
