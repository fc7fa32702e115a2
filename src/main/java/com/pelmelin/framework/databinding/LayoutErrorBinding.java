/*
 * Wraps the layout_error layout in typed view references: a LinearLayout container and two
 * TextViews. inflate turns the resource into a view tree, attaches it only on request, and gives
 * the root to bind. bind finds the three children by ID in a fixed order and builds an instance
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * child that is missing.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorRetry;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull TextView tvError, @NonNull TextView tvErrorRetry) {
    this.rootView = rootView;
    this.llError = llError;
    this.tvError = tvError;
    this.tvErrorRetry = tvErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params during inflation; adding the view happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llError";
      // The cast throws ClassCastException when a view with this ID exists but is not a
      // LinearLayout; only a missing view reaches the break.
      LinearLayout llError = (LinearLayout) rootView.findViewById(R.id.llError);
      if (llError == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = (TextView) rootView.findViewById(R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvErrorRetry";
      TextView tvErrorRetry = (TextView) rootView.findViewById(R.id.tvErrorRetry);
      if (tvErrorRetry == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, llError, tvError, tvErrorRetry);
    }
    // Example: if llError is found but tvError is not, missingId is "tvError" when the block is
    // left, and tvErrorRetry is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
