/*
 * Binds a banner item layout rooted in a RelativeLayout to twenty typed child views: one image,
 * three linear containers, a price line view, a nested relative layout, three SuperButtons and
 * eleven text views. Callers get a binding through inflate, which inflates the layout and passes
 * it to bind, or through bind alone for a view that is already inflated. bind looks up every child
 * by id in a fixed order. It returns a fully populated instance or throws on the first absent id,
 * so code holding a binding never needs null checks on these fields.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;
import com.caldano.android.widgets.PriceLineXView;
import com.caldano.framework.common.ui.superbutton.SuperButton;

public final class LayoutItemLowPriceBannerStationContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned exactly once in the private constructor, and only bind calls
   * that constructor, so each field refers to a view found under the root.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final PriceLineXView priceLineView;

  @NonNull
  public final RelativeLayout rlLowPrice;

  /**
   * SuperButton and PriceLineXView are project types. findViewById returns whatever view carries
   * the id, so a view of another class under that id fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final SuperButton sbStationDesp1;

  @NonNull
  public final SuperButton sbStationDesp2;

  @NonNull
  public final SuperButton sbStationTodayActive;

  @NonNull
  public final TextView tvActive1;

  @NonNull
  public final TextView tvActive2;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLowPriceDemand;

  @NonNull
  public final TextView tvLowPriceInfo;

  @NonNull
  public final TextView tvNearPrice;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  /**
   * Many parameters share the TextView type, so their order must match the argument order in bind
   * exactly. Swapping two of them would still compile but would wire each field to the wrong view.
   */
  private LayoutItemLowPriceBannerStationContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llActive,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llScore,
      @NonNull PriceLineXView priceLineView, @NonNull RelativeLayout rlLowPrice,
      @NonNull SuperButton sbStationDesp1, @NonNull SuperButton sbStationDesp2,
      @NonNull SuperButton sbStationTodayActive, @NonNull TextView tvActive1,
      @NonNull TextView tvActive2, @NonNull TextView tvDiscountInfo, @NonNull TextView tvDistance,
      @NonNull TextView tvLowPriceDemand, @NonNull TextView tvLowPriceInfo,
      @NonNull TextView tvNearPrice, @NonNull TextView tvRankName, @NonNull TextView tvScore,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llActive = llActive;
    this.llBottomRoot = llBottomRoot;
    this.llScore = llScore;
    this.priceLineView = priceLineView;
    this.rlLowPrice = rlLowPrice;
    this.sbStationDesp1 = sbStationDesp1;
    this.sbStationDesp2 = sbStationDesp2;
    this.sbStationTodayActive = sbStationTodayActive;
    this.tvActive1 = tvActive1;
    this.tvActive2 = tvActive2;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvDistance = tvDistance;
    this.tvLowPriceDemand = tvLowPriceDemand;
    this.tvLowPriceInfo = tvLowPriceInfo;
    this.tvNearPrice = tvNearPrice;
    this.tvRankName = tvRankName;
    this.tvScore = tvScore;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams from the root's XML layout attributes;
    // they are applied only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView runs after
    // inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_low_price_banner_station_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path with id still
    // set to the lookup that failed.
    missingId: {
      // Lookups run in a fixed order that is unrelated to screen position. If tvDistance and
      // tvScore are both missing, the message names tvDistance because it is checked first.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llBottomRoot;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      // The generic findViewById casts to the declared type. An id attached to a different widget
      // class therefore throws ClassCastException here instead of taking the missing-id path.
      id = R.id.priceLineView;
      PriceLineXView priceLineView = rootView.findViewById(id);
      if (priceLineView == null) {
        break missingId;
      }

      id = R.id.rlLowPrice;
      RelativeLayout rlLowPrice = rootView.findViewById(id);
      if (rlLowPrice == null) {
        break missingId;
      }

      id = R.id.sbStationDesp1;
      SuperButton sbStationDesp1 = rootView.findViewById(id);
      if (sbStationDesp1 == null) {
        break missingId;
      }

      id = R.id.sbStationDesp2;
      SuperButton sbStationDesp2 = rootView.findViewById(id);
      if (sbStationDesp2 == null) {
        break missingId;
      }

      id = R.id.sbStationTodayActive;
      SuperButton sbStationTodayActive = rootView.findViewById(id);
      if (sbStationTodayActive == null) {
        break missingId;
      }

      id = R.id.tvActive1;
      TextView tvActive1 = rootView.findViewById(id);
      if (tvActive1 == null) {
        break missingId;
      }

      id = R.id.tvActive2;
      TextView tvActive2 = rootView.findViewById(id);
      if (tvActive2 == null) {
        break missingId;
      }

      id = R.id.tvDiscountInfo;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLowPriceDemand;
      TextView tvLowPriceDemand = rootView.findViewById(id);
      if (tvLowPriceDemand == null) {
        break missingId;
      }

      id = R.id.tvLowPriceInfo;
      TextView tvLowPriceInfo = rootView.findViewById(id);
      if (tvLowPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvNearPrice;
      TextView tvNearPrice = rootView.findViewById(id);
      if (tvNearPrice == null) {
        break missingId;
      }

      id = R.id.tvRankName;
      TextView tvRankName = rootView.findViewById(id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStationDesp;
      TextView tvStationDesp = rootView.findViewById(id);
      if (tvStationDesp == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the inflated root
      // has another type.
      return new LayoutItemLowPriceBannerStationContentBinding((RelativeLayout) rootView, ivCover,
          llActive, llBottomRoot, llScore, priceLineView, rlLowPrice, sbStationDesp1, sbStationDesp2,
          sbStationTodayActive, tvActive1, tvActive2, tvDiscountInfo, tvDistance, tvLowPriceDemand,
          tvLowPriceInfo, tvNearPrice, tvRankName, tvScore, tvStationDesp, tvStationName);
    }
    // getResourceName yields the package:type/entry form, so the message shows a readable id such
    // as the entry tvStationName instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
