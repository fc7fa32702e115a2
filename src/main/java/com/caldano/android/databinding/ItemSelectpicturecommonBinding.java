/*
 * Holds typed references to the item_selectpicturecommon layout: inflate loads it and passes the
 * root to bind, which takes the root itself as flRoot and finds ivCover and ivDelete under it by
 * id. Because flRoot is the root, getRoot() and flRoot return the same FrameLayout.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class ItemSelectpicturecommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  private ItemSelectpicturecommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivCover, @NonNull ImageView ivDelete) {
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
    // Attaching is left to the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_selectpicturecommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectpicturecommonBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // flRoot is the cast root, not a lookup; a root of another type throws ClassCastException
      // before any child is searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivCover;
      // If ivCover is missing, id stays R.id.ivCover, ivDelete is never searched, and the
      // exception below names ivCover.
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
    // The id is turned into its package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
