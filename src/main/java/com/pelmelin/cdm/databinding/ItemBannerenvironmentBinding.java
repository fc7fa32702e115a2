/*
 * Binds the item_bannerenvironment layout: a LinearLayout root holding an ImageView and a
 * TextView. The inflate overloads inflate the layout and pass the root to bind. bind confirms both
 * children exist before constructing the binding, so its fields are never null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemBannerenvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched first in bind, so when this view is missing it is reported even if tvContent is also
   * absent.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  private ItemBannerenvironmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerenvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerenvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root. A parent, when passed, still provides layout
    // parameters, and attaching follows separately through addView.
    View root = inflater.inflate(R.layout.item_bannerenvironment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerenvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID first, so the failure branch below knows which view was absent.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view exception.
      return new ItemBannerenvironmentBinding((LinearLayout) rootView, ivCover, tvContent);
    }
    // Resolves the recorded ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
