/*
 * Binds the item_discountsetting layout, a LinearLayout root with a RecyclerView and a title
 * label, so callers reach both as the typed fields rvData and tvTitle. inflate builds the tree and
 * passes it to bind. bind finds rvData, then tvTitle, and throws with the missing one's resource
 * name if either lookup returns null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemDiscountsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscountsettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discountsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountsettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvData is searched first, so if both views are absent the message names rvData and tvTitle
      // is never looked up.
      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException here,
      // after both lookups succeed.
      return new ItemDiscountsettingBinding((LinearLayout) rootView, rvData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
