/*
 * Wraps an inflated LinearLayout row holding a check box and an image view, and exposes both as
 * final fields so callers skip repeated view lookups. Both inflate overloads end in bind. bind
 * resolves each child by resource id and builds the instance only when every child is present.
 * Otherwise it throws an exception that names the first id it could not find.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class LayoutItemLayoutDialogMultilevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any instance, because bind refuses a layout that lacks R.id.cb_name and the
   * constructor is private.
   */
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
    // Passing false here still lets the parent supply layout params for the root. Attaching is
    // done by hand afterwards, so calling with true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_layout_dialog_multilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLayoutDialogMultilevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it holding the first missing view. If
    // cb_name is found but iv_selected_tag is absent, the message ends with the resource name of
    // iv_selected_tag.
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

      // The cast throws ClassCastException rather than the missing-id error when the layout root
      // is not a LinearLayout.
      return new LayoutItemLayoutDialogMultilevelBinding((LinearLayout) rootView, cbName,
          ivSelectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
