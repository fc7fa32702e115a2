/*
 * Binds a list-row layout with a check box, a selection image and a text view under a LinearLayout
 * root. Both inflate overloads end in bind, which finds cb_name, iv_selected_tag and tv_py_index
 * in that order. It builds the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class LayoutItemLayoutDialogCitymultilevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The resource id is cb_name while the field is camelCase; messages on failure show the id form,
   * not the field name.
   */
  @NonNull
  public final AppCompatCheckBox cbName;

  @NonNull
  public final AppCompatImageView ivSelectedTag;

  @NonNull
  public final TextView tvPyIndex;

  private LayoutItemLayoutDialogCitymultilevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbName, @NonNull AppCompatImageView ivSelectedTag,
      @NonNull TextView tvPyIndex) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.ivSelectedTag = ivSelectedTag;
    this.tvPyIndex = tvPyIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLayoutDialogCitymultilevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLayoutDialogCitymultilevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used here; with a null parent and attachToParent
    // true, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_layout_dialog_citymultilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLayoutDialogCitymultilevelBinding bind(@NonNull View rootView) {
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

      // Last of the three lookups, so a layout lacking tv_py_index fails only after cb_name and
      // iv_selected_tag are found.
      id = R.id.tv_py_index;
      TextView tvPyIndex = rootView.findViewById(id);
      if (tvPyIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException even though every
      // child was found.
      return new LayoutItemLayoutDialogCitymultilevelBinding((LinearLayout) rootView, cbName,
          ivSelectedTag, tvPyIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
