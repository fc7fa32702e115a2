/*
 * Binds the activity_discount_pkg layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView and a TextView. bind exposes that root twice, as getRoot() and as the refresh
 * field. It looks up the other two views by ID and throws a NullPointerException naming the first
 * missing ID.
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

public final class ActivityDiscountPkgBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  private ActivityDiscountPkgBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ActivityDiscountPkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discount_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountPkgBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with a
    // ClassCastException even if rvData and tvNodata are missing.
    int id;
    // rvData is checked before tvNodata, so with both absent the message names rvData.
    // findViewById searches the root's descendants for both.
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

      return new ActivityDiscountPkgBinding((SmartRefreshLayout) rootView, refresh, rvData,
          tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
