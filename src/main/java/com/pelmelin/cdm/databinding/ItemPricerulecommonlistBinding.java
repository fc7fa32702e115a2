/*
 * Binds the item_pricerulecommonlist layout, rooted at a FrameLayout, to seven child views,
 * including a RecyclerView and several TextViews. Callers either inflate the layout or pass an
 * existing tree to bind. bind succeeds only if every listed id is found below the root; otherwise
 * it throws with the first missing id.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;

public final class ItemPricerulecommonlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnRestore is declared as a TextView, so the layout only needs a TextView or subclass at that
   * id.
   */
  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvJoinRequire;

  @NonNull
  public final TextView tvJumpDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only non-null references.
   */
  private ItemPricerulecommonlistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRestore, @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvData, @NonNull TextView tvJoinRequire, @NonNull TextView tvJumpDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.rvData = rvData;
    this.tvJoinRequire = tvJoinRequire;
    this.tvJumpDetail = tvJumpDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricerulecommonlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricerulecommonlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root. Attaching, if
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pricerulecommonlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricerulecommonlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup overwrites id before checking. For example, if rvData is missing, btnRestore,
    // ivClose and llRoot were found and the exception reports rvData.
    missingId: {
      id = R.id.btnRestore;
      TextView btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvJoinRequire;
      TextView tvJoinRequire = rootView.findViewById(id);
      if (tvJoinRequire == null) {
        break missingId;
      }

      id = R.id.tvJumpDetail;
      TextView tvJumpDetail = rootView.findViewById(id);
      if (tvJumpDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other type fails this cast even after all lookups
      // pass.
      return new ItemPricerulecommonlistBinding((FrameLayout) rootView, btnRestore, ivClose,
          llRoot, rvData, tvJoinRequire, tvJumpDetail, tvTitle);
    }
    // The resource name of the id that caused the break, not the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
