/*
 * Wraps a list fragment layout whose SmartRefreshLayout root holds a RecyclerView and an
 * empty-state TextView. Callers either inflate it or bind an existing view. bind finds the two
 * children by ID and builds the holder, or throws naming the first missing ID. The refresh field
 * and getRoot return the same root object.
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

public final class FragmentActiveListCommonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  private FragmentActiveListCommonBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentActiveListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_active_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveListCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even if
      // both children exist.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      // Searched only once rvData was found, so a layout lacking both is reported as missing
      // rvData.
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FragmentActiveListCommonBinding((SmartRefreshLayout) rootView, refresh, rvData,
          tvNodata);
    }
    // id is whichever of R.id.rvData or R.id.tvNodata first returned null; getResourceName expands
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
