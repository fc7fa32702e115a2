/*
 * Binds the fragment_limit_discount layout, a FrameLayout root holding a scroll-to-top image, a
 * SmartRefreshLayout, an ExposureRecyclerView and a tvNodata text view. Here refresh is a child
 * found by its own ID, so it is a different object from getRoot(). inflate builds the tree, and
 * bind resolves the four children in order, throwing on the first one missing.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;
import com.wp.exposure.ExposureRecyclerView;

public final class FragmentLimitDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ExposureRecyclerView rvData;

  @NonNull
  public final TextView tvNodata;

  private FragmentLimitDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScrollTop, @NonNull SmartRefreshLayout refresh,
      @NonNull ExposureRecyclerView rvData, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivScrollTop = ivScrollTop;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the FrameLayout root that bind casts. With attachToParent true
    // the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_limit_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivScrollTop;
      ImageView ivScrollTop = rootView.findViewById(id);
      if (ivScrollTop == null) {
        break missingId;
      }

      // refresh is located by ID like any other child, so its absence is reported as a missing
      // R.id.refresh.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvData;
      ExposureRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FragmentLimitDiscountBinding((FrameLayout) rootView, ivScrollTop, refresh, rvData,
          tvNodata);
    }
    // id holds whichever of the four IDs failed first. For example, it is R.id.rvData when
    // ivScrollTop and refresh were found but rvData was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
