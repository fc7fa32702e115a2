/*
 * Holds the views of the recycle_item_charge_select_station layout: an ImageView and two TextViews
 * under a FrameLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * ivDelete, tvAddPrice and tvStationName in that order and only then calls the private
 * constructor, so the three fields are never null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class RecycleItemChargeSelectStationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAddPrice;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private RecycleItemChargeSelectStationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvAddPrice, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAddPrice = tvAddPrice;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemChargeSelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root during inflation, even though
   * attaching is left to the addView call below. That call needs parent to be non-null.
   */
  @NonNull
  public static RecycleItemChargeSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_charge_select_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemChargeSelectStationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Breaking out of this block jumps past the return to the throw, with id naming the view that
    // was not found. For example, a missing tvAddPrice is reported even if tvStationName is also
    // absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAddPrice;
      TextView tvAddPrice = rootView.findViewById(id);
      if (tvAddPrice == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new RecycleItemChargeSelectStationBinding((FrameLayout) rootView, ivDelete,
          tvAddPrice, tvStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
