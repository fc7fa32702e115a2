/*
 * Holds typed references to six views of the item_serviceprovider layout, whose root is a
 * RelativeLayout. inflate loads the layout, adds it to a parent if asked, and passes the root to
 * bind. bind finds ivLogo, rlContent, tvContent, tvRank, tvRankChange and tvTitle by id in that
 * order and builds the holder only when all six are present. The first missing id stops binding
 * with a NullPointerException naming that view.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceproviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens only through addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_serviceprovider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceproviderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // Each lookup's result is cast to the declared type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException instead of counting as missing.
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

      // If the first four views are found but tvRankChange is not, id stays R.id.tvRankChange and
      // tvTitle is never searched.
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

      // The root is cast only after all six children are found; a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemServiceproviderBinding((RelativeLayout) rootView, ivLogo, rlContent, tvContent,
          tvRank, tvRankChange, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
