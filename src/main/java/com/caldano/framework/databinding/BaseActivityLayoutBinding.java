/*
 * View binding for the base activity layout. inflate builds the view tree from its layout
 * resource, and bind finds the root constraint layout, the content frame and the toolbar by id.
 * bind stores them in final fields, or throws naming the first view it could not find. getRoot
 * returns the view that was handed to bind.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;
import com.caldano.framework.common.ui.toolbar.ProxyToolbar;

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
                                    @NonNull ConstraintLayout baseActivityRoot,
                                    @NonNull FrameLayout baseContentContainer,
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
    // Builds a detached tree with no parent, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attaching is done separately below.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw, with id and missingId
    // still holding the lookup that failed.
    missingId: {
      id = R.id.base_activity_root;
      missingId = "baseActivityRoot";
      ConstraintLayout baseActivityRoot = rootView.findViewById(id);
      if (baseActivityRoot == null) {
        break missingId;
      }

      id = R.id.base_content_container;
      missingId = "baseContentContainer";
      FrameLayout baseContentContainer = rootView.findViewById(id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.base_default_toolbar;
      missingId = "baseDefaultToolbar";
      ProxyToolbar baseDefaultToolbar = rootView.findViewById(id);
      if (baseDefaultToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all three ids are found.
      return new BaseActivityLayoutBinding((ConstraintLayout) rootView, baseActivityRoot,
          baseContentContainer, baseDefaultToolbar);
    }
    // Reached only through a break. For example, a layout without the toolbar id throws "Missing
    // required view with ID: baseDefaultToolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
