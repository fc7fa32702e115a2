/*
 * Wraps layout_footer_close, whose RelativeLayout root holds one required TextView, tvMoreClose.
 * inflate builds the view and passes it to bind, which finds the text view by ID or throws a
 * NullPointerException naming that ID.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class LayoutFooterCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoreClose;

  private LayoutFooterCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMoreClose) {
    this.rootView = rootView;
    this.tvMoreClose = tvMoreClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only shapes layout parameters, and addView below attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports tvMoreClose.
      id = R.id.tvMoreClose;
      TextView tvMoreClose = rootView.findViewById(id);
      if (tvMoreClose == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutFooterCloseBinding((RelativeLayout) rootView, tvMoreClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
