/*
 * Holds typed references to every child view of the layout_item_low_price_banner_station_content
 * layout, so callers read fields instead of calling findViewById themselves. An instance comes
 * either from inflate, which builds the layout from its resource and then binds it, or from bind
 * on a view tree that already exists. bind looks up each id beneath the given root. The private
 * constructor runs only once all nineteen lookups succeed, so every public field is non-null.
 * Instances hold no other state, and getRoot returns the same RelativeLayout that was passed to
 * the constructor.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutItemLowPriceBannerStationContentBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private, so callers reach it through getRoot, and it
   * is the view that bind cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llPriceParent;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final PriceLineXView priceLineView;

  @NonNull
  public final RelativeLayout rlNameScoreRoot;

  @NonNull
  public final RecyclerView rvServiceProvider;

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
  public final TextView tvRankName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private LayoutItemLowPriceBannerStationContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBottomRoot,
      @NonNull LinearLayout llPriceParent, @NonNull LinearLayout llScore,
      @NonNull PriceLineXView priceLineView, @NonNull RelativeLayout rlNameScoreRoot,
      @NonNull RecyclerView rvServiceProvider, @NonNull SuperButton sbStationDesp1,
      @NonNull SuperButton sbStationDesp2, @NonNull SuperButton sbStationTodayActive,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvDistance,
      @NonNull TextView tvLowPriceInfo, @NonNull TextView tvNearPrice, @NonNull TextView tvRankName,
      @NonNull TextView tvScore, @NonNull TextView tvStationDesp, @NonNull TextView tvStationName,
      @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llBottomRoot = llBottomRoot;
    this.llPriceParent = llPriceParent;
    this.llScore = llScore;
    this.priceLineView = priceLineView;
    this.rlNameScoreRoot = rlNameScoreRoot;
    this.rvServiceProvider = rvServiceProvider;
    this.sbStationDesp1 = sbStationDesp1;
    this.sbStationDesp2 = sbStationDesp2;
    this.sbStationTodayActive = sbStationTodayActive;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvDistance = tvDistance;
    this.tvLowPriceInfo = tvLowPriceInfo;
    this.tvNearPrice = tvNearPrice;
    this.tvRankName = tvRankName;
    this.tvScore = tvScore;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
   * rather than the new root, and bind would then search from the wrong view. Attaching, if asked
   * for, is done afterwards with addView. Passing a parent still lets the inflater build the
   * root's layout params from it. If attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_low_price_banner_station_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the lookups search the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Resolves each required id with findViewById, which searches the root and all its descendants,
   * in a fixed order from ivCover to tvStopTime. For example, if tvDistance is absent but every
   * earlier view exists, id still holds R.id.tvDistance when the block is left, and the exception
   * names that id. Views after it are never looked up.
   */
  @NonNull
  public static LayoutItemLowPriceBannerStationContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error code
    // after the closing brace, with id left at the lookup that failed.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      id = R.id.tvStopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutItemLowPriceBannerStationContentBinding((RelativeLayout) rootView, ivCover,
          llBottomRoot, llPriceParent, llScore, priceLineView, rlNameScoreRoot, rvServiceProvider,
          sbStationDesp1, sbStationDesp2, sbStationTodayActive, tvDiscountInfo, tvDistance,
          tvLowPriceInfo, tvNearPrice, tvRankName, tvScore, tvStationDesp, tvStationName,
          tvStopTime);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
