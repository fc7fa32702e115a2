/*
 * Wraps the layout_empty layout in typed view references: a LinearLayout and two TextViews. Both
 * inflate overloads create the tree through the resource, and attaching to a parent is optional.
 * Both routes end in bind, which checks each required child before building the instance. The
 * fields are final and set once in the private constructor, so every reference stays tied to the
 * tree it was bound from.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyRetry;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyRetry) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyRetry = tvEmptyRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; the separate
    // addView below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llEmpty";
      // Lookups run in field order, and missingId is updated before each one, so the error names
      // the first absent view and stops there.
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(R.id.llEmpty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = (TextView) rootView.findViewById(R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvEmptyRetry";
      TextView tvEmptyRetry = (TextView) rootView.findViewById(R.id.tvEmptyRetry);
      if (tvEmptyRetry == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, tvEmpty, tvEmptyRetry);
    }
    // Example: if llEmpty and tvEmpty are found but tvEmptyRetry is not, the third break fires and
    // the message ends in "tvEmptyRetry"; the later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
