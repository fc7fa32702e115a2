/*
 * Dialog fragment that injects parameters from the saved state and its arguments before the
 * framework's onCreate. It writes them back into outState, so the next onCreate can read them from
 * savedInstanceState.
 */
package com.pelmelin.framework.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }
}
