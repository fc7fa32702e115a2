/*
 * Wraps the limited-time-discount list layout: a SmartRefreshLayout root with a RecyclerView and
 * an empty-state TextView. inflate loads the layout and always goes through bind. bind casts the
 * root, finds the two children by ID and builds the holder, or throws a NullPointerException
 * naming the first missing ID. refresh and getRoot return the same object.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldano.android.R;

public final class FragmentLimitedTimeDiscountCommonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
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
    // Delegates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedTimeDiscountCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent only contributes layout params to
    // inflation. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_limited_time_discount_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedTimeDiscountCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type throws ClassCastException before the lookups.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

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
    // id is R.id.rvData or R.id.tvNodata, whichever lookup first returned null; getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
