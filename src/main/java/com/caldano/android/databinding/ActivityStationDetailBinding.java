/*
 * Gives an activity typed, ready-made references to the views of the station detail layout, so it
 * need not look them up again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds every required id in a fixed order and builds an instance only when all of them
 * are present. Otherwise it throws a NullPointerException that names the first id it could not
 * find. Each field is final and is set once by the private constructor, and only bind calls that
 * constructor, so an instance holds no state that changes.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, either directly or through inflate, so once a caller holds one,
 * every public field refers to a view that was found under the root.
 */
public final class ActivityStationDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the view it is given to RelativeLayout only
   * after every lookup succeeds. A layout whose root is some other type therefore fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first id bind checks. If it is absent, the error names it even when later ids are
   * missing too.
   */
  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final Banner bannerEnvironment;

  @NonNull
  public final TextView btnJoinActive;

  @NonNull
  public final TextView btnLookMoreApp;

  @NonNull
  public final TextView btnPriceDetail;

  @NonNull
  public final TextView btnScanCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVRCover;

  @NonNull
  public final LinearLayout llActiveRoot;

  /**
   * Declared as CardView rather than LinearLayout. The view found under this id must be a
   * CardView, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView llBottomRoot;

  @NonNull
  public final LinearLayout llEnvironmentRoot;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTypeIndicator;

  /**
   * Nothing in this class sets an adapter or a layout manager on it. The caller must do both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TagFlowLayout tflEnvironment;

  /**
   * This is the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar. The layout
   * must use the appcompat class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActive1;

  @NonNull
  public final TextView tvActive2;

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
  public final TextView tvNavigationDesp;

  @NonNull
  public final TextView tvPCarDesp;

  @NonNull
  public final TextView tvPriceUnit;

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
  public final TextView tvVR;

  /**
   * Many parameters share the type TextView. Swapping two of them here or in bind's call would
   * still compile but would bind the wrong views, so the order must match bind's argument list
   * exactly.
   */
  private ActivityStationDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerContent,
      @NonNull Banner bannerEnvironment, @NonNull TextView btnJoinActive,
      @NonNull TextView btnLookMoreApp, @NonNull TextView btnPriceDetail,
      @NonNull TextView btnScanCode, @NonNull ImageView ivClose, @NonNull ImageView ivLocation,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivShare, @NonNull ImageView ivVRCover,
      @NonNull LinearLayout llActiveRoot, @NonNull CardView llBottomRoot,
      @NonNull LinearLayout llEnvironmentRoot, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTypeIndicator, @NonNull RecyclerView rvData,
      @NonNull TagFlowLayout tflEnvironment, @NonNull Toolbar toolbar, @NonNull TextView tvActive1,
      @NonNull TextView tvActive2, @NonNull TextView tvAround, @NonNull TextView tvBillingTime,
      @NonNull TextView tvDevice, @NonNull TextView tvDuty,
      @NonNull TextView tvEnvironmentIndicatorText, @NonNull TextView tvEvaluate,
      @NonNull TextView tvIndictor, @NonNull TextView tvLocation, @NonNull TextView tvLocationPhone,
      @NonNull TextView tvNavigationDesp, @NonNull TextView tvPCarDesp,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvRoad, @NonNull TextView tvScore,
      @NonNull TextView tvServerName, @NonNull TextView tvServerOnTime,
      @NonNull TextView tvServerPhone, @NonNull TextView tvStandardPrice,
      @NonNull TextView tvStandardPriceDesp, @NonNull TextView tvStationDesp,
      @NonNull TextView tvStationName, @NonNull TextView tvVR) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerEnvironment = bannerEnvironment;
    this.btnJoinActive = btnJoinActive;
    this.btnLookMoreApp = btnLookMoreApp;
    this.btnPriceDetail = btnPriceDetail;
    this.btnScanCode = btnScanCode;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivNavigation = ivNavigation;
    this.ivShare = ivShare;
    this.ivVRCover = ivVRCover;
    this.llActiveRoot = llActiveRoot;
    this.llBottomRoot = llBottomRoot;
    this.llEnvironmentRoot = llEnvironmentRoot;
    this.llScore = llScore;
    this.llTypeIndicator = llTypeIndicator;
    this.rvData = rvData;
    this.tflEnvironment = tflEnvironment;
    this.toolbar = toolbar;
    this.tvActive1 = tvActive1;
    this.tvActive2 = tvActive2;
    this.tvAround = tvAround;
    this.tvBillingTime = tvBillingTime;
    this.tvDevice = tvDevice;
    this.tvDuty = tvDuty;
    this.tvEnvironmentIndicatorText = tvEnvironmentIndicatorText;
    this.tvEvaluate = tvEvaluate;
    this.tvIndictor = tvIndictor;
    this.tvLocation = tvLocation;
    this.tvLocationPhone = tvLocationPhone;
    this.tvNavigationDesp = tvNavigationDesp;
    this.tvPCarDesp = tvPCarDesp;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRoad = tvRoad;
    this.tvScore = tvScore;
    this.tvServerName = tvServerName;
    this.tvServerOnTime = tvServerOnTime;
    this.tvServerPhone = tvServerPhone;
    this.tvStandardPrice = tvStandardPrice;
    this.tvStandardPriceDesp = tvStandardPriceDesp;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvVR = tvVR;
  }

  /**
   * Returns the root as RelativeLayout, a narrower type than the View the interface declares.
   * Callers can pass it to setContentView or use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from the layout
    // file, but attachment is always false here. The root is added by hand below only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a view is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, whether inflated here or elsewhere, as long as its root is a
   * RelativeLayout and every id below can be found under it. Each view is required, and none is
   * optional.
   */
  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each break leaves this block and skips the return, landing on the throw below. The block
    // ends normally only through the return.
    missingId: {
      // id is assigned before each lookup. For example, if only tvRoad were missing, the break
      // after its lookup would leave id equal to R.id.tvRoad, and the message would name that
      // resource.
      id = R.id.bannerContent;
      // findViewById checks rootView itself and then its descendants, returning the first match it
      // reaches. If the layout repeats an id, the first view found is the one bound.
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.bannerEnvironment;
      Banner bannerEnvironment = rootView.findViewById(id);
      if (bannerEnvironment == null) {
        break missingId;
      }

      id = R.id.btnJoinActive;
      TextView btnJoinActive = rootView.findViewById(id);
      if (btnJoinActive == null) {
        break missingId;
      }

      id = R.id.btnLookMoreApp;
      TextView btnLookMoreApp = rootView.findViewById(id);
      if (btnLookMoreApp == null) {
        break missingId;
      }

      id = R.id.btnPriceDetail;
      TextView btnPriceDetail = rootView.findViewById(id);
      if (btnPriceDetail == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      TextView btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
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

      id = R.id.ivVRCover;
      ImageView ivVRCover = rootView.findViewById(id);
      if (ivVRCover == null) {
        break missingId;
      }

      id = R.id.llActiveRoot;
      LinearLayout llActiveRoot = rootView.findViewById(id);
      if (llActiveRoot == null) {
        break missingId;
      }

      id = R.id.llBottomRoot;
      // The generic findViewById result is cast to CardView on assignment, so a view of another
      // type under this id throws ClassCastException here.
      CardView llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.llEnvironmentRoot;
      LinearLayout llEnvironmentRoot = rootView.findViewById(id);
      if (llEnvironmentRoot == null) {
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

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tflEnvironment;
      TagFlowLayout tflEnvironment = rootView.findViewById(id);
      if (tflEnvironment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same rule as every lookup: a null result ends binding, and id already holds R.id.toolbar
      // for the message.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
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

      id = R.id.tvVR;
      // This is the last lookup. Passing it means every required view exists, so the constructor
      // call below can only fail on the root cast.
      TextView tvVR = rootView.findViewById(id);
      if (tvVR == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. Adding a view means
      // adding it to the fields, the constructor and this call in the same position.
      return new ActivityStationDetailBinding((RelativeLayout) rootView, bannerContent,
          bannerEnvironment, btnJoinActive, btnLookMoreApp, btnPriceDetail, btnScanCode, ivClose,
          ivLocation, ivNavigation, ivShare, ivVRCover, llActiveRoot, llBottomRoot,
          llEnvironmentRoot, llScore, llTypeIndicator, rvData, tflEnvironment, toolbar, tvActive1,
          tvActive2, tvAround, tvBillingTime, tvDevice, tvDuty, tvEnvironmentIndicatorText,
          tvEvaluate, tvIndictor, tvLocation, tvLocationPhone, tvNavigationDesp, tvPCarDesp,
          tvPriceUnit, tvRoad, tvScore, tvServerName, tvServerOnTime, tvServerPhone,
          tvStandardPrice, tvStandardPriceDesp, tvStationDesp, tvStationName, tvVR);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. This local variable does not clash with the block label of the same
    // spelling, because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it also escapes both inflate overloads to
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
