/*
 * The androidx version of the headless proxy fragment. startActivityForCallback records the
 * callback under a new request code, and onActivityResult takes it out and passes it the result
 * code and data.
 */
package com.pelmelin.framework.common.util.req;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class InnerProxyFragmentV4 extends Fragment {

    private int nextRequestCode = 0;

    private SparseArray<OnStartActivityResultCallback> callbacks = new SparseArray<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        OnStartActivityResultCallback callback = callbacks.get(requestCode);

        // The entry is removed before the callback runs, so each code is delivered at most once. A
        // code with no stored callback is ignored.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }

    }

    public synchronized void startActivityForCallback(Intent intent,
                                                      OnStartActivityResultCallback callback) {

        int requestCode = nextRequestCode++;

        callbacks.put(requestCode, callback);

        super.startActivityForResult(intent, requestCode);
    }
}
