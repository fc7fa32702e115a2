// Stand-in for XEditText (com.xw.repo, not on Maven Central): an edit text with a clear button at its end while it has text and focus.
package com.xw.repo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class XEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private boolean clearShown() {
        return clearDrawable != null && hasFocus() && getText() != null && getText().length() > 0;
    }

    private void updateClearButton() {
        if (clearDrawable == null) return;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], clearShown() ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearShown() && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int edge = clearDrawable.getBounds().width() + getPaddingEnd();
            boolean onClear = rtl ? event.getX() <= edge : event.getX() >= getWidth() - edge;
            if (onClear) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
