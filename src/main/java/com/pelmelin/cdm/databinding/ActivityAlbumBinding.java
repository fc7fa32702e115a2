/*
 * Wraps the inflated R.layout.activity_album tree in an object that holds its root FrameLayout
 * plus typed references to the indicator and the ViewPager, so callers reach those views through
 * fields instead of repeated lookups. Both inflate overloads build the tree and hand it to bind,
 * which is the one place that finds the child views by id and fails at once when one is absent.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vpContent;

  private ActivityAlbumBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet the parent still supplies layout
    // params; attaching by hand below means bind always receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the exception then names.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityAlbumBinding((FrameLayout) rootView, indicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
