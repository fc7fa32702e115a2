/*
 * Holds typed references to the root NestedScrollView of the activity_set_phone layout and to its
 * SuperButton, EditText and ImageView children. Both inflate overloads end in bind, which finds
 * the three children in order and builds the holder only if none is missing. The first id that
 * cannot be found is reported in a NullPointerException.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivitySetPhoneBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperButton btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so every holder comes from bind with all three views found.
   */
  private ActivitySetPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperButton btnNext, @NonNull EditText etPhone, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from parent while still returning the layout
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_set_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      // findViewById checks the root and then all its descendants; the first of the three lookups
      // that returns null ends the block.
      id = R.id.btnNext;
      SuperButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new ActivitySetPhoneBinding((NestedScrollView) rootView, btnNext, etPhone, ivBack);
    }
    // If etPhone is missing, btnNext resolves, id stays R.id.etPhone, ivBack is not looked up, and
    // the message ends in package:id/etPhone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
