/*
 * Gives typed access to R.layout.activity_charge_meal_detail: a SuperButton, two RecyclerViews and
 * two TextViews under a RelativeLayout root. Callers obtain an instance through inflate, which
 * builds the layout and passes it to bind, or through bind directly on an existing view. bind
 * resolves the five children in declaration order and stops at the first one missing, so a binding
 * is only built with every field set.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityChargeMealDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnBuy;

  @NonNull
  public final RecyclerView rvDesp;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvChargeAbout;

  @NonNull
  public final TextView tvNodata;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private ActivityChargeMealDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnBuy, @NonNull RecyclerView rvDesp, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvChargeAbout, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rvDesp = rvDesp;
    this.rvInfo = rvInfo;
    this.tvChargeAbout = tvChargeAbout;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the code below attach manually while bind still gets the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_charge_meal_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeMealDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; on a break it still names the view that failed, so the message
    // points at one exact id.
    int id;
    missingId: {
      id = R.id.btnBuy;
      SuperButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.rvDesp;
      RecyclerView rvDesp = rootView.findViewById(id);
      if (rvDesp == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvChargeAbout;
      TextView tvChargeAbout = rootView.findViewById(id);
      if (tvChargeAbout == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityChargeMealDetailBinding((RelativeLayout) rootView, btnBuy, rvDesp, rvInfo,
          tvChargeAbout, tvNodata);
    }
    // With tvNodata absent but the other four present, id was last set to R.id.tvNodata, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
