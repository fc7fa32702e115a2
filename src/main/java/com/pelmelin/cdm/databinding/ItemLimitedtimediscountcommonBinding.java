/*
 * Binds item_limitedtimediscountcommon, a RelativeLayout root with seven children. These are a
 * SuperButton, a cover ImageView inside a FrameLayout, a nested RelativeLayout and three
 * TextViews. Both inflate overloads end in bind, which resolves each child once and keeps the
 * references in final fields for callers to read directly.
 */
package com.pelmelin.cdm.databinding;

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

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ItemLimitedtimediscountcommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This library widget is looked up and cast like the platform views, so the layout must declare
   * this id on a SuperButton or bind throws ClassCastException.
   */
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
    return rootView;
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent's layout parameters without attaching, and addView attaches
    // afterwards only on request. A null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_limitedtimediscountcommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedtimediscountcommonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The seven lookups run in field order, and the first null skips the rest. For example, a
    // missing tvTime is reported even if tvTitle is also missing.
    missingId: {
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

      // The root cast comes after every child is found, so a non-RelativeLayout root fails here
      // rather than during the lookups.
      return new ItemLimitedtimediscountcommonBinding((RelativeLayout) rootView, btnExpired,
          flCover, ivCover, rlContent, tvContent, tvTime, tvTitle);
    }
    // id still holds the failed lookup's value, and getResourceName converts it to a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
