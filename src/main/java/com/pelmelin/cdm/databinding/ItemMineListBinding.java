/*
 * Binds item_mine_list, a RelativeLayout root with two TextViews, tvEndText and tvTitle. Both
 * inflate overloads build the tree and call bind, which finds both children once and holds them
 * with the root in final fields.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemMineListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvTitle;

  private ItemMineListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEndText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEndText = tvEndText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only, since attachment is off here. The addView
    // below is the sole attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // tvEndText is searched first. If both children are missing, the exception names tvEndText and
    // tvTitle is never looked up.
    missingId: {
      id = R.id.tvEndText;
      TextView tvEndText = rootView.findViewById(id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups succeed, so a wrong root type is reported
      // as ClassCastException only then.
      return new ItemMineListBinding((RelativeLayout) rootView, tvEndText, tvTitle);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null, converted here
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
