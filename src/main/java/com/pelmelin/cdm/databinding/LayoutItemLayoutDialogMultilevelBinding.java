/*
 * Binds a list-row layout holding a check box and a selection image under a LinearLayout root. It
 * uses the same ids, cb_name and iv_selected_tag, as the city multilevel binding but a different
 * layout resource. inflate reads that layout and defers to bind, which checks both views and
 * builds the binding or throws naming the missing id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutItemLayoutDialogMultilevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbName;

  @NonNull
  public final AppCompatImageView ivSelectedTag;

  private LayoutItemLayoutDialogMultilevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbName, @NonNull AppCompatImageView ivSelectedTag) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.ivSelectedTag = ivSelectedTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLayoutDialogMultilevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLayoutDialogMultilevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.layout_item_layout_dialog_multilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLayoutDialogMultilevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_name;
      AppCompatCheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.iv_selected_tag;
      AppCompatImageView ivSelectedTag = rootView.findViewById(id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      // Only reached once both lookups return non-null, so neither field can be null; a root of
      // another class throws ClassCastException here.
      return new LayoutItemLayoutDialogMultilevelBinding((LinearLayout) rootView, cbName,
          ivSelectedTag);
    }
    // The id left in place by the break picks the name reported, cb_name before iv_selected_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
