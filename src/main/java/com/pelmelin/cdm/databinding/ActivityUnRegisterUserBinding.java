/*
 * Binds the activity_un_register_user layout, a RelativeLayout root with a SuperButton, a
 * CheckBox, a LinearLayout and two TextViews, to typed final fields. inflate loads the layout and
 * passes its root to bind. bind finds each child by id and throws an exception naming the first
 * one that is absent.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityUnRegisterUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnUnRegister;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * bind stores the view under R.id.rlProtocol here, so that view must be a LinearLayout, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlProtocol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProtocol;

  private ActivityUnRegisterUserBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnUnRegister, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout rlProtocol, @NonNull TextView tvContent, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnUnRegister = btnUnRegister;
    this.cbAgree = cbAgree;
    this.rlProtocol = rlProtocol;
    this.tvContent = tvContent;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams. Attaching separately below keeps the returned view as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_un_register_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if this branch runs with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisterUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // A break leaves the block with id set to the view that failed. Completing the block returns
    // instead, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnUnRegister;
      SuperButton btnUnRegister = rootView.findViewById(id);
      if (btnUnRegister == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.rlProtocol;
      LinearLayout rlProtocol = rootView.findViewById(id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new ActivityUnRegisterUserBinding((RelativeLayout) rootView, btnUnRegister, cbAgree,
          rlProtocol, tvContent, tvProtocol);
    }
    // Only the first missing id is reported, because the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
