/*
 * Binds the simple list layout, whose root is a swipe refresh layout holding a recycler view.
 * inflate creates the tree and passes it to bind. bind casts the root and finds the recycler view
 * by id, throwing a named error if it is absent.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class BaseActivitySimpleListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRvList;

  private BaseActivitySimpleListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRvList) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached afterwards, so
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_activity_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivitySimpleListBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type fails with ClassCastException before
    // the list is searched for.
    SwipeRefreshLayout baseRefreshLayout = (SwipeRefreshLayout) rootView;

    int id;
    // With a single lookup, the block exits early only when the recycler view is missing, and id
    // then names it in the exception message.
    missingId: {
      id = R.id.base_rv_list;
      RecyclerView baseRvList = rootView.findViewById(id);
      if (baseRvList == null) {
        break missingId;
      }

      return new BaseActivitySimpleListBinding((SwipeRefreshLayout) rootView, baseRefreshLayout,
          baseRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
