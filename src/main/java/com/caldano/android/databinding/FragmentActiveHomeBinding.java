/*
 * Wraps the active-home fragment layout, whose root is a pull-to-refresh SmartRefreshLayout
 * holding a banner, four SuperButtons, a FrameLayout, a MagicIndicator and a ViewPager. inflate
 * loads the layout and always passes the root to bind. bind looks up the eight children by ID in
 * declaration order and builds an immutable holder. The first missing child aborts with a
 * NullPointerException that names it. The refresh field is the root itself, so refresh and getRoot
 * return one object.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentActiveHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final SuperButton btnActive;

  @NonNull
  public final SuperButton btnBuy;

  @NonNull
  public final SuperButton btnDiscount;

  @NonNull
  public final SuperButton btnNewUser;

  @NonNull
  public final FrameLayout flTable;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Filled from the root by a cast, not a lookup, so it always refers to the root and never to a
   * nested refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ViewPager vpContent;

  private FragmentActiveHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerContent, @NonNull SuperButton btnActive, @NonNull SuperButton btnBuy,
      @NonNull SuperButton btnDiscount, @NonNull SuperButton btnNewUser,
      @NonNull FrameLayout flTable, @NonNull MagicIndicator indicator,
      @NonNull SmartRefreshLayout refresh, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.btnActive = btnActive;
    this.btnBuy = btnBuy;
    this.btnDiscount = btnDiscount;
    this.btnNewUser = btnNewUser;
    this.flTable = flTable;
    this.indicator = indicator;
    this.refresh = refresh;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws after inflation has
    // already happened.
    View root = inflater.inflate(R.layout.fragment_active_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names exactly the view that
      // was not found.
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.btnActive;
      SuperButton btnActive = rootView.findViewById(id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      SuperButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      SuperButton btnDiscount = rootView.findViewById(id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnNewUser;
      SuperButton btnNewUser = rootView.findViewById(id);
      if (btnNewUser == null) {
        break missingId;
      }

      id = R.id.flTable;
      FrameLayout flTable = rootView.findViewById(id);
      if (flTable == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Sits between the indicator and vpContent lookups. If the root is not a SmartRefreshLayout,
      // this throws ClassCastException and vpContent is never looked up.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts act on the same
      // object.
      return new FragmentActiveHomeBinding((SmartRefreshLayout) rootView, bannerContent, btnActive,
          btnBuy, btnDiscount, btnNewUser, flTable, indicator, refresh, vpContent);
    }
    // For example, a layout lacking vpContent passes the first seven lookups and fails here with
    // the resource name of vpContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
