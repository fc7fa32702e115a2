/*
 * Gives typed access to the views of layout_dialog_multilevel: a tab strip, a title text view and
 * a ViewPager, with a LinearLayoutCompat as root. Both inflate overloads end in bind, which
 * resolves the three children by ID in order and either returns a fully filled binding or throws a
 * NullPointerException carrying the resource name of the first child it could not find.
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

public final class LayoutDialogMultilevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FixPagerSlidingTabStrip pstTitles;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private LayoutDialogMultilevelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FixPagerSlidingTabStrip pstTitles, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pstTitles = pstTitles;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMultilevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMultilevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; attaching, if asked, is a separate addView.
    View root = inflater.inflate(R.layout.layout_dialog_multilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMultilevelBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block jumps to the throw below with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.pst_titles;
      FixPagerSlidingTabStrip pstTitles = rootView.findViewById(id);
      if (pstTitles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so it is named in the error only when the tab strip and title were both
      // found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a differently typed root throws a ClassCastException here
      // instead of the missing-view error.
      return new LayoutDialogMultilevelBinding((LinearLayoutCompat) rootView, pstTitles, tvTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
