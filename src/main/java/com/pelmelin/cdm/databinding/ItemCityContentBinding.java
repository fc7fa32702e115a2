/*
 * Wraps the item_city_content layout, a LinearLayout root with tvName, tvPinYin and a plain View
 * called viewLine, as final typed fields. Both inflate overloads create the views and end in bind.
 * bind resolves the three children by ID in that order and builds the binding only when every one
 * is present.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemCityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinYin;

  @NonNull
  public final View viewLine;

  private ItemCityContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPinYin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPinYin = tvPinYin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tvName, tvPinYin, viewLine. The first null breaks out with id still set to
    // that view's ID, so if tvPinYin and viewLine are both absent, the message names tvPinYin.
    missingId: {
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPinYin;
      TextView tvPinYin = (TextView) rootView.findViewById(id);
      if (tvPinYin == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // No cast is needed here because the field is declared as plain View, so any view type under
      // this ID is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCityContentBinding((LinearLayout) rootView, tvName, tvPinYin, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
