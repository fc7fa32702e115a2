/*
 * Binds the dialog_relocation_confirm layout, whose root is a SuperLinearLayout from the
 * top.androidman library holding cancel and confirm SuperButtons. inflate builds the tree and
 * delegates to bind. bind resolves both buttons by ID before it creates the binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;
import top.androidman.SuperLinearLayout;

public final class DialogRelocationConfirmBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final SuperButton btnCancel;

  @NonNull
  public final SuperButton btnConfirm;

  private DialogRelocationConfirmBinding(@NonNull SuperLinearLayout rootView,
      @NonNull SuperButton btnCancel, @NonNull SuperButton btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelocationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelocationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false, so root is always the layout's own
    // root, which bind casts. With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_relocation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelocationConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      SuperButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      SuperButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogRelocationConfirmBinding((SuperLinearLayout) rootView, btnCancel, btnConfirm);
    }
    // Reached only through a break, when id holds R.id.btnCancel or R.id.btnConfirm, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
