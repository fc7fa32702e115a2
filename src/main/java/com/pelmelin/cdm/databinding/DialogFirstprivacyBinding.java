/*
 * Binds the dialog_firstprivacy layout. Its views are agree and decline SuperButtons, a bottom
 * LinearLayout, a ProgressBar, a title TextView and a WebView, under a RelativeLayout root that is
 * also exposed as llPicker. inflate builds the tree and passes its root to bind, which collects
 * the six children by ID in field order and throws naming the first absent one.
 */
package com.pelmelin.cdm.databinding;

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

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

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
   * Refers to the root view itself, not to a child; bind fills it by casting rootView.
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
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_firstprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstprivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before calling findViewById, which searches rootView and its
    // descendants. The first null result breaks out with id still naming that view.
    missingId: {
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

      // Taken by cast, not by lookup, between llBottom and progress. A root that is not a
      // RelativeLayout throws ClassCastException here, even if the earlier lookups passed.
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

      return new DialogFirstprivacyBinding((RelativeLayout) rootView, btnAgree, btnNotAgree, llBottom,
          llPicker, progress, tvTitle, wbContent);
    }
    // Example: if the layout lacks wbContent but has the rest, five lookups succeed. id is
    // R.id.wbContent at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
