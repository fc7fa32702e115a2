/*
 * Binds the item_city_areachoser layout, a LinearLayout root holding one SuperButton, so callers
 * get that button as the typed field btnArea. inflate builds the tree, and bind looks the button
 * up, throwing with its resource name when it is absent.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ItemCityAreachoserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnArea;

  private ItemCityAreachoserBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnArea) {
    this.rootView = rootView;
    this.btnArea = btnArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityAreachoserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityAreachoserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up LayoutParams from it, while the
    // inflater still returns the item root itself, which bind needs. Attaching happens afterwards.
    View root = inflater.inflate(R.layout.item_city_areachoser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityAreachoserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnArea;
      SuperButton btnArea = (SuperButton) rootView.findViewById(id);
      if (btnArea == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemCityAreachoserBinding((LinearLayout) rootView, btnArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
