/*
 * Adds to IDialog the parts of an alert dialog: a title given as text or a resource id, content
 * text, and two buttons, each with its own label and click listener.
 */
package com.pelmelin.framework.common.ui.dialog.i;

import android.view.View;

public interface IAlertDialog extends IDialog {

    void setTitle(CharSequence title);

    void setTitle(int titleId);

    void setContent(CharSequence content);

    void setPositiveButton(CharSequence text, View.OnClickListener listener);

    void setNegativeButton(CharSequence text, View.OnClickListener listener);
}
