/*
 * Binds the inflated layout_dialog_citymultilevel view tree to typed fields: a tab strip, a
 * cancel, a confirm and a title text view, and a ViewPager, all under a LinearLayoutCompat root.
 * Callers either inflate the layout, which then goes through bind, or hand an already inflated
 * view to bind directly. bind looks up the five children in a fixed order and builds the object
 * only when all are found; otherwise it throws, naming the first ID that was absent.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldano.android.R;
import com.caldano.android.widgets.FixPagerSlidingTabStrip;

public final class LayoutDialogCitymultilevelBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FixPagerSlidingTabStrip pstTitles;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private LayoutDialogCitymultilevelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FixPagerSlidingTabStrip pstTitles, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pstTitles = pstTitles;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCitymultilevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCitymultilevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters; attachToRoot
    // is always false here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_dialog_citymultilevel, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCitymultilevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the first missing
    // view and skips the later lookups.
    missingId: {
      id = R.id.pst_titles;
      FixPagerSlidingTabStrip pstTitles = rootView.findViewById(id);
      if (pstTitles == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the bound view itself to be a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new LayoutDialogCitymultilevelBinding((LinearLayoutCompat) rootView, pstTitles,
          tvCancel, tvConfirm, tvTitle, viewPager);
    }
    // For example, if tv_cancel is absent, id still holds R.id.tv_cancel and the message ends with
    // its full name, in the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
