/*
 * Binds the item_recycler_charge_number_input_result layout, whose root is a SuperLinearLayout
 * holding two TextViews. bind looks up tvNumber, then tvStationName, and wraps them with the root.
 * If either is absent, it throws with the name of the first missing id.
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

import top.androidman.SuperLinearLayout;

public final class ItemRecyclerChargeNumberInputResultBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private; reachable only from bind, once both lookups returned non-null.
   */
  private ItemRecyclerChargeNumberInputResultBinding(@NonNull SuperLinearLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerChargeNumberInputResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerChargeNumberInputResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root even when a parent is given; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_charge_number_input_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerChargeNumberInputResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If tvNumber is missing, the block exits before tvStationName is looked up, so only the first
    // absent id is reported.
    missingId: {
      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // rootView must be a SuperLinearLayout for this cast to succeed.
      return new ItemRecyclerChargeNumberInputResultBinding((SuperLinearLayout) rootView, tvNumber,
          tvStationName);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
