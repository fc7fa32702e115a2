/*
 * Binds layout_item_layout_dialog_citymultilevel, a LinearLayout root with a checkbox, a
 * selected-tag image and a text view. Either inflate overload creates the tree and passes it to
 * bind, which looks up the three children in order and returns a binding only when all exist, else
 * throws a NullPointerException naming the first missing ID.
 */
package com.caldano.android.databinding;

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

import com.caldano.android.R;

public final class LayoutItemLayoutDialogCitymultilevelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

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
    // Passes a null parent and false, giving a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLayoutDialogCitymultilevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, ready for bind; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_layout_dialog_citymultilevel, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLayoutDialogCitymultilevelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; id already holds the ID of the
    // view that was not found.
    missingId: {
      id = R.id.cb_name;
      // The generic findViewById casts to AppCompatCheckBox; a view of another class under cb_name
      // throws a ClassCastException here.
      AppCompatCheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.iv_selected_tag;
      AppCompatImageView ivSelectedTag = rootView.findViewById(id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      // Last lookup, so for example a missing tv_py_index is reported only when cb_name and
      // iv_selected_tag were both found.
      id = R.id.tv_py_index;
      TextView tvPyIndex = rootView.findViewById(id);
      if (tvPyIndex == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class fails with a ClassCastException
      // before the missing-view path.
      return new LayoutItemLayoutDialogCitymultilevelBinding((LinearLayout) rootView, cbName,
          ivSelectedTag, tvPyIndex);
    }
    // The message carries the full resource name, such as package:id/cb_name, rather than the bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
