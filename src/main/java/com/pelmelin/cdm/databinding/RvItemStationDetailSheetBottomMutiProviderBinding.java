/*
 * Gives typed access to a FrameLayout item holding a TagFlowLayout, a logo ImageView and four
 * TextViews for price, rank, start type and tag. bind resolves six children by id in order and
 * builds the holder only once all are found. Otherwise it throws, naming the first missing id.
 * inflate is a thin wrapper that creates the view tree, optionally adds it to a parent, and then
 * calls bind.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class RvItemStationDetailSheetBottomMutiProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TagFlowLayout flowActive;

  @NonNull
  public final ImageView ivProviderLogo;

  /**
   * This field refers to the same object as rootView. It is public, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final FrameLayout shadowLayoutRoot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStartType;

  @NonNull
  public final TextView tvTag;

  private RvItemStationDetailSheetBottomMutiProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TagFlowLayout flowActive, @NonNull ImageView ivProviderLogo,
      @NonNull FrameLayout shadowLayoutRoot, @NonNull TextView tvPrice, @NonNull TextView tvRank,
      @NonNull TextView tvStartType, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flowActive = flowActive;
    this.ivProviderLogo = ivProviderLogo;
    this.shadowLayoutRoot = shadowLayoutRoot;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvStartType = tvStartType;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item__station_detail_sheet_bottom_muti_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStationDetailSheetBottomMutiProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowActive;
      TagFlowLayout flowActive = (TagFlowLayout) rootView.findViewById(id);
      if (flowActive == null) {
        break missingId;
      }

      id = R.id.ivProviderLogo;
      ImageView ivProviderLogo = (ImageView) rootView.findViewById(id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself fills this field. It can never trigger the
      // missing-view path, and id stays at R.id.ivProviderLogo until the next step.
      FrameLayout shadowLayoutRoot = (FrameLayout) rootView;

      // The remaining four TextViews are checked in the order price, rank, start type, tag. For
      // instance, if tvRank and tvTag are both absent, the break happens at tvRank and only that
      // id is reported.
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvStartType;
      TextView tvStartType = (TextView) rootView.findViewById(id);
      if (tvStartType == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice, once here for rootView and once earlier for
      // shadowLayoutRoot, so both casts succeed or fail together.
      return new RvItemStationDetailSheetBottomMutiProviderBinding((FrameLayout) rootView,
          flowActive, ivProviderLogo, shadowLayoutRoot, tvPrice, tvRank, tvStartType, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
