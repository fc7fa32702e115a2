/*
 * Wraps the privacy dialog layout, giving typed access to its agree and not-agree buttons, bottom
 * bar, progress bar, title and web content view. inflate loads the layout and hands the root to
 * bind. bind looks each child up by ID in a fixed order and throws at the first one it cannot
 * find. The RelativeLayout root is stored twice, as rootView and as llPicker, so both refer to one
 * object.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;

public final class DialogFirstprivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnAgree;

  @NonNull
  public final SuperButton btnNotAgree;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not a child view: bind fills it with the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llPicker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbContent;

  private DialogFirstprivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnAgree, @NonNull SuperButton btnNotAgree,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout llPicker,
      @NonNull ProgressBar progress, @NonNull TextView tvTitle, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.llBottom = llBottom;
    this.llPicker = llPicker;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed to the inflater. When it is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_firstprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstprivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order of lookups decides which missing view gets reported. If both buttons are absent,
      // only btnAgree is named.
      id = R.id.btnAgree;
      SuperButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnNotAgree;
      SuperButton btnNotAgree = rootView.findViewById(id);
      if (btnNotAgree == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // This cast comes between lookups, so a missing btnAgree, btnNotAgree or llBottom is
      // reported before a root of the wrong type throws ClassCastException.
      RelativeLayout llPicker = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wbContent;
      WebView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      return new DialogFirstprivacyBinding((RelativeLayout) rootView, btnAgree, btnNotAgree,
          llBottom, llPicker, progress, tvTitle, wbContent);
    }
    // getResourceName turns the int ID into its full resource name for the message; the exception
    // is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
