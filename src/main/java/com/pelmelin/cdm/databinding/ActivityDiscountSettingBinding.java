/*
 * Exposes two SuperButtons, a LinearLayout, a RecyclerView and a plain View of the
 * activity_discount_setting layout under a RelativeLayout root. Callers either use inflate, which
 * builds the tree detached and then binds it, or call bind on an existing root. bind finds the
 * five views by ID and fails with a NullPointerException naming the first absent ID.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityDiscountSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnReset;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Declared as View, so bind accepts any view type under R.id.viewTop.
   */
  @NonNull
  public final View viewTop;

  private ActivityDiscountSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnReset, @NonNull SuperButton btnSubmit,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvData, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.rvData = rvData;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_discount_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to it. The order is btnReset, btnSubmit,
    // llBottom, rvData, viewTop, so a tree missing llBottom and viewTop reports llBottom.
    missingId: {
      id = R.id.btnReset;
      SuperButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the RelativeLayout cast on the root comes
      // last.
      return new ActivityDiscountSettingBinding((RelativeLayout) rootView, btnReset, btnSubmit,
          llBottom, rvData, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
