/*
 * Default factory that returns the framework's own implementations, constructing a new dialog or
 * toolbar object on each call for the given Context.
 */
package com.pelmelin.framework.common.ui;

import android.content.Context;

import com.pelmelin.framework.common.ui.dialog.AlertDialogV3Impl;
import com.pelmelin.framework.common.ui.dialog.LoadingDialogV1Impl;
import com.pelmelin.framework.common.ui.dialog.i.IAlertDialog;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.ui.toast.ToastImpl;
import com.pelmelin.framework.common.ui.toolbar.IToolbar;
import com.pelmelin.framework.common.ui.toolbar.ToolbarImpl;

public class UIProvider implements IUIProvider {

    @Override
    public IAlertDialog createAlertDialog(Context context) {
        return new AlertDialogV3Impl(context);
    }

    @Override
    public IDialog createLoadingDialog(Context context) {
        return new LoadingDialogV1Impl(context);
    }

    @Override
    public IToolbar createToolbar(Context context) {
        return new ToolbarImpl(context);
    }

    @Override
    public IToast createToast() {
        // Unlike the other methods it constructs nothing here and returns whatever
        // ToastImpl.getInstance gives, with no Context needed.
        return ToastImpl.getInstance();
    }
}
