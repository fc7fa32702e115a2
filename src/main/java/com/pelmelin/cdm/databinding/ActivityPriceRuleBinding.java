/*
 * Holds typed references to the root LinearLayout of the activity_price_rule layout and to its
 * MagicIndicator, ImageView and ViewPager children. The inflate overloads create the view tree and
 * pass it to bind, which is also usable on its own. bind checks each child in turn and throws a
 * NullPointerException that names the first id it cannot resolve.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPriceRuleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so callers can get an instance only through bind or inflate, both of which check
   * every view for null first.
   */
  private ActivityPriceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching happens below so the
    // returned view is always the layout root. attachToParent set to true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_price_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceRuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      // findViewById includes rootView itself in its search, then its descendants.
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityPriceRuleBinding((LinearLayout) rootView, indicator, ivBack, vpContent);
    }
    // For example, with ivBack absent, indicator resolves, id stays R.id.ivBack, and vpContent is
    // never looked up; getResourceName then gives the name in package:id/ivBack form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
