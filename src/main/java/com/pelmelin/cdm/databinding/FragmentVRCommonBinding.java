/*
 * Binds the fragment_v_r_common layout, a FrameLayout root holding one VrPanoramaView. inflate
 * inflates the layout and delegates to bind, which checks that the panorama view exists before
 * constructing the binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.pelmelin.cdm.R;

public final class FragmentVRCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null whenever an instance exists, because bind throws before construction if the view is
   * absent.
   */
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
    // Inflated without attaching so the returned view is the layout root. If attaching is
    // requested, addView does it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_v_r_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVRCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure of this block reports vrShow.
      id = R.id.vrShow;
      VrPanoramaView vrShow = rootView.findViewById(id);
      if (vrShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentVRCommonBinding((FrameLayout) rootView, vrShow);
    }
    // Looks up the ID's resource name so the exception text shows a readable name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
