/*
 * Wraps the footer layout so callers reach its single text view through a field instead of
 * repeated lookups. Either inflate call reads the layout and hands the root to bind, which finds
 * tvMore, checks that it exists and stores it with the root; bind alone serves a view inflated
 * elsewhere.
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

public final class LayoutFooterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMore;

  private LayoutFooterMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching happens once, below, and then parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutFooterMoreBinding((RelativeLayout) rootView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
