/*
 * Holds typed references to the views of the base activity layout. inflate builds the view tree
 * and hands it to bind, which looks up the content container and then the toolbar by id, and
 * throws if either is absent. The root view serves as both the binding's root and
 * baseActivityRoot.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;
import com.pelmelin.framework.common.ui.toolbar.ProxyToolbar;

public final class BaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseActivityRoot;

  @NonNull
  public final FrameLayout baseContentContainer;

  @NonNull
  public final ProxyToolbar baseDefaultToolbar;

  private BaseActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseActivityRoot, @NonNull FrameLayout baseContentContainer,
      @NonNull ProxyToolbar baseDefaultToolbar) {
    this.rootView = rootView;
    this.baseActivityRoot = baseActivityRoot;
    this.baseContentContainer = baseContentContainer;
    this.baseDefaultToolbar = baseDefaultToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout parameters; attaching happens
    // in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityLayoutBinding bind(@NonNull View rootView) {
    // The root must itself be the ConstraintLayout; any other root type throws ClassCastException
    // here, before any lookup runs.
    ConstraintLayout baseActivityRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id just
    // searched, so the exception names the first missing view.
    missingId: {
      id = R.id.base_content_container;
      FrameLayout baseContentContainer = rootView.findViewById(id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.base_default_toolbar;
      ProxyToolbar baseDefaultToolbar = rootView.findViewById(id);
      if (baseDefaultToolbar == null) {
        break missingId;
      }

      return new BaseActivityLayoutBinding((ConstraintLayout) rootView, baseActivityRoot,
          baseContentContainer, baseDefaultToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
