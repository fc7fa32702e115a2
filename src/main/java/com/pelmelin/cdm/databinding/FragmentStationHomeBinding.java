/*
 * Holds typed references to fragment_station_home's LinearLayout root, its MagicIndicator and its
 * ViewPager. inflate creates the layout, adds it to parent if asked and hands the root to bind.
 * bind finds both children by id and throws naming the first one missing, so a returned instance
 * always has both fields set.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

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
    // Null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_station_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a layout lacking both children reports indicator, which is
    // checked first.
    missingId: {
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

      // Cast assumes a LinearLayout root; any other type throws ClassCastException here.
      return new FragmentStationHomeBinding((LinearLayout) rootView, indicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
