/*
 * Wraps the layout_loading_v1 layout, whose LinearLayout root is the only view it references.
 * inflate builds and optionally attaches the tree, and bind stores the root.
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

public final class LayoutLoadingV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadingV1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingV1Binding bind(@NonNull View rootView) {
    // No ID lookup runs here to fail on a null root, and casting null succeeds, so this check
    // keeps null out of the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new LayoutLoadingV1Binding((LinearLayout) rootView);
  }
}
