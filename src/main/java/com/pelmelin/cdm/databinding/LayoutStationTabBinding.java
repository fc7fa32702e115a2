/*
 * Binds the layout_station_tab layout, whose root is itself the only bound view: a single
 * TextView.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutStationTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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

  /**
   * No lookup happens here. The root is cast to TextView and used both as rootView and as tvTabId,
   * so the two fields refer to the same object. A root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutStationTabBinding bind(@NonNull View rootView) {
    // A null rootView would pass both casts unchanged, so it is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTabId = (TextView) rootView;

    return new LayoutStationTabBinding((TextView) rootView, tvTabId);
  }
}
