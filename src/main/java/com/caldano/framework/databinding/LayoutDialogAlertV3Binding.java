/*
 * View binding for an alert dialog card with a title, a content text and two button texts. inflate
 * builds the tree from the layout resource, and bind finds the four text views by id in order:
 * negative, positive, content, then title. The first view not found ends bind with an exception
 * naming it. The result holds all four views plus the card root that getRoot returns.
 */
package com.caldano.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.R;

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
                                     @NonNull AppCompatTextView btnNegative,
                                     @NonNull AppCompatTextView btnPositive,
                                     @NonNull AppCompatTextView tvContent,
                                     @NonNull AppCompatTextView tvTitle) {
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
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAlertV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand after inflation. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_alert_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAlertV3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A break from the block carries missingId, which names the view that failed.
    missingId: {
      id = R.id.btn_negative;
      missingId = "btnNegative";
      AppCompatTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      missingId = "btnPositive";
      AppCompatTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type fails even when all four views
      // are found.
      return new LayoutDialogAlertV3Binding((CardView) rootView, btnNegative, btnPositive, tvContent,
          tvTitle);
    }
    // For example, a layout lacking tv_title throws "Missing required view with ID: tvTitle". If
    // both buttons are missing, only btnNegative is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
