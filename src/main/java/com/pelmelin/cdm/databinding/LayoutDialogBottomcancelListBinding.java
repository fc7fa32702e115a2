/*
 * Wraps the layout_dialog_bottomcancel_list layout: a LinearLayout root with a RecyclerView and an
 * AppCompatTextView. The layout ids rv_list and tv_cancel map to rvList and tvCancel. Inflation
 * passes the tree to bind, which finds both children by id in that order. bind returns the holder,
 * or throws a NullPointerException naming the first id that is absent. The views are handed out as
 * they are; callers add items and handlers after binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutDialogBottomcancelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvCancel;

  private LayoutDialogBottomcancelListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomcancelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomcancelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned view is the
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottomcancel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomcancelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // rv_list is looked up first, so when both views are absent only rv_list appears in the
    // message.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The lookup result is assigned as AppCompatTextView, so a view with this id that is not one
      // throws ClassCastException here.
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must have a LinearLayout at its root.
      return new LayoutDialogBottomcancelListBinding((LinearLayout) rootView, rvList, tvCancel);
    }
    // The id kept at the break becomes a resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
