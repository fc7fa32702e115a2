/*
 * Holds typed references to seven views of the item_limitedtimediscountcommon layout under a
 * RelativeLayout root. inflate loads the layout, adds it to a parent if asked, and passes the root
 * to bind. bind looks up each view by id under that root and calls the private constructor only
 * after all seven are found. A missing id ends binding with a NullPointerException naming that
 * view, so a layout edit that drops or renames an id fails on the first bind, not when the field
 * is used.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;

public final class ItemLimitedtimediscountcommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnExpired;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLimitedtimediscountcommonBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnExpired, @NonNull FrameLayout flCover, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpired = btnExpired;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater turns none of the root's layout_ attributes into
    // LayoutParams, so a container that later adds this view applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes resolve against that parent
    // while leaving any attach to the explicit addView below.
    View root = inflater.inflate(R.layout.item_limitedtimediscountcommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if btnExpired, flCover
      // and ivCover are found but rlContent is not, id still holds R.id.rlContent when the block
      // exits, and tvContent, tvTime and tvTitle are never searched.
      id = R.id.btnExpired;
      SuperButton btnExpired = rootView.findViewById(id);
      if (btnExpired == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a RelativeLayout throws
      // ClassCastException only at this point, after every child was found.
      return new ItemLimitedtimediscountcommonBinding((RelativeLayout) rootView, btnExpired,
          flCover, ivCover, rlContent, tvContent, tvTime, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
