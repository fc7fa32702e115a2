/*
 * Bundles two TextView buttons, the search field, the result list and two more TextViews of the
 * activity_city_station_search layout into one object. inflate creates the layout detached,
 * attaches it only on request, then passes the root to bind. bind finds each of the six views by
 * ID and throws a NullPointerException carrying the resource name of the first one absent.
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

import com.pelmelin.cdm.R;

public final class ActivityCityStationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnReLocation;

  @NonNull
  public final SearchView etInut;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentLocation;

  private ActivityCityStationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnReLocation, @NonNull SearchView etInut,
      @NonNull RecyclerView rvData, @NonNull TextView tvCity,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReLocation = btnReLocation;
    this.etInut = etInut;
    this.rvData = rvData;
    this.tvCity = tvCity;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityStationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the constructor call to the throw, with id naming the missing
    // view. btnCancel is looked up first, so a layout lacking every ID reports btnCancel.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReLocation;
      TextView btnReLocation = rootView.findViewById(id);
      if (btnReLocation == null) {
        break missingId;
      }

      id = R.id.etInut;
      // findViewById takes its type from this variable, so a view under R.id.etInut that is not a
      // SearchView fails here with a ClassCastException instead of the missing-ID error.
      SearchView etInut = rootView.findViewById(id);
      if (etInut == null) {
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

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is made only once all six views are found.
      return new ActivityCityStationSearchBinding((LinearLayout) rootView, btnCancel, btnReLocation,
          etInut, rvData, tvCity, tvCurrentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
