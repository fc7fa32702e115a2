/*
 * Binds the item_squrepie layout, a LinearLayout root with one TextView and one plain View found
 * by id. inflate builds the tree and bind checks both children. bind returns an instance or throws
 * a NullPointerException naming the first missing one.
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

public final class ItemSqurepieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewSqure;

  private ItemSqurepieBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull View viewSqure) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewSqure = viewSqure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSqurepieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSqurepieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_squrepie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSqurepieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // tvContent is checked before viewSqure, so if both are missing, the message names tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewSqure;
      View viewSqure = rootView.findViewById(id);
      if (viewSqure == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new ItemSqurepieBinding((LinearLayout) rootView, tvContent, viewSqure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
