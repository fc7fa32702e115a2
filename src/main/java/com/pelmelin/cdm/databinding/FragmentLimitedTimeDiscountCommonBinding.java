/*
 * Holds typed references to the views of the fragment_limited_time_discount_common layout, whose
 * root is itself a SmartRefreshLayout wrapping a RecyclerView and a no-data TextView. Callers get
 * an instance from either inflate overload, which inflates the layout and hands the root to bind,
 * or from bind directly on a view inflated elsewhere. bind resolves every child and throws if one
 * is absent.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

public final class FragmentLimitedTimeDiscountCommonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking this view up by id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  private FragmentLimitedTimeDiscountCommonBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvData,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedTimeDiscountCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedTimeDiscountCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // done separately below. Passing attachToParent true with a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_limited_time_discount_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedTimeDiscountCommonBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root of another type fails here with
    // ClassCastException rather than with the missing-view exception.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    int id;
    // id is set before each lookup so that a break leaves it on the first missing view. For
    // example, a layout with rvData but no tvNodata exits at the second check and reports
    // tvNodata.
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FragmentLimitedTimeDiscountCommonBinding((SmartRefreshLayout) rootView, refresh,
          rvData, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
