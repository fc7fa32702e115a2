/*
 * Binds a version update layout rooted in a LinearLayout to a Button, a top ImageView, a title
 * TextView and an UpdateProgress view. inflate inflates the layout and delegates to bind. bind
 * resolves the four ids in order and either returns a complete binding or throws an exception
 * naming the first one not found. The binding only holds references; click handling and progress
 * updates are up to whoever owns it.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;
import com.caldano.android.dialogs.update.UpdateProgress;

public final class LayoutVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores removed, so bt_dlg_upapk becomes btDlgUpapk
   * and update_progress becomes updateProgress.
   */
  @NonNull
  public final Button btDlgUpapk;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView title;

  /**
   * UpdateProgress is a project view type. If the view under R.id.update_progress is of another
   * class, the assignment in bind throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final UpdateProgress updateProgress;

  /**
   * Private, so only bind creates instances and all four fields are non-null.
   */
  private LayoutVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btDlgUpapk,
      @NonNull ImageView ivTopBg, @NonNull TextView title,
      @NonNull UpdateProgress updateProgress) {
    this.rootView = rootView;
    this.btDlgUpapk = btDlgUpapk;
    this.ivTopBg = ivTopBg;
    this.title = title;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below is what attaches, and it requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break skips the constructor and keeps id pointing at the failed lookup.
    missingId: {
      // Checked first, so a layout missing both bt_dlg_upapk and title reports bt_dlg_upapk.
      id = R.id.bt_dlg_upapk;
      Button btDlgUpapk = rootView.findViewById(id);
      if (btDlgUpapk == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_progress;
      UpdateProgress updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVersionUpdateBinding((LinearLayout) rootView, btDlgUpapk, ivTopBg, title,
          updateProgress);
    }
    // The message carries the resource name, for example the entry title, instead of an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
