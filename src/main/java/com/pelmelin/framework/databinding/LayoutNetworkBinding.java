/*
 * Wraps the layout_network layout in typed view references: a LinearLayout and a TextView for the
 * message. inflate creates the tree from the resource and adds it to a parent only when
 * attachToParent is true, then calls bind. bind looks up both children by ID in a fixed order. It
 * throws as soon as one is absent, so a built instance never holds a null reference.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class LayoutNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetwrok;

  @NonNull
  public final TextView tvNetMessage;

  private LayoutNetworkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNetwrok,
      @NonNull TextView tvNetMessage) {
    this.rootView = rootView;
    this.llNetwrok = llNetwrok;
    this.tvNetMessage = tvNetMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; attaching happens separately below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llNetwrok";
      // The name the error reports is the field name llNetwrok, not the resource ID, because
      // missingId is set from the field.
      LinearLayout llNetwrok = (LinearLayout) rootView.findViewById(R.id.llNetwrok);
      if (llNetwrok == null) {
        break missingId;
      }

      missingId = "tvNetMessage";
      TextView tvNetMessage = (TextView) rootView.findViewById(R.id.tvNetMessage);
      if (tvNetMessage == null) {
        break missingId;
      }

      return new LayoutNetworkBinding((LinearLayout) rootView, llNetwrok, tvNetMessage);
    }
    // Example: with llNetwrok present and tvNetMessage missing, the second break fires and the
    // message ends in "tvNetMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
