/*
 * Binds the views of the station banner detail layout to typed fields, so an activity reaches them
 * without its own lookups. inflate creates the layout and passes its root to bind, which finds
 * each required child by id and builds the binding, or throws an error naming the first id it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStationBannerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityStationBannerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the returned view as the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationBannerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. A failed search breaks out of the block with id
    // still naming the missing view, which the error message uses.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityStationBannerDetailBinding((LinearLayout) rootView, indicator, ivBack,
          tvTitle, vpContent);
    }
    // getResourceName turns the numeric id back into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
