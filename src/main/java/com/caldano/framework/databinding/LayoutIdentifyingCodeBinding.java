/*
 * Wraps the layout_identifying_code layout in typed view references. inflate builds the view tree
 * from the layout resource, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up the LinearLayout container and the PwdEditText under that root and builds an instance
 * only when both are found.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;
import com.caldano.framework.common.widgets.squrecodeinput.PwdEditText;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEt;

  @NonNull
  public final PwdEditText et;

  private LayoutIdentifyingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEt, @NonNull PwdEditText et) {
    this.rootView = rootView;
    this.containerEt = containerEt;
    this.et = et;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root the parent's layout params, but
    // attaching is left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "containerEt";
      // The cast throws ClassCastException if the view with this ID is not a LinearLayout, and the
      // root cast below fails the same way if the root is not a RelativeLayout.
      LinearLayout containerEt = (LinearLayout) rootView.findViewById(R.id.container_et);
      if (containerEt == null) {
        break missingId;
      }

      missingId = "et";
      PwdEditText et = (PwdEditText) rootView.findViewById(R.id.et);
      if (et == null) {
        break missingId;
      }

      return new LayoutIdentifyingCodeBinding((RelativeLayout) rootView, containerEt, et);
    }
    // Example: if container_et is found but et is not, missingId still holds "et", so the message
    // reads "Missing required view with ID: et".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
