/*
 * Gives typed references to the activity_new_version_show layout, a FrameLayout root holding a
 * Banner and a ProgressBar. The inflate overloads inflate it and call bind, which looks up both
 * views by ID and builds the immutable binding.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.youth.banner.Banner;

public final class ActivityNewVersionShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to FrameLayout, so the layout must have that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner newVersionBannerContent;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityNewVersionShowBinding(@NonNull FrameLayout rootView,
      @NonNull Banner newVersionBannerContent, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.newVersionBannerContent = newVersionBannerContent;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVersionShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVersionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_new_version_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVersionShowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // newVersionBannerContent is checked before pbLoading, so if both are absent the message names
    // the banner.
    missingId: {
      id = R.id.newVersionBannerContent;
      Banner newVersionBannerContent = rootView.findViewById(id);
      if (newVersionBannerContent == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when both views were found; a non-FrameLayout root throws ClassCastException
      // at this cast.
      return new ActivityNewVersionShowBinding((FrameLayout) rootView, newVersionBannerContent,
          pbLoading);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
