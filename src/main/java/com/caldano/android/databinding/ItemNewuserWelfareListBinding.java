/*
 * Holds typed references to seven views of the item_newuser_welfare_list layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which searches the root's tree for each
 * id in a fixed order. The private constructor runs only once every lookup succeeds, so each
 * public field is non-null on any instance. The first id that cannot be found stops binding and is
 * reported by resource name in a NullPointerException.
 */
package com.caldano.android.databinding;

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

import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;

public final class ItemNewuserWelfareListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnExpired is the framework SuperButton widget, so the layout's view with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final SuperButton btnExpired;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNewuserWelfareListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemNewuserWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no LayoutParams from its layout_ attributes
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewuserWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens only in the branch below, and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_newuser_welfare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewuserWelfareListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.btnExpired;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but an incompatible class throws ClassCastException here, not a null.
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

      // If every view before this one is found but tvContent is missing, id is left at
      // R.id.tvContent, and tvTime and tvTitle are never searched.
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

      // Only the root is cast without a lookup; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ItemNewuserWelfareListBinding((RelativeLayout) rootView, btnExpired, flCover,
          ivCover, rlContent, tvContent, tvTime, tvTitle);
    }
    // getResourceName converts the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
