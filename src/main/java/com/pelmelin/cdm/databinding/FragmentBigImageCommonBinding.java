/*
 * Binds the fragment_big_image_common layout, a FrameLayout root holding the flVrRoot FrameLayout,
 * the ivVRCover image and a ViewPager. Both inflate overloads end in bind. bind needs all three
 * children present and otherwise throws a NullPointerException naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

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
      @NonNull FrameLayout flVrRoot, @NonNull ImageView ivVRCover, @NonNull ViewPager vpContent) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigImageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself rather than parent, so
    // bind can cast it to FrameLayout. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_big_image_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigImageCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go flVrRoot, ivVRCover, vpContent. Each failure breaks out with id set to the ID
    // just searched, so the message names that view.
    missingId: {
      id = R.id.flVrRoot;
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

      return new FragmentBigImageCommonBinding((FrameLayout) rootView, flVrRoot, ivVRCover,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
