/*
 * Holds typed references to the views of the activity_splash layout, which include two SuperButton
 * views and two FrameLayout containers. The inflate methods inflate the layout and pass it to
 * bind. bind looks up each required child by id, throws if any is missing, and returns the
 * binding. getRoot returns the root FrameLayout.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final SuperButton btnWelcomeEnd;

  @NonNull
  public final SuperButton btnWelcomeStart;

  @NonNull
  public final FrameLayout flSplash;

  @NonNull
  public final FrameLayout flWelcome;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView btnStart,
      @NonNull SuperButton btnWelcomeEnd, @NonNull SuperButton btnWelcomeStart,
      @NonNull FrameLayout flSplash, @NonNull FrameLayout flWelcome) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnWelcomeEnd = btnWelcomeEnd;
    this.btnWelcomeStart = btnWelcomeStart;
    this.flSplash = flSplash;
    this.flWelcome = flWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, not the parent. Attaching
    // is then done here, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break out with id still set to the view that is
    // missing.
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnWelcomeEnd;
      SuperButton btnWelcomeEnd = rootView.findViewById(id);
      if (btnWelcomeEnd == null) {
        break missingId;
      }

      id = R.id.btnWelcomeStart;
      SuperButton btnWelcomeStart = rootView.findViewById(id);
      if (btnWelcomeStart == null) {
        break missingId;
      }

      id = R.id.flSplash;
      FrameLayout flSplash = rootView.findViewById(id);
      if (flSplash == null) {
        break missingId;
      }

      id = R.id.flWelcome;
      FrameLayout flWelcome = rootView.findViewById(id);
      if (flWelcome == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the view passed in is a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, btnStart, btnWelcomeEnd,
          btnWelcomeStart, flSplash, flWelcome);
    }
    // The resource name turns the failing id into a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
