/*
 * Binds the layout_item_banner_station_content tree, a FrameLayout root holding 23 required child
 * views: images, linear and relative layouts, a RecyclerView, a PriceLineXView, three
 * SuperButtons, many text views and a plain View. inflate produces the tree and calls bind; bind
 * can also take a tree inflated elsewhere. bind resolves every child by ID in one fixed sequence,
 * assigning each ID to id before its lookup, and leaves the labeled block on the first null, so
 * the exception always names the earliest missing ID in that sequence. Only when all 23 lookups
 * succeed is the constructor called, so every public field is non-null.
 */
package com.caldano.android.databinding;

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

import com.caldano.android.R;
import com.caldano.android.widgets.PriceLineXView;
import com.caldano.framework.common.ui.superbutton.SuperButton;

public final class LayoutItemBannerStationContentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final RelativeLayout rlStationRoot;

  @NonNull
  public final RecyclerView rvRuleData;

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
  public final TextView tvScore;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationTag;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Parameters come in the same order as the lookups in bind and each is stored unchanged in the
   * field of the same name.
   */
  private LayoutItemBannerStationContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llActive,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llScore,
      @NonNull PriceLineXView priceLineView, @NonNull RelativeLayout rlLowPrice,
      @NonNull RelativeLayout rlStationRoot, @NonNull RecyclerView rvRuleData,
      @NonNull SuperButton sbStationDesp1, @NonNull SuperButton sbStationDesp2,
      @NonNull SuperButton sbStationTodayActive, @NonNull TextView tvActive1,
      @NonNull TextView tvActive2, @NonNull TextView tvDiscountInfo, @NonNull TextView tvDistance,
      @NonNull TextView tvLowPriceDemand, @NonNull TextView tvLowPriceInfo,
      @NonNull TextView tvNearPrice, @NonNull TextView tvScore, @NonNull TextView tvStationDesp,
      @NonNull TextView tvStationName, @NonNull TextView tvStationTag, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llActive = llActive;
    this.llBottomRoot = llBottomRoot;
    this.llScore = llScore;
    this.priceLineView = priceLineView;
    this.rlLowPrice = rlLowPrice;
    this.rlStationRoot = rlStationRoot;
    this.rvRuleData = rvRuleData;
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
    this.tvScore = tvScore;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStationTag = tvStationTag;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout parameters; attachToRoot stays false so the
    // returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_banner_station_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerStationContentBinding bind(@NonNull View rootView) {
    int id;
    // Every later step can break here; control then skips to the resource-name lookup with id left
    // on the failing ID.
    missingId: {
      id = R.id.ivCover;
      // findViewById is generic, so the result is cast to the variable's type; a view with this ID
      // but of another class throws a ClassCastException rather than yielding null.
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

      id = R.id.priceLineView;
      // A custom view class; the same generic cast applies, so the layout must place a
      // PriceLineXView under this ID.
      PriceLineXView priceLineView = rootView.findViewById(id);
      if (priceLineView == null) {
        break missingId;
      }

      id = R.id.rlLowPrice;
      RelativeLayout rlLowPrice = rootView.findViewById(id);
      if (rlLowPrice == null) {
        break missingId;
      }

      id = R.id.rlStationRoot;
      RelativeLayout rlStationRoot = rootView.findViewById(id);
      if (rlStationRoot == null) {
        break missingId;
      }

      id = R.id.rvRuleData;
      // Found by ID only; no adapter or layout manager is set here, so that setup falls to the
      // code that uses this binding.
      RecyclerView rvRuleData = rootView.findViewById(id);
      if (rvRuleData == null) {
        break missingId;
      }

      id = R.id.sbStationDesp1;
      // The three SuperButton lookups run in the order Desp1, Desp2, TodayActive, which decides
      // which one is reported if several are absent.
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

      // For example, if both tvScore and viewTop are missing, the break happens here and the error
      // names tvScore, since viewTop is never reached.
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

      id = R.id.viewTop;
      // Any view type is accepted for this ID, so only its absence can fail this step.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws a ClassCastException at this
      // cast.
      return new LayoutItemBannerStationContentBinding((FrameLayout) rootView, ivCover, llActive,
          llBottomRoot, llScore, priceLineView, rlLowPrice, rlStationRoot, rvRuleData,
          sbStationDesp1, sbStationDesp2, sbStationTodayActive, tvActive1, tvActive2,
          tvDiscountInfo, tvDistance, tvLowPriceDemand, tvLowPriceInfo, tvNearPrice, tvScore,
          tvStationDesp, tvStationName, tvStationTag, viewTop);
    }
    // getResourceName turns the numeric ID into a readable name, in the form package:id/entry, so
    // the message ends, for example, with id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
