/*
 * Holds typed references to the root LinearLayout, the btnGoToCharge button and the llTopParent
 * FrameLayout of R.layout.activity_charge_meal_buy_pay_success. Both inflate overloads create the
 * tree and delegate to bind, which looks up the two children in a fixed order and either returns a
 * complete binding or throws naming the first absent id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChargeMealBuyPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnGoToCharge;

  @NonNull
  public final FrameLayout llTopParent;

  private ActivityChargeMealBuyPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnGoToCharge, @NonNull FrameLayout llTopParent) {
    this.rootView = rootView;
    this.btnGoToCharge = btnGoToCharge;
    this.llTopParent = llTopParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeMealBuyPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeMealBuyPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_meal_buy_pay_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeMealBuyPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id pointing at the view that
      // was not found; if only llTopParent is missing, id equals R.id.llTopParent when the
      // exception is built.
      id = R.id.btnGoToCharge;
      SuperButton btnGoToCharge = rootView.findViewById(id);
      if (btnGoToCharge == null) {
        break missingId;
      }

      id = R.id.llTopParent;
      FrameLayout llTopParent = rootView.findViewById(id);
      if (llTopParent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityChargeMealBuyPaySuccessBinding((LinearLayout) rootView, btnGoToCharge,
          llTopParent);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
