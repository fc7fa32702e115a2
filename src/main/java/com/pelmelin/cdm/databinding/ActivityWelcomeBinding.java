/*
 * Holds typed references to the views of the activity_welcome layout, which are a FrameLayout root
 * and two SuperButton children. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a root that is already inflated.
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

import top.androidman.SuperButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperButton btnWelcomeEnd;

  @NonNull
  public final SuperButton btnWelcomeStart;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull SuperButton btnWelcomeEnd, @NonNull SuperButton btnWelcomeStart) {
    this.rootView = rootView;
    this.btnWelcomeEnd = btnWelcomeEnd;
    this.btnWelcomeStart = btnWelcomeStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets a parent supply layout parameters while
    // attaching stays under the caller's control. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was absent. If both buttons are missing, only btnWelcomeEnd is reported.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnWelcomeEnd, btnWelcomeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
