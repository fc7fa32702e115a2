/*
 * Binds a time picker layout rooted in a LinearLayout to six WheelViews, one nested LinearLayout
 * and two text views, all exposed as final fields. inflate inflates the layout and then calls
 * bind. bind checks every id in a fixed order and either constructs the binding or throws an
 * exception naming the first absent view. The wheels are only located here; their ranges,
 * listeners and visibility are left entirely to the caller.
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

import com.contrarywind.view.WheelView;
import com.caldano.android.R;

public final class LayoutPickerviewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six WheelView fields share one type, so the compiler cannot tell them apart. Their correct
   * assignment depends only on argument order in bind matching the constructor.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * timepicker is a LinearLayout child found by id and is distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final WheelView year;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private LayoutPickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually means a call with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerviewTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the view that was missing.
    missingId: {
      // The check order is day, hour, min, month, second, timepicker, tvCancel, tvComplete, year,
      // which is not calendar order. If only min and year are missing, the thrown message names
      // min.
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The argument order here must match the constructor parameter order. Swapping hour and min,
      // for example, compiles silently but wires each field to the other wheel.
      return new LayoutPickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancel, tvComplete, year);
    }
    // Turns the failing integer id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
