/*
 * Binds the item_discount_recommend layout, a RelativeLayout root with btnJumpDetail, tvConent,
 * tvPrice and tvTitle, to typed fields. Inflating always routes through bind. bind looks the four
 * views up by ID and either constructs the binding with all of them or throws with the resource
 * name of the first one it could not find.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemDiscountRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view under this ID to TextView, so the layout may use a TextView or any
   * subclass of it here.
   */
  @NonNull
  public final TextView btnJumpDetail;

  @NonNull
  public final TextView tvConent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscountRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnJumpDetail, @NonNull TextView tvConent, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJumpDetail = btnJumpDetail;
    this.tvConent = tvConent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnJumpDetail, tvConent, tvPrice, tvTitle, and stop at the first
    // null, leaving id at that view's ID for the message below.
    missingId: {
      id = R.id.btnJumpDetail;
      TextView btnJumpDetail = (TextView) rootView.findViewById(id);
      if (btnJumpDetail == null) {
        break missingId;
      }

      id = R.id.tvConent;
      TextView tvConent = (TextView) rootView.findViewById(id);
      if (tvConent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type fails here
      // with ClassCastException.
      return new ItemDiscountRecommendBinding((RelativeLayout) rootView, btnJumpDetail, tvConent,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
