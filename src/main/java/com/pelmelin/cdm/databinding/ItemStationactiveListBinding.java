/*
 * Wraps the item_stationactive_list layout, whose root is a RelativeLayout, and keeps direct
 * references to its four TextViews so callers do not search the tree again. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind finds each child by id
 * and, only if all four exist, builds the holder through the private constructor. The one-argument
 * inflate creates the tree with no parent, so it gets no layout params from a container.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemStationactiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJumpDetail;

  @NonNull
  public final TextView tvConent;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTitle;

  private ItemStationactiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnJumpDetail, @NonNull TextView tvConent, @NonNull TextView tvStationName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJumpDetail = btnJumpDetail;
    this.tvConent = tvConent;
    this.tvStationName = tvStationName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationactiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated row rather than the parent. The parent is still passed so its layout params
    // apply. The view is then added explicitly below.
    View root = inflater.inflate(R.layout.item_stationactive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationactiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out of the block.
    // Views after the first missing one are never checked.
    missingId: {
      id = R.id.btnJumpDetail;
      TextView btnJumpDetail = rootView.findViewById(id);
      if (btnJumpDetail == null) {
        break missingId;
      }

      id = R.id.tvConent;
      TextView tvConent = rootView.findViewById(id);
      if (tvConent == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemStationactiveListBinding((RelativeLayout) rootView, btnJumpDetail, tvConent,
          tvStationName, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
