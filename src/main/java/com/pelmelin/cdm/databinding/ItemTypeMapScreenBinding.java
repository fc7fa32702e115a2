/*
 * Binds the item_type_map_screen layout, whose only view is a TextView. Both getRoot and tvTag
 * return that same object, and bind builds the holder by casting the root rather than looking up
 * ids.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemTypeMapScreenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemTypeMapScreenBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated TextView because attaching is deferred to the addView call
    // below. The parent still provides layout params.
    View root = inflater.inflate(R.layout.item_type_map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeMapScreenBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvTag, so a layout with any other root type fails here with
    // ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new ItemTypeMapScreenBinding((TextView) rootView, tvTag);
  }
}
