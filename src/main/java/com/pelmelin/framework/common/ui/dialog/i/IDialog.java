/*
 * The basic operations shared by the dialogs: showing, dismissing, checking whether it is showing,
 * and controlling cancellation with a listener.
 */
package com.pelmelin.framework.common.ui.dialog.i;

import com.pelmelin.framework.common.ui.dialog.OnCancelListener;

public interface IDialog {

    void show();

    void dismiss();

    boolean isShowing();

    void setCancelable(boolean cancelable);

    void setOnCancelListener(OnCancelListener listener);
}
