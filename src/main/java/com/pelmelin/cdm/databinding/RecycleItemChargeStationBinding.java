/*
 * Gives typed access to the recycle_item_charge_station layout: five TextViews under a
 * SuperRelativeLayout root. inflate creates the layout from its resource and hands the root to
 * bind, which finds each of the five ids beneath it and only then calls the private constructor.
 * Because of that order, every public field is non-null once an instance exists. getRoot returns
 * the root typed as SuperRelativeLayout.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperRelativeLayout;

public final class RecycleItemChargeStationBinding implements ViewBinding {
  /**
   * Typed as SuperRelativeLayout, so bind's cast requires the layout's outer view to be that class
   * or a subclass of it.
   */
  @NonNull
  private final SuperRelativeLayout rootView;

  @NonNull
  public final TextView tvAddFlag;

  @NonNull
  public final TextView tvAddPrice;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationDistance;

  @NonNull
  public final TextView tvStationName;

  private RecycleItemChargeStationBinding(@NonNull SuperRelativeLayout rootView,
      @NonNull TextView tvAddFlag, @NonNull TextView tvAddPrice,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationDistance,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvAddFlag = tvAddFlag;
    this.tvAddPrice = tvAddPrice;
    this.tvStationAddress = tvStationAddress;
    this.tvStationDistance = tvStationDistance;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public SuperRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemChargeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemChargeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind must search. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.recycle_item_charge_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: tvAddFlag, tvAddPrice, tvStationAddress, tvStationDistance, tvStationName.
   * The first one not found ends the search, so if tvStationAddress is missing, the exception
   * names it and the two later ids are never looked up.
   */
  @NonNull
  public static RecycleItemChargeStationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.tvAddFlag;
      TextView tvAddFlag = rootView.findViewById(id);
      if (tvAddFlag == null) {
        break missingId;
      }

      id = R.id.tvAddPrice;
      TextView tvAddPrice = rootView.findViewById(id);
      if (tvAddPrice == null) {
        break missingId;
      }

      id = R.id.tvStationAddress;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tvStationDistance;
      TextView tvStationDistance = rootView.findViewById(id);
      if (tvStationDistance == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      return new RecycleItemChargeStationBinding((SuperRelativeLayout) rootView, tvAddFlag,
          tvAddPrice, tvStationAddress, tvStationDistance, tvStationName);
    }
    // Reports the failed id by resource name rather than as a number, so the message points at the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
