/*
 * Binds the item_serviceprovider layout: a RelativeLayout root with a logo ImageView, an inner
 * RelativeLayout and four TextViews. Inflation goes through bind, which resolves the six children
 * in declaration order. It returns an instance only when all of them exist; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemServiceproviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankChange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is non-null by construction.
   */
  private ItemServiceproviderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent, @NonNull TextView tvRank,
      @NonNull TextView tvRankChange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvRank = tvRank;
    this.tvRankChange = tvRankChange;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout passed to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without adding
    // it; attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_serviceprovider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceproviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in the order ivLogo, rlContent, tvContent, tvRank, tvRankChange, tvTitle, and
    // the first null breaks out with id naming that view. For example, a missing tvRank leaves id
    // equal to R.id.tvRank after three successful lookups.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankChange;
      TextView tvRankChange = rootView.findViewById(id);
      if (tvRankChange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so it throws ClassCastException only when every
      // child exists but the root is not a RelativeLayout.
      return new ItemServiceproviderBinding((RelativeLayout) rootView, ivLogo, rlContent, tvContent,
          tvRank, tvRankChange, tvTitle);
    }
    // Reached only through a break, never when all six views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
