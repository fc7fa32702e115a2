/*
 * Gives typed access to the views of the activity_charge_number_input_result layout. Either
 * inflate builds the view tree and hands its root to bind, or a caller binds a tree it already
 * holds. bind looks up five required child views and passes them with the root to the private
 * constructor, so every field of an instance is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChargeNumberInputResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnEnd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final RecyclerView rvData;

  private ActivityChargeNumberInputResultBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnEnd, @NonNull ImageView ivBack, @NonNull LinearLayout llBottomRoot,
      @NonNull LinearLayout llToolBar, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.ivBack = ivBack;
    this.llBottomRoot = llBottomRoot;
    this.llToolBar = llToolBar;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeNumberInputResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeNumberInputResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it without adding the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_charge_number_input_result, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeNumberInputResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the earliest missing ID
    // is reported: with both ivBack and rvData absent, the message names ivBack.
    missingId: {
      id = R.id.btnEnd;
      SuperButton btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottomRoot;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout llToolBar = rootView.findViewById(id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityChargeNumberInputResultBinding((LinearLayout) rootView, btnEnd, ivBack,
          llBottomRoot, llToolBar, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
