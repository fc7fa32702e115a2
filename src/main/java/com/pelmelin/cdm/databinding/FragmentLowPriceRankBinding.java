/*
 * Holds typed references to the views of the fragment_low_price_rank layout: a Banner, a share
 * SuperButton, two FrameLayouts, an area TextView and the SmartRefreshLayout that is the root
 * itself. inflate creates the layout detached, optionally adds it to parent and passes it to bind.
 * bind looks up each child in a fixed order and either builds the final-field holder or throws
 * naming the first absent id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;
import com.youth.banner.Banner;

import top.androidman.SuperButton;

public final class FragmentLowPriceRankBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final SuperButton btnShare;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * Refers to the same object as rootView, since bind does not look this view up by id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvArea;

  private FragmentLowPriceRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerContent, @NonNull SuperButton btnShare, @NonNull FrameLayout flArea,
      @NonNull FrameLayout flBanner, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.btnShare = btnShare;
    this.flArea = flArea;
    this.flBanner = flBanner;
    this.refresh = refresh;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowPriceRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowPriceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the layout params derived from
    // parent while still letting bind run on the root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_low_price_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowPriceRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bannerContent, btnShare, flArea, flBanner, tvArea, and a break leaves id on the
    // first one findViewById returned null for. A layout missing both flArea and tvArea reports
    // flArea.
    missingId: {
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.btnShare;
      SuperButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flArea;
      FrameLayout flArea = rootView.findViewById(id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      // The root is reused as the refresh layout rather than searched for. A root of another type
      // throws ClassCastException here, after the first four lookups have passed.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      return new FragmentLowPriceRankBinding((SmartRefreshLayout) rootView, bannerContent,
          btnShare, flArea, flBanner, refresh, tvArea);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
