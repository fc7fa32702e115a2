/*
 * Wraps a FrameLayout item that contains one ImageView, which bind finds by id and exposes as
 * ivShow. Both inflate paths end in bind, which either returns the holder or throws an exception
 * naming the id it could not find.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class RvItemServiceProviderImageLeftMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShow;

  private RvItemServiceProviderImageLeftMarginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemServiceProviderImageLeftMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemServiceProviderImageLeftMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, happens through addView after inflation, so parent may be null
    // only if attachToParent is false.
    View root = inflater.inflate(R.layout.rv_item_service_provider_image_left_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemServiceProviderImageLeftMarginBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports R.id.ivShow.
    missingId: {
      id = R.id.ivShow;
      ImageView ivShow = (ImageView) rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and any other root type makes this cast throw.
      return new RvItemServiceProviderImageLeftMarginBinding((FrameLayout) rootView, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
