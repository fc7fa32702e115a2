/*
 * Holds typed references to fragment_privilege_charge's views under a FrameLayout root: two
 * FrameLayout containers, a SmartRefreshLayout, a RecyclerView and a city no-data TextView. Either
 * inflate overload inflates the layout, optionally attaches it to parent, then calls bind. bind
 * searches the five children in order and builds the holder only if all exist, otherwise it throws
 * naming the first absent id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

public final class FragmentPrivilegeChargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCodeScan;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A child located by id, not the root, so it is a different object from rootView.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCityNoData;

  private FragmentPrivilegeChargeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCodeScan, @NonNull FrameLayout flContainer,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvData,
      @NonNull TextView tvCityNoData) {
    this.rootView = rootView;
    this.flCodeScan = flCodeScan;
    this.flContainer = flContainer;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvCityNoData = tvCityNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater has no container to generate the root's
    // layout params from, and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privilege_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegeChargeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that the exception names the first missing view. With
    // flCodeScan present but flContainer absent, the second check breaks and flContainer is
    // reported.
    missingId: {
      id = R.id.flCodeScan;
      FrameLayout flCodeScan = rootView.findViewById(id);
      if (flCodeScan == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCityNoData;
      TextView tvCityNoData = rootView.findViewById(id);
      if (tvCityNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Any other root type throws
      // ClassCastException even though all children were found.
      return new FragmentPrivilegeChargeBinding((FrameLayout) rootView, flCodeScan, flContainer,
          refresh, rvData, tvCityNoData);
    }
    // getResourceName renders the failing id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
