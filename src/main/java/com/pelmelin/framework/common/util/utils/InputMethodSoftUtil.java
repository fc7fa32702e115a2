/*
 * Takes an activity's touch events. When a touch starts outside the on-screen rectangle of the
 * focused EditText, it hides the soft keyboard and clears that focus.
 */
package com.pelmelin.framework.common.util.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

public class InputMethodSoftUtil {

    /** A touch outside the focused edit text hides the soft keyboard. */
    public static void handleTouchEvent(Activity activity, MotionEvent ev) {
        // Only the first finger down counts, so a drag that starts inside the field and leaves it
        // keeps the keyboard open.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return;
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) return;
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            KeyboardUtils.hideSoftInput(activity);
            focused.clearFocus();
        }
    }
}
