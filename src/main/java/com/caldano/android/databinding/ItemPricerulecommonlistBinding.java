/*
 * Holds typed references to seven views of the item_pricerulecommonlist layout, whose root is a
 * FrameLayout. inflate loads the layout, adds it to a parent if asked, and passes the root to
 * bind. bind finds each child by id in a fixed order and builds the holder only when all are
 * present. llRoot is looked up like the other children, not taken from the root, and rvData is a
 * RecyclerView that bind only locates.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class ItemPricerulecommonlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvJoinRequire;

  @NonNull
  public final TextView tvJumpDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemPricerulecommonlistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRestore, @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvData, @NonNull TextView tvJoinRequire, @NonNull TextView tvJumpDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.rvData = rvData;
    this.tvJoinRequire = tvJoinRequire;
    this.tvJumpDetail = tvJumpDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricerulecommonlistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricerulecommonlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the view joins parent only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pricerulecommonlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricerulecommonlistBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Order matters only for the error: if btnRestore and ivClose are found but llRoot is not,
      // id stays R.id.llRoot and the four later views are never searched.
      id = R.id.btnRestore;
      TextView btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRoot;
      // The FrameLayout root cannot pass as a LinearLayout, so when bind succeeds llRoot is a view
      // distinct from getRoot().
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rvData;
      // bind sets nothing on rvData; it shows no rows until a layout manager and adapter are
      // attached to it.
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvJoinRequire;
      TextView tvJoinRequire = rootView.findViewById(id);
      if (tvJoinRequire == null) {
        break missingId;
      }

      id = R.id.tvJumpDetail;
      TextView tvJumpDetail = rootView.findViewById(id);
      if (tvJumpDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a non-FrameLayout root throws
      // ClassCastException at this point.
      return new ItemPricerulecommonlistBinding((FrameLayout) rootView, btnRestore, ivClose, llRoot,
          rvData, tvJoinRequire, tvJumpDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/entry name, so the message names the view that
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
