/*
 * Holds typed references to fragment_nearby's views under a FrameLayout root. These include a
 * SmartRefreshLayout found by id, an ExposureRecyclerView, a scroll-to-top image and two message
 * TextViews. inflate creates the root detached, adds it to parent on request and passes it to
 * bind. bind resolves the six children in order and throws naming the first one missing.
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

public final class FragmentNearbyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivScrollTop;

  /**
   * A child found by id under the FrameLayout root, so unlike a refresh-rooted layout it is a
   * different object from rootView.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Declared as ExposureRecyclerView, so the layout entry with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExposureRecyclerView rvData;

  @NonNull
  public final TextView tvErrorLocation;

  @NonNull
  public final TextView tvNodata;

  private FragmentNearbyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivScrollTop, @NonNull SmartRefreshLayout refresh,
      @NonNull ExposureRecyclerView rvData, @NonNull TextView tvErrorLocation,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivScrollTop = ivScrollTop;
    this.refresh = refresh;
    this.rvData = rvData;
    this.tvErrorLocation = tvErrorLocation;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only helps build layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break exits with the first missing id. Lookup order
    // is flContainer, ivScrollTop, refresh, rvData, tvErrorLocation, tvNodata, and a layout
    // lacking refresh and tvNodata reports refresh.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivScrollTop;
      ImageView ivScrollTop = rootView.findViewById(id);
      if (ivScrollTop == null) {
        break missingId;
      }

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

      id = R.id.tvErrorLocation;
      TextView tvErrorLocation = rootView.findViewById(id);
      if (tvErrorLocation == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException after every lookup has passed.
      return new FragmentNearbyBinding((FrameLayout) rootView, flContainer, ivScrollTop, refresh,
          rvData, tvErrorLocation, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
