/*
 * Wraps the feedback layout in typed view references. inflate builds the tree from
 * R.layout.activity_feedback, adds it to a parent if asked, and passes the root to bind. bind
 * looks up the button, the input field and the text view by ID and stores them in an immutable
 * instance. Callers then reach the views through its public fields and getRoot, with no further
 * lookups.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnNext;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvInputLeft;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnNext,
      @NonNull EditText etInput, @NonNull TextView tvInputLeft) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInput = etInput;
    this.tvInputLeft = tvInputLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Passing true here
    // would make the inflater return the parent instead of the root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      SuperButton btnNext = (SuperButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvInputLeft;
      TextView tvInputLeft = (TextView) rootView.findViewById(id);
      if (tvInputLeft == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnNext, etInput, tvInputLeft);
    }
    // Example: if btnNext is found but etInput is not, id still holds R.id.etInput and the message
    // ends in id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
