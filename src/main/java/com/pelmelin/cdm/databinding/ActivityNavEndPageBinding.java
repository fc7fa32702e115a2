/*
 * Gives typed references to the activity_nav_end_page layout, whose root is a LinearLayout,
 * covering a Banner, a bottom RelativeLayout, a RecyclerView and two text views, one a
 * MarqueeTextView. Both inflate overloads inflate that layout and call bind. bind finds the five
 * views by ID beneath the root and passes them to the private constructor. The fields are final,
 * so the binding stays fixed to that tree.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.widgets.MarqueeTextView;
import com.youth.banner.Banner;

public final class ActivityNavEndPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerContent;

  @NonNull
  public final RelativeLayout rlBottomView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvIndictor;

  @NonNull
  public final MarqueeTextView tvPark;

  private ActivityNavEndPageBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerContent, @NonNull RelativeLayout rlBottomView,
      @NonNull RecyclerView rvData, @NonNull TextView tvIndictor,
      @NonNull MarqueeTextView tvPark) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.rlBottomView = rlBottomView;
    this.rvData = rvData;
    this.tvIndictor = tvIndictor;
    this.tvPark = tvPark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits for addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_nav_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavEndPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go bannerContent, rlBottomView, rvData, tvIndictor, tvPark, and the first null one
    // breaks to the throw. For example, with both rvData and tvPark missing, rvData is reported.
    missingId: {
      id = R.id.bannerContent;
      Banner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.rlBottomView;
      RelativeLayout rlBottomView = rootView.findViewById(id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvIndictor;
      TextView tvIndictor = rootView.findViewById(id);
      if (tvIndictor == null) {
        break missingId;
      }

      id = R.id.tvPark;
      // findViewById's result is assigned straight to MarqueeTextView, so a view with this ID of
      // another class would fail the cast.
      MarqueeTextView tvPark = rootView.findViewById(id);
      if (tvPark == null) {
        break missingId;
      }

      // Runs only after all five views are found; a non-LinearLayout root throws
      // ClassCastException.
      return new ActivityNavEndPageBinding((LinearLayout) rootView, bannerContent, rlBottomView,
          rvData, tvIndictor, tvPark);
    }
    // Converts the failing ID to its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
