/*
 * Binds the station map layout, a FrameLayout root with two ImageViews and a MapView, to typed
 * final fields. inflate loads R.layout.activity_station_map and hands its root to bind. bind finds
 * each child by id in order and throws an exception naming the first missing id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmelin.cdm.R;

public final class ActivityStationMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final MapView map;

  private ActivityStationMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMyLocation, @NonNull MapView map) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMyLocation = ivMyLocation;
    this.map = map;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Attaching it afterwards keeps the layout root, not
    // the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_station_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationMapBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.map;
      // If the view with this id is not a MapView, this assignment throws ClassCastException.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityStationMapBinding((FrameLayout) rootView, ivBack, ivMyLocation, map);
    }
    // id still holds the lookup that failed, so the message names the first missing view. For
    // example, it names ivMyLocation when ivBack exists but ivMyLocation does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
