/*
 * Binds the station score layout to typed fields: a SmartRefreshLayout root holding five
 * AndRatingBar widgets, a CardView, a RecyclerView and two TextViews. Both inflate overloads load
 * R.layout.activity_station_make_score and end in bind, which can also be called on a root
 * inflated elsewhere. bind looks up each child by id in a fixed order and creates the holder only
 * when every one is found. Otherwise it throws an exception naming the first id that was missing.
 * Every field is final, so nothing changes after construction.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

import per.wsj.library.AndRatingBar;

public final class ActivityStationMakeScoreBinding implements ViewBinding {
  /**
   * Same instance as refresh, because bind passes the root view for both arguments.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AndRatingBar barChargeSpeed;

  @NonNull
  public final AndRatingBar barSiteArround;

  @NonNull
  public final AndRatingBar barSiteEnvironment;

  @NonNull
  public final AndRatingBar barSiteManager;

  @NonNull
  public final AndRatingBar barSiteSize;

  @NonNull
  public final CardView btnWrite;

  /**
   * Never looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvScore;

  private ActivityStationMakeScoreBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AndRatingBar barChargeSpeed, @NonNull AndRatingBar barSiteArround,
      @NonNull AndRatingBar barSiteEnvironment, @NonNull AndRatingBar barSiteManager,
      @NonNull AndRatingBar barSiteSize, @NonNull CardView btnWrite,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvData, @NonNull TextView tvCount,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.barChargeSpeed = barChargeSpeed;
    this.barSiteArround = barSiteArround;
    this.barSiteEnvironment = barSiteEnvironment;
    this.barSiteManager = barSiteManager;
    this.barSiteSize = barSiteSize;
    this.btnWrite = btnWrite;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvCount = tvCount;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationMakeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationMakeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent without
    // attaching it. The call therefore returns the layout's own root, and bind receives that
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_station_make_score, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationMakeScoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. If a view is found under this id
      // but is of another class, the assignment throws ClassCastException.
      id = R.id.barChargeSpeed;
      AndRatingBar barChargeSpeed = rootView.findViewById(id);
      if (barChargeSpeed == null) {
        break missingId;
      }

      id = R.id.barSiteArround;
      AndRatingBar barSiteArround = rootView.findViewById(id);
      if (barSiteArround == null) {
        break missingId;
      }

      id = R.id.barSiteEnvironment;
      AndRatingBar barSiteEnvironment = rootView.findViewById(id);
      if (barSiteEnvironment == null) {
        break missingId;
      }

      id = R.id.barSiteManager;
      AndRatingBar barSiteManager = rootView.findViewById(id);
      if (barSiteManager == null) {
        break missingId;
      }

      id = R.id.barSiteSize;
      AndRatingBar barSiteSize = rootView.findViewById(id);
      if (barSiteSize == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      CardView btnWrite = rootView.findViewById(id);
      if (btnWrite == null) {
        break missingId;
      }

      // The root itself must be a SmartRefreshLayout, or this cast throws ClassCastException
      // before the remaining ids are checked.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ActivityStationMakeScoreBinding((SmartRefreshLayout) rootView, barChargeSpeed,
          barSiteArround, barSiteEnvironment, barSiteManager, barSiteSize, btnWrite, refresh,
          rvData, tvCount, tvScore);
    }
    // Reached only through a break, so id holds the first id that was not found, and the lookups
    // after it were never tried. getResourceName gives that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
