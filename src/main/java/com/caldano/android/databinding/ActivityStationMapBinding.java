/*
 * Gives an activity typed references to the station map layout: a map view and two image views
 * under a FrameLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each id in order and returns an instance only when all three views are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.caldano.android.R;

public final class ActivityStationMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLocation;

  /**
   * Looked up last. The view under this id must be the MapView from the imported maps library, or
   * the assignment in bind throws ClassCastException.
   */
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
    // Attachment is done by hand below. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_station_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationMapBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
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
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three lookups succeed. Any other root type
      // fails here with ClassCastException.
      return new ActivityStationMapBinding((FrameLayout) rootView, ivBack, ivMyLocation, map);
    }
    // Reached only through a break. For example, if the map view is absent, id holds R.id.map and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
