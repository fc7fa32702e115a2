/*
 * Input connection wrapper that offers each backspace to a listener before the wrapped target sees
 * it. Deletion can arrive as deleteSurroundingText or as a DEL key event, so both are intercepted.
 * If the listener returns true the call is consumed; otherwise it passes through unchanged.
 */
package com.caldano.framework.common.widgets.squrecodeinput;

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
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the DEL press is offered, so one key stroke triggers the listener once; the
        // matching key-up always reaches the target.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backspaceListener != null && backspaceListener.onBackspace()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    public interface BackspaceListener {

        /**
         * Return true to swallow the deletion, or false to let the wrapped connection edit the
         * text.
         */
        boolean onBackspace();
    }
}
