/*
 * A dialog with a title, a message and up to two buttons, loaded from a layout and sized to a
 * share of the screen width when shown. Each setter writes its text and hides its view when that
 * text is null or empty, so only the parts a caller fills in appear.
 */
package com.pelmelin.framework.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.pelmelin.framework.R;
import com.pelmelin.framework.common.ui.dialog.i.IAlertDialog;

/**
 * @Description 对话框
 */
public class AlertDialogV3Impl extends AppCompatDialog implements IAlertDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialogV3Impl(@NonNull Context context) {
        super(context, R.style.uiimpl_Dialog_AlertDialog);
        // Runs in the constructor so the view fields are set before any setter can touch them.
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_dialog_alert_v3);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        positiveButton = (TextView) findViewById(R.id.btn_positive);
        negativeButton = (TextView) findViewById(R.id.btn_negative);

        // The message and both buttons start hidden and appear only once a setter gives them
        // non-empty text; the title is left as the layout declares it.
        contentView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE :View.VISIBLE);
    }

    @Override
    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE :View.VISIBLE);
    }

    @Override
    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE :View.VISIBLE);
    }

    @Override
    public void setOnCancelListener(com.pelmelin.framework.common.ui.dialog.OnCancelListener listener) {
        // The one-argument lambda selects the platform listener overload; a null listener still
        // installs a wrapper that then does nothing.
        setOnCancelListener(di -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getResources().getString(titleId));
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Applied after super.show; on a display 1080 pixels wide, 1080 * 0.8 gives a width of
            // 864 pixels, and the int cast drops any fraction.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            onWindowAttributesChanged(lp);
        }
    }
}
