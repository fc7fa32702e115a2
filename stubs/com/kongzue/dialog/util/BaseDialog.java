// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not on Maven Central): a dialog shown over an activity.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a plain framework Dialog with no title, sized to 80% of the screen width and built anew on
 * each show. Nothing is shown while one is already up or once the activity is finishing.
 */
public abstract class BaseDialog {

    protected final AppCompatActivity context;
    protected Dialog dialog;
    protected Boolean cancelable;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds the dialog's content view. */
    protected abstract View createView();

    protected boolean defaultCancelable() {
        return DialogSettings.cancelable;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        if (context.isFinishing()) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        boolean c = cancelable != null ? cancelable : defaultCancelable();
        dialog.setCancelable(c);
        dialog.setCanceledOnTouchOutside(c);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
