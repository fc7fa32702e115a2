/*
 * Gives typed references to the activity_modify_phone layout: a LinearLayout root, a SuperButton
 * and two EditText fields. The inflate overloads end in bind, which looks up the three views by ID
 * and builds the immutable instance.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts it to LinearLayout after the lookups, so the layout
   * root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnNext;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etOldPhone;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnNext,
      @NonNull EditText etNewPhone, @NonNull EditText etOldPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNewPhone = etNewPhone;
    this.etOldPhone = etOldPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run btnNext, etNewPhone, etOldPhone, and the first null one breaks to the throw. So
    // if both EditTexts are missing, the message names etNewPhone.
    missingId: {
      id = R.id.btnNext;
      SuperButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      EditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etOldPhone;
      EditText etOldPhone = rootView.findViewById(id);
      if (etOldPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast throws ClassCastException
      // for a non-LinearLayout root.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnNext, etNewPhone,
          etOldPhone);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
