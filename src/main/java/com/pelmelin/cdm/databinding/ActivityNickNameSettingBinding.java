/*
 * Holds typed references to the root RelativeLayout of the activity_nick_name_setting layout and
 * to its SuperButton, EditText and ImageView children. Callers either inflate the layout through
 * an inflate overload or hand an inflated view to bind, and both routes end in bind. bind looks up
 * each child by id and builds the holder only when all three are present, so a non-null holder
 * always has every field set.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

import top.androidman.SuperButton;

public final class ActivityNickNameSettingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnSave;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivClear;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityNickNameSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnSave, @NonNull EditText etNickName, @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNickName = etNickName;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for the root from the parent's type,
    // while false makes the call return the layout root rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_nick_name_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findViewById also checks rootView itself and searches every descendant, so children nested
      // at any depth are found.
      SuperButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose type is not
      // RelativeLayout.
      return new ActivityNickNameSettingBinding((RelativeLayout) rootView, btnSave, etNickName,
          ivClear);
    }
    // Only the first missing id in lookup order is reported: with etNickName absent, btnSave
    // resolves, id becomes R.id.etNickName, and the message ends in that id's full resource name,
    // of the form package:id/etNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
