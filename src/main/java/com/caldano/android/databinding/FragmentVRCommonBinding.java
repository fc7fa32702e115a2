/*
 * Binds the fragment_v_r_common layout, a root FrameLayout holding one VrPanoramaView, to typed
 * fields. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind throws if the panorama view is absent.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.caldano.android.R;

public final class FragmentVRCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VrPanoramaView vrShow;

  private FragmentVRCommonBinding(@NonNull FrameLayout rootView,
      @NonNull VrPanoramaView vrShow) {
    this.rootView = rootView;
    this.vrShow = vrShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVRCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVRCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_v_r_common, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVRCommonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and fail below.
    int id;
    missingId: {
      // findViewById also matches views nested below the root, not just its direct children.
      id = R.id.vrShow;
      VrPanoramaView vrShow = rootView.findViewById(id);
      if (vrShow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after the lookup has
      // passed.
      return new FragmentVRCommonBinding((FrameLayout) rootView, vrShow);
    }
    // The message carries the full resource name, such as package:id/vrShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
