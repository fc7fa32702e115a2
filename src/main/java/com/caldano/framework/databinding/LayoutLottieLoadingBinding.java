/*
 * Wraps the layout_lottie_loading layout in typed view references: a LottieAnimationView and a
 * LinearLayout. inflate creates the tree without attaching it, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind looks up both children in a fixed order and
 * throws as soon as one is absent, so a returned instance always holds every reference.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldano.framework.R;

public final class LayoutLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llLoading;

  private LayoutLottieLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "animationView";
      LottieAnimationView animationView =
          (LottieAnimationView) rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      return new LayoutLottieLoadingBinding((LinearLayout) rootView, animationView, llLoading);
    }
    // Example: with animation_view present and ll_loading absent, the second break leaves
    // missingId as "llLoading", and that name ends the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
