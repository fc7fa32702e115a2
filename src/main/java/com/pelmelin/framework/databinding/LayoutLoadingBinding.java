/*
 * Wraps the layout_loading layout, whose root is a LinearLayout, together with one child
 * reference, llLoading. inflate builds the tree, attaches it only on request and calls bind. bind
 * throws if that child cannot be found.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params to the root, and
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llLoading";
      // findViewById also matches the root itself, so ll_loading may be either the root or one of
      // its descendants.
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, llLoading);
    }
    // Because only one lookup exists, missingId can only be "llLoading" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
