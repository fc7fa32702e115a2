/*
 * Binds item_map_marker, whose FrameLayout root is exposed both through getRoot and as flContent,
 * next to a TextView found by id. Both inflate overloads feed the new tree to bind, which casts
 * the root, finds tvContent, and keeps the references in final fields.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemMapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout as rootView, not to a nested child, because bind fills it
   * from the root cast.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvContent;

  private ItemMapMarkerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off but the parent supplied keeps the parent's layout parameters
    // on the root, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The cast runs first, so a non-FrameLayout root throws ClassCastException before tvContent
      // is looked up.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.tvContent;
      // findViewById also checks the view it is called on. If the root itself carried this id and
      // were a TextView, the cast above would already have failed.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMapMarkerBinding((FrameLayout) rootView, flContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
