/*
 * Binds the system setting layout, a LinearLayout root with two RelativeLayouts and six TextViews,
 * to typed final fields. Either inflate overload loads R.layout.activity_system_setting and
 * delegates to bind, and bind may also be given a root inflated elsewhere. bind resolves the eight
 * child ids in declaration order. It either returns a complete holder or throws
 * NullPointerException naming the first id not found, so a returned holder has no null field.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvAboutUS;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersion;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCache, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvAboutUS, @NonNull TextView tvCache, @NonNull TextView tvFeedback,
      @NonNull TextView tvPrivateProtocol, @NonNull TextView tvUserProtocol,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlCache = rlCache;
    this.rlVersion = rlVersion;
    this.tvAboutUS = tvAboutUS;
    this.tvCache = tvCache;
    this.tvFeedback = tvFeedback;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view to pass to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted, so inflate returns the layout's root. With
    // true it would return parent, and bind would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.rlCache;
      // Lookups run in this order and stop at the first null. For example, if tvCache and
      // tvVersion are both absent, only tvCache is reported.
      RelativeLayout rlCache = rootView.findViewById(id);
      if (rlCache == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tvAboutUS;
      TextView tvAboutUS = rootView.findViewById(id);
      if (tvAboutUS == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPrivateProtocol;
      TextView tvPrivateProtocol = rootView.findViewById(id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, rlCache, rlVersion,
          tvAboutUS, tvCache, tvFeedback, tvPrivateProtocol, tvUserProtocol, tvVersion);
    }
    // getResourceName formats the failed id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
