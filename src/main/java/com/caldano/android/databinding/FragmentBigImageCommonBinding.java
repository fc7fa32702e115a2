/*
 * Wraps the big-image fragment layout, exposing a FrameLayout container, a cover ImageView and a
 * ViewPager under a FrameLayout root. inflate loads the layout and hands the root to bind, which
 * looks the three children up in order and throws on the first it cannot find. All three fields
 * come from lookups; none of them is the root itself.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldano.android.R;

public final class FragmentBigImageCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVrRoot;

  @NonNull
  public final ImageView ivVRCover;

  @NonNull
  public final ViewPager vpContent;

  private FragmentBigImageCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVrRoot, @NonNull ImageView ivVRCover,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flVrRoot = flVrRoot;
    this.ivVRCover = ivVRCover;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigImageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigImageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_big_image_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigImageCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.flVrRoot;
      // findViewById also checks the root itself, so it would match the root if the root carried
      // R.id.flVrRoot.
      FrameLayout flVrRoot = rootView.findViewById(id);
      if (flVrRoot == null) {
        break missingId;
      }

      id = R.id.ivVRCover;
      ImageView ivVRCover = rootView.findViewById(id);
      if (ivVRCover == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs last, after all lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentBigImageCommonBinding((FrameLayout) rootView, flVrRoot, ivVRCover,
          vpContent);
    }
    // id names the first lookup that returned null. For example, a layout without ivVRCover
    // reports that ID even if vpContent is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
