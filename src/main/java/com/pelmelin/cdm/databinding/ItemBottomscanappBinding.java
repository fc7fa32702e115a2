/*
 * Binds the item_bottomscanapp layout, a LinearLayout root with seven child views, to typed final
 * fields. Either inflate overload builds the view tree and hands it to bind. bind looks each child
 * up by ID and calls the private constructor only when all seven are found; otherwise it throws
 * with the resource name of the first ID it could not find.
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

public final class ItemBottomscanappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoinActive;

  @NonNull
  public final TextView btnScanCode;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final TextView tvActive1;

  @NonNull
  public final TextView tvActive2;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRecommend;

  private ItemBottomscanappBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoinActive,
      @NonNull TextView btnScanCode, @NonNull LinearLayout llActive, @NonNull TextView tvActive1,
      @NonNull TextView tvActive2, @NonNull TextView tvPriceUnit, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.btnJoinActive = btnJoinActive;
    this.btnScanCode = btnScanCode;
    this.llActive = llActive;
    this.tvActive1 = tvActive1;
    this.tvActive2 = tvActive2;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomscanappBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's own
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomscanappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be built from the root's layout_ attributes.
    // attach stays false because with true the inflater would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_bottomscanapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomscanappBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labelled block leaves id on the ID that
    // was not found. For example, with tvActive2 and tvRecommend both absent, the search stops at
    // tvActive2 and reports it.
    missingId: {
      id = R.id.btnJoinActive;
      TextView btnJoinActive = (TextView) rootView.findViewById(id);
      if (btnJoinActive == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      TextView btnScanCode = (TextView) rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = (LinearLayout) rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.tvActive1;
      TextView tvActive1 = (TextView) rootView.findViewById(id);
      if (tvActive1 == null) {
        break missingId;
      }

      id = R.id.tvActive2;
      TextView tvActive2 = (TextView) rootView.findViewById(id);
      if (tvActive2 == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = (TextView) rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = (TextView) rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose root is another type
      // throws ClassCastException here.
      return new ItemBottomscanappBinding((LinearLayout) rootView, btnJoinActive, btnScanCode,
          llActive, tvActive1, tvActive2, tvPriceUnit, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
