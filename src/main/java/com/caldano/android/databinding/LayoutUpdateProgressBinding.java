/*
 * Binds an update progress layout rooted in a LinearLayout to a RelativeLayout named indicator, a
 * ProgressBar and a text view. inflate produces the view and passes it to bind. bind finds each
 * child by id in turn and throws on the first one missing, so a returned binding always has all
 * three views. Nothing here sets progress values or text.
 */
package com.caldano.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.android.R;

public final class LayoutUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicator is a nested container found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout indicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPb;

  /**
   * Private, reached only from bind after all three lookups succeed.
   */
  private LayoutUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout indicator, @NonNull ProgressBar progressBar, @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progressBar = progressBar;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attachment happens in the next step,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id set to the first lookup that returned null.
    missingId: {
      // The order is indicator, then progressBar, then tv_pb. If both progressBar and tv_pb are
      // absent, the message names progressBar.
      id = R.id.indicator;
      RelativeLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new LayoutUpdateProgressBinding((LinearLayout) rootView, indicator, progressBar, tvPb);
    }
    // getResourceName converts the integer id into a package:type/entry name for the message, such
    // as entry tv_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
