/*
 * Binds the banner station content layout: one FrameLayout root and twenty-three child views held
 * in public final fields. Each inflate overload reads the layout and hands the root to bind. bind
 * looks the children up by id in a fixed order, stops at the first one not found and throws an
 * exception naming it, and otherwise passes all of them to the private constructor.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.widgets.PriceLineXView;

import top.androidman.SuperButton;

/**
 * Instances are created only through bind, so every field is non-null once an instance is
 * returned; the views stay owned by their view tree, and the binding only keeps references to
 * them.
 */
public final class LayoutItemBannerStationContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverVr;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llPriceParent;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Typed as PriceLineXView, so the view under R.id.priceLineView must be that class or a
   * subclass; findViewById's generic return is cast at the assignment in bind.
   */
  @NonNull
  public final PriceLineXView priceLineView;

  @NonNull
  public final RelativeLayout rlNameScoreRoot;

  @NonNull
  public final RelativeLayout rlStationRoot;

  /**
   * Both RecyclerView fields are only references; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvRuleData;

  @NonNull
  public final RecyclerView rvServiceProvider;

  /**
   * One of three SuperButton fields, looked up like the others; a widget of another type under
   * these ids fails the cast in bind.
   */
  @NonNull
  public final SuperButton sbStationDesp1;

  @NonNull
  public final SuperButton sbStationDesp2;

  @NonNull
  public final SuperButton sbStationTodayActive;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLowPriceInfo;

  @NonNull
  public final TextView tvNearPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationTag;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Plain View, so whatever class sits under R.id.viewTop is accepted.
   */
  @NonNull
  public final View viewTop;

  /**
   * Takes the already-checked views in the same order bind finds them; swapping two arguments of
   * the same type would still compile and bind the wrong views.
   */
  private LayoutItemBannerStationContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverVr, @NonNull LinearLayout llBottomRoot,
      @NonNull LinearLayout llPriceParent, @NonNull LinearLayout llScore,
      @NonNull PriceLineXView priceLineView, @NonNull RelativeLayout rlNameScoreRoot,
      @NonNull RelativeLayout rlStationRoot, @NonNull RecyclerView rvRuleData,
      @NonNull RecyclerView rvServiceProvider, @NonNull SuperButton sbStationDesp1,
      @NonNull SuperButton sbStationDesp2, @NonNull SuperButton sbStationTodayActive,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvDistance,
      @NonNull TextView tvLowPriceInfo, @NonNull TextView tvNearPrice, @NonNull TextView tvScore,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName,
      @NonNull TextView tvStationTag, @NonNull TextView tvStopTime, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverVr = ivCoverVr;
    this.llBottomRoot = llBottomRoot;
    this.llPriceParent = llPriceParent;
    this.llScore = llScore;
    this.priceLineView = priceLineView;
    this.rlNameScoreRoot = rlNameScoreRoot;
    this.rlStationRoot = rlStationRoot;
    this.rvRuleData = rvRuleData;
    this.rvServiceProvider = rvServiceProvider;
    this.sbStationDesp1 = sbStationDesp1;
    this.sbStationDesp2 = sbStationDesp2;
    this.sbStationTodayActive = sbStationTodayActive;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvDistance = tvDistance;
    this.tvLowPriceInfo = tvLowPriceInfo;
    this.tvNearPrice = tvNearPrice;
    this.tvScore = tvScore;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStationTag = tvStationTag;
    this.tvStopTime = tvStopTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from;
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent still supplies layout parameters, and
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.layout_item_banner_station_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // All id checks live in bind, so inflating and binding fail the same way on a layout that
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out with id
    // still set, and only a full pass reaches the return inside.
    missingId: {
      // Lookups run in this order, so if ivCover and tvScore are both missing, the error names
      // ivCover and the later ids are never searched.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverVr;
      ImageView ivCoverVr = rootView.findViewById(id);
      if (ivCoverVr == null) {
        break missingId;
      }

      id = R.id.llBottomRoot;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.llPriceParent;
      LinearLayout llPriceParent = rootView.findViewById(id);
      if (llPriceParent == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.priceLineView;
      PriceLineXView priceLineView = rootView.findViewById(id);
      if (priceLineView == null) {
        break missingId;
      }

      id = R.id.rlNameScoreRoot;
      RelativeLayout rlNameScoreRoot = rootView.findViewById(id);
      if (rlNameScoreRoot == null) {
        break missingId;
      }

      id = R.id.rlStationRoot;
      RelativeLayout rlStationRoot = rootView.findViewById(id);
      if (rlStationRoot == null) {
        break missingId;
      }

      id = R.id.rvRuleData;
      RecyclerView rvRuleData = rootView.findViewById(id);
      if (rvRuleData == null) {
        break missingId;
      }

      id = R.id.rvServiceProvider;
      RecyclerView rvServiceProvider = rootView.findViewById(id);
      if (rvServiceProvider == null) {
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

      id = R.id.tvStationTag;
      TextView tvStationTag = rootView.findViewById(id);
      if (tvStationTag == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the cast of rootView is the one
      // check of the root's own type.
      return new LayoutItemBannerStationContentBinding((FrameLayout) rootView, ivCover, ivCoverVr,
          llBottomRoot, llPriceParent, llScore, priceLineView, rlNameScoreRoot, rlStationRoot,
          rvRuleData, rvServiceProvider, sbStationDesp1, sbStationDesp2, sbStationTodayActive,
          tvDiscountInfo, tvDistance, tvLowPriceInfo, tvNearPrice, tvScore, tvStationDesp,
          tvStationName, tvStationTag, tvStopTime, viewTop);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/ivCover, so
    // the message identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
