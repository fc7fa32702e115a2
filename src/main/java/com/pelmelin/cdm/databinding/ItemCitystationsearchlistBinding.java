/*
 * Gives typed access to tvAddress and tvName, the two labels of the item_citystationsearchlist
 * layout under a LinearLayout root. Callers either inflate a new row, optionally adding it to a
 * parent, or bind an existing view. Both paths end in bind, which fails fast with the missing
 * view's resource name.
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

public final class ItemCitystationsearchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemCitystationsearchlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitystationsearchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitystationsearchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_citystationsearchlist, parent, false);
    if (attachToParent) {
      // The row is added by hand after inflating, so the binding's root is the row itself even
      // when it is placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitystationsearchlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCitystationsearchlistBinding((LinearLayout) rootView, tvAddress, tvName);
    }
    // Reached only by a break, where id holds the first ID that findViewById could not find. For
    // example, a layout lacking tvAddress reports that name before tvName is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
