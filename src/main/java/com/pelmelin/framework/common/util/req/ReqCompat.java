/*
 * Starts an activity for a result without the caller overriding onActivityResult, by routing the
 * request through a headless proxy fragment stored under a fixed tag. A FragmentActivity uses the
 * androidx proxy on its support fragment manager, and any other activity uses the framework proxy.
 * The proxy is looked up by tag first, so later requests reuse the same fragment. A new proxy is
 * attached synchronously before startActivityForCallback runs on it.
 */
package com.pelmelin.framework.common.util.req;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ReqCompat {

  private static void startInnerFragment(Activity activity, Intent intent,
      OnStartActivityResultCallback callback) {
    InnerProxyFragment fragment = (InnerProxyFragment) activity.getFragmentManager()
        .findFragmentByTag("com.example.ReqCompatInnerFragment");
    if (fragment == null) {
      fragment = new InnerProxyFragment();
      // commitNow exists from API 24 (N) and attaches the proxy at once. Earlier versions commit
      // and then execute the pending transactions to attach it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.getFragmentManager().beginTransaction().add(fragment, "com.example.ReqCompatInnerFragment").commitNow();
      } else {
        activity.getFragmentManager().beginTransaction().add(fragment, "com.example.ReqCompatInnerFragment").commit();
        activity.getFragmentManager().executePendingTransactions();
      }
    }
    // The proxy must already be attached here, or it cannot start an activity for a result.
    fragment.startActivityForCallback(intent, callback);
  }

  private static void startInnerFragmentV4(FragmentActivity activity, Intent intent, OnStartActivityResultCallback callback) {
    InnerProxyFragmentV4 fragment = (InnerProxyFragmentV4) activity.getSupportFragmentManager()
            .findFragmentByTag("com.example.ReqCompatInnerFragment");
    if (fragment == null) {
      fragment = new InnerProxyFragmentV4();
      // commitNow attaches the fragment at once, so it can start the activity, and a later lookup
      // by tag finds this same instance.
      activity.getSupportFragmentManager().beginTransaction().add(fragment, "com.example.ReqCompatInnerFragment").commitNow();
    }
    fragment.startActivityForCallback(intent, callback);
  }

  public static void startActivityForResult(
      Activity activity,
      Intent intent,
      OnStartActivityResultCallback callback
  ) {
    // Locking on the activity stops two concurrent calls from both finding no proxy and each
    // adding one.
    synchronized (activity) {
      if (activity instanceof FragmentActivity) {
        startInnerFragmentV4((FragmentActivity) activity, intent, callback);
      } else startInnerFragment(activity, intent, callback);
    }
  }

  public static void startFragmentForResult(
          Fragment fragment,
          Intent intent,
          OnStartActivityResultCallback callback) {
    // The result goes through the host activity's proxy, not through the given fragment, so the
    // fragment must be attached for getActivity() to return its host.
    startActivityForResult(fragment.getActivity(), intent, callback);
  }

}
