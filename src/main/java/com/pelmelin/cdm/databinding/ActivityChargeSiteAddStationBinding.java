/*
 * Gives typed access to the views of the activity_charge_site_add_station layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * fourteen required child views in a fixed order and throws on the first one missing; otherwise it
 * hands them to the private constructor. One field, rlRootParent, is the root itself rather than a
 * looked-up child, so it and getRoot return the same object.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;
import top.androidman.SuperFrameLayout;

public final class ActivityChargeSiteAddStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final SuperFrameLayout btnInputSite;

  @NonNull
  public final LinearLayout llAfterChose;

  @NonNull
  public final LinearLayout llBeforeChose;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlRootParent;

  @NonNull
  public final RecyclerView rvSelectStations;

  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final TextView tvAddPrice;

  @NonNull
  public final TextView tvAddPriceTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLeftMeal;

  @NonNull
  public final TextView tvStationInfo;

  @NonNull
  public final TextView tvSwitchPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityChargeSiteAddStationBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnConfirm, @NonNull SuperFrameLayout btnInputSite,
      @NonNull LinearLayout llAfterChose, @NonNull LinearLayout llBeforeChose,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlRootParent,
      @NonNull RecyclerView rvSelectStations, @NonNull RecyclerView rvStations,
      @NonNull TextView tvAddPrice, @NonNull TextView tvAddPriceTitle, @NonNull TextView tvCity,
      @NonNull TextView tvLeftMeal, @NonNull TextView tvStationInfo,
      @NonNull TextView tvSwitchPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnInputSite = btnInputSite;
    this.llAfterChose = llAfterChose;
    this.llBeforeChose = llBeforeChose;
    this.rlBottom = rlBottom;
    this.rlRootParent = rlRootParent;
    this.rvSelectStations = rvSelectStations;
    this.rvStations = rvStations;
    this.tvAddPrice = tvAddPrice;
    this.tvAddPriceTitle = tvAddPriceTitle;
    this.tvCity = tvCity;
    this.tvLeftMeal = tvLeftMeal;
    this.tvStationInfo = tvStationInfo;
    this.tvSwitchPosition = tvSwitchPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSiteAddStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so
    // layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSiteAddStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachToRoot stays false so the root is not added
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_site_add_station, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSiteAddStationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // came back null. For example, if btnConfirm is present but btnInputSite is not, the exception
    // names btnInputSite and no later view is looked up.
    missingId: {
      id = R.id.btnConfirm;
      SuperButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInputSite;
      SuperFrameLayout btnInputSite = rootView.findViewById(id);
      if (btnInputSite == null) {
        break missingId;
      }

      id = R.id.llAfterChose;
      LinearLayout llAfterChose = rootView.findViewById(id);
      if (llAfterChose == null) {
        break missingId;
      }

      id = R.id.llBeforeChose;
      LinearLayout llBeforeChose = rootView.findViewById(id);
      if (llBeforeChose == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // No ID is involved here: the root itself is cast. Because this happens before the remaining
      // lookups, a root that is not a RelativeLayout throws ClassCastException even if later views
      // are also missing.
      RelativeLayout rlRootParent = (RelativeLayout) rootView;

      id = R.id.rvSelectStations;
      RecyclerView rvSelectStations = rootView.findViewById(id);
      if (rvSelectStations == null) {
        break missingId;
      }

      id = R.id.rvStations;
      RecyclerView rvStations = rootView.findViewById(id);
      if (rvStations == null) {
        break missingId;
      }

      id = R.id.tvAddPrice;
      TextView tvAddPrice = rootView.findViewById(id);
      if (tvAddPrice == null) {
        break missingId;
      }

      id = R.id.tvAddPriceTitle;
      TextView tvAddPriceTitle = rootView.findViewById(id);
      if (tvAddPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLeftMeal;
      TextView tvLeftMeal = rootView.findViewById(id);
      if (tvLeftMeal == null) {
        break missingId;
      }

      id = R.id.tvStationInfo;
      TextView tvStationInfo = rootView.findViewById(id);
      if (tvStationInfo == null) {
        break missingId;
      }

      id = R.id.tvSwitchPosition;
      TextView tvSwitchPosition = rootView.findViewById(id);
      if (tvSwitchPosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast yields the same object as rlRootParent, so rootView and rlRootParent end
      // up identical.
      return new ActivityChargeSiteAddStationBinding((RelativeLayout) rootView, btnConfirm,
          btnInputSite, llAfterChose, llBeforeChose, rlBottom, rlRootParent, rvSelectStations,
          rvStations, tvAddPrice, tvAddPriceTitle, tvCity, tvLeftMeal, tvStationInfo,
          tvSwitchPosition, tvTitle);
    }
    // Only reachable through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
