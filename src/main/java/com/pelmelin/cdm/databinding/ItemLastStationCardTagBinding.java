/*
 * Binds item_last_station_card_tag, whose whole layout is a single TextView root. bind therefore
 * makes no child lookups and exposes that root both through getRoot and as tvTag.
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

public final class ItemLastStationCardTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView instance as rootView, since bind assigns both from one cast.
   */
  @NonNull
  public final TextView tvTag;

  private ItemLastStationCardTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastStationCardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastStationCardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_last_station_card_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastStationCardTagBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup exists to fail first. Its message names the
    // parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, before any binding is built.
    TextView tvTag = (TextView) rootView;

    return new ItemLastStationCardTagBinding((TextView) rootView, tvTag);
  }
}
