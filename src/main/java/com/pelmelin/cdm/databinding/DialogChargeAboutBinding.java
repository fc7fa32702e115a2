/*
 * Binds the dialog_charge_about layout: two TextViews, tvCity and tvTime, held under a
 * SuperLinearLayout root. inflate creates the view tree and delegates to bind, which resolves both
 * children by ID or throws naming the first absent one.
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

public final class DialogChargeAboutBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTime;

  private DialogChargeAboutBinding(@NonNull SuperLinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below. Passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_charge_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvCity is checked before tvTime, so if both are missing the message names only tvCity.
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a SuperLinearLayout, or this cast throws ClassCastException.
      return new DialogChargeAboutBinding((SuperLinearLayout) rootView, tvCity, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
