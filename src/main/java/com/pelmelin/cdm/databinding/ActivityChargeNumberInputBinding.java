/*
 * Exposes the btnSubmit SuperButton, the etNumberInput EditText and the ivClearText ImageView of
 * R.layout.activity_charge_number_input, held under a LinearLayout root. inflate creates the tree
 * and bind finds the three children by id in that order, returning a binding only when all are
 * present and otherwise throwing with the resource name of the first id not found.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChargeNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etNumberInput;

  @NonNull
  public final ImageView ivClearText;

  /**
   * Private so instances come only through bind, after all three views were found.
   */
  private ActivityChargeNumberInputBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull EditText etNumberInput,
      @NonNull ImageView ivClearText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNumberInput = etNumberInput;
    this.ivClearText = ivClearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts.
    View root = inflater.inflate(R.layout.activity_charge_number_input, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeNumberInputBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNumberInput;
      EditText etNumberInput = rootView.findViewById(id);
      if (etNumberInput == null) {
        break missingId;
      }

      // If the first two lookups succeed but this one fails, id stays R.id.ivClearText and the
      // exception names that view.
      id = R.id.ivClearText;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityChargeNumberInputBinding((LinearLayout) rootView, btnSubmit, etNumberInput,
          ivClearText);
    }
    // The resource name in the message is the one for whichever id was being searched when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
