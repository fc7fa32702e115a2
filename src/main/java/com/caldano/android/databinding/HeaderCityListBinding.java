/*
 * Binds the header_city_list layout, a root LinearLayout with a RecyclerView and two TextViews, to
 * typed fields. The inflate overloads inflate the layout without attaching it, add it to a parent
 * on request, then call bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class HeaderCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryCity;

  @NonNull
  public final TextView tvCityLocation;

  @NonNull
  public final TextView tvHistoryCityTitle;

  private HeaderCityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistoryCity, @NonNull TextView tvCityLocation,
      @NonNull TextView tvHistoryCityTitle) {
    this.rootView = rootView;
    this.rvHistoryCity = rvHistoryCity;
    this.tvCityLocation = tvCityLocation;
    this.tvHistoryCityTitle = tvHistoryCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not the parent, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.header_city_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCityListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    int id;
    missingId: {
      // Lookup order is rvHistoryCity, tvCityLocation, tvHistoryCityTitle. If several are missing,
      // only the earliest is named.
      id = R.id.rvHistoryCity;
      RecyclerView rvHistoryCity = rootView.findViewById(id);
      if (rvHistoryCity == null) {
        break missingId;
      }

      id = R.id.tvCityLocation;
      TextView tvCityLocation = rootView.findViewById(id);
      if (tvCityLocation == null) {
        break missingId;
      }

      id = R.id.tvHistoryCityTitle;
      TextView tvHistoryCityTitle = rootView.findViewById(id);
      if (tvHistoryCityTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a LinearLayout throws a
      // ClassCastException, and only after all three children are found.
      return new HeaderCityListBinding((LinearLayout) rootView, rvHistoryCity, tvCityLocation,
          tvHistoryCityTitle);
    }
    // For example, a missing tvCityLocation gives a message ending in a name such as
    // package:id/tvCityLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
