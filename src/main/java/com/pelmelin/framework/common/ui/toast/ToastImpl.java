/*
 * One shared instance, returned by getInstance, builds each toast from the context that Config
 * holds rather than from a screen.
 */
package com.pelmelin.framework.common.ui.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.ui.IToast;

/**
 * Shows short texts as system toasts.
 */
public class ToastImpl implements IToast {

    private static final ToastImpl INSTANCE = new ToastImpl();

    public static IToast getInstance() {
        return INSTANCE;
    }

    @Override
    public void show(CharSequence text) {
        // TextUtils.isEmpty is true for both null and "", so neither one makes a toast.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(Config.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
