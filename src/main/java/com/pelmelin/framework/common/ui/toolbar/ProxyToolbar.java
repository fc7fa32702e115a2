/*
 * A FrameLayout that sits in a layout and, in its constructor, asks Config's UI provider for the
 * real toolbar. It then adds that toolbar's Toolbar view across the full width. Most IToolbar
 * calls go straight to that inner toolbar. setVisible is the exception: it acts on this frame.
 */
package com.pelmelin.framework.common.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmelin.framework.common.Config;

/**
 * The toolbar's place in a layout: it holds the toolbar that the UI provider makes and passes
 * every call on to it.
 */
public class ProxyToolbar extends FrameLayout implements IToolbar {

    private final IToolbar toolbar;

    public ProxyToolbar(Context context) {
        this(context, null);
    }

    public ProxyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The provider is read once, here, so the provider Config holds at construction decides
        // the inner toolbar for this view's whole life.
        toolbar = Config.getUIProvider().createToolbar(context);
        addView(toolbar.getToolbar(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar.getToolbar();
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    public void setBackButtonClickListener(View.OnClickListener listener) {
        toolbar.setBackButtonClickListener(listener);
    }

    @Override
    public void setMenuVisible(boolean visible) {
        toolbar.setMenuVisible(visible);
    }

    @Override
    public void addRightView(View view) {
        toolbar.addRightView(view);
    }

    @Override
    public void setVisible(int visibility) {
        // This is not passed on: it sets the frame's own visibility, so GONE collapses the frame
        // and everything inside it.
        setVisibility(visibility);
    }
}
