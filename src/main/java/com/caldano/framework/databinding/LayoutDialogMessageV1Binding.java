/*
 * View binding for a message dialog layout with a relative-layout container and one text view.
 * inflate builds the tree from the layout resource, and bind finds both views by id, the container
 * first. The first view not found ends bind with an exception naming it. getRoot returns the view
 * given to bind.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;

public final class LayoutDialogMessageV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentMessage;

  @NonNull
  public final TextView tvTextMessage;

  private LayoutDialogMessageV1Binding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout rlParentMessage,
                                       @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.rlParentMessage = rlParentMessage;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMessageV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMessageV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_message_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMessageV1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed lookup jumps out of this block with missingId set to the name of the view that
    // failed.
    missingId: {
      id = R.id.rl_parent_message;
      missingId = "rlParentMessage";
      // findViewById also matches the view it is called on, so this lookup may return the root
      // itself.
      RelativeLayout rlParentMessage = rootView.findViewById(id);
      if (rlParentMessage == null) {
        break missingId;
      }

      id = R.id.tv_text_message;
      missingId = "tvTextMessage";
      TextView tvTextMessage = rootView.findViewById(id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new LayoutDialogMessageV1Binding((RelativeLayout) rootView, rlParentMessage,
          tvTextMessage);
    }
    // For example, no tv_text_message gives "Missing required view with ID: tvTextMessage". If
    // both views are missing, only rlParentMessage is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
