/*
 * Wraps the layout_dialog_bottom_list layout: a LinearLayoutCompat root holding a RecyclerView and
 * an AppCompatTextView. The layout ids rv_list and tv_title map to the camelCase fields rvList and
 * tvTitle. Both inflate overloads pass the tree to bind. bind finds the two children by id and
 * builds the holder, or throws naming the first missing id. Nothing here fills the list or the
 * title; callers set those after binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDialogBottomListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayoutCompat rather than the parent. Attaching
    // happens only through the explicit addView when requested.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // rv_list is checked before tv_title, so if both are absent the message names rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic findViewById result is assigned to AppCompatTextView, so a view under this id
      // of a different class throws ClassCastException rather than the missing-view error.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayoutCompat.
      return new LayoutDialogBottomListBinding((LinearLayoutCompat) rootView, rvList, tvTitle);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
