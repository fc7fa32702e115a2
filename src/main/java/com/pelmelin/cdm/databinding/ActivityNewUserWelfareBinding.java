/*
 * Gives typed references to the activity_new_user_welfare layout, whose root is a
 * SmartRefreshLayout holding a RecyclerView and a TextView. The inflate overloads end in bind,
 * which casts the root, looks up the two children by ID and builds the immutable binding.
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

public final class ActivityNewUserWelfareBinding implements ViewBinding {
  /**
   * Same object as refresh; bind passes the one root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  private ActivityNewUserWelfareBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ActivityNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_new_user_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserWelfareBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout; the remaining views are looked up by ID.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    // The root cast above already ran, so a wrong root type fails with ClassCastException before
    // either lookup. Lookups go rvData then tvNodata, and if both are missing the message names
    // rvData.
    int id;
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

      // rootView and refresh are passed as one object under two names.
      return new ActivityNewUserWelfareBinding((SmartRefreshLayout) rootView, refresh, rvData,
          tvNodata);
    }
    // Builds the message from the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
