/*
 * Wraps the item_guideoptions layout so callers reach its only TextView child without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, which resolves the
 * child once and keeps the reference in a final field.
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

public final class ItemGuideoptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemGuideoptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and attachment is forced off, so the view is
    // added at most once, below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_guideoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideoptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemGuideoptionsBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
