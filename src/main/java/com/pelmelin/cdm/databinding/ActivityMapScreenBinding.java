/*
 * Binds R.layout.activity_map_screen, a RelativeLayout root holding two buttons, a bottom
 * container, a list and a top view. inflate creates the tree, attaches it on request and passes
 * the root to bind. bind resolves the five children in order and builds the immutable binding only
 * when all of them exist. A missing child raises a NullPointerException naming its ID, and a child
 * of the wrong type raises a ClassCastException during the lookup.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityMapScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach or set this view as content, not the individual fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnReset;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as plain View, so any widget class may carry this ID without breaking bind.
   */
  @NonNull
  public final View viewTop;

  private ActivityMapScreenBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnReset,
      @NonNull SuperButton btnSubmit, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvData,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.rvData = rvData;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root comes back rather than the parent, while still giving it
    // layout params suited to the parent.
    View root = inflater.inflate(R.layout.activity_map_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two buttons share a type but have distinct IDs, so each lookup can fail on its own.
      id = R.id.btnReset;
      SuperButton btnReset = (SuperButton) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SuperButton btnSubmit = (SuperButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // No cast is needed because the field's type is View, matching findViewById's return type.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Built only when all five lookups succeed; the root must be a RelativeLayout or this cast
      // throws.
      return new ActivityMapScreenBinding((RelativeLayout) rootView, btnReset, btnSubmit, llBottom,
          rvData, viewTop);
    }
    // If btnReset, btnSubmit and llBottom exist but rvData does not, id is R.id.rvData and the
    // message ends in id/rvData; viewTop is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
