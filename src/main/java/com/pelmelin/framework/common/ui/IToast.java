package com.pelmelin.framework.common.ui;

/**
 * Shows a short text message to the user.
 */
public interface IToast {

    /**
     * @description 根据传入的文本显示Toast
     *
     * @param text
     *          要显示的文本
     */
    void show(CharSequence text);

}
