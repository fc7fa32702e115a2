/*
 * Collects references to the views of R.layout.activity_charge_meal_not_buy_detail: a confirm
 * button, two RecyclerViews, a ShadowLayout and three TextViews under a RelativeLayout root.
 * inflate builds the tree and forwards its root to bind, and bind searches the subtree for all
 * seven ids in the order the fields are declared. Every failed lookup breaks to a single throw, so
 * no partial binding is returned and the caller learns exactly which id the layout lacks.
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

public final class ActivityChargeMealNotBuyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final RecyclerView rvDesp;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final ShadowLayout slBottom;

  @NonNull
  public final TextView tvChargeAbout;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so the only way to get an instance is through bind, which has checked every argument
   * for null first.
   */
  private ActivityChargeMealNotBuyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnConfirm, @NonNull RecyclerView rvDesp, @NonNull RecyclerView rvInfo,
      @NonNull ShadowLayout slBottom, @NonNull TextView tvChargeAbout, @NonNull TextView tvNodata,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvDesp = rvDesp;
    this.rvInfo = rvInfo;
    this.slBottom = slBottom;
    this.tvChargeAbout = tvChargeAbout;
    this.tvNodata = tvNodata;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeMealNotBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeMealNotBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which bind
    // expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_charge_meal_not_buy_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeMealNotBuyDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the first view not found.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      SuperButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvDesp;
      RecyclerView rvDesp = rootView.findViewById(id);
      if (rvDesp == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      // The typed findViewById result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-id path.
      id = R.id.slBottom;
      ShadowLayout slBottom = rootView.findViewById(id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.tvChargeAbout;
      TextView tvChargeAbout = rootView.findViewById(id);
      if (tvChargeAbout == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException for
      // a non-RelativeLayout root.
      return new ActivityChargeMealNotBuyDetailBinding((RelativeLayout) rootView, btnConfirm,
          rvDesp, rvInfo, slBottom, tvChargeAbout, tvNodata, tvPrice);
    }
    // If both rvInfo and tvPrice are absent, only rvInfo is named, since its lookup comes first
    // and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
