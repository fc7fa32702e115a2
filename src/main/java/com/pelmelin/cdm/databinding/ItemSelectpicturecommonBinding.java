/*
 * Binds the item_selectpicturecommon layout, whose FrameLayout root is exposed both through
 * getRoot() and as flRoot, together with two image views found by id. inflate creates the tree and
 * passes it to bind, which returns a complete instance or throws, naming the first missing id.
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

public final class ItemSelectpicturecommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  private ItemSelectpicturecommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectpicturecommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectpicturecommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root; a given parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectpicturecommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectpicturecommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // flRoot is the root view itself, so it needs no lookup, and flRoot and getRoot() return the
      // same object; a root that is not a FrameLayout throws ClassCastException before either
      // lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemSelectpicturecommonBinding((FrameLayout) rootView, flRoot, ivCover, ivDelete);
    }
    // id still holds the value set just before the failed lookup, either ivCover or ivDelete,
    // which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
