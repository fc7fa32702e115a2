/*
 * Binds a LinearLayout panel holding a close ImageView, a RecyclerView, a SuperRelativeLayout and
 * a tip TextView, so callers get all four as typed, non-null fields. This code sets no adapter or
 * layout manager on the RecyclerView, so whoever uses the binding must supply them. Creation
 * always flows from inflate to bind. bind resolves the four children in order and builds the
 * holder only if every one is present.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperRelativeLayout;

public final class RvItemStationDetailSheetBottomMutiLocationMoreStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseMoreStation;

  @NonNull
  public final RecyclerView rvMoreStation;

  @NonNull
  public final SuperRelativeLayout srlMoreStation;

  @NonNull
  public final TextView tvMoreStationTip;

  private RvItemStationDetailSheetBottomMutiLocationMoreStationBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView ivCloseMoreStation,
      @NonNull RecyclerView rvMoreStation, @NonNull SuperRelativeLayout srlMoreStation,
      @NonNull TextView tvMoreStationTip) {
    this.rootView = rootView;
    this.ivCloseMoreStation = ivCloseMoreStation;
    this.rvMoreStation = rvMoreStation;
    this.srlMoreStation = srlMoreStation;
    this.tvMoreStationTip = tvMoreStationTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiLocationMoreStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiLocationMoreStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the panel root itself, which bind needs.
    // Attaching is done afterward by addView when asked.
    View root = inflater.inflate(R.layout.rv_item__station_detail_sheet_bottom_muti_location_more_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiLocationMoreStationBinding bind(
      @NonNull View rootView) {
    int id;
    // The order is close icon, list, container, then tip. The first child that comes back null
    // ends the block and is the one reported.
    missingId: {
      id = R.id.ivCloseMoreStation;
      ImageView ivCloseMoreStation = (ImageView) rootView.findViewById(id);
      if (ivCloseMoreStation == null) {
        break missingId;
      }

      id = R.id.rvMoreStation;
      RecyclerView rvMoreStation = (RecyclerView) rootView.findViewById(id);
      if (rvMoreStation == null) {
        break missingId;
      }

      id = R.id.srlMoreStation;
      // Each cast is unchecked, so a child with the right id but a different class throws
      // ClassCastException here instead of the missing-view error.
      SuperRelativeLayout srlMoreStation = (SuperRelativeLayout) rootView.findViewById(id);
      if (srlMoreStation == null) {
        break missingId;
      }

      id = R.id.tvMoreStationTip;
      TextView tvMoreStationTip = (TextView) rootView.findViewById(id);
      if (tvMoreStationTip == null) {
        break missingId;
      }

      return new RvItemStationDetailSheetBottomMutiLocationMoreStationBinding(
          (LinearLayout) rootView, ivCloseMoreStation, rvMoreStation, srlMoreStation,
          tvMoreStationTip);
    }
    // This line is reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
