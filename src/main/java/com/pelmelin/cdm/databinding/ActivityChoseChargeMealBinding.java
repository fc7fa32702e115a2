/*
 * Gives typed access to the views of the activity_chose_charge_meal layout, whose root is a
 * RelativeLayout containing three RecyclerViews, a ShadowLayout, three TextViews and a
 * SuperButton. inflate builds the tree and passes its root to bind. bind checks the eight views in
 * order and either constructs the binding or throws naming the first missing ID, so every field of
 * an instance is non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChoseChargeMealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvGu;

  @NonNull
  public final RecyclerView rvNotGu;

  @NonNull
  public final ShadowLayout slBottom;

  @NonNull
  public final TextView tvFengPriceDesp;

  @NonNull
  public final TextView tvGuPriceDesp;

  @NonNull
  public final TextView tvPrice;

  private ActivityChoseChargeMealBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnConfirm, @NonNull RecyclerView rvDay, @NonNull RecyclerView rvGu,
      @NonNull RecyclerView rvNotGu, @NonNull ShadowLayout slBottom,
      @NonNull TextView tvFengPriceDesp, @NonNull TextView tvGuPriceDesp, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvDay = rvDay;
    this.rvGu = rvGu;
    this.rvNotGu = rvNotGu;
    this.slBottom = slBottom;
    this.tvFengPriceDesp = tvFengPriceDesp;
    this.tvGuPriceDesp = tvGuPriceDesp;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ActivityChoseChargeMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseChargeMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view the layout's own
    // root, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_chose_charge_meal, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseChargeMealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters only for reporting: with btnConfirm present but both rvDay and tvPrice
      // missing, the block stops at rvDay and that ID is the one named.
      id = R.id.btnConfirm;
      SuperButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvDay;
      RecyclerView rvDay = rootView.findViewById(id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rvGu;
      RecyclerView rvGu = rootView.findViewById(id);
      if (rvGu == null) {
        break missingId;
      }

      id = R.id.rvNotGu;
      RecyclerView rvNotGu = rootView.findViewById(id);
      if (rvNotGu == null) {
        break missingId;
      }

      id = R.id.slBottom;
      ShadowLayout slBottom = rootView.findViewById(id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.tvFengPriceDesp;
      TextView tvFengPriceDesp = rootView.findViewById(id);
      if (tvFengPriceDesp == null) {
        break missingId;
      }

      id = R.id.tvGuPriceDesp;
      TextView tvGuPriceDesp = rootView.findViewById(id);
      if (tvGuPriceDesp == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // All eight views have been found by this point; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new ActivityChoseChargeMealBinding((RelativeLayout) rootView, btnConfirm, rvDay, rvGu,
          rvNotGu, slBottom, tvFengPriceDesp, tvGuPriceDesp, tvPrice);
    }
    // Reached only by a break; the resource name of the failed ID becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
