/*
 * Binds the header_city_list layout: a LinearLayout root with a RecyclerView and two TextViews.
 * Both inflate overloads end in bind. bind looks up the three children in order and throws on the
 * first one that is absent; otherwise it constructs a binding whose fields are all non-null.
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

import com.pelmelin.cdm.R;

public final class HeaderCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere below the root, not only among its direct children, because findViewById
   * searches the whole subtree.
   */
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
    // Convenience overload: no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of the parent. A given parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.header_city_list, parent, false);
    // Manual attach. A null parent combined with true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCityListBinding bind(@NonNull View rootView) {
    int id;
    // If tvCityLocation is missing, rvHistoryCity has already been found but is dropped. id still
    // holds R.id.tvCityLocation when the block is left, so that is the name reported.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderCityListBinding((LinearLayout) rootView, rvHistoryCity, tvCityLocation,
          tvHistoryCityTitle);
    }
    // The message carries the resource name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
