/*
 * Binds a popup layout rooted in a LinearLayout to a RecyclerView and a TextView. inflate inflates
 * the layout and hands it to bind. bind looks up both ids and throws on the first one absent, so a
 * returned binding always holds both views.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class PopAreaChoserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; no adapter or layout manager is set. A RecyclerView displays no items until
   * its owner supplies both.
   */
  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvCurrentCity;

  /**
   * Private, called only from bind once both lookups have returned non-null.
   */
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
    // The layout is inflated against parent without attaching it. Attachment is done by the
    // addView call, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.pop_area_choser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAreaChoserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it identifying the missing view.
    missingId: {
      // rvArea is checked before tvCurrentCity. If both are absent, the message names rvArea.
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

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new PopAreaChoserBinding((LinearLayout) rootView, rvArea, tvCurrentCity);
    }
    // Produces a package:type/entry name so the exception says which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
