/*
 * Binds the fragment_active_home layout, whose SmartRefreshLayout root wraps a Banner, a
 * SuperButton, four TextViews, a FrameLayout, a MagicIndicator and a ViewPager. inflate builds the
 * view tree and passes it to bind. bind resolves the children one by one in a fixed order and
 * throws as soon as an ID has no match. The refresh field is not looked up at all: it is the root
 * itself, so refresh and getRoot() return the same object.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelmelin.cdm.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.androidman.SuperButton;

public final class FragmentActiveHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final SuperButton bannerHolder;

  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnDiscount;

  @NonNull
  public final TextView btnNewUser;

  @NonNull
  public final FrameLayout flTable;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Same object as rootView; bind sets it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ViewPager vpContent;

  private FragmentActiveHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerContent, @NonNull SuperButton bannerHolder, @NonNull TextView btnActive,
      @NonNull TextView btnBuy, @NonNull TextView btnDiscount, @NonNull TextView btnNewUser,
      @NonNull FrameLayout flTable, @NonNull MagicIndicator indicator,
      @NonNull SmartRefreshLayout refresh, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerHolder = bannerHolder;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root, which bind needs for its casts, and
    // passing parent lets the root take layout params from it. When attachToParent is true,
    // addView is called, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.fragment_active_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup fails and breaks out of this block, id
    // names the first missing view in the order bannerContent, bannerHolder, btnActive, btnBuy,
    // btnDiscount, btnNewUser, flTable, indicator, vpContent.
    missingId: {
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.bannerHolder;
      SuperButton bannerHolder = rootView.findViewById(id);
      if (bannerHolder == null) {
        break missingId;
      }

      id = R.id.btnActive;
      TextView btnActive = rootView.findViewById(id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      TextView btnDiscount = rootView.findViewById(id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnNewUser;
      TextView btnNewUser = rootView.findViewById(id);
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

      // The root doubles as the refresh view, so no lookup is needed. A root of another type makes
      // this cast throw ClassCastException rather than the missing-view exception.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentActiveHomeBinding((SmartRefreshLayout) rootView, bannerContent,
          bannerHolder, btnActive, btnBuy, btnDiscount, btnNewUser, flTable, indicator, refresh,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
