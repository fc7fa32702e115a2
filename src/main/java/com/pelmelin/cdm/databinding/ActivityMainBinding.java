/*
 * Binds R.layout.activity_main, a FrameLayout root holding twenty-two required child views. Among
 * them are a pager, a radio group with four radio buttons, four container layouts with their
 * matching text views, three image views and several layout containers. inflate creates the tree
 * and hands its root to bind. bind checks each ID in turn, stops at the first one that is absent
 * and throws with its name. The constructor then stores every reference in a final field. Callers
 * use this instance as the single source of these views, so layout IDs and field types must stay
 * in step with the layout file.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.widgets.NotScrollViewPager;
import com.pelmelin.framework.common.widgets.NestRadioGroup;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The outermost view of the layout, a FrameLayout; it is kept apart from clRoot, which is a
   * ConstraintLayout found among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuideFinger;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llStation;

  /**
   * Typed as NotScrollViewPager, so the view in the layout with this ID must be that class or a
   * subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final NotScrollViewPager pagerContent;

  @NonNull
  public final RadioButton rbActive;

  /**
   * Although its name starts like the radio buttons, this field is a NestRadioGroup, not a
   * RadioButton.
   */
  @NonNull
  public final NestRadioGroup rbBottom;

  @NonNull
  public final RadioButton rbMap;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbStation;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as FrameLayout despite the rl prefix it shares with rlContent, which is a
   * RelativeLayout.
   */
  @NonNull
  public final FrameLayout rlGuideFrame;

  @NonNull
  public final TextView tvActiveText;

  @NonNull
  public final TextView tvMapText;

  @NonNull
  public final TextView tvMineText;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStationText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind exactly; several parameters share a
   * type, so a swap would still compile but wire the wrong views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGuide,
      @NonNull ImageView ivGuideFinger, @NonNull ImageView ivGuideLine,
      @NonNull LinearLayout llActive, @NonNull LinearLayout llMap, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llStation, @NonNull NotScrollViewPager pagerContent,
      @NonNull RadioButton rbActive, @NonNull NestRadioGroup rbBottom, @NonNull RadioButton rbMap,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbStation,
      @NonNull RelativeLayout rlContent, @NonNull FrameLayout rlGuideFrame,
      @NonNull TextView tvActiveText, @NonNull TextView tvMapText, @NonNull TextView tvMineText,
      @NonNull TextView tvNext, @NonNull TextView tvStationText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGuide = ivGuide;
    this.ivGuideFinger = ivGuideFinger;
    this.ivGuideLine = ivGuideLine;
    this.llActive = llActive;
    this.llMap = llMap;
    this.llMine = llMine;
    this.llStation = llStation;
    this.pagerContent = pagerContent;
    this.rbActive = rbActive;
    this.rbBottom = rbBottom;
    this.rbMap = rbMap;
    this.rbMine = rbMine;
    this.rbStation = rbStation;
    this.rlContent = rlContent;
    this.rlGuideFrame = rlGuideFrame;
    this.tvActiveText = tvActiveText;
    this.tvMapText = tvMapText;
    this.tvMineText = tvMineText;
    this.tvNext = tvNext;
    this.tvStationText = tvStationText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; passing true would return the
    // parent, and bind would then cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it names the failing view for
    // the message below.
    int id;
    // All twenty-two lookups sit in one labelled block, and any null value breaks straight to the
    // throw. With two images found but ivGuideLine missing, for instance, the remaining nineteen
    // lookups are skipped.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = (ImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivGuideFinger;
      ImageView ivGuideFinger = (ImageView) rootView.findViewById(id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      id = R.id.ivGuideLine;
      ImageView ivGuideLine = (ImageView) rootView.findViewById(id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = (LinearLayout) rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = (LinearLayout) rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = (LinearLayout) rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llStation;
      LinearLayout llStation = (LinearLayout) rootView.findViewById(id);
      if (llStation == null) {
        break missingId;
      }

      id = R.id.pagerContent;
      // findViewById returns a plain View, and the cast here checks the concrete pager type at
      // runtime.
      NotScrollViewPager pagerContent = (NotScrollViewPager) rootView.findViewById(id);
      if (pagerContent == null) {
        break missingId;
      }

      id = R.id.rbActive;
      RadioButton rbActive = (RadioButton) rootView.findViewById(id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.rbBottom;
      // A view with this ID that is not a NestRadioGroup causes a ClassCastException here rather
      // than the missing-view error.
      NestRadioGroup rbBottom = (NestRadioGroup) rootView.findViewById(id);
      if (rbBottom == null) {
        break missingId;
      }

      id = R.id.rbMap;
      RadioButton rbMap = (RadioButton) rootView.findViewById(id);
      if (rbMap == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = (RadioButton) rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rbStation;
      RadioButton rbStation = (RadioButton) rootView.findViewById(id);
      if (rbStation == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlGuideFrame;
      FrameLayout rlGuideFrame = (FrameLayout) rootView.findViewById(id);
      if (rlGuideFrame == null) {
        break missingId;
      }

      id = R.id.tvActiveText;
      TextView tvActiveText = (TextView) rootView.findViewById(id);
      if (tvActiveText == null) {
        break missingId;
      }

      id = R.id.tvMapText;
      TextView tvMapText = (TextView) rootView.findViewById(id);
      if (tvMapText == null) {
        break missingId;
      }

      id = R.id.tvMineText;
      TextView tvMineText = (TextView) rootView.findViewById(id);
      if (tvMineText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStationText;
      TextView tvStationText = (TextView) rootView.findViewById(id);
      if (tvStationText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast requires the inflated
      // root to be a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, clRoot, ivGuide, ivGuideFinger,
          ivGuideLine, llActive, llMap, llMine, llStation, pagerContent, rbActive, rbBottom, rbMap,
          rbMine, rbStation, rlContent, rlGuideFrame, tvActiveText, tvMapText, tvMineText, tvNext,
          tvStationText, tvTitle);
    }
    // Example: if every view up to tvNext exists but tvStationText does not, the message ends in
    // id/tvStationText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
