/*
 * Binds the item_discountpkg_list layout, a RelativeLayout root, to seven typed fields: the
 * SuperButton btnExpired, the FrameLayout flCover, the ImageView ivCover, the RelativeLayout
 * rlContent and three labels. bind resolves those views by ID one after another, casting each to
 * its declared type, and builds the binding only when all are found. The first lookup that returns
 * null ends the search and is reported by resource name.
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

public final class ItemDiscountpkgListBinding implements ViewBinding {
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

  private ItemDiscountpkgListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDiscountpkgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountpkgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, attach is passed as false so the returned view is the item
    // root. The manual addView below then places it, keeping the LayoutParams built from parent.
    View root = inflater.inflate(R.layout.item_discountpkg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountpkgListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, if only tvTime is absent, the five earlier lookups succeed, tvTitle is never
    // searched, and tvTime is reported.
    missingId: {
      id = R.id.btnExpired;
      SuperButton btnExpired = (SuperButton) rootView.findViewById(id);
      if (btnExpired == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = (FrameLayout) rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDiscountpkgListBinding((RelativeLayout) rootView, btnExpired, flCover, ivCover,
          rlContent, tvContent, tvTime, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
