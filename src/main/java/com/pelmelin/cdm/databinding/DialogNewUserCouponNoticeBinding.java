/*
 * Gives typed access to the content image, the dismiss image and the tvNewUserCouponCancle text
 * view of the dialog_new_user_coupon_notice layout, which has a LinearLayout root. inflate only
 * creates the view tree and hands it to bind. bind resolves the three children in declaration
 * order and either returns a fully populated binding or throws.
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

public final class DialogNewUserCouponNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNewUserCouponDismiss;

  @NonNull
  public final TextView tvNewUserCouponCancle;

  private DialogNewUserCouponNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivNewUserCouponDismiss,
      @NonNull TextView tvNewUserCouponCancle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivNewUserCouponDismiss = ivNewUserCouponDismiss;
    this.tvNewUserCouponCancle = tvNewUserCouponCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root. parent is used here only for layout params. When attachToParent
    // is true the root is added by hand, and the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_coupon_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivNewUserCouponDismiss;
      ImageView ivNewUserCouponDismiss = rootView.findViewById(id);
      if (ivNewUserCouponDismiss == null) {
        break missingId;
      }

      id = R.id.tvNewUserCouponCancle;
      TextView tvNewUserCouponCancle = rootView.findViewById(id);
      if (tvNewUserCouponCancle == null) {
        break missingId;
      }

      return new DialogNewUserCouponNoticeBinding((LinearLayout) rootView, ivContent,
          ivNewUserCouponDismiss, tvNewUserCouponCancle);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
