// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not on Maven Central): a title, a message and OK / cancel buttons.
package com.kongzue.dialog.v3;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * Builds its content in code as a vertical layout: an optional title, an optional message, then a
 * row with the cancel button left of the OK button, each taking half the width. Setting a button
 * while the dialog is showing rebuilds the whole content.
 */
public class MessageDialog extends BaseDialog {

    private CharSequence title;
    private CharSequence message;
    private CharSequence okButton = DialogSettings.defaultOkButtonText;
    private CharSequence cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message) {
        return show(context, title, message, DialogSettings.defaultOkButtonText);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, CharSequence okButton) {
        MessageDialog d = new MessageDialog(context);
        d.title = title;
        d.message = message;
        d.okButton = okButton;
        d.show();
        return d;
    }

    public MessageDialog setOkButton(CharSequence okButton, OnDialogButtonClickListener listener) {
        this.okButton = okButton;
        this.onOkButtonClickListener = listener;
        refresh();
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(CharSequence cancelButton, OnDialogButtonClickListener listener) {
        this.cancelButton = cancelButton;
        this.onCancelButtonClickListener = listener;
        refresh();
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    private void refresh() {
        if (dialog != null && dialog.isShowing()) dialog.setContentView(createView());
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only the light or dark theme changes the look here. DialogSettings.style and the blur
        // settings are never read, whereas the library picks a different layout for each style.
        root.setBackgroundColor(DialogSettings.theme == DialogSettings.THEME.DARK ? 0xFF333333 : 0xFFFFFFFF);
        int textColor = DialogSettings.theme == DialogSettings.THEME.DARK ? 0xFFFFFFFF : 0xFF000000;
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        if (title != null && title.length() > 0) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(textColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (message != null && message.length() > 0) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(textColor);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setPadding(0, dp(10), 0, dp(10));
            root.addView(tvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (cancelButton != null) {
            buttons.addView(button(cancelButton, DialogSettings.buttonTextInfo, false),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (okButton != null) {
            buttons.addView(button(okButton, DialogSettings.buttonPositiveTextInfo, true),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private Button button(CharSequence text, TextInfo style, boolean ok) {
        Button b = new Button(context);
        b.setText(text);
        b.setAllCaps(false);
        b.setBackgroundColor(0x00000000);
        if (style != null) {
            if (style.getFontColor() != 1) b.setTextColor(style.getFontColor());
            b.setTypeface(style.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        b.setOnClickListener(v -> {
            // The listener is read at the tap, so one set after the dialog is shown still runs.
            OnDialogButtonClickListener listener = ok ? onOkButtonClickListener : onCancelButtonClickListener;
            boolean keepOpen = listener != null && listener.onClick(this, v);
            if (!keepOpen) doDismiss();
        });
        return b;
    }
}
