/*
 * Binds the single-child item_privilege_charge_tag layout: bind checks that the ConstraintLayout
 * root contains a SuperButton with id tvTagText and wraps both.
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

public final class ItemPrivilegeChargeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton tvTagText;

  /**
   * Only bind constructs this, after the lookup succeeded.
   */
  private ItemPrivilegeChargeTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton tvTagText) {
    this.rootView = rootView;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeChargeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeChargeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_privilege_charge_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeChargeTagBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // With one lookup, a break can only mean tvTagText was not found.
    missingId: {
      id = R.id.tvTagText;
      SuperButton tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemPrivilegeChargeTagBinding((ConstraintLayout) rootView, tvTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name through a NullPointerException, so no binding ever
    // holds a null tvTagText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
