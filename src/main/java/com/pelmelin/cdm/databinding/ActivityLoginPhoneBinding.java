/*
 * Binds R.layout.activity_login_phone, whose root is a NestedScrollView, to references for its
 * button, phone input and protocol text. inflate produces the tree and calls bind. bind checks the
 * three children in a fixed order and builds the instance only when all are present. Otherwise it
 * throws with the name of the first missing ID.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperButton btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvProtocol;

  private ActivityLoginPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperButton btnNext, @NonNull EditText etPhone, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because with true the inflater would return the parent, and bind would
    // search it instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // If btnNext is missing the later lookups never run, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btnNext;
      SuperButton btnNext = (SuperButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a NestedScrollView.
      return new ActivityLoginPhoneBinding((NestedScrollView) rootView, btnNext, etPhone,
          tvProtocol);
    }
    // id is whichever lookup failed last, e.g. R.id.tvProtocol when the button and the input
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
