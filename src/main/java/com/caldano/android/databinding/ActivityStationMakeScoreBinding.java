/*
 * Gives an activity typed references to the views of the station score layout, whose root is
 * itself a SmartRefreshLayout. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each required child in order and throws a NullPointerException naming the first
 * missing id. The refresh field and getRoot return the same root object, because bind takes
 * refresh from the root instead of searching for it.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldano.android.R;

import per.wsj.library.AndRatingBar;

public final class ActivityStationMakeScoreBinding implements ViewBinding {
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
   * This is the same object as rootView. bind casts the root rather than finding a child by id.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationMakeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand after inflation. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_station_make_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SmartRefreshLayout, and each child id below must be present under it.
   */
  @NonNull
  public static ActivityStationMakeScoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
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

      // No lookup happens here and id is not updated. If the root is not a SmartRefreshLayout,
      // this cast throws ClassCastException before the remaining lookups run, rather than
      // producing the missing-view message.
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

      // The root is passed twice, once as rootView and once as refresh, so both fields share one
      // view.
      return new ActivityStationMakeScoreBinding((SmartRefreshLayout) rootView, barChargeSpeed,
          barSiteArround, barSiteEnvironment, barSiteManager, barSiteSize, btnWrite, refresh, rvData,
          tvCount, tvScore);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
