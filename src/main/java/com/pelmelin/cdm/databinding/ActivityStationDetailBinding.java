/*
 * Wraps the station detail layout in an object holding a typed, final reference to each of its
 * required child views, so that callers look each view up once rather than on every use. Control
 * runs from either inflate overload into bind, and bind ends in the private constructor. The two
 * inflate overloads build the view tree from the layout resource. bind searches that tree by id
 * and then either returns a filled instance or throws, naming the first id it could not find. No
 * state is kept beyond these references, which are all set once and never reassigned. The root of
 * the bound tree must be a FrameLayout, because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.pelmelin.cdm.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import top.androidman.SuperLinearLayout;

/**
 * Implements ViewBinding so that generic code can take the root through getRoot without knowing
 * which layout it came from. Every field is final and assigned only in the private constructor, so
 * an instance never changes after bind returns it.
 */
public final class ActivityStationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as FrameLayout because bind casts
   * the view it is given to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final Banner bannerEnvironment;

  /**
   * This is a separate FrameLayout inside the tree, found by its own id. It is not the root, even
   * though both have the same type.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CardView btnErrorCollection;

  @NonNull
  public final TextView btnPriceDetail;

  /**
   * The field name matches the id name used in bind letter for letter. Renaming the field changes
   * what callers must write, but not which view is found.
   */
  @NonNull
  public final CollapsingToolbarLayout coolapsingBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSheetBottomDown;

  @NonNull
  public final ImageView ivSheetBottomUp;

  @NonNull
  public final ImageView ivVRCover;

  @NonNull
  public final LinearLayout llEnvironmentRoot;

  @NonNull
  public final LinearLayout llEquitySupport;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTypeIndicator;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlRealToolBar;

  @NonNull
  public final RelativeLayout rlSheetBottomCollapsed;

  /**
   * Declared as LinearLayout despite its prefix. The layout element behind this id must be a
   * LinearLayout or a subclass, or bind fails with a ClassCastException instead of its
   * missing-view message.
   */
  @NonNull
  public final LinearLayout rlSheetBottomExpanded;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvEquitySupportData;

  @NonNull
  public final RecyclerView rvServiceProvider;

  @NonNull
  public final RecyclerView rvSheetBottomList;

  @NonNull
  public final ShadowLayout shadowNav;

  @NonNull
  public final TagFlowLayout tflEnvironment;

  @NonNull
  public final TextView tvAround;

  @NonNull
  public final TextView tvBillingTime;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvEnvironmentIndicatorText;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvIndictor;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationPhone;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNavigationDesp;

  @NonNull
  public final TextView tvPCarDesp;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerOnTime;

  @NonNull
  public final TextView tvServerPhone;

  @NonNull
  public final TextView tvStandardPrice;

  @NonNull
  public final TextView tvStandardPriceDesp;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvToolBarText;

  @NonNull
  public final TextView tvVR;

  /**
   * Typed as plain View, so only View methods are available here without a cast, and bind accepts
   * any element type for this id.
   */
  @NonNull
  public final View viewBannerMantle;

  @NonNull
  public final View viewBannerVrCenter;

  /**
   * Comes from a third-party layout library. Its own behaviour is defined there, and this class
   * only stores the reference.
   */
  @NonNull
  public final SuperLinearLayout viewBottomSheetContent;

  @NonNull
  public final View viewToobarDivider;

  /**
   * Private, so bind is the only path that creates an instance. Because bind returns only after
   * every lookup has succeeded, no field can be null here, and the constructor itself performs no
   * checks.
   */
  private ActivityStationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerContent,
      @NonNull Banner bannerEnvironment, @NonNull FrameLayout bottomSheet,
      @NonNull CardView btnErrorCollection, @NonNull TextView btnPriceDetail,
      @NonNull CollapsingToolbarLayout coolapsingBarLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNavigation, @NonNull ImageView ivShare,
      @NonNull ImageView ivSheetBottomDown, @NonNull ImageView ivSheetBottomUp,
      @NonNull ImageView ivVRCover, @NonNull LinearLayout llEnvironmentRoot,
      @NonNull LinearLayout llEquitySupport, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTypeIndicator, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlRealToolBar, @NonNull RelativeLayout rlSheetBottomCollapsed,
      @NonNull LinearLayout rlSheetBottomExpanded, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvEquitySupportData, @NonNull RecyclerView rvServiceProvider,
      @NonNull RecyclerView rvSheetBottomList, @NonNull ShadowLayout shadowNav,
      @NonNull TagFlowLayout tflEnvironment, @NonNull TextView tvAround,
      @NonNull TextView tvBillingTime, @NonNull TextView tvDevice, @NonNull TextView tvDuty,
      @NonNull TextView tvEnvironmentIndicatorText, @NonNull TextView tvEvaluate,
      @NonNull TextView tvIndictor, @NonNull TextView tvLocation, @NonNull TextView tvLocationPhone,
      @NonNull TextView tvLowPrice, @NonNull TextView tvNavigationDesp, @NonNull TextView tvPCarDesp,
      @NonNull TextView tvRoad, @NonNull TextView tvScore, @NonNull TextView tvServerName,
      @NonNull TextView tvServerOnTime, @NonNull TextView tvServerPhone,
      @NonNull TextView tvStandardPrice, @NonNull TextView tvStandardPriceDesp,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName,
      @NonNull TextView tvStopTime, @NonNull TextView tvToolBarText, @NonNull TextView tvVR,
      @NonNull View viewBannerMantle, @NonNull View viewBannerVrCenter,
      @NonNull SuperLinearLayout viewBottomSheetContent, @NonNull View viewToobarDivider) {
    // Plain field assignments. The argument order must match the constructor call in bind exactly,
    // since many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerContent = bannerContent;
    this.bannerEnvironment = bannerEnvironment;
    this.bottomSheet = bottomSheet;
    this.btnErrorCollection = btnErrorCollection;
    this.btnPriceDetail = btnPriceDetail;
    this.coolapsingBarLayout = coolapsingBarLayout;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivNavigation = ivNavigation;
    this.ivShare = ivShare;
    this.ivSheetBottomDown = ivSheetBottomDown;
    this.ivSheetBottomUp = ivSheetBottomUp;
    this.ivVRCover = ivVRCover;
    this.llEnvironmentRoot = llEnvironmentRoot;
    this.llEquitySupport = llEquitySupport;
    this.llScore = llScore;
    this.llTypeIndicator = llTypeIndicator;
    this.nsvContent = nsvContent;
    this.rlRealToolBar = rlRealToolBar;
    this.rlSheetBottomCollapsed = rlSheetBottomCollapsed;
    this.rlSheetBottomExpanded = rlSheetBottomExpanded;
    this.rvData = rvData;
    this.rvEquitySupportData = rvEquitySupportData;
    this.rvServiceProvider = rvServiceProvider;
    this.rvSheetBottomList = rvSheetBottomList;
    this.shadowNav = shadowNav;
    this.tflEnvironment = tflEnvironment;
    this.tvAround = tvAround;
    this.tvBillingTime = tvBillingTime;
    this.tvDevice = tvDevice;
    this.tvDuty = tvDuty;
    this.tvEnvironmentIndicatorText = tvEnvironmentIndicatorText;
    this.tvEvaluate = tvEvaluate;
    this.tvIndictor = tvIndictor;
    this.tvLocation = tvLocation;
    this.tvLocationPhone = tvLocationPhone;
    this.tvLowPrice = tvLowPrice;
    this.tvNavigationDesp = tvNavigationDesp;
    this.tvPCarDesp = tvPCarDesp;
    this.tvRoad = tvRoad;
    this.tvScore = tvScore;
    this.tvServerName = tvServerName;
    this.tvServerOnTime = tvServerOnTime;
    this.tvServerPhone = tvServerPhone;
    this.tvStandardPrice = tvStandardPrice;
    this.tvStandardPriceDesp = tvStandardPriceDesp;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStopTime = tvStopTime;
    this.tvToolBarText = tvToolBarText;
    this.tvVR = tvVR;
    this.viewBannerMantle = viewBannerMantle;
    this.viewBannerVrCenter = viewBannerVrCenter;
    this.viewBottomSheetContent = viewBottomSheetContent;
    this.viewToobarDivider = viewToobarDivider;
  }

  /**
   * Returns the same object bind received, so the caller gets the whole inflated tree rather than
   * any child view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater then has no parent from which to build layout params, so
   * the layout_ attributes on the layout's root element are not applied to the returned root.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and does any attaching by hand. The inflater therefore
    // returns the layout's own root rather than parent, which is the view bind needs. Parent still
    // supplies the layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    // Attaching happens before bind. So when attachToParent is true and bind throws, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one made by inflate. findViewById searches
   * rootView itself as well as its descendants.
   */
  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labelled block gives a single exit for failures. Each null result breaks out to the code
    // after the block, while the success path returns from inside it. The code after the block
    // therefore runs only when a lookup has failed, and at that point id still holds the id that
    // failed.
    missingId: {
      // Lookups run in the same order as the fields, which is alphabetical. This order decides
      // which id gets reported when several are missing. For example, if both tvAround and tvVR
      // are absent, the loop stops at tvAround and never reaches tvVR.
      id = R.id.appBarLayout;
      // The assignment to the declared type casts the generic result of findViewById. If the
      // layout repeats an id, the first match the search reaches is the one bound.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.bannerEnvironment;
      Banner bannerEnvironment = rootView.findViewById(id);
      if (bannerEnvironment == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnErrorCollection;
      CardView btnErrorCollection = rootView.findViewById(id);
      if (btnErrorCollection == null) {
        break missingId;
      }

      id = R.id.btnPriceDetail;
      TextView btnPriceDetail = rootView.findViewById(id);
      if (btnPriceDetail == null) {
        break missingId;
      }

      id = R.id.coolapsingBarLayout;
      // The id name here is spelled the same way as the field, so the layout must declare this
      // exact spelling for the lookup to succeed.
      CollapsingToolbarLayout coolapsingBarLayout = rootView.findViewById(id);
      if (coolapsingBarLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSheetBottomDown;
      ImageView ivSheetBottomDown = rootView.findViewById(id);
      if (ivSheetBottomDown == null) {
        break missingId;
      }

      id = R.id.ivSheetBottomUp;
      ImageView ivSheetBottomUp = rootView.findViewById(id);
      if (ivSheetBottomUp == null) {
        break missingId;
      }

      id = R.id.ivVRCover;
      ImageView ivVRCover = rootView.findViewById(id);
      if (ivVRCover == null) {
        break missingId;
      }

      id = R.id.llEnvironmentRoot;
      LinearLayout llEnvironmentRoot = rootView.findViewById(id);
      if (llEnvironmentRoot == null) {
        break missingId;
      }

      id = R.id.llEquitySupport;
      LinearLayout llEquitySupport = rootView.findViewById(id);
      if (llEquitySupport == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llTypeIndicator;
      LinearLayout llTypeIndicator = rootView.findViewById(id);
      if (llTypeIndicator == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rlRealToolBar;
      RelativeLayout rlRealToolBar = rootView.findViewById(id);
      if (rlRealToolBar == null) {
        break missingId;
      }

      id = R.id.rlSheetBottomCollapsed;
      RelativeLayout rlSheetBottomCollapsed = rootView.findViewById(id);
      if (rlSheetBottomCollapsed == null) {
        break missingId;
      }

      id = R.id.rlSheetBottomExpanded;
      // This is the point where a layout element of a type other than LinearLayout would fail with
      // a ClassCastException, not by taking the break.
      LinearLayout rlSheetBottomExpanded = rootView.findViewById(id);
      if (rlSheetBottomExpanded == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvEquitySupportData;
      RecyclerView rvEquitySupportData = rootView.findViewById(id);
      if (rvEquitySupportData == null) {
        break missingId;
      }

      id = R.id.rvServiceProvider;
      RecyclerView rvServiceProvider = rootView.findViewById(id);
      if (rvServiceProvider == null) {
        break missingId;
      }

      id = R.id.rvSheetBottomList;
      RecyclerView rvSheetBottomList = rootView.findViewById(id);
      if (rvSheetBottomList == null) {
        break missingId;
      }

      id = R.id.shadowNav;
      // The declared type comes from a third-party shadow library. The layout element must be that
      // class or a subclass of it.
      ShadowLayout shadowNav = rootView.findViewById(id);
      if (shadowNav == null) {
        break missingId;
      }

      id = R.id.tflEnvironment;
      // The declared type comes from a third-party flow layout library, with the same type rule as
      // above.
      TagFlowLayout tflEnvironment = rootView.findViewById(id);
      if (tflEnvironment == null) {
        break missingId;
      }

      id = R.id.tvAround;
      TextView tvAround = rootView.findViewById(id);
      if (tvAround == null) {
        break missingId;
      }

      id = R.id.tvBillingTime;
      TextView tvBillingTime = rootView.findViewById(id);
      if (tvBillingTime == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDuty;
      TextView tvDuty = rootView.findViewById(id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tvEnvironmentIndicatorText;
      TextView tvEnvironmentIndicatorText = rootView.findViewById(id);
      if (tvEnvironmentIndicatorText == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvIndictor;
      TextView tvIndictor = rootView.findViewById(id);
      if (tvIndictor == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationPhone;
      TextView tvLocationPhone = rootView.findViewById(id);
      if (tvLocationPhone == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvNavigationDesp;
      TextView tvNavigationDesp = rootView.findViewById(id);
      if (tvNavigationDesp == null) {
        break missingId;
      }

      id = R.id.tvPCarDesp;
      TextView tvPCarDesp = rootView.findViewById(id);
      if (tvPCarDesp == null) {
        break missingId;
      }

      id = R.id.tvRoad;
      TextView tvRoad = rootView.findViewById(id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = rootView.findViewById(id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvServerOnTime;
      TextView tvServerOnTime = rootView.findViewById(id);
      if (tvServerOnTime == null) {
        break missingId;
      }

      id = R.id.tvServerPhone;
      TextView tvServerPhone = rootView.findViewById(id);
      if (tvServerPhone == null) {
        break missingId;
      }

      id = R.id.tvStandardPrice;
      TextView tvStandardPrice = rootView.findViewById(id);
      if (tvStandardPrice == null) {
        break missingId;
      }

      id = R.id.tvStandardPriceDesp;
      TextView tvStandardPriceDesp = rootView.findViewById(id);
      if (tvStandardPriceDesp == null) {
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

      id = R.id.tvToolBarText;
      TextView tvToolBarText = rootView.findViewById(id);
      if (tvToolBarText == null) {
        break missingId;
      }

      id = R.id.tvVR;
      TextView tvVR = rootView.findViewById(id);
      if (tvVR == null) {
        break missingId;
      }

      id = R.id.viewBannerMantle;
      // Declared as View, so any element carrying this id passes. Only a missing id can make this
      // lookup fail.
      View viewBannerMantle = rootView.findViewById(id);
      if (viewBannerMantle == null) {
        break missingId;
      }

      id = R.id.viewBannerVrCenter;
      View viewBannerVrCenter = rootView.findViewById(id);
      if (viewBannerVrCenter == null) {
        break missingId;
      }

      id = R.id.viewBottomSheetContent;
      // The last lookup with a library type. After it, only plain View ids remain to be checked.
      SuperLinearLayout viewBottomSheetContent = rootView.findViewById(id);
      if (viewBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.viewToobarDivider;
      View viewToobarDivider = rootView.findViewById(id);
      if (viewToobarDivider == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a FrameLayout
      // still throws a ClassCastException here, even though all the lookups succeeded.
      return new ActivityStationDetailBinding((FrameLayout) rootView, appBarLayout, bannerContent,
          bannerEnvironment, bottomSheet, btnErrorCollection, btnPriceDetail, coolapsingBarLayout,
          ivClose, ivLocation, ivNavigation, ivShare, ivSheetBottomDown, ivSheetBottomUp, ivVRCover,
          llEnvironmentRoot, llEquitySupport, llScore, llTypeIndicator, nsvContent, rlRealToolBar,
          rlSheetBottomCollapsed, rlSheetBottomExpanded, rvData, rvEquitySupportData,
          rvServiceProvider, rvSheetBottomList, shadowNav, tflEnvironment, tvAround, tvBillingTime,
          tvDevice, tvDuty, tvEnvironmentIndicatorText, tvEvaluate, tvIndictor, tvLocation,
          tvLocationPhone, tvLowPrice, tvNavigationDesp, tvPCarDesp, tvRoad, tvScore, tvServerName,
          tvServerOnTime, tvServerPhone, tvStandardPrice, tvStandardPriceDesp, tvStationDesp,
          tvStationName, tvStopTime, tvToolBarText, tvVR, viewBannerMantle, viewBannerVrCenter,
          viewBottomSheetContent, viewToobarDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tvVR becomes "com.pelmelin.cdm:id/tvVR", so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message reads "Missing required view with ID: "
    // followed by that name. Any code that catches this failure must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
