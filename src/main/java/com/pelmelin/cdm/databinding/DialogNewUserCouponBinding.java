/*
 * Gives typed access to the dismiss image and the two text views of the dialog_new_user_coupon
 * layout, whose root is a LinearLayout. Both inflate overloads route into bind. bind looks up each
 * child by ID and throws if one is missing, so every instance holds non-null views.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class DialogNewUserCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewUserCouponDismiss;

  @NonNull
  public final TextView tvFastRegister;

  @NonNull
  public final TextView tvNewUserCouponTitle;

  private DialogNewUserCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewUserCouponDismiss, @NonNull TextView tvFastRegister,
      @NonNull TextView tvNewUserCouponTitle) {
    this.rootView = rootView;
    this.ivNewUserCouponDismiss = ivNewUserCouponDismiss;
    this.tvFastRegister = tvFastRegister;
    this.tvNewUserCouponTitle = tvNewUserCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root instead of the parent, while parent
    // still supplies layout params. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that returned null,
    // so the error path reports exactly that view.
    missingId: {
      id = R.id.ivNewUserCouponDismiss;
      ImageView ivNewUserCouponDismiss = rootView.findViewById(id);
      if (ivNewUserCouponDismiss == null) {
        break missingId;
      }

      id = R.id.tvFastRegister;
      TextView tvFastRegister = rootView.findViewById(id);
      if (tvFastRegister == null) {
        break missingId;
      }

      id = R.id.tvNewUserCouponTitle;
      TextView tvNewUserCouponTitle = rootView.findViewById(id);
      if (tvNewUserCouponTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogNewUserCouponBinding((LinearLayout) rootView, ivNewUserCouponDismiss,
          tvFastRegister, tvNewUserCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
