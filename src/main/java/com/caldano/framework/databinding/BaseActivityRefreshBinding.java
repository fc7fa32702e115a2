/*
 * View binding for a layout whose one required view is a swipe refresh layout. inflate builds the
 * tree from the layout resource, and bind checks for the view by id and wraps it together with the
 * root.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;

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
    // Detached inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the child is added by hand below. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_activity_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityRefreshBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so the root itself may carry this id.
    SwipeRefreshLayout baseRefreshLayout = rootView.findViewById(R.id.base_refresh_layout);
    if (baseRefreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("baseRefreshLayout"));
    }

    // The root is cast separately, so it must itself be a SwipeRefreshLayout even when the lookup
    // succeeds.
    return new BaseActivityRefreshBinding((SwipeRefreshLayout) rootView, baseRefreshLayout);
  }
}
