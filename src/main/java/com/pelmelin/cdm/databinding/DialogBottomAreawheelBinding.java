/*
 * Binds the dialog_bottom_areawheel layout: two WheelView pickers plus cancel and complete
 * TextViews, all under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up each child by ID in a fixed order and packages them, or throws when one is absent.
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

public final class DialogBottomAreawheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView areaPicker;

  @NonNull
  public final WheelView cityPicker;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  private DialogBottomAreawheelBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView areaPicker, @NonNull WheelView cityPicker,
      @NonNull LinearLayout llPicker, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.areaPicker = areaPicker;
    this.cityPicker = cityPicker;
    this.llPicker = llPicker;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAreawheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAreawheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, and parent only informs layout parameters. Attachment
    // happens just below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_areawheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAreawheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run areaPicker, cityPicker, tvCancel, then tvComplete. The first one findViewById
    // cannot find under rootView ends the block with id still set to its ID.
    missingId: {
      id = R.id.areaPicker;
      WheelView areaPicker = rootView.findViewById(id);
      if (areaPicker == null) {
        break missingId;
      }

      id = R.id.cityPicker;
      WheelView cityPicker = rootView.findViewById(id);
      if (cityPicker == null) {
        break missingId;
      }

      // llPicker needs no lookup because it is the root itself, so llPicker and getRoot() return
      // the same object. The cast throws ClassCastException if the root is not a LinearLayout.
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

      return new DialogBottomAreawheelBinding((LinearLayout) rootView, areaPicker, cityPicker,
          llPicker, tvCancel, tvComplete);
    }
    // Example: if tvCancel is absent, id holds R.id.tvCancel, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
