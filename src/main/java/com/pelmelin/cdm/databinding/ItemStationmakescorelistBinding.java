/*
 * Holds typed references to the seven child views of the item_stationmakescorelist layout, whose
 * root is a LinearLayout: one ImageView, two RecyclerViews and four TextViews. The inflate
 * overloads turn the layout resource into a view tree and hand it to bind. bind looks up each
 * child by id in declaration order and builds the holder when all are present. Otherwise it
 * throws, naming the first absent id. Nothing here sets text, images or adapters; callers fill the
 * exposed views after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemStationmakescorelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemStationmakescorelistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvReply,
      @NonNull TextView tvContent, @NonNull TextView tvPraise, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rvImg = rvImg;
    this.rvReply = rvReply;
    this.tvContent = tvContent;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationmakescorelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationmakescorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned root is always the inflated
    // LinearLayout and never the parent. Passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_stationmakescorelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationmakescorelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The seven lookups run in field order, and the first null jumps straight to the throw. For
    // example, if both rvImg and rvReply are absent, the message names only rvImg.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = rootView.findViewById(id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is an unchecked cast, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      return new ItemStationmakescorelistBinding((LinearLayout) rootView, ivHeader, rvImg, rvReply,
          tvContent, tvPraise, tvTime, tvUserName);
    }
    // The stored id is resolved to its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
