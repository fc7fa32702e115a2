/*
 * Collects the views of the activity_code_scan layout, three ImageViews, a LinearLayout and a
 * ScanSurfaceView, under a FrameLayout root. inflate always inflates detached and then calls bind.
 * bind checks the five IDs in order and returns the wrapper only when all of them exist. Otherwise
 * it throws a NullPointerException with the resource name of the first missing ID.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.zxing.client.android.view.ScanSurfaceView;
import com.pelmelin.cdm.R;

/**
 * 扫码
 */
public final class ActivityCodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnInputNumber;

  @NonNull
  public final ImageView btnScanLight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llScanFunction;

  @NonNull
  public final ScanSurfaceView scanSurfaceView;

  private ActivityCodeScanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnInputNumber, @NonNull ImageView btnScanLight,
      @NonNull ImageView ivBack, @NonNull LinearLayout llScanFunction,
      @NonNull ScanSurfaceView scanSurfaceView) {
    this.rootView = rootView;
    this.btnInputNumber = btnInputNumber;
    this.btnScanLight = btnScanLight;
    this.ivBack = ivBack;
    this.llScanFunction = llScanFunction;
    this.scanSurfaceView = scanSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached overload; the caller is left to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_scan, parent, false);
    // Attaching here instead of through inflate keeps the inflated root as the value bound below;
    // with attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id on that view. A layout holding every ID
    // except scanSurfaceView reports scanSurfaceView, since all earlier checks pass.
    missingId: {
      id = R.id.btnInputNumber;
      ImageView btnInputNumber = rootView.findViewById(id);
      if (btnInputNumber == null) {
        break missingId;
      }

      id = R.id.btnScanLight;
      ImageView btnScanLight = rootView.findViewById(id);
      if (btnScanLight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llScanFunction;
      LinearLayout llScanFunction = rootView.findViewById(id);
      if (llScanFunction == null) {
        break missingId;
      }

      id = R.id.scanSurfaceView;
      ScanSurfaceView scanSurfaceView = rootView.findViewById(id);
      if (scanSurfaceView == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView is reached only after all lookups pass, so a wrong root
      // type surfaces as a ClassCastException.
      return new ActivityCodeScanBinding((FrameLayout) rootView, btnInputNumber, btnScanLight, ivBack,
          llScanFunction, scanSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
