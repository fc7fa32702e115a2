/*
 * Gives typed access to the views of the activity_charge_site_buy_map layout, whose root is a
 * LinearLayout holding a SearchView, a TextureMapView, a RecyclerView and a TextView. inflate
 * builds the tree and hands its root to bind. bind checks the four views in order and either
 * constructs the binding or throws naming the first missing ID.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.pelmelin.cdm.R;

public final class ActivityChargeSiteBuyMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView etInut;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCity;

  private ActivityChargeSiteBuyMapBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView etInut, @NonNull TextureMapView mapView, @NonNull RecyclerView rvData,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.etInut = etInut;
    this.mapView = mapView;
    this.rvData = rvData;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSiteBuyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSiteBuyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only consulted for layout params here. Whether the root joins it is decided by
    // attachToParent below, and a null parent with that flag true fails at addView.
    View root = inflater.inflate(R.layout.activity_charge_site_buy_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSiteBuyMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.etInut;
      // findViewById infers SearchView from the assignment, so a view with this ID of another
      // class throws ClassCastException here instead of reaching the missing-view path.
      SearchView etInut = rootView.findViewById(id);
      if (etInut == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // The root cast runs after all four lookups pass, so a root that is not a LinearLayout is
      // reported as a ClassCastException.
      return new ActivityChargeSiteBuyMapBinding((LinearLayout) rootView, etInut, mapView, rvData,
          tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
