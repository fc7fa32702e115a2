/*
 * Holds the three views of the map-entry layout, each found once by id. The inflate overloads read
 * the layout and pass its root to bind, which looks up btnLookMap, ivScorllTop and tvTip in that
 * order. It either returns a binding holding all of them or throws for the first one not found.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutItemBannerStationMapEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnLookMap;

  @NonNull
  public final ImageView ivScorllTop;

  @NonNull
  public final TextView tvTip;

  private LayoutItemBannerStationMapEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLookMap, @NonNull ImageView ivScorllTop, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnLookMap = btnLookMap;
    this.ivScorllTop = ivScorllTop;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerStationMapEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerStationMapEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; the root joins it in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_banner_station_map_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerStationMapEnterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnLookMap;
      TextView btnLookMap = rootView.findViewById(id);
      if (btnLookMap == null) {
        break missingId;
      }

      id = R.id.ivScorllTop;
      ImageView ivScorllTop = rootView.findViewById(id);
      if (ivScorllTop == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutItemBannerStationMapEnterBinding((ConstraintLayout) rootView, btnLookMap,
          ivScorllTop, tvTip);
    }
    // Reached only by break; id still holds the failed lookup, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
