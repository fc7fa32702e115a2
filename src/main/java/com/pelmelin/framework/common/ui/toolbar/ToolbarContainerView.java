package com.pelmelin.framework.common.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar that holds the title bar's own content, with no inset before it.
 */
public class ToolbarContainerView extends Toolbar {

    public ToolbarContainerView(Context context) {
        this(context, null);
    }

    public ToolbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsAbsolute(0, 0);
    }
}
