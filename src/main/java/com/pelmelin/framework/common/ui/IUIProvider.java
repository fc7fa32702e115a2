/*
 * Factory for the UI pieces the framework uses: loading and alert dialogs and toolbars built for a
 * given Context, and a toast.
 */
package com.pelmelin.framework.common.ui;

import android.content.Context;

import com.pelmelin.framework.common.ui.dialog.i.IAlertDialog;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.ui.toolbar.IToolbar;

/**
 * @Description UI 提供者
 */
public interface IUIProvider {

    IDialog createLoadingDialog(Context context);

    IAlertDialog createAlertDialog(Context context);

    IToast createToast();

    IToolbar createToolbar(Context context);

}
