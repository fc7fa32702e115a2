/*
 * Binds the fragment_station_recommend layout, whose root SmartRefreshLayout also serves as the
 * refresh field, to a Banner, a FrameLayout and two TextViews. The inflate overloads inflate the
 * layout, attach it only when asked, and call bind. bind resolves the children in order and throws
 * a NullPointerException naming the first one absent, so a returned binding holds only non-null
 * views.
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
import com.youth.banner.Banner;

public final class FragmentStationRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final TextView btnMoreRules;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FragmentStationRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerContent, @NonNull TextView btnMoreRules,
      @NonNull FrameLayout flBanner, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.btnMoreRules = btnMoreRules;
    this.flBanner = flBanner;
    this.refresh = refresh;
    this.tvLocation = tvLocation;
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
    // false keeps the returned view as the layout root, with the parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_station_recommend, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    int id;
    missingId: {
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.btnMoreRules;
      TextView btnMoreRules = rootView.findViewById(id);
      if (btnMoreRules == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up, partway through the lookups. A wrong root type
      // throws a ClassCastException after bannerContent, btnMoreRules and flBanner are found, but
      // before tvLocation is checked.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentStationRecommendBinding((SmartRefreshLayout) rootView, bannerContent,
          btnMoreRules, flBanner, refresh, tvLocation);
    }
    // For example, a missing tvLocation leaves id at R.id.tvLocation, and the message ends with a
    // name such as package:id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
