/*
 * Holds direct references to the card layout item_recycler_privilege_charge and its sixteen named
 * child views, so callers can reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves each id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. Instances keep no
 * other state and cannot change once built.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import top.androidman.SuperButton;

/**
 * Every public field is final and non-null once constructed, because bind calls the constructor
 * only after every lookup has succeeded.
 */
public final class ItemRecyclerPrivilegeChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llEndInfo;

  @NonNull
  public final LinearLayout llPriceTimeFlag;

  @NonNull
  public final SuperButton sbtnFeng;

  @NonNull
  public final SuperButton sbtnGu;

  @NonNull
  public final SuperButton sbtnJian;

  @NonNull
  public final SuperButton sbtnPin;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvNavDistance;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvPrivilegePrice;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStopBusiness;

  @NonNull
  public final TextView tvTimeFlag;

  @NonNull
  public final TextView tvTrak;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found under rootView.
   */
  private ItemRecyclerPrivilegeChargeBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llEndInfo, @NonNull LinearLayout llPriceTimeFlag,
      @NonNull SuperButton sbtnFeng, @NonNull SuperButton sbtnGu, @NonNull SuperButton sbtnJian,
      @NonNull SuperButton sbtnPin, @NonNull TagFlowLayout tagFlow, @NonNull TextView tvNavDistance,
      @NonNull TextView tvPark, @NonNull TextView tvPrivilegePrice,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName,
      @NonNull TextView tvStopBusiness, @NonNull TextView tvTimeFlag, @NonNull TextView tvTrak,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llEndInfo = llEndInfo;
    this.llPriceTimeFlag = llPriceTimeFlag;
    this.sbtnFeng = sbtnFeng;
    this.sbtnGu = sbtnGu;
    this.sbtnJian = sbtnJian;
    this.sbtnPin = sbtnPin;
    this.tagFlow = tagFlow;
    this.tvNavDistance = tvNavDistance;
    this.tvPark = tvPark;
    this.tvPrivilegePrice = tvPrivilegePrice;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStopBusiness = tvStopBusiness;
    this.tvTimeFlag = tvTimeFlag;
    this.tvTrak = tvTrak;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater cannot build layout params for the root, so its layout_
   * attributes are dropped and nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemRecyclerPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPrivilegeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and inflate returns the item root rather than the parent; any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_recycler_privilege_charge, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPrivilegeChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. For example, if tvPark is absent, the checks from llEndInfo through tvNavDistance
    // pass, id is left as R.id.tvPark, and the later views are never searched.
    missingId: {
      id = R.id.llEndInfo;
      LinearLayout llEndInfo = rootView.findViewById(id);
      if (llEndInfo == null) {
        break missingId;
      }

      id = R.id.llPriceTimeFlag;
      LinearLayout llPriceTimeFlag = rootView.findViewById(id);
      if (llPriceTimeFlag == null) {
        break missingId;
      }

      id = R.id.sbtnFeng;
      // findViewById is generic, so assigning its result to SuperButton or TagFlowLayout throws
      // ClassCastException if a view of another class carries that id.
      SuperButton sbtnFeng = rootView.findViewById(id);
      if (sbtnFeng == null) {
        break missingId;
      }

      id = R.id.sbtnGu;
      SuperButton sbtnGu = rootView.findViewById(id);
      if (sbtnGu == null) {
        break missingId;
      }

      id = R.id.sbtnJian;
      SuperButton sbtnJian = rootView.findViewById(id);
      if (sbtnJian == null) {
        break missingId;
      }

      id = R.id.sbtnPin;
      SuperButton sbtnPin = rootView.findViewById(id);
      if (sbtnPin == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvNavDistance;
      TextView tvNavDistance = rootView.findViewById(id);
      if (tvNavDistance == null) {
        break missingId;
      }

      id = R.id.tvPark;
      TextView tvPark = rootView.findViewById(id);
      if (tvPark == null) {
        break missingId;
      }

      id = R.id.tvPrivilegePrice;
      TextView tvPrivilegePrice = rootView.findViewById(id);
      if (tvPrivilegePrice == null) {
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

      id = R.id.tvStopBusiness;
      TextView tvStopBusiness = rootView.findViewById(id);
      if (tvStopBusiness == null) {
        break missingId;
      }

      id = R.id.tvTimeFlag;
      TextView tvTimeFlag = rootView.findViewById(id);
      if (tvTimeFlag == null) {
        break missingId;
      }

      id = R.id.tvTrak;
      TextView tvTrak = rootView.findViewById(id);
      if (tvTrak == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The CardView cast runs only after all sixteen lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemRecyclerPrivilegeChargeBinding((CardView) rootView, llEndInfo,
          llPriceTimeFlag, sbtnFeng, sbtnGu, sbtnJian, sbtnPin, tagFlow, tvNavDistance, tvPark,
          tvPrivilegePrice, tvStationDesp, tvStationName, tvStopBusiness, tvTimeFlag, tvTrak,
          viewDivider);
    }
    // Reached only through a break, so id is always the first missing view's id; getResourceName
    // turns that number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, because every field and the return value are declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
