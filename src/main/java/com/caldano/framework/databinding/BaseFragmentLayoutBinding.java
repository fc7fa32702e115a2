/*
 * View binding for the base fragment layout. inflate builds the tree from its layout resource, and
 * bind looks up a content frame, a toolbar and a root constraint layout by id. Lookups run in that
 * order, and the first view not found ends the search with an exception. The stored root is the
 * view passed to bind, which getRoot returns and which is distinct from the looked-up
 * baseFragmentRoot field.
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
    // Convenience form that inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // The labelled block turns every failed lookup into a jump to the throw, keeping missingId set
    // to that view's name.
    missingId: {
      id = R.id.base_fragment_content_container;
      missingId = "baseFragmentContentContainer";
      FrameLayout baseFragmentContentContainer = rootView.findViewById(id);
      if (baseFragmentContentContainer == null) {
        break missingId;
      }

      id = R.id.base_fragment_default_toolbar;
      missingId = "baseFragmentDefaultToolbar";
      ProxyToolbar baseFragmentDefaultToolbar = rootView.findViewById(id);
      if (baseFragmentDefaultToolbar == null) {
        break missingId;
      }

      id = R.id.base_fragment_root;
      missingId = "baseFragmentRoot";
      // findViewById also checks the view it is called on, so this may return rootView itself.
      ConstraintLayout baseFragmentRoot = rootView.findViewById(id);
      if (baseFragmentRoot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here after all
      // lookups pass.
      return new BaseFragmentLayoutBinding((ConstraintLayout) rootView, baseFragmentContentContainer,
          baseFragmentDefaultToolbar, baseFragmentRoot);
    }
    // For example, a missing toolbar throws "Missing required view with ID:
    // baseFragmentDefaultToolbar" without checking baseFragmentRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
