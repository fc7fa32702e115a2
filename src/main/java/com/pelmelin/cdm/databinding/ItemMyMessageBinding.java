/*
 * Binds item_my_message, a ConstraintLayout root holding an ImageView and two TextViews. Both
 * inflate overloads pass the new tree to bind, which looks up each child once in field order and
 * stores the references in final fields. Callers read those fields instead of searching the tree
 * again.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the layout view with this id must be an ImageView or a subclass, or the
   * lookup's cast throws ClassCastException.
   */
  @NonNull
  public final ImageView ivArrowEnd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowEnd,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowEnd = ivArrowEnd;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the root the parent's layout parameters without
    // adding it. Adding then happens only through the conditional addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The lookups run in the order ivArrowEnd, tvTime, tvTitle. For instance, if tvTime and
    // tvTitle are both absent, id is R.id.tvTime at the break and only tvTime is named.
    missingId: {
      id = R.id.ivArrowEnd;
      ImageView ivArrowEnd = rootView.findViewById(id);
      if (ivArrowEnd == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all three children were found.
      return new ItemMyMessageBinding((ConstraintLayout) rootView, ivArrowEnd, tvTime, tvTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
