/*
 * Binds a layout whose root is itself a single TextView and exposes it both as the root and as
 * tvTabId. No child lookups take place, so binding reduces to a null check and a cast.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class LayoutStationTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final TextView tvTabId;

  private LayoutStationTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabId) {
    this.rootView = rootView;
    this.tvTabId = tvTabId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_station_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationTabBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts and produce a binding with null
    // fields. Throwing here keeps the fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tvTabId = (TextView) rootView;

    return new LayoutStationTabBinding((TextView) rootView, tvTabId);
  }
}
