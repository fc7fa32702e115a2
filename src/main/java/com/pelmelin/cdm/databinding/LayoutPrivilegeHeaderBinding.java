/*
 * Wraps the layout_privilege_header layout with fields for its SuperButton, ImageView and
 * TextView, all found beneath a RelativeLayout root. inflate creates the layout and hands its root
 * to bind. bind checks the three ids in turn and constructs the object only when all are present,
 * so the fields are never null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class LayoutPrivilegeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnSiteStation;

  @NonNull
  public final ImageView ivReLocation;

  @NonNull
  public final TextView tvLocation;

  private LayoutPrivilegeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnSiteStation, @NonNull ImageView ivReLocation,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnSiteStation = btnSiteStation;
    this.ivReLocation = ivReLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivilegeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivilegeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the inflated root rather than parent. Attaching is
    // done afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privilege_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btnSiteStation, ivReLocation, tvLocation. If both ivReLocation and tvLocation are
   * absent, the error names ivReLocation, because the search stops there.
   */
  @NonNull
  public static LayoutPrivilegeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btnSiteStation;
      SuperButton btnSiteStation = rootView.findViewById(id);
      if (btnSiteStation == null) {
        break missingId;
      }

      id = R.id.ivReLocation;
      ImageView ivReLocation = rootView.findViewById(id);
      if (ivReLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new LayoutPrivilegeHeaderBinding((RelativeLayout) rootView, btnSiteStation, ivReLocation,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
