/*
 * Binds the base fragment layout: a constraint layout root holding a content container and a
 * toolbar. inflate builds the tree and hands it to bind, which looks up both children by id in
 * that order and throws naming the first one missing. The root is cast only after both lookups
 * succeed, and the root field and baseFragmentRoot are the same object.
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

public final class BaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFragmentContentContainer;

  @NonNull
  public final ProxyToolbar baseFragmentDefaultToolbar;

  @NonNull
  public final ConstraintLayout baseFragmentRoot;

  private BaseFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFragmentContentContainer,
      @NonNull ProxyToolbar baseFragmentDefaultToolbar,
      @NonNull ConstraintLayout baseFragmentRoot) {
    this.rootView = rootView;
    this.baseFragmentContentContainer = baseFragmentContentContainer;
    this.baseFragmentDefaultToolbar = baseFragmentDefaultToolbar;
    this.baseFragmentRoot = baseFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view just searched; if
    // the container is missing, the toolbar is never looked up.
    missingId: {
      id = R.id.base_fragment_content_container;
      FrameLayout baseFragmentContentContainer = rootView.findViewById(id);
      if (baseFragmentContentContainer == null) {
        break missingId;
      }

      id = R.id.base_fragment_default_toolbar;
      ProxyToolbar baseFragmentDefaultToolbar = rootView.findViewById(id);
      if (baseFragmentDefaultToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, which happens
      // only after both children were found.
      ConstraintLayout baseFragmentRoot = (ConstraintLayout) rootView;

      return new BaseFragmentLayoutBinding((ConstraintLayout) rootView,
          baseFragmentContentContainer, baseFragmentDefaultToolbar, baseFragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
