/*
 * Wraps the item_userevaluateimage layout: a FrameLayout root containing an ImageView and a
 * TextView, both found by id. The root is also exposed as flRoot, so flRoot and getRoot return the
 * same object. Both inflate overloads pass the inflated tree to bind, which builds the holder only
 * when both children exist. Otherwise it throws, naming the missing id.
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

public final class ItemUserevaluateimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvNumber;

  private ItemUserevaluateimageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserevaluateimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserevaluateimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so the root returned to bind is the
    // FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.item_userevaluateimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserevaluateimageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // flRoot is the root itself, not a child found by id, so it cannot be missing and assigns no
      // id. A non-FrameLayout root throws ClassCastException here, before any lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      // ivCover is checked before tvNumber, so if both are absent the message names ivCover.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flRoot, giving two fields for one
      // view.
      return new ItemUserevaluateimageBinding((FrameLayout) rootView, flRoot, ivCover, tvNumber);
    }
    // The id held at the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
