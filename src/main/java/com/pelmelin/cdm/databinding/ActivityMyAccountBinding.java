/*
 * Gives typed references to the activity_my_account layout, whose root is a NestedScrollView, so
 * the account screen's rows, labels, images and log-out button are reached without repeated
 * lookups. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * thirteen views by ID, anywhere beneath that root, and passes them with the root to the private
 * constructor. Every field is final, so the binding stays tied to the one view tree it was built
 * from.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to NestedScrollView, so the layout must use
   * that as its top view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperButton btnLogOut;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderArrow;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUnRegister;

  /**
   * The fourteen parameters are stored as given; bind supplies them in the same order it looks
   * them up.
   */
  private ActivityMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperButton btnLogOut, @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderArrow,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlSex, @NonNull TextView tvBirthday, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvUnRegister) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.ivHeader = ivHeader;
    this.ivHeaderArrow = ivHeaderArrow;
    this.rlBirthday = rlBirthday;
    this.rlHeader = rlHeader;
    this.rlNickName = rlNickName;
    this.rlPhone = rlPhone;
    this.rlSex = rlSex;
    this.tvBirthday = tvBirthday;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false lets the parent shape layout params only. The
    // real attach is the addView call just below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labelled block, so the return is skipped and the throw
    // below sees id still holding the failing ID. Lookups run alphabetically from btnLogOut to
    // tvUnRegister. For example, if ivHeader and tvSex are both missing, the message names
    // ivHeader.
    missingId: {
      id = R.id.btnLogOut;
      // findViewById searches the root and all its descendants, so views nested inside the rl rows
      // are found from the root as well.
      SuperButton btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivHeaderArrow;
      ImageView ivHeaderArrow = rootView.findViewById(id);
      if (ivHeaderArrow == null) {
        break missingId;
      }

      id = R.id.rlBirthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      RelativeLayout rlNickName = rootView.findViewById(id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvUnRegister;
      TextView tvUnRegister = rootView.findViewById(id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed. The NestedScrollView cast happens here,
      // after the lookups, so a wrong root type surfaces as ClassCastException rather than as a
      // missing-view error.
      return new ActivityMyAccountBinding((NestedScrollView) rootView, btnLogOut, ivHeader,
          ivHeaderArrow, rlBirthday, rlHeader, rlNickName, rlPhone, rlSex, tvBirthday, tvNickName,
          tvPhone, tvSex, tvUnRegister);
    }
    // Resolves the numeric ID to its package:type/name string so the exception tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
