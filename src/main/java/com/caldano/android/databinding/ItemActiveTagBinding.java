/*
 * Binds the item_active_tag layout, a root LinearLayout with one TextView, to typed fields. The
 * inflate overloads inflate it, attach it only when asked, and pass the root to bind, which throws
 * if the text view is absent.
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

public final class ItemActiveTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemActiveTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root. The parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_active_tag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveTagBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and fail below.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws a
      // ClassCastException after tvTitle is found.
      return new ItemActiveTagBinding((LinearLayout) rootView, tvTitle);
    }
    // The message ends with the full resource name of tvTitle, such as package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
