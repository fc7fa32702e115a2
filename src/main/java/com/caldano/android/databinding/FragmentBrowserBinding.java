/*
 * Wraps a layout that is a single WebView, so the root and the wbContent field are one object.
 * inflate loads the layout and passes the root to bind, which only checks it for null and casts
 * it.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wbContent;

  private FragmentBrowserBinding(@NonNull WebView rootView, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // This null test is the only check; there are no child lookups, so no missing-ID error can
    // occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WebView.
    WebView wbContent = (WebView) rootView;

    return new FragmentBrowserBinding((WebView) rootView, wbContent);
  }
}
