/*
 * Callback with no arguments, run when a dialog is cancelled.
 */
package com.pelmelin.framework.common.ui.dialog;

public interface OnCancelListener {

    /**
     * @desc  取消监听
     */
    void onCancel();
}
