/*
 * Holds typed references to the fragment_price_rule_common layout, whose root is a
 * SmartRefreshLayout holding a RecyclerView, a no-data TextView and a tip TextView. inflate builds
 * the layout and passes its root to bind. bind reuses the root as the refresh view, checks the
 * three children and returns a holder whose fields are all non-null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;

public final class FragmentPriceRuleCommonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, since bind takes it from a cast of the root rather than an id lookup.
   */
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
    // Attachment is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_price_rule_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceRuleCommonBinding bind(@NonNull View rootView) {
    // Cast first, so a non-SmartRefreshLayout root fails with ClassCastException before any child
    // is searched.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    int id;
    // Order is rvData, tvNodata, tvTip, and id always holds the id being checked. A layout missing
    // only tvTip passes two checks and reports tvTip.
    missingId: {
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
