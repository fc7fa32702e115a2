/*
 * Binds the item_active_tag layout, a LinearLayout root with one TextView. bind looks up that
 * TextView before constructing the binding. inflate and bind are the only ways to get an instance,
 * because the constructor is private.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemActiveTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null in any constructed binding.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemActiveTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout root, which bind expects. Attaching, when asked for,
    // follows through addView.
    View root = inflater.inflate(R.layout.item_active_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so a failure always names tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemActiveTagBinding((LinearLayout) rootView, tvTitle);
    }
    // The resource name makes the exception identify the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
