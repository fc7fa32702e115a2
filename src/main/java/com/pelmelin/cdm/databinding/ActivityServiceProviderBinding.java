/*
 * Holds typed references to the activity_service_provider layout, whose root is a
 * SmartRefreshLayout that has RecyclerView and TextView children. The inflate overloads build the
 * tree and pass it to bind, which casts the root and looks up the two children by id. A missing
 * child ends binding with a NullPointerException naming its id.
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

public final class ActivityServiceProviderBinding implements ViewBinding {

  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes the root itself as this view and does no
   * lookup for it.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTopTip;

  private ActivityServiceProviderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvData,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the SmartRefreshLayout rather than parent, which only supplies
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      // The root cast comes before id is first set, so a root of any other type throws
      // ClassCastException, and the missing-view path is never reached.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // id gets its first value here, before any break can happen.
      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as refresh.
      return new ActivityServiceProviderBinding((SmartRefreshLayout) rootView, refresh, rvData,
          tvTopTip);
    }
    // With tvTopTip absent, rvData resolves, id stays R.id.tvTopTip, and the message names it as
    // package:id/tvTopTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
