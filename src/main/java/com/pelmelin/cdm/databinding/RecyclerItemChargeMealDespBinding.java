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

public final class RecyclerItemChargeMealDespBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RecyclerItemChargeMealDespBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChargeMealDespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChargeMealDespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_charge_meal_desp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChargeMealDespBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle first, then title. The first null breaks out with id still set to that
    // view's id, so if both are absent only tvSubTitle is named.
    missingId: {
      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new RecyclerItemChargeMealDespBinding((RelativeLayout) rootView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
