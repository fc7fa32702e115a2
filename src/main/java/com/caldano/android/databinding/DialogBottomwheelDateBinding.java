/*
 * Wraps the date-wheel dialog layout so callers get typed references to its cancel and complete
 * labels and its day, month and year wheels instead of looking each one up by ID. Callers use one
 * of the two inflate methods or call bind on a view that is already inflated. Every inflate ends
 * in bind, which does the lookups and builds one immutable holder. The root LinearLayout also
 * fills llPicker, so llPicker and getRoot return the same object.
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

public final class DialogBottomwheelDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final WheelView viewDay;

  @NonNull
  public final WheelView viewMonth;

  @NonNull
  public final WheelView viewYear;

  private DialogBottomwheelDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPicker, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull WheelView viewDay, @NonNull WheelView viewMonth, @NonNull WheelView viewYear) {
    this.rootView = rootView;
    this.llPicker = llPicker;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.viewDay = viewDay;
    this.viewMonth = viewMonth;
    this.viewYear = viewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomwheelDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomwheelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type, and attaching is done by hand below. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottomwheel_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomwheelDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout, before any lookup
      // runs.
      LinearLayout llPicker = (LinearLayout) rootView;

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

      id = R.id.viewDay;
      WheelView viewDay = rootView.findViewById(id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.viewMonth;
      WheelView viewMonth = rootView.findViewById(id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.viewYear;
      WheelView viewYear = rootView.findViewById(id);
      if (viewYear == null) {
        break missingId;
      }

      return new DialogBottomwheelDateBinding((LinearLayout) rootView, llPicker, tvCancel,
          tvComplete, viewDay, viewMonth, viewYear);
    }
    // id still holds the ID that failed. For example, if viewDay was found but viewMonth was not,
    // id is R.id.viewMonth and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
