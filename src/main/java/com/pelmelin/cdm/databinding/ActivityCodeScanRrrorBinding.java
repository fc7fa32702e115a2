/*
 * Binds the activity_code_scan_rrror layout: two SuperButtons, a back image and two LinearLayouts
 * found under a LinearLayout root. inflate creates the view tree detached, adds it to the parent
 * when asked and hands it to bind. bind either returns an object holding all five views or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityCodeScanRrrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnEnd;

  @NonNull
  public final SuperButton btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llToolBar;

  private ActivityCodeScanRrrorBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnEnd, @NonNull SuperButton btnStart, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llToolBar) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.llBottomRoot = llBottomRoot;
    this.llToolBar = llToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScanRrrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScanRrrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root, which bind needs;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_code_scan_rrror, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScanRrrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnEnd, btnStart, ivBack, llBottomRoot, llToolBar. The first null breaks out with
    // id holding its ID, so the later views are never looked up.
    missingId: {
      id = R.id.btnEnd;
      SuperButton btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      SuperButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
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

      return new ActivityCodeScanRrrorBinding((LinearLayout) rootView, btnEnd, btnStart, ivBack,
          llBottomRoot, llToolBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
