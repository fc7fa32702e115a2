/*
 * Gives typed access to the views of the activity_charge_site_map layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind fetches fourteen required
 * views (TextViews, a TextureMapView, ShadowLayouts and a TagFlowLayout) in a fixed order and
 * stops at the first missing one with a NullPointerException naming its ID. Only a fully resolved
 * set reaches the private constructor, so each public field of an instance is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.lihang.ShadowLayout;
import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityChargeSiteMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAllText;

  @NonNull
  public final TextView btnGuAddPriceText;

  @NonNull
  public final TextView btnGuText;

  @NonNull
  public final TextView btnNotGuText;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ShadowLayout slAll;

  @NonNull
  public final ShadowLayout slCardInfo;

  @NonNull
  public final ShadowLayout slGu;

  @NonNull
  public final ShadowLayout slGuAddPrice;

  @NonNull
  public final ShadowLayout slNotGu;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private and only called from bind with views it has already null-checked, so it does no
   * checking of its own.
   */
  private ActivityChargeSiteMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAllText, @NonNull TextView btnGuAddPriceText,
      @NonNull TextView btnGuText, @NonNull TextView btnNotGuText,
      @NonNull TextureMapView mapView, @NonNull ShadowLayout slAll,
      @NonNull ShadowLayout slCardInfo, @NonNull ShadowLayout slGu,
      @NonNull ShadowLayout slGuAddPrice, @NonNull ShadowLayout slNotGu,
      @NonNull TagFlowLayout tagFlow, @NonNull TextView tvCityName, @NonNull TextView tvStationDesp,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnAllText = btnAllText;
    this.btnGuAddPriceText = btnGuAddPriceText;
    this.btnGuText = btnGuText;
    this.btnNotGuText = btnNotGuText;
    this.mapView = mapView;
    this.slAll = slAll;
    this.slCardInfo = slCardInfo;
    this.slGu = slGu;
    this.slGuAddPrice = slGuAddPrice;
    this.slNotGu = slNotGu;
    this.tagFlow = tagFlow;
    this.tvCityName = tvCityName;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSiteMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root has no parent
    // and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, and adding is done below. This way
    // the root is attached once, and bind still receives the root itself rather than the parent
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_charge_site_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; passing null with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSiteMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAllText;
      // Each findViewById searches the root and its descendants. Its result type is inferred from
      // the variable, so a view with this ID that is not a TextView throws ClassCastException
      // rather than taking the missing-view path.
      TextView btnAllText = rootView.findViewById(id);
      if (btnAllText == null) {
        break missingId;
      }

      id = R.id.btnGuAddPriceText;
      TextView btnGuAddPriceText = rootView.findViewById(id);
      if (btnGuAddPriceText == null) {
        break missingId;
      }

      id = R.id.btnGuText;
      TextView btnGuText = rootView.findViewById(id);
      if (btnGuText == null) {
        break missingId;
      }

      id = R.id.btnNotGuText;
      TextView btnNotGuText = rootView.findViewById(id);
      if (btnNotGuText == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.slAll;
      ShadowLayout slAll = rootView.findViewById(id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.slCardInfo;
      ShadowLayout slCardInfo = rootView.findViewById(id);
      if (slCardInfo == null) {
        break missingId;
      }

      id = R.id.slGu;
      ShadowLayout slGu = rootView.findViewById(id);
      if (slGu == null) {
        break missingId;
      }

      id = R.id.slGuAddPrice;
      ShadowLayout slGuAddPrice = rootView.findViewById(id);
      if (slGuAddPrice == null) {
        break missingId;
      }

      id = R.id.slNotGu;
      ShadowLayout slNotGu = rootView.findViewById(id);
      if (slNotGu == null) {
        break missingId;
      }

      // Lookups after a missing one are skipped: if slNotGu is absent, tagFlow and the three text
      // views are never searched and the message names slNotGu.
      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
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

      // A root that is not a FrameLayout passes every lookup but fails on this cast.
      return new ActivityChargeSiteMapBinding((FrameLayout) rootView, btnAllText, btnGuAddPriceText,
          btnGuText, btnNotGuText, mapView, slAll, slCardInfo, slGu, slGuAddPrice, slNotGu, tagFlow,
          tvCityName, tvStationDesp, tvStationName);
    }
    // id still holds the ID of the failed lookup when control arrives from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
