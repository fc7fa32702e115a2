/*
 * Holds typed references to the views of the activity_guide layout. Both inflate methods inflate
 * the layout and pass it to bind. bind looks up each required child by id and throws if any of
 * them is missing. getRoot returns the root RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvDespSub;

  @NonNull
  public final TextView tvStepCount;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJump,
      @NonNull LinearLayout llStep, @NonNull RecyclerView rvData, @NonNull TextView tvCurrentStep,
      @NonNull TextView tvDesp, @NonNull TextView tvDespSub, @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.llStep = llStep;
    this.rvData = rvData;
    this.tvCurrentStep = tvCurrentStep;
    this.tvDesp = tvDesp;
    this.tvDespSub = tvDespSub;
    this.tvStepCount = tvStepCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching it, because LayoutInflater would otherwise
    // return the parent, and bind needs the inflated root to cast it. When attachToParent is true,
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before findViewById. After a break, id names the first missing
    // view, while a full match returns from inside the block.
    missingId: {
      id = R.id.btnJump;
      TextView btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCurrentStep;
      TextView tvCurrentStep = rootView.findViewById(id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      id = R.id.tvDesp;
      TextView tvDesp = rootView.findViewById(id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.tvDespSub;
      TextView tvDespSub = rootView.findViewById(id);
      if (tvDespSub == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = rootView.findViewById(id);
      if (tvStepCount == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnJump, llStep, rvData,
          tvCurrentStep, tvDesp, tvDespSub, tvStepCount);
    }
    // The message names the resource, such as its package:id/name form, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
