/*
 * Gives typed references to the activity_my_coupon layout, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. The inflate overloads end in bind, which casts the root, finds the list
 * by ID and builds the immutable binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

public final class ActivityMyCouponBinding implements ViewBinding {
  /**
   * Holds the same object as refreshMyCoupon, since bind passes the one root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshMyCoupon;

  @NonNull
  public final RecyclerView rvMyCoupon;

  private ActivityMyCouponBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshMyCoupon, @NonNull RecyclerView rvMyCoupon) {
    this.rootView = rootView;
    this.refreshMyCoupon = refreshMyCoupon;
    this.rvMyCoupon = rvMyCoupon;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout; the remaining views are looked up by ID.
    SmartRefreshLayout refreshMyCoupon = (SmartRefreshLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a SmartRefreshLayout
    // throws ClassCastException before the ID check.
    int id;
    missingId: {
      id = R.id.rvMyCoupon;
      RecyclerView rvMyCoupon = rootView.findViewById(id);
      if (rvMyCoupon == null) {
        break missingId;
      }

      // rootView and refreshMyCoupon are passed as one object under two names.
      return new ActivityMyCouponBinding((SmartRefreshLayout) rootView, refreshMyCoupon, rvMyCoupon);
    }
    // Reached only when rvMyCoupon is absent, so id holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
