/*
 * Exposes the single TextView of a RelativeLayout row, tvShowName, so callers can set its text
 * without searching the tree each time. inflate either leaves the row detached or adds it to the
 * given parent. In both cases it hands the row to bind for the id check.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class RvItemStationDetailMoreStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShowName;

  private RvItemStationDetailMoreStationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStationDetailMoreStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStationDetailMoreStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the row's root, so
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.rv_item_station_detail_more_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStationDetailMoreStationBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the exception path always names tvShowName.
    missingId: {
      id = R.id.tvShowName;
      TextView tvShowName = (TextView) rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout, because bind casts it without a type check.
      return new RvItemStationDetailMoreStationBinding((RelativeLayout) rootView, tvShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
