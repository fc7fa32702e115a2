/*
 * Binds the fragment_station_recommend layout, whose root is itself a SmartRefreshLayout
 * containing a Banner. Both inflate overloads inflate the layout without attaching it and delegate
 * to bind. bind requires the Banner and reuses the root as the refresh field.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;
import com.youth.banner.Banner;

public final class FragmentStationRecommendBinding implements ViewBinding {
  /**
   * The same object that bind stores in refresh; the two differ only in which accessor exposes it.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerContent;

  /**
   * Filled by casting the root rather than by an ID lookup, so refresh and getRoot() always return
   * the same instance.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentStationRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerContent, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root, which bind requires. Any requested attach
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_station_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Only bannerContent is looked up, so it is the only ID this block can ever report as missing.
    missingId: {
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here rather than the missing-view
      // exception below.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new FragmentStationRecommendBinding((SmartRefreshLayout) rootView, bannerContent,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
