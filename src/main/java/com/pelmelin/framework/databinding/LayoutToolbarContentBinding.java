/*
 * Wraps the layout_toolbar_content layout, whose root is a ToolbarContainerView, in typed
 * references to five children: a back image, left and right LinearLayout containers, a divider
 * view and a title text. inflate creates the tree from the resource, attaches it to a parent only
 * when asked and passes the root to bind. bind checks each child in field order, records its name
 * in missingId before every lookup, and stops at the first one that is absent. Only a complete
 * lookup builds an instance, and its final fields then stay tied to that one toolbar tree.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;
import com.pelmelin.framework.common.ui.toolbar.ToolbarContainerView;

public final class LayoutToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ToolbarContainerView rootView;

  @NonNull
  public final AppCompatImageView btnTitlebarBack;

  @NonNull
  public final LinearLayout tvTitlebarLeftContainer;

  @NonNull
  public final View tvTitlebarLine;

  @NonNull
  public final LinearLayout tvTitlebarRightContainer;

  @NonNull
  public final AppCompatTextView tvTitlebarTitle;

  private LayoutToolbarContentBinding(@NonNull ToolbarContainerView rootView,
      @NonNull AppCompatImageView btnTitlebarBack, @NonNull LinearLayout tvTitlebarLeftContainer,
      @NonNull View tvTitlebarLine, @NonNull LinearLayout tvTitlebarRightContainer,
      @NonNull AppCompatTextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.tvTitlebarLeftContainer = tvTitlebarLeftContainer;
    this.tvTitlebarLine = tvTitlebarLine;
    this.tvTitlebarRightContainer = tvTitlebarRightContainer;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public ToolbarContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the toolbar root take the parent's
    // layout params, while attaching stays conditional and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnTitlebarBack";
      // Each typed lookup casts to its field's class, so an ID that matches a view of another
      // class throws ClassCastException before the null check.
      AppCompatImageView btnTitlebarBack =
          (AppCompatImageView) rootView.findViewById(R.id.btn_titlebar_back);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      missingId = "tvTitlebarLeftContainer";
      LinearLayout tvTitlebarLeftContainer =
          (LinearLayout) rootView.findViewById(R.id.tv_titlebar_left_container);
      if (tvTitlebarLeftContainer == null) {
        break missingId;
      }

      missingId = "tvTitlebarLine";
      // This lookup has no cast, so tv_titlebar_line may be any kind of View; only its absence
      // ends binding.
      View tvTitlebarLine = rootView.findViewById(R.id.tv_titlebar_line);
      if (tvTitlebarLine == null) {
        break missingId;
      }

      missingId = "tvTitlebarRightContainer";
      LinearLayout tvTitlebarRightContainer =
          (LinearLayout) rootView.findViewById(R.id.tv_titlebar_right_container);
      if (tvTitlebarRightContainer == null) {
        break missingId;
      }

      missingId = "tvTitlebarTitle";
      AppCompatTextView tvTitlebarTitle =
          (AppCompatTextView) rootView.findViewById(R.id.tv_titlebar_title);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree was not inflated with a
      // ToolbarContainerView at its root.
      return new LayoutToolbarContentBinding((ToolbarContainerView) rootView, btnTitlebarBack,
          tvTitlebarLeftContainer, tvTitlebarLine, tvTitlebarRightContainer, tvTitlebarTitle);
    }
    // Example: if the first three views are found but tv_titlebar_right_container is not,
    // missingId is "tvTitlebarRightContainer" and the title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
