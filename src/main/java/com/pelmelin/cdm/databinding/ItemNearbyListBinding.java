/*
 * Holds direct references to the child views of the item_nearby_list layout, whose root is a
 * CardView, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves all twenty child views by id and hands them to the private constructor. A
 * binding therefore exists only when every view was found. The fields are final and set once, so
 * each object is a fixed snapshot of one inflated view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import top.androidman.SuperButton;

public final class ItemNearbyListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as CardView rather than plain
   * View, so callers can use CardView methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clNameRoot;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final LinearLayout llCommentRoot;

  @NonNull
  public final LinearLayout llCouponRecommend;

  @NonNull
  public final LinearLayout llDiscountRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvBusy;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView tvNavDistance;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStationName;

  /**
   * Typed as SuperButton, not TextView like the other tv fields, so callers get the SuperButton
   * API directly.
   */
  @NonNull
  public final SuperButton tvStopTime;

  @NonNull
  public final TextView tvTrak;

  @NonNull
  public final TextView tvUserComment;

  /**
   * This and viewParkMarginBottom are plain View references: only their id is checked, so any view
   * class in the layout at that id satisfies them.
   */
  @NonNull
  public final View viewCommentMarginBottom;

  @NonNull
  public final View viewParkMarginBottom;

  /**
   * Private so that bind is the only way to build an instance; it stores the references with no
   * checks of its own and relies on bind having rejected nulls.
   */
  private ItemNearbyListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clNameRoot, @NonNull FrameLayout flRecommend,
      @NonNull ImageView ivCommentHeader, @NonNull LinearLayout llCommentRoot,
      @NonNull LinearLayout llCouponRecommend, @NonNull LinearLayout llDiscountRoot,
      @NonNull RecyclerView rvImage, @NonNull TagFlowLayout tagFlow, @NonNull TextView tvBusy,
      @NonNull TextView tvCoupon, @NonNull TextView tvDiscountText, @NonNull TextView tvNavDistance,
      @NonNull TextView tvPark, @NonNull TextView tvPrice, @NonNull TextView tvStationName,
      @NonNull SuperButton tvStopTime, @NonNull TextView tvTrak, @NonNull TextView tvUserComment,
      @NonNull View viewCommentMarginBottom, @NonNull View viewParkMarginBottom) {
    this.rootView = rootView;
    this.clNameRoot = clNameRoot;
    this.flRecommend = flRecommend;
    this.ivCommentHeader = ivCommentHeader;
    this.llCommentRoot = llCommentRoot;
    this.llCouponRecommend = llCouponRecommend;
    this.llDiscountRoot = llDiscountRoot;
    this.rvImage = rvImage;
    this.tagFlow = tagFlow;
    this.tvBusy = tvBusy;
    this.tvCoupon = tvCoupon;
    this.tvDiscountText = tvDiscountText;
    this.tvNavDistance = tvNavDistance;
    this.tvPark = tvPark;
    this.tvPrice = tvPrice;
    this.tvStationName = tvStationName;
    this.tvStopTime = tvStopTime;
    this.tvTrak = tvTrak;
    this.tvUserComment = tvUserComment;
    this.viewCommentMarginBottom = viewCommentMarginBottom;
    this.viewParkMarginBottom = viewParkMarginBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater uses parent only to build the
    // root's layout params. Attaching is done by hand on the next lines, so bind always receives
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_nearby_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is rewritten before each lookup, so after a break it holds exactly the id that failed.
    // For example, if clNameRoot through tagFlow are found and tvBusy is absent, the block exits
    // with id = R.id.tvBusy and no later lookups run.
    missingId: {
      id = R.id.clNameRoot;
      ConstraintLayout clNameRoot = rootView.findViewById(id);
      if (clNameRoot == null) {
        break missingId;
      }

      id = R.id.flRecommend;
      FrameLayout flRecommend = rootView.findViewById(id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.ivCommentHeader;
      ImageView ivCommentHeader = rootView.findViewById(id);
      if (ivCommentHeader == null) {
        break missingId;
      }

      id = R.id.llCommentRoot;
      LinearLayout llCommentRoot = rootView.findViewById(id);
      if (llCommentRoot == null) {
        break missingId;
      }

      id = R.id.llCouponRecommend;
      LinearLayout llCouponRecommend = rootView.findViewById(id);
      if (llCouponRecommend == null) {
        break missingId;
      }

      id = R.id.llDiscountRoot;
      LinearLayout llDiscountRoot = rootView.findViewById(id);
      if (llDiscountRoot == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvBusy;
      TextView tvBusy = rootView.findViewById(id);
      if (tvBusy == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscountText;
      TextView tvDiscountText = rootView.findViewById(id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tvNavDistance;
      TextView tvNavDistance = rootView.findViewById(id);
      if (tvNavDistance == null) {
        break missingId;
      }

      id = R.id.tvPark;
      TextView tvPark = rootView.findViewById(id);
      if (tvPark == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      SuperButton tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvTrak;
      TextView tvTrak = rootView.findViewById(id);
      if (tvTrak == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      TextView tvUserComment = rootView.findViewById(id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.viewCommentMarginBottom;
      View viewCommentMarginBottom = rootView.findViewById(id);
      if (viewCommentMarginBottom == null) {
        break missingId;
      }

      id = R.id.viewParkMarginBottom;
      View viewParkMarginBottom = rootView.findViewById(id);
      if (viewParkMarginBottom == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast comes after the lookups, so a
      // wrong root type surfaces as ClassCastException rather than as a missing-id message.
      return new ItemNearbyListBinding((CardView) rootView, clNameRoot, flRecommend, ivCommentHeader,
          llCommentRoot, llCouponRecommend, llDiscountRoot, rvImage, tagFlow, tvBusy, tvCoupon,
          tvDiscountText, tvNavDistance, tvPark, tvPrice, tvStationName, tvStopTime, tvTrak,
          tvUserComment, viewCommentMarginBottom, viewParkMarginBottom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException, matching the @NonNull fields: no binding is ever returned
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
