/*
 * Binds the alert dialog layout: a card view root holding title and content text views and two
 * button text views. inflate builds the tree and passes it to bind, which finds the four children
 * by id in a fixed order. It returns the binding only when all of them exist. The root is cast to
 * CardView at construction, after every lookup has succeeded.
 */
package com.pelmelin.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.R;

public final class LayoutDialogAlertV3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDialogAlertV3Binding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnNegative, @NonNull AppCompatTextView btnPositive,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAlertV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAlertV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_dialog_alert_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAlertV3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order negative button, positive button, content, title. The first null
    // breaks out with id still set to that view's id, so the message names only one view even when
    // several are missing. For example, if only tvTitle is present, it names btn_negative.
    missingId: {
      id = R.id.btn_negative;
      AppCompatTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogAlertV3Binding((CardView) rootView, btnNegative, btnPositive,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
