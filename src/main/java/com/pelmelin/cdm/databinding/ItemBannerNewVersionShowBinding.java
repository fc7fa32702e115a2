/*
 * Binds the item_banner_new_version_show layout: a FrameLayout root with an ImageView and a
 * SuperButton. Both inflate overloads delegate to bind. bind finds the two children in order and
 * throws on the first one missing; otherwise it builds a binding with both fields set.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ItemBannerNewVersionShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Looked up after ivCover, so it is checked only when ivCover was found.
   */
  @NonNull
  public final SuperButton sbJumpNext;

  private ItemBannerNewVersionShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull SuperButton sbJumpNext) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sbJumpNext = sbJumpNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerNewVersionShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerNewVersionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. The optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_new_version_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerNewVersionShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivCover is missing, the block exits at once with id still R.id.ivCover, and sbJumpNext
      // is never searched.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sbJumpNext;
      SuperButton sbJumpNext = rootView.findViewById(id);
      if (sbJumpNext == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemBannerNewVersionShowBinding((FrameLayout) rootView, ivCover, sbJumpNext);
    }
    // The message names the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
