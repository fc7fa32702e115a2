/*
 * Binds the item_dialog_price layout, whose LinearLayout root holds tvCurrentTitle, tvPrice,
 * tvPriceDesp and tvTime. bind casts the root before any lookup, then finds the four labels by ID
 * in that order. It builds the binding only if none is missing; otherwise it throws with the first
 * absent resource name. The inflate overloads create the tree and finish through bind.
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

public final class ItemDialogPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesp;

  @NonNull
  public final TextView tvTime;

  private ItemDialogPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCurrentTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvPrice = tvPrice;
    this.tvPriceDesp = tvPriceDesp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only. attach is false so the inflater returns this item's root
    // instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPriceBinding bind(@NonNull View rootView) {
    // The root layout itself is the llRoot view
    LinearLayout llRoot = (LinearLayout) rootView;

    // Because the root cast happens before this block, a root that is not a LinearLayout fails
    // with ClassCastException even if every labelled child exists.
    int id;
    missingId: {
      id = R.id.tvCurrentTitle;
      TextView tvCurrentTitle = (TextView) rootView.findViewById(id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesp;
      TextView tvPriceDesp = (TextView) rootView.findViewById(id);
      if (tvPriceDesp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDialogPriceBinding((LinearLayout) rootView, llRoot, tvCurrentTitle, tvPrice,
          tvPriceDesp, tvTime);
    }
    // id still holds the ID whose lookup returned null. For example, if tvPrice is absent the
    // search stops there, tvPriceDesp and tvTime are never looked up, and the message names
    // tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
