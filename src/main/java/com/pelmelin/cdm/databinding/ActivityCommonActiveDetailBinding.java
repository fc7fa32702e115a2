/*
 * Wraps ten views of the activity_common_active_detail layout with a RelativeLayout root: two
 * SuperButtons, three ImageViews, two LinearLayouts, a nested RelativeLayout, a plain View and a
 * WebView. inflate builds the layout detached, attaches it only on request and passes the root to
 * bind. bind resolves each view by ID in field order and builds the binding only when all ten are
 * present. The first absent ID ends the search and is reported in a NullPointerException.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

/**
 * 通用活动详情
 */
public final class ActivityCommonActiveDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnEnd;

  @NonNull
  public final SuperButton btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final RelativeLayout rlTitleRoot;

  /**
   * Typed as a plain View, so any view class under R.id.viewSpace satisfies bind.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final WebView wbContent;

  private ActivityCommonActiveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnEnd, @NonNull SuperButton btnStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ImageView ivWarn, @NonNull LinearLayout llBottomRoot,
      @NonNull LinearLayout llContentRoot, @NonNull RelativeLayout rlTitleRoot,
      @NonNull View viewSpace, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivWarn = ivWarn;
    this.llBottomRoot = llBottomRoot;
    this.llContentRoot = llContentRoot;
    this.rlTitleRoot = rlTitleRoot;
    this.viewSpace = viewSpace;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root rather than the
    // parent, while still letting the parent lend layout params.
    View root = inflater.inflate(R.layout.activity_common_active_detail, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonActiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block with id left on its ID. Checks run
    // in field order, so a layout missing only ivShare and wbContent reports ivShare.
    missingId: {
      id = R.id.btnEnd;
      SuperButton btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      SuperButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.llBottomRoot;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = rootView.findViewById(id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.rlTitleRoot;
      RelativeLayout rlTitleRoot = rootView.findViewById(id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.wbContent;
      WebView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast to RelativeLayout here,
      // after them.
      return new ActivityCommonActiveDetailBinding((RelativeLayout) rootView, btnEnd, btnStart, ivBack,
          ivShare, ivWarn, llBottomRoot, llContentRoot, rlTitleRoot, viewSpace, wbContent);
    }
    // Converts the failed ID to its resource name, so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
