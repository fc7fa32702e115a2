/*
 * Provides a typed holder for a FrameLayout item with one ImageView child under the id ivShow. It
 * has the same shape as the left-margin item but is tied to its own layout resource. inflate hands
 * off to bind, which checks both the child and the root type.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class RvItemServiceProviderImageRightMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShow;

  private RvItemServiceProviderImageRightMarginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemServiceProviderImageRightMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemServiceProviderImageRightMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it. The explicit
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_service_provider_image_right_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemServiceProviderImageRightMarginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivShow;
      // findViewById searches the root and its descendants, and a null result jumps past the
      // constructor to the error path.
      ImageView ivShow = (ImageView) rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      return new RvItemServiceProviderImageRightMarginBinding((FrameLayout) rootView, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
