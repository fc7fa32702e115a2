/*
 * Binds the activity_use_habit layout, a RelativeLayout root with three RelativeLayouts and three
 * TextViews, to typed final fields. inflate loads the layout and calls bind, which checks the six
 * ids in order. bind either returns a holder with every field set or throws NullPointerException
 * naming the first id not found.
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

public final class ActivityUseHabitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCarType;

  @NonNull
  public final RelativeLayout rlPowerCount;

  @NonNull
  public final RelativeLayout rlPowerPerCount;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvPowerCount;

  @NonNull
  public final TextView tvPowerPerCount;

  private ActivityUseHabitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCarType, @NonNull RelativeLayout rlPowerCount,
      @NonNull RelativeLayout rlPowerPerCount, @NonNull TextView tvCarType,
      @NonNull TextView tvPowerCount, @NonNull TextView tvPowerPerCount) {
    this.rootView = rootView;
    this.rlCarType = rlCarType;
    this.rlPowerCount = rlPowerCount;
    this.rlPowerPerCount = rlPowerPerCount;
    this.tvCarType = tvCarType;
    this.tvPowerCount = tvPowerCount;
    this.tvPowerPerCount = tvPowerPerCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent and false, the inflater derives LayoutParams for the root but returns the root
    // itself. bind needs that root as the starting point of its search.
    View root = inflater.inflate(R.layout.activity_use_habit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseHabitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.rlCarType;
      // findViewById matches the root itself or any descendant. A match of another class throws
      // ClassCastException at this assignment.
      RelativeLayout rlCarType = rootView.findViewById(id);
      if (rlCarType == null) {
        break missingId;
      }

      id = R.id.rlPowerCount;
      RelativeLayout rlPowerCount = rootView.findViewById(id);
      if (rlPowerCount == null) {
        break missingId;
      }

      id = R.id.rlPowerPerCount;
      RelativeLayout rlPowerPerCount = rootView.findViewById(id);
      if (rlPowerPerCount == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tvPowerCount;
      TextView tvPowerCount = rootView.findViewById(id);
      if (tvPowerCount == null) {
        break missingId;
      }

      id = R.id.tvPowerPerCount;
      TextView tvPowerPerCount = rootView.findViewById(id);
      if (tvPowerPerCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ActivityUseHabitBinding((RelativeLayout) rootView, rlCarType, rlPowerCount,
          rlPowerPerCount, tvCarType, tvPowerCount, tvPowerPerCount);
    }
    // id keeps the value of the failed lookup. For example, it holds R.id.tvCarType when the three
    // RelativeLayouts are found but that TextView is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
