/*
 * Holds typed references to the fragment_mine layout's views under a LinearLayout root: a header
 * image, four LinearLayout sections, a RecyclerView and seven TextViews. Both inflate overloads
 * end in bind, which can also be used on a view inflated elsewhere. bind checks the thirteen
 * children one by one in declaration order and builds the holder only when all are found, so every
 * public field of an instance is non-null. The fields are final, so a binding stays tied to the
 * views it was built from, and a new view tree needs a new inflate or bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final LinearLayout llInfoRoot;

  @NonNull
  public final LinearLayout llMyCoupon;

  @NonNull
  public final LinearLayout llMyMessage;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAag;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNotSetInfoTip;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llInfoContent, @NonNull LinearLayout llInfoRoot,
      @NonNull LinearLayout llMyCoupon, @NonNull LinearLayout llMyMessage,
      @NonNull RecyclerView rvData, @NonNull TextView tvAag, @NonNull TextView tvCouponCount,
      @NonNull TextView tvLogin, @NonNull TextView tvMessageCount, @NonNull TextView tvSex,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNotSetInfoTip) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llInfoContent = llInfoContent;
    this.llInfoRoot = llInfoRoot;
    this.llMyCoupon = llMyCoupon;
    this.llMyMessage = llMyMessage;
    this.rvData = rvData;
    this.tvAag = tvAag;
    this.tvCouponCount = tvCouponCount;
    this.tvLogin = tvLogin;
    this.tvMessageCount = tvMessageCount;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
    this.tvUserNotSetInfoTip = tvUserNotSetInfoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate the root's layout params from. The
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is left to the addView call below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching so that a break leaves id on the missing view. With
    // thirteen sequential checks only the first absence is reported: a layout lacking both tvLogin
    // and tvSex reports tvLogin and stops.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llInfoContent;
      LinearLayout llInfoContent = rootView.findViewById(id);
      if (llInfoContent == null) {
        break missingId;
      }

      id = R.id.llInfoRoot;
      LinearLayout llInfoRoot = rootView.findViewById(id);
      if (llInfoRoot == null) {
        break missingId;
      }

      id = R.id.llMyCoupon;
      LinearLayout llMyCoupon = rootView.findViewById(id);
      if (llMyCoupon == null) {
        break missingId;
      }

      id = R.id.llMyMessage;
      LinearLayout llMyMessage = rootView.findViewById(id);
      if (llMyMessage == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAag;
      TextView tvAag = rootView.findViewById(id);
      if (tvAag == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = rootView.findViewById(id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNotSetInfoTip;
      TextView tvUserNotSetInfoTip = rootView.findViewById(id);
      if (tvUserNotSetInfoTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, and only after all thirteen lookups have succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, ivHeader, llInfoContent, llInfoRoot,
          llMyCoupon, llMyMessage, rvData, tvAag, tvCouponCount, tvLogin, tvMessageCount, tvSex,
          tvUserName, tvUserNotSetInfoTip);
    }
    // A missing view is reported as a NullPointerException carrying the resource name in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
