/*
 * Holds typed references to the views of the fragment_station_map layout, so callers reach them as
 * fields instead of looking them up by ID. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up fourteen required child views, casts the root to FrameLayout and hands
 * everything to the private constructor. If any child is absent, bind throws before an instance
 * exists, so every public field of a constructed binding is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentStationMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnLocation;

  @NonNull
  public final ConstraintLayout clCardRoot;

  @NonNull
  public final ConstraintLayout clStationRoot;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llCardParentRoot;

  /**
   * Only the reference found by bind is held here; nothing in this class configures the map or
   * forwards lifecycle calls to it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJumpDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private FragmentStationMapBinding(@NonNull FrameLayout rootView, @NonNull CardView btnLocation,
      @NonNull ConstraintLayout clCardRoot, @NonNull ConstraintLayout clStationRoot,
      @NonNull ImageView ivScreen, @NonNull LinearLayout llCardParentRoot,
      @NonNull TextureMapView mapView, @NonNull TagFlowLayout tagFlow, @NonNull TextView tvDistance,
      @NonNull TextView tvJumpDetail, @NonNull TextView tvLocation, @NonNull TextView tvPrice,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName,
      @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.clCardRoot = clCardRoot;
    this.clStationRoot = clStationRoot;
    this.ivScreen = ivScreen;
    this.llCardParentRoot = llCardParentRoot;
    this.mapView = mapView;
    this.tagFlow = tagFlow;
    this.tvDistance = tvDistance;
    this.tvJumpDetail = tvJumpDetail;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, and bind needs
    // the root. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_station_map, parent, false);
    // Attaching is done here instead. attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so when a break leaves this
    // block, id names exactly the view that was missing. Lookups run in field order and stop at
    // the first absence.
    missingId: {
      id = R.id.btnLocation;
      CardView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.clCardRoot;
      ConstraintLayout clCardRoot = rootView.findViewById(id);
      if (clCardRoot == null) {
        break missingId;
      }

      id = R.id.clStationRoot;
      ConstraintLayout clStationRoot = rootView.findViewById(id);
      if (clStationRoot == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.llCardParentRoot;
      LinearLayout llCardParentRoot = rootView.findViewById(id);
      if (llCardParentRoot == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJumpDetail;
      TextView tvJumpDetail = rootView.findViewById(id);
      if (tvJumpDetail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStationDesp;
      TextView tvStationDesp = rootView.findViewById(id);
      if (tvStationDesp == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a FrameLayout, which is a different failure from the
      // missing-view exception.
      return new FragmentStationMapBinding((FrameLayout) rootView, btnLocation, clCardRoot,
          clStationRoot, ivScreen, llCardParentRoot, mapView, tagFlow, tvDistance, tvJumpDetail,
          tvLocation, tvPrice, tvStationDesp, tvStationName, tvStopTime);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message. For
    // example, a layout lacking tvPrice passes btnLocation through tvLocation, then breaks with id
    // equal to R.id.tvPrice and reports it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
