/*
 * Binds the dialog_bottomwheel_date layout: three WheelViews for day, month and year plus cancel
 * and complete TextViews. They sit under a LinearLayout root that is also published as llPicker.
 * inflate builds the tree and passes the root to bind, which collects each child by ID and throws
 * naming the first one it cannot find.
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

import com.contrarywind.view.WheelView;
import com.pelmelin.cdm.R;

public final class DialogBottomwheelDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomwheelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the single attach step below is controlled by attachToParent.
    // That step requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottomwheel_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomwheelDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llPicker needs no lookup because it is the root cast to LinearLayout, so it and getRoot()
      // are one object. A root of another type throws ClassCastException before any ID is checked.
      LinearLayout llPicker = (LinearLayout) rootView;

      // Lookups run tvCancel, tvComplete, viewDay, viewMonth, then viewYear, and each writes its
      // ID to id first.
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

      // Example: if only viewYear is missing, the four earlier lookups succeed. The break leaves
      // id equal to R.id.viewYear, and that name appears in the exception.
      id = R.id.viewYear;
      WheelView viewYear = rootView.findViewById(id);
      if (viewYear == null) {
        break missingId;
      }

      return new DialogBottomwheelDateBinding((LinearLayout) rootView, llPicker, tvCancel,
          tvComplete, viewDay, viewMonth, viewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
