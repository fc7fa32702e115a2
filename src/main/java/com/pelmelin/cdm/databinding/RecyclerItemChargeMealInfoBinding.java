/*
 * Holds the two station text views of an item layout rooted in a SuperLinearLayout, so adapters
 * can fill in the address and name without searching the tree each time. inflate creates the view
 * tree and hands it to bind. bind resolves both ids against the root and builds the holder only
 * when both views exist.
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

import top.androidman.SuperLinearLayout;

public final class RecyclerItemChargeMealInfoBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  private RecyclerItemChargeMealInfoBinding(@NonNull SuperLinearLayout rootView,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChargeMealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChargeMealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_charge_meal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChargeMealInfoBinding bind(@NonNull View rootView) {
    int id;
    // Address is checked before name, and a missing address stops the search, so a layout lacking
    // both reports tvStationAddress.
    missingId: {
      id = R.id.tvStationAddress;
      TextView tvStationAddress = (TextView) rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = (TextView) rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // Casting to SuperLinearLayout means bind accepts only a root of that type or a subclass of
      // it.
      return new RecyclerItemChargeMealInfoBinding((SuperLinearLayout) rootView, tvStationAddress,
          tvStationName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
