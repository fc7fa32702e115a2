/*
 * Binds the dialog_bottomwheel layout: a single WheelView plus cancel and complete TextViews,
 * inside a LinearLayout root that is also exposed as llPicker. inflate creates the view tree and
 * hands its root to bind. bind resolves the children by ID and fails on the first one that is
 * absent.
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

public final class DialogBottomwheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final WheelView picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  private DialogBottomwheelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPicker,
      @NonNull WheelView picker, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.llPicker = llPicker;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomwheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomwheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when requested. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottomwheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomwheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as llPicker and is taken by cast rather than by lookup, before id is ever
      // set. A root that is not a LinearLayout throws ClassCastException here, before any ID
      // check.
      LinearLayout llPicker = (LinearLayout) rootView;

      // Views are checked in the order picker, tvCancel, tvComplete. id always holds the ID of the
      // lookup in progress, so the error below names it.
      id = R.id.picker;
      WheelView picker = rootView.findViewById(id);
      if (picker == null) {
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

      return new DialogBottomwheelBinding((LinearLayout) rootView, llPicker, picker, tvCancel,
          tvComplete);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
