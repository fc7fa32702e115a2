/*
 * Holds typed references to the root NestedScrollView of the activity_server_provider_detail
 * layout and to twenty-three child views: five AndRatingBar, one ImageView, three LinearLayout, a
 * PieChart, a RecyclerView, a TagFlowLayout and eleven TextView. Both inflate overloads create the
 * tree and end in bind, which resolves each child by id in field order. A holder is built only
 * after all twenty-three lookups return non-null. Otherwise a NullPointerException names the first
 * id that failed, and no lookups after it run. Adding a view to the holder means adding a field, a
 * constructor parameter, a lookup and an argument, in matching order.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.wsj.library.AndRatingBar;

/**
 * Every field is final and non-null once construction finishes, so callers can use them without
 * checks for as long as the holder lives.
 */
public final class ActivityServerProviderDetailBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the next four fields are the five AndRatingBar children, resolved by bind one after
   * another.
   */
  @NonNull
  public final AndRatingBar barCityCover;

  @NonNull
  public final AndRatingBar barDeviceService;

  @NonNull
  public final AndRatingBar barDiscount;

  @NonNull
  public final AndRatingBar barSiteManager;

  @NonNull
  public final AndRatingBar barSpeed;

  @NonNull
  public final ImageView ivLogo;

  /**
   * llActiveRoot, llStationInfo and llpieChat are all LinearLayout, so a wrong id among them would
   * still cast correctly; only the ids tell them apart.
   */
  @NonNull
  public final LinearLayout llActiveRoot;

  @NonNull
  public final LinearLayout llStationInfo;

  @NonNull
  public final LinearLayout llpieChat;

  /**
   * Typed as the charting library's PieChart; the layout element with this id must be that class
   * or a subclass, because the assignment from findViewById is an unchecked generic cast.
   */
  @NonNull
  public final PieChart pieChat;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as TagFlowLayout, and the layout element must match, as with pieChat.
   */
  @NonNull
  public final TagFlowLayout tagSqure;

  /**
   * This and the ten fields below are TextView children; they are looked up alphabetically,
   * matching their declaration order.
   */
  @NonNull
  public final TextView tvAveragePile;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDirectStation;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLookStations;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecommendStation;

  @NonNull
  public final TextView tvType;

  /**
   * Private, and the argument order must match the field order used by bind's single call;
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private ActivityServerProviderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AndRatingBar barCityCover, @NonNull AndRatingBar barDeviceService,
      @NonNull AndRatingBar barDiscount, @NonNull AndRatingBar barSiteManager,
      @NonNull AndRatingBar barSpeed, @NonNull ImageView ivLogo, @NonNull LinearLayout llActiveRoot,
      @NonNull LinearLayout llStationInfo, @NonNull LinearLayout llpieChat,
      @NonNull PieChart pieChat, @NonNull RecyclerView rvData, @NonNull TagFlowLayout tagSqure,
      @NonNull TextView tvAveragePile, @NonNull TextView tvBad, @NonNull TextView tvContent,
      @NonNull TextView tvDirectStation, @NonNull TextView tvGood, @NonNull TextView tvHot,
      @NonNull TextView tvLookStations, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvRecommendStation, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.barCityCover = barCityCover;
    this.barDeviceService = barDeviceService;
    this.barDiscount = barDiscount;
    this.barSiteManager = barSiteManager;
    this.barSpeed = barSpeed;
    this.ivLogo = ivLogo;
    this.llActiveRoot = llActiveRoot;
    this.llStationInfo = llStationInfo;
    this.llpieChat = llpieChat;
    this.pieChat = pieChat;
    this.rvData = rvData;
    this.tagSqure = tagSqure;
    this.tvAveragePile = tvAveragePile;
    this.tvBad = tvBad;
    this.tvContent = tvContent;
    this.tvDirectStation = tvDirectStation;
    this.tvGood = tvGood;
    this.tvHot = tvHot;
    this.tvLookStations = tvLookStations;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRecommendStation = tvRecommendStation;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the scroll root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, and false keeps the
    // return value the NestedScrollView rather than parent. Passing true for attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_server_provider_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerProviderDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      // Each step sets id before the lookup, so whenever the block is left early id holds the id
      // whose lookup returned null.
      id = R.id.barCityCover;
      AndRatingBar barCityCover = rootView.findViewById(id);
      if (barCityCover == null) {
        break missingId;
      }

      id = R.id.barDeviceService;
      AndRatingBar barDeviceService = rootView.findViewById(id);
      if (barDeviceService == null) {
        break missingId;
      }

      id = R.id.barDiscount;
      AndRatingBar barDiscount = rootView.findViewById(id);
      if (barDiscount == null) {
        break missingId;
      }

      id = R.id.barSiteManager;
      AndRatingBar barSiteManager = rootView.findViewById(id);
      if (barSiteManager == null) {
        break missingId;
      }

      id = R.id.barSpeed;
      AndRatingBar barSpeed = rootView.findViewById(id);
      if (barSpeed == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // A null result here means R.id.llActiveRoot names no view under rootView, whether the
      // element is missing or has another id.
      id = R.id.llActiveRoot;
      LinearLayout llActiveRoot = rootView.findViewById(id);
      if (llActiveRoot == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      LinearLayout llStationInfo = rootView.findViewById(id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.llpieChat;
      LinearLayout llpieChat = rootView.findViewById(id);
      if (llpieChat == null) {
        break missingId;
      }

      // findViewById returns a View that is cast to PieChart by type inference, so a non-PieChart
      // element with this id throws ClassCastException here instead of breaking out.
      id = R.id.pieChat;
      PieChart pieChat = rootView.findViewById(id);
      if (pieChat == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tagSqure;
      TagFlowLayout tagSqure = rootView.findViewById(id);
      if (tagSqure == null) {
        break missingId;
      }

      // From here the eleven TextView lookups follow; any element that extends TextView passes the
      // cast.
      id = R.id.tvAveragePile;
      TextView tvAveragePile = rootView.findViewById(id);
      if (tvAveragePile == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDirectStation;
      TextView tvDirectStation = rootView.findViewById(id);
      if (tvDirectStation == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvLookStations;
      TextView tvLookStations = rootView.findViewById(id);
      if (tvLookStations == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRecommendStation;
      TextView tvRecommendStation = rootView.findViewById(id);
      if (tvRecommendStation == null) {
        break missingId;
      }

      // Last of the twenty-three lookups; reaching the return below means every child was found.
      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a
      // NestedScrollView.
      return new ActivityServerProviderDetailBinding((NestedScrollView) rootView, barCityCover,
          barDeviceService, barDiscount, barSiteManager, barSpeed, ivLogo, llActiveRoot,
          llStationInfo, llpieChat, pieChat, rvData, tagSqure, tvAveragePile, tvBad, tvContent,
          tvDirectStation, tvGood, tvHot, tvLookStations, tvName, tvRank, tvRecommendStation,
          tvType);
    }
    // Example: a layout lacking tvHot resolves the first seventeen views, leaves id at R.id.tvHot,
    // and throws with the name in package:id/tvHot form; tvLookStations and later are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
