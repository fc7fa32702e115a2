/*
 * Binds the item_limit_discount_list layout, a CardView root holding seventeen named children:
 * layouts, an image RecyclerView, a TagFlowLayout, a divider and text fields. Both inflate
 * overloads create the tree and pass it to bind, which looks each child up once in field order and
 * stores every reference in a final field. Callers then read the public fields directly instead of
 * searching the tree on each use. The binding holds no other state, so one instance serves one
 * inflated row.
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

public final class ItemLimitDiscountListBinding implements ViewBinding {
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
  public final LinearLayout llDiscountRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvBusy;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView tvNavDistance;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStationDesp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvUserComment;

  /**
   * Typed as plain View, so any view class may carry this id without the lookup's cast failing.
   */
  @NonNull
  public final View viewDivider;

  private ItemLimitDiscountListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clNameRoot, @NonNull FrameLayout flRecommend,
      @NonNull ImageView ivCommentHeader, @NonNull LinearLayout llCommentRoot,
      @NonNull LinearLayout llDiscountRoot, @NonNull RecyclerView rvImage,
      @NonNull TagFlowLayout tagFlow, @NonNull TextView tvBusy, @NonNull TextView tvDiscountText,
      @NonNull TextView tvNavDistance, @NonNull TextView tvPark, @NonNull TextView tvPrice,
      @NonNull TextView tvStationDesp, @NonNull TextView tvStationName, @NonNull TextView tvStopTime,
      @NonNull TextView tvUserComment, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clNameRoot = clNameRoot;
    this.flRecommend = flRecommend;
    this.ivCommentHeader = ivCommentHeader;
    this.llCommentRoot = llCommentRoot;
    this.llDiscountRoot = llDiscountRoot;
    this.rvImage = rvImage;
    this.tagFlow = tagFlow;
    this.tvBusy = tvBusy;
    this.tvDiscountText = tvDiscountText;
    this.tvNavDistance = tvNavDistance;
    this.tvPark = tvPark;
    this.tvPrice = tvPrice;
    this.tvStationDesp = tvStationDesp;
    this.tvStationName = tvStationName;
    this.tvStopTime = tvStopTime;
    this.tvUserComment = tvUserComment;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while attachment stays off, so the optional addView
    // below is the only attach step. Passing attachToParent true with a null parent throws at that
    // call.
    View root = inflater.inflate(R.layout.item_limit_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitDiscountListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The first null ends the block, so only one missing id is reported per call even when several
    // are absent. Fixing it can expose the next missing id on the following run.
    missingId: {
      id = R.id.clNameRoot;
      // findViewById casts its result to the declared type. A child that has this id but is not a
      // ConstraintLayout therefore throws ClassCastException instead of breaking out.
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

      // As an example, if tvPrice is the first absent child, the eleven earlier lookups succeed
      // and id holds R.id.tvPrice when the break runs. The thrown message then ends with tvPrice's
      // resource name.
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStationDesp;
      TextView tvStationDesp = rootView.findViewById(id);
      if (tvStationDesp == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      TextView tvUserComment = rootView.findViewById(id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The CardView cast runs only after all seventeen lookups pass, so a wrong root type
      // surfaces last, as ClassCastException.
      return new ItemLimitDiscountListBinding((CardView) rootView, clNameRoot, flRecommend,
          ivCommentHeader, llCommentRoot, llDiscountRoot, rvImage, tagFlow, tvBusy, tvDiscountText,
          tvNavDistance, tvPark, tvPrice, tvStationDesp, tvStationName, tvStopTime, tvUserComment,
          viewDivider);
    }
    // This point is reached only through a break, so id always names the lookup that failed.
    // getResourceName turns that numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
