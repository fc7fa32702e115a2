/*
 * View binding for a list screen whose layout holds a swipe refresh layout and a recycler view.
 * inflate builds the tree from the layout resource, and bind looks up both views by id. Lookups
 * run in order, so the refresh layout is checked before the list. The result keeps both views plus
 * the root that getRoot returns.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;

public final class BaseActivitySimpleListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRvList;

  private BaseActivitySimpleListBinding(@NonNull SwipeRefreshLayout rootView,
                                        @NonNull SwipeRefreshLayout baseRefreshLayout,
                                        @NonNull RecyclerView baseRvList) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRvList = baseRvList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.base_activity_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivitySimpleListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Any break leaves the block with missingId naming the view that was not found.
    missingId: {
      id = R.id.base_refresh_layout;
      missingId = "baseRefreshLayout";
      SwipeRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_rv_list;
      missingId = "baseRvList";
      RecyclerView baseRvList = rootView.findViewById(id);
      if (baseRvList == null) {
        break missingId;
      }

      // Requires the root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException here.
      return new BaseActivitySimpleListBinding((SwipeRefreshLayout) rootView, baseRefreshLayout,
          baseRvList);
    }
    // For example, a missing list id gives "Missing required view with ID: baseRvList". If both
    // ids are missing, only baseRefreshLayout is reported, because the first failure stops the
    // search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
