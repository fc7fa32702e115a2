/*
 * Abstract base for loading dialogs that adds nothing to BaseDialog beyond its constructor.
 */
package com.pelmelin.framework.common.ui.dialog.abs;

import android.content.Context;

import com.pelmelin.framework.common.ui.dialog.i.IDialog;

/**
 * @Description 加载动画
 */
public abstract class LoadingDialog extends BaseDialog implements IDialog {
    protected LoadingDialog(Context context) {
        super(context);
    }
}
