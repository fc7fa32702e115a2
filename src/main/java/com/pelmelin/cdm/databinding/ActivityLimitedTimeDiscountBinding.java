/*
 * Holds the indicator and pager views of R.layout.activity_limited_time_discount, resolved once
 * from a LinearLayout root. inflate creates and optionally attaches the tree, then bind finds both
 * children or throws naming the one that is absent. The fields are final, so a binding stays tied
 * to the tree it was built from.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLimitedTimeDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vpContent;

  private ActivityLimitedTimeDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitedTimeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedTimeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.activity_limited_time_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitedTimeDiscountBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: any null lookup breaks out to the single error path
    // after the block.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout root.
      return new ActivityLimitedTimeDiscountBinding((LinearLayout) rootView, indicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the missing ID, for example one ending
    // in id/vpContent when only the indicator exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
