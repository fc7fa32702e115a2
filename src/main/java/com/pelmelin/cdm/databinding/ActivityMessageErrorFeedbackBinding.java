/*
 * Gives typed, non-null references to the views of the activity_message_error_feedback layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds each view by ID under the root and calls the private constructor, and it can
 * also wrap a view inflated elsewhere. All fields are final, so an instance keeps the views it was
 * built with.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.xw.repo.XEditText;

import top.androidman.SuperButton;

public final class ActivityMessageErrorFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the layout
   * must have that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvStationName;

  private ActivityMessageErrorFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull XEditText etInput,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvData, @NonNull TextView tvDesp,
      @NonNull TextView tvInputNumber, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.rlContent = rlContent;
    this.rvData = rvData;
    this.tvDesp = tvDesp;
    this.tvInputNumber = tvInputNumber;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here, and addView below does the
    // attaching; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_error_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageErrorFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the failing ID. For example, if both btnSubmit and tvDesp are
    // missing, btnSubmit is named because it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      XEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDesp;
      TextView tvDesp = rootView.findViewById(id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = rootView.findViewById(id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityMessageErrorFeedbackBinding((LinearLayout) rootView, btnSubmit, etInput,
          rlContent, rvData, tvDesp, tvInputNumber, tvStationName);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
