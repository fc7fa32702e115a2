/*
 * Edit text that routes keyboard input through one TInputConnection, so a registered listener sees
 * backspace before the text changes. The wrapper is created once and is pointed at the framework's
 * connection whenever the keyboard asks for one.
 */
package com.caldano.framework.common.widgets.squrecodeinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A EditText that handles del soft keyboard event
 */
public class PwdEditText extends AppCompatEditText {

    private TInputConnection connection;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    private void initConnection() {
        // Starts with a null target, so it must not be used before onCreateInputConnection sets
        // the real one.
        connection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Reusing the same wrapper keeps a listener set earlier, even if it was set before any
        // connection existed.
        connection.setTarget(super.onCreateInputConnection(outAttrs));
        return connection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener listener) {
        connection.setBackspaceListener(listener);
    }
}
