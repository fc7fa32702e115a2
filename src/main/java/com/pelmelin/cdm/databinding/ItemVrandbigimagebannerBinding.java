/*
 * Binds the item_vrandbigimagebanner layout and exposes only its root FrameLayout. With no child
 * views referenced, bind does no id lookups, and it fails only on a null root or one that is not a
 * FrameLayout.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemVrandbigimagebannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemVrandbigimagebannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrandbigimagebannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrandbigimagebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout itself because attaching is left to the addView that
    // follows.
    View root = inflater.inflate(R.layout.item_vrandbigimagebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrandbigimagebannerBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type; any other root throws ClassCastException.
    return new ItemVrandbigimagebannerBinding((FrameLayout) rootView);
  }
}
