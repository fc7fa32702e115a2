/*
 * Binds R.layout.activity_charge_meal_not_buy_show, holding sixteen child views under a
 * LinearLayout root: two SuperButtons, two ImageViews, a video player, a ShadowLayout, nine
 * TextViews and a WebView. Both inflate overloads produce the tree and pass it to bind, which
 * resolves all sixteen ids one after another and returns a binding only when every view exists.
 * The view fields are public and final, so callers read and configure the views directly, while
 * the root is reachable only through getRoot.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChargeMealNotBuyShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final SuperButton btnPriceCalc;

  @NonNull
  public final ImageView ivActiveCover;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as JzvdStd so its player methods are available without a cast.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final ShadowLayout slBottom;

  @NonNull
  public final TextView tvCityCover;

  @NonNull
  public final TextView tvCityCoverCount;

  @NonNull
  public final TextView tvCityCoverDetail;

  @NonNull
  public final TextView tvContainAvgElectricityCount;

  @NonNull
  public final TextView tvContainElectricityCount;

  @NonNull
  public final TextView tvMainCityCover;

  @NonNull
  public final TextView tvMainCityCoverCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final WebView wbContent;

  /**
   * Arguments arrive in the same order as the lookups in bind; many share the TextView type, so
   * swapping two in a call would still compile and bind the wrong views to the fields.
   */
  private ActivityChargeMealNotBuyShowBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnConfirm, @NonNull SuperButton btnPriceCalc,
      @NonNull ImageView ivActiveCover, @NonNull ImageView ivBack, @NonNull JzvdStd jzVideo,
      @NonNull ShadowLayout slBottom, @NonNull TextView tvCityCover,
      @NonNull TextView tvCityCoverCount, @NonNull TextView tvCityCoverDetail,
      @NonNull TextView tvContainAvgElectricityCount, @NonNull TextView tvContainElectricityCount,
      @NonNull TextView tvMainCityCover, @NonNull TextView tvMainCityCoverCount,
      @NonNull TextView tvPrice, @NonNull TextView tvTotalValue, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPriceCalc = btnPriceCalc;
    this.ivActiveCover = ivActiveCover;
    this.ivBack = ivBack;
    this.jzVideo = jzVideo;
    this.slBottom = slBottom;
    this.tvCityCover = tvCityCover;
    this.tvCityCoverCount = tvCityCoverCount;
    this.tvCityCoverDetail = tvCityCoverDetail;
    this.tvContainAvgElectricityCount = tvContainAvgElectricityCount;
    this.tvContainElectricityCount = tvContainElectricityCount;
    this.tvMainCityCover = tvMainCityCover;
    this.tvMainCityCoverCount = tvMainCityCoverCount;
    this.tvPrice = tvPrice;
    this.tvTotalValue = tvTotalValue;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeMealNotBuyShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeMealNotBuyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root equal to the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_charge_meal_not_buy_show, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeMealNotBuyShowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last searched id after a break,
    // which is the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so if both btnConfirm and
      // wbContent are absent only btnConfirm is reported.
      id = R.id.btnConfirm;
      SuperButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPriceCalc;
      SuperButton btnPriceCalc = rootView.findViewById(id);
      if (btnPriceCalc == null) {
        break missingId;
      }

      id = R.id.ivActiveCover;
      ImageView ivActiveCover = rootView.findViewById(id);
      if (ivActiveCover == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      // The result is cast to JzvdStd on assignment, so a view with this id but of another class
      // throws ClassCastException here rather than reaching the missing-id message.
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.slBottom;
      ShadowLayout slBottom = rootView.findViewById(id);
      if (slBottom == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, not only as direct children.
      id = R.id.tvCityCover;
      TextView tvCityCover = rootView.findViewById(id);
      if (tvCityCover == null) {
        break missingId;
      }

      id = R.id.tvCityCoverCount;
      TextView tvCityCoverCount = rootView.findViewById(id);
      if (tvCityCoverCount == null) {
        break missingId;
      }

      id = R.id.tvCityCoverDetail;
      TextView tvCityCoverDetail = rootView.findViewById(id);
      if (tvCityCoverDetail == null) {
        break missingId;
      }

      id = R.id.tvContainAvgElectricityCount;
      TextView tvContainAvgElectricityCount = rootView.findViewById(id);
      if (tvContainAvgElectricityCount == null) {
        break missingId;
      }

      id = R.id.tvContainElectricityCount;
      TextView tvContainElectricityCount = rootView.findViewById(id);
      if (tvContainElectricityCount == null) {
        break missingId;
      }

      id = R.id.tvMainCityCover;
      TextView tvMainCityCover = rootView.findViewById(id);
      if (tvMainCityCover == null) {
        break missingId;
      }

      id = R.id.tvMainCityCoverCount;
      TextView tvMainCityCoverCount = rootView.findViewById(id);
      if (tvMainCityCoverCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.wbContent;
      WebView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityChargeMealNotBuyShowBinding((LinearLayout) rootView, btnConfirm,
          btnPriceCalc, ivActiveCover, ivBack, jzVideo, slBottom, tvCityCover, tvCityCoverCount,
          tvCityCoverDetail, tvContainAvgElectricityCount, tvContainElectricityCount,
          tvMainCityCover, tvMainCityCoverCount, tvPrice, tvTotalValue, wbContent);
    }
    // getResourceName converts the id left by the failed lookup into a readable package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
