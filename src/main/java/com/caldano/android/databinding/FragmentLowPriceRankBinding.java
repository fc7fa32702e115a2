/*
 * Binds the views of the fragment_low_price_rank layout to typed fields so callers skip repeated
 * lookups. Both inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind looks up each required child by id and builds the instance only when every
 * lookup succeeds. The root must be a SmartRefreshLayout, and it is exposed both through getRoot
 * and as the refresh field, so both return the same object.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;
import com.youth.banner.Banner;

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

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvArea;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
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
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowPriceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching. Attaching here with true would make inflate return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_low_price_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowPriceRankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    int id;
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

      // refresh is the root itself cast, not a child found by id. A root of any other type fails
      // here with a ClassCastException, not the missing-view error, but only after the first four
      // lookups have passed.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      return new FragmentLowPriceRankBinding((SmartRefreshLayout) rootView, bannerContent,
          btnShare, flArea, flBanner, refresh, tvArea);
    }
    // id still holds the id of the lookup that failed. For example, if btnShare is absent, the
    // message ends with its full resource name, such as package:id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
