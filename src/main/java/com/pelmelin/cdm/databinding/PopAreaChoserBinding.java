/*
 * Gives typed access to the pop_area_choser layout: a RecyclerView and a TextView under a
 * LinearLayout root. inflate creates the view tree from the resource and hands it to bind. bind
 * builds the object only after both ids resolve, so neither field is null.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class PopAreaChoserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvCurrentCity;

  private PopAreaChoserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvArea,
      @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAreaChoserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAreaChoserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the new root, not parent, is bound. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_area_choser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rvArea, then tvCurrentCity. If rvArea is absent the search stops, and tvCurrentCity
   * is never checked.
   */
  @NonNull
  public static PopAreaChoserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.rvArea;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tvCurrentCity;
      TextView tvCurrentCity = rootView.findViewById(id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopAreaChoserBinding((LinearLayout) rootView, rvArea, tvCurrentCity);
    }
    // id still holds whichever lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
