/*
 * Wraps an input connection so that a listener can consume backspace presses from the soft
 * keyboard. Keyboards delete either through deleteSurroundingText or by sending a delete key
 * event, so both paths ask the listener first. They forward to the wrapped connection only when no
 * listener is set or the listener returns false.
 */
package com.pelmelin.framework.common.widgets.squrecodeinput;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class TInputConnection extends InputConnectionWrapper {
    private BackspaceListener backspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {

        if (backspaceListener != null && backspaceListener.onBackspace()) {
            // 拦截
            return true;
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down half of a delete press reaches the listener, so one press calls it
        // once; key-up events and other keys pass straight through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backspaceListener != null && backspaceListener.onBackspace()) {
                // 拦截
                return true;
            }
        }

        return super.sendKeyEvent(event);
    }

    public interface BackspaceListener {
        /**
         * 拦截软件盘的回退键按下事件
         *
         * @return 是否拦截
         */
        boolean onBackspace();
    }
}
