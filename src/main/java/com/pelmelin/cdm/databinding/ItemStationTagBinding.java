/*
 * Binds the item_station_tag layout: a ConstraintLayout root holding a SuperButton, tvTagText.
 * Both inflate overloads hand the new tree to bind, which returns an instance only when tvTagText
 * is present. If it is missing, bind throws with that id's resource name.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ItemStationTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is SuperButton, and bind assigns the generic findViewById result to it, so a
   * view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final SuperButton tvTagText;

  private ItemStationTagBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton tvTagText) {
    this.rootView = rootView;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; addView below does any attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_station_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tvTagText;
      SuperButton tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      // The root is cast only after tvTagText is found, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemStationTagBinding((ConstraintLayout) rootView, tvTagText);
    }
    // Here id can only be R.id.tvTagText, the one lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
