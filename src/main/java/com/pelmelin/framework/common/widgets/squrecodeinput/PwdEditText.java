/*
 * Keeps one backspace-aware connection wrapper for the view's whole lifetime: each time the
 * keyboard asks for a connection, the platform's own connection becomes the wrapper's target and
 * the wrapper is returned, so a listener set once still applies after the keyboard reconnects.
 */
package com.pelmelin.framework.common.widgets.squrecodeinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    private TInputConnection inputConnection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }

    private void initConnection() {
        // The target starts null and mutable is true, so setTarget can later install the real
        // connection that each keyboard request creates.
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));

        return inputConnection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener listener) {
        // Can be called before any keyboard connects, because the wrapper exists from
        // construction.
        inputConnection.setBackspaceListener(listener);
    }
}
