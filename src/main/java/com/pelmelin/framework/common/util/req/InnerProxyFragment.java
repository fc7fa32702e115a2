/*
 * A headless framework fragment that starts activities for its host and sends each result to a
 * callback. startActivityForCallback stores the callback under a new request code, and
 * onActivityResult removes that entry and calls the callback with the result code and data.
 */
package com.pelmelin.framework.common.util.req;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

public class InnerProxyFragment extends Fragment {

  private int nextRequestCode = 0;

  private SparseArray<OnStartActivityResultCallback> callbacks = new SparseArray<>();

  public synchronized void startActivityForCallback(Intent intent,
      OnStartActivityResultCallback callback) {

    // Codes count up from 0 for each fragment instance. The method is synchronized, so two
    // concurrent calls never get the same code.
    int requestCode = nextRequestCode++;

    callbacks.put(requestCode, callback);

    super.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    OnStartActivityResultCallback callback = callbacks.get(requestCode);

    callbacks.remove(requestCode);

    if (callback != null) {
      callback.onActivityResult(resultCode, data);
    }

  }
}
