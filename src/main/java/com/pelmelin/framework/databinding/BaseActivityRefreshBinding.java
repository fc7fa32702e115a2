/*
 * Binds the refresh layout, whose root view is the swipe refresh layout and also its only bound
 * view. Because of this, bind does no child lookups and has no missing-view failure. Both fields
 * refer to the same object.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class BaseActivityRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout baseRefreshLayout;

  private BaseActivityRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout baseRefreshLayout) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, the parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.base_activity_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityRefreshBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; a root of any other type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwipeRefreshLayout baseRefreshLayout = (SwipeRefreshLayout) rootView;

    return new BaseActivityRefreshBinding((SwipeRefreshLayout) rootView, baseRefreshLayout);
  }
}
