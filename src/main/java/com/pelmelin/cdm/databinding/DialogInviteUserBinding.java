/*
 * Binds the dialog_invite_user layout: a TextView btnJumpDetail and two ImageViews, ivAdContent
 * and ivDismiss, inside a LinearLayout root. inflate creates the tree and hands its root to bind,
 * which resolves the three children by ID in that order or throws naming the first one missing.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class DialogInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJumpDetail;

  @NonNull
  public final ImageView ivAdContent;

  @NonNull
  public final ImageView ivDismiss;

  private DialogInviteUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJumpDetail, @NonNull ImageView ivAdContent,
      @NonNull ImageView ivDismiss) {
    this.rootView = rootView;
    this.btnJumpDetail = btnJumpDetail;
    this.ivAdContent = ivAdContent;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Attaching happens below only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnJumpDetail, ivAdContent, ivDismiss. id is updated before each search, so
    // a break leaves it on the view that was not found.
    missingId: {
      id = R.id.btnJumpDetail;
      TextView btnJumpDetail = rootView.findViewById(id);
      if (btnJumpDetail == null) {
        break missingId;
      }

      id = R.id.ivAdContent;
      ImageView ivAdContent = rootView.findViewById(id);
      if (ivAdContent == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogInviteUserBinding((LinearLayout) rootView, btnJumpDetail, ivAdContent,
          ivDismiss);
    }
    // getResourceName maps the stored numeric ID to its full resource name, for example the entry
    // for ivDismiss when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
