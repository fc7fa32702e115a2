/*
 * Fills the dialog fragment's fields through AutoParamCompat from saved state and arguments on
 * creation, and writes them back when state is saved, so they survive recreation.
 */
package com.caldano.framework.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldano.framework.common.util.autoparam.AutoParamCompat;

public class BaseDialogFragment extends DialogFragment {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Injection runs before super.onCreate, so the values are set from the first callback
            // on.
            AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            AutoParamCompat.saveParams(this, outState);
        }
}
