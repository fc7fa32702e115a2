/*
 * Binds the activity_user_write_msg layout, a LinearLayout root with a SuperButton, an XEditText,
 * a LinearLayout, a RelativeLayout, a RecyclerView and a TextView, to typed final fields. Both
 * inflate overloads route through bind, which takes the root of a layout inflated here or
 * elsewhere. bind finds each child by id in order and builds the holder only if all six exist.
 * Otherwise it throws an exception naming the first missing id.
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

public final class ActivityUserWriteMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final LinearLayout llSubmitSucess;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvInputNumber;

  private ActivityUserWriteMsgBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull XEditText etInput,
      @NonNull LinearLayout llSubmitSucess, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvData, @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.llSubmitSucess = llSubmitSucess;
    this.rlContent = rlContent;
    this.rvData = rvData;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWriteMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWriteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams. With true the inflater would return parent, and bind
    // would then get parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_user_write_msg, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWriteMsgBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // Each failed lookup breaks out with id set to it. The block ends in a return, so control
    // never falls through to the code after it.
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

      id = R.id.llSubmitSucess;
      LinearLayout llSubmitSucess = rootView.findViewById(id);
      if (llSubmitSucess == null) {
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

      id = R.id.tvInputNumber;
      TextView tvInputNumber = rootView.findViewById(id);
      if (tvInputNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUserWriteMsgBinding((LinearLayout) rootView, btnSubmit, etInput,
          llSubmitSucess, rlContent, rvData, tvInputNumber);
    }
    // Only the first missing id reaches the message, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
