/*
 * Binds the item_activelistcommon layout, whose RelativeLayout root holds seven required views: a
 * SuperButton, a FrameLayout, an ImageView, a RelativeLayout and three TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the seven views in field
 * order, stops at the first missing one and throws with its name. Only when all are found does it
 * call the private constructor, so every field of an instance is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ItemActivelistcommonBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout. It is a separate reference from rlContent, even though both have
   * the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnExpired;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  /**
   * Found by its own ID, so it is a descendant distinct from the root. getRoot, not this field,
   * returns the top-level layout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind, after its null checks, can create instances.
   */
  private ItemActivelistcommonBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnExpired, @NonNull FrameLayout flCover, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpired = btnExpired;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivelistcommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivelistcommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than the parent. When a parent is given, it still
    // supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_activelistcommon, parent, false);
    // Attach by hand. This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivelistcommonBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. After a break it holds the failed view's ID; for
    // example, a missing tvTime leaves id at R.id.tvTime, and the views found earlier are
    // discarded.
    missingId: {
      id = R.id.btnExpired;
      SuperButton btnExpired = rootView.findViewById(id);
      if (btnExpired == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Runs only after all seven lookups succeed. The cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ItemActivelistcommonBinding((RelativeLayout) rootView, btnExpired, flCover, ivCover,
          rlContent, tvContent, tvTime, tvTitle);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
