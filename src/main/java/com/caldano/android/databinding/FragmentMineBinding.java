/*
 * Binds the root LinearLayout of the fragment_mine layout and nine child views to typed fields.
 * The two inflate overloads inflate the layout without letting the inflater attach it, add it to
 * the parent only on request, then call bind. bind resolves the children in a fixed order and
 * throws on the first that is absent, so a returned binding always has all ten references
 * non-null.
 */
package com.caldano.android.databinding;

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

import com.caldano.android.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final LinearLayout llInfoRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAag;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNotSetInfoTip;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llInfoContent, @NonNull LinearLayout llInfoRoot,
      @NonNull RecyclerView rvData, @NonNull TextView tvAag, @NonNull TextView tvLogin,
      @NonNull TextView tvSex, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNotSetInfoTip) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llInfoContent = llInfoContent;
    this.llInfoRoot = llInfoRoot;
    this.rvData = rvData;
    this.tvAag = tvAag;
    this.tvLogin = tvLogin;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, while the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and fail below.
    int id;
    // Only the first absent id in this order is reported. For example, if both tvSex and
    // tvUserName are missing, the message names tvSex.
    missingId: {
      id = R.id.ivHeader;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the layout.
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

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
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

      // The root is cast, not looked up. A root that is not a LinearLayout throws a
      // ClassCastException, and only after all nine lookups have passed.
      return new FragmentMineBinding((LinearLayout) rootView, ivHeader, llInfoContent, llInfoRoot,
          rvData, tvAag, tvLogin, tvSex, tvUserName, tvUserNotSetInfoTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as
    // package:id/ivHeader, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
