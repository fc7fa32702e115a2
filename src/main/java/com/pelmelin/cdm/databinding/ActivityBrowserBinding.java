/*
 * Binds R.layout.activity_browser, whose root FrameLayout is itself the container, so bind needs
 * no child lookup and both rootView and flContainer refer to the same view object.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind gets the inflated FrameLayout rather than the
    // parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only guard: a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast a second time, so flContainer is the same object as rootView; a root of any
    // other type throws ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityBrowserBinding((FrameLayout) rootView, flContainer);
  }
}
