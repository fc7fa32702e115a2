/*
 * Holds typed references to the root LinearLayout of the activity_phone_code_verify layout and to
 * its EditText, ImageView and two TextView children. Both inflate overloads finish by calling
 * bind, which can also be called directly on a view that is already inflated. bind resolves the
 * four children in a fixed order and either returns a holder with every field set or throws on the
 * first id it cannot find.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ActivityPhoneCodeVerifyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvSendMsg;

  /**
   * Private, so every holder is built by bind after all four lookups have returned non-null views.
   */
  private ActivityPhoneCodeVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull TextView tvPhoneInfo, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root and not parent; parent only
    // supplies layout params. When attachToParent is true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_phone_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      // Lookups run etCode, ivBack, tvPhoneInfo, tvSendMsg, and the first one that returns null
      // ends the block.
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPhoneInfo;
      TextView tvPhoneInfo = rootView.findViewById(id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityPhoneCodeVerifyBinding((LinearLayout) rootView, etCode, ivBack,
          tvPhoneInfo, tvSendMsg);
    }
    // If only tvSendMsg is missing, the first three lookups succeed, id is left at R.id.tvSendMsg,
    // and the message names it as package:id/tvSendMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
