/*
 * Binds the activity_v_r_show layout, a FrameLayout root with an ImageView and a VrPanoramaView,
 * to typed final fields. inflate loads the layout and calls bind, which looks up both ids in
 * order. bind either returns the holder or throws an exception naming the first missing id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.pelmelin.cdm.R;

public final class ActivityVRShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VrPanoramaView vrShow;

  private ActivityVRShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull VrPanoramaView vrShow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vrShow = vrShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVRShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVRShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams only. Attaching below keeps the root, not parent, as the
    // argument to bind.
    View root = inflater.inflate(R.layout.activity_v_r_show, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVRShowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vrShow;
      // If the view under this id is not a VrPanoramaView, this assignment throws
      // ClassCastException.
      VrPanoramaView vrShow = rootView.findViewById(id);
      if (vrShow == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityVRShowBinding((FrameLayout) rootView, ivBack, vrShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
