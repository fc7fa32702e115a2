/*
 * Binds the fragment_station_home layout: a root LinearLayout holding a MagicIndicator and a
 * ViewPager. The inflate overloads inflate the layout, attach it to a parent only on request, and
 * pass the root to bind. bind finds both children by id and throws a NullPointerException naming
 * the first one missing.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldano.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStationHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vpContent;

  private FragmentStationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so inflate returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_station_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    int id;
    missingId: {
      // indicator is checked before vpContent. If both are missing, the message names indicator.
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new FragmentStationHomeBinding((LinearLayout) rootView, indicator, vpContent);
    }
    // id holds the failed lookup's id. For example, a missing vpContent yields a name such as
    // package:id/vpContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
