package com.pelmelin.framework.common.ui.toolbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The title bar of a screen: back button, title, and views on its right.
 */
public interface IToolbar {

    Toolbar getToolbar();

    void setTitle(CharSequence title);

    void setTitle(int titleId);

    void setBackButtonClickListener(View.OnClickListener listener);

    /** Shows or hides the views added on the right. */
    void setMenuVisible(boolean visible);

    void addRightView(View view);

    void setVisible(int visibility);
}
