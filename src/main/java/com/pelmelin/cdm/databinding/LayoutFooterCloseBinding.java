/*
 * Wraps the layout_footer_close layout, a RelativeLayout root holding one TextView, tvMoreClose.
 * Both inflate overloads build the view tree and hand it to bind. bind finds that single view by
 * id and returns the holder, or throws a NullPointerException naming the id when it is missing.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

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
    // The inflater does not attach, so it returns the RelativeLayout. The parent is used for
    // layout params, and addView attaches the view only when asked.
    View root = inflater.inflate(R.layout.layout_footer_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With one lookup, tvMoreClose is the only id that can be reported by the throw below.
    missingId: {
      id = R.id.tvMoreClose;
      TextView tvMoreClose = rootView.findViewById(id);
      if (tvMoreClose == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a RelativeLayout throws ClassCastException instead
      // of the missing-view error.
      return new LayoutFooterCloseBinding((RelativeLayout) rootView, tvMoreClose);
    }
    // The numeric id is resolved to its full resource name so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
