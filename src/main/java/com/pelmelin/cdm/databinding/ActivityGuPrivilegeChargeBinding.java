/*
 * Binds the layout R.layout.activity_gu_privilege_charge to typed fields for its list, its refresh
 * container and one text view. The two inflate overloads create the view tree and delegate to
 * bind. bind resolves each child by ID and either returns a fully populated instance or throws. No
 * binding is ever returned with an unresolved view.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

public final class ActivityGuPrivilegeChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvStationUseTime;

  private ActivityGuPrivilegeChargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvStationUseTime) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.tvStationUseTime = tvStationUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout's own root, not the parent.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_gu_privilege_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuPrivilegeChargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that returns null skips every later one
    // and jumps to the throw below.
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // The cast throws ClassCastException if the view with this ID is not a SmartRefreshLayout or
      // a subclass of it.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvStationUseTime;
      TextView tvStationUseTime = (TextView) rootView.findViewById(id);
      if (tvStationUseTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast fails after all children were
      // found.
      return new ActivityGuPrivilegeChargeBinding((LinearLayout) rootView, rvData, srlRefresh,
          tvStationUseTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
