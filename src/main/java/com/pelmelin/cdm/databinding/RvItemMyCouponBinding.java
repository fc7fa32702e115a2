/*
 * Gives typed access to the six TextViews of a row rooted in a LinearLayout: a title, an expiry, a
 * discount title and description, and a usage tip with its content. inflate builds the row from
 * its layout and passes it to bind, which finds each child by id in a fixed order. The holder is
 * constructed only once all six are found. Otherwise bind throws before any instance exists, so
 * every public field of a returned object is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class RvItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponExpire;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDiscountDesp;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvUseTip;

  @NonNull
  public final TextView tvUseTipContent;

  private RvItemMyCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponExpire,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDiscountDesp,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvUseTip,
      @NonNull TextView tvUseTipContent) {
    this.rootView = rootView;
    this.tvCouponExpire = tvCouponExpire;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscountDesp = tvDiscountDesp;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvUseTip = tvUseTip;
    this.tvUseTipContent = tvUseTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMyCouponBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and id is overwritten before each one, so after a break
    // it holds exactly the id that failed. For example, if tvDiscountDesp is absent, the first two
    // lookups succeed, id becomes R.id.tvDiscountDesp, and the message names it even if later
    // views are also absent.
    missingId: {
      id = R.id.tvCouponExpire;
      TextView tvCouponExpire = (TextView) rootView.findViewById(id);
      if (tvCouponExpire == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = (TextView) rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesp;
      TextView tvDiscountDesp = (TextView) rootView.findViewById(id);
      if (tvDiscountDesp == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = (TextView) rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvUseTip;
      TextView tvUseTip = (TextView) rootView.findViewById(id);
      if (tvUseTip == null) {
        break missingId;
      }

      id = R.id.tvUseTipContent;
      TextView tvUseTipContent = (TextView) rootView.findViewById(id);
      if (tvUseTipContent == null) {
        break missingId;
      }

      return new RvItemMyCouponBinding((LinearLayout) rootView, tvCouponExpire, tvCouponTitle,
          tvDiscountDesp, tvDiscountTitle, tvUseTip, tvUseTipContent);
    }
    // This line is reached only through a break, because a successful pass returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
