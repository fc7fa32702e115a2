/*
 * Holds typed references to the item_history_city_content layout: inflate loads the layout and
 * passes its root to bind, which finds tvName under that root and builds the holder through the
 * private constructor. The root itself serves as llRoot, so getRoot() and llRoot return the same
 * LinearLayout.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class ItemHistoryCityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private ItemHistoryCityContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the view is added
    // below only when attachToParent is true, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history_city_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCityContentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // llRoot is the root, so it is cast instead of searched for; a root of any other type throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means tvName was found, the only view checked.
      return new ItemHistoryCityContentBinding((LinearLayout) rootView, llRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
