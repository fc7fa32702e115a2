/*
 * Binds the fragment_price_rule_common layout, whose root is a SmartRefreshLayout, together with a
 * RecyclerView and two TextViews. The inflate overloads inflate the layout, optionally add it to a
 * parent, and delegate to bind. bind casts the root first, then looks up the three children by id,
 * and throws with the resource name of the first one it cannot find.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldano.android.R;

public final class FragmentPriceRuleCommonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvTip;

  private FragmentPriceRuleCommonBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvData,
      @NonNull TextView tvNodata, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvNodata = tvNodata;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceRuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceRuleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. The parent, if given,
    // only supplies layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_price_rule_common, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceRuleCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws a
    // ClassCastException even when every child exists. refresh and getRoot() are the same object.
    int id;
    missingId: {
      // Checked in the order rvData, tvNodata, tvTip. If tvNodata and tvTip are both missing, only
      // tvNodata is reported.
      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentPriceRuleCommonBinding((SmartRefreshLayout) rootView, refresh, rvData,
          tvNodata, tvTip);
    }
    // For example, a missing tvTip gives a message ending in its full resource name, such as
    // package:id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
