/*
 * Binds a LinearLayout item whose only required child is a SuperButton, exposed as btnCity. The
 * one-argument inflate passes no parent. The three-argument one inflates, attaches if asked, and
 * then runs the id check in bind.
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

public final class RecycylerItemChargeCitySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnCity;

  private RecycylerItemChargeCitySwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnCity) {
    this.rootView = rootView;
    this.btnCity = btnCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycylerItemChargeCitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycylerItemChargeCitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params on
    // the root while leaving the add to this method. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.recycyler_item_charge_city_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycylerItemChargeCitySwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCity;
      // If a view with this id has another type, the cast throws ClassCastException before the
      // null check is reached.
      SuperButton btnCity = (SuperButton) rootView.findViewById(id);
      if (btnCity == null) {
        break missingId;
      }

      return new RecycylerItemChargeCitySwitchBinding((LinearLayout) rootView, btnCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
