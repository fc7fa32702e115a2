/*
 * Gives a typed reference to the RecyclerView in the activity_my_message layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and call bind, which looks up the list by
 * ID and builds the immutable binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ActivityMyMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to FrameLayout, so the layout must use that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  private ActivityMyMessageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup, a null rvData is the only way to reach the throw below.
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after rvData is found, so a wrong root type throws
      // ClassCastException here.
      return new ActivityMyMessageBinding((FrameLayout) rootView, rvData);
    }
    // Turns rvData's numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
