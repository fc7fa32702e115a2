/*
 * Renders each nearby charging-station record as a list card and passes image-strip taps back to
 * the host. On every bind, convert shows or hides the comment, park-fee, truck, badge,
 * opening-hours and discount rows from the record's fields. It also formats the price and
 * distance, fills a horizontal strip of logo images, derives a busy badge from the pile counts and
 * lays the tags out in a flow layout. The host gets strip taps through the OnImageListClick set
 * with setOnImageListClick, and taps on the distance view through child clicks registered in the
 * constructor.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.util.PowerPileStyle;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.androidman.SuperButton;

/**
 * @description 附近电站列表
 */
public class NearbyListAdapter extends BaseQuickAdapter<NearStationBean.RecordsBean, BaseViewHolder> {
    /**
     * The fee always shows four decimals, so a fee of 1.2 becomes "1.2000".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.0000");
    /**
     * The distance keeps two decimals, so 3.456 km is shown as "3.46".
     */
    private final DecimalFormat distanceFormat = new DecimalFormat("0.00");
    /**
     * Set through setOnImageListClick and called from the image strip's touch listener.
     */
    private OnImageListClick imageListClick;

    public NearbyListAdapter(@Nullable List<NearStationBean.RecordsBean> data) {
        super(R.layout.item_nearby_list, data);
        // Registers the distance view as a child-click target, so taps on it reach the host's
        // item-child click listener rather than being handled here.
        addChildClickViewIds(R.id.tvNavDistance);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void convert(@NotNull BaseViewHolder helper, NearStationBean.RecordsBean item) {
        TextView tvBusy = helper.getView(R.id.tvBusy);//繁忙
        LinearLayout llDiscountRoot = helper.getView(R.id.llDiscountRoot);//优惠
        LinearLayout llCommentRoot = helper.getView(R.id.llCommentRoot);//评论
        TextView tvDiscountText = helper.getView(R.id.tvDiscountText);//折扣
        SuperButton tvStopTime = helper.getView(R.id.tvStopTime);//打烊时间
        TextView tvUserComment = helper.getView(R.id.tvUserComment);//用户评论
        ImageView ivCommentHeader = helper.getView(R.id.ivCommentHeader);
        FrameLayout llRecommendRoot = helper.getView(R.id.flRecommend);//推荐
        TextView tvCoupon = helper.getView(R.id.tvCoupon);
        LinearLayout llCouponRecommend = helper.getView(R.id.llCouponRecommend);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvStationName = helper.getView(R.id.tvStationName);
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        TextView tvNavDistance = helper.getView(R.id.tvNavDistance);
        TextView tvPark = helper.getView(R.id.tvPark);
        TextView tvTrak = helper.getView(R.id.tvTrak);
        View viewCommentMarginBottom = helper.getView(R.id.viewCommentMarginBottom);
        View viewParkMarginBottom = helper.getView(R.id.viewParkMarginBottom);
        TagFlowLayout tagFlow = helper.getView(R.id.tagFlow);


        tvStationName.setText(item.getStationName());

        if (TextUtils.isEmpty(item.getDescribecontent())) {
            llCommentRoot.setVisibility(View.GONE);
            viewCommentMarginBottom.setVisibility(View.GONE);
        } else {
            // Comments longer than 40 characters are cut to their first 40 characters and given
            // "...". A 50-character comment therefore shows 40 characters plus the dots.
            String comment = item.getDescribecontent().length() > 40 ? item.getDescribecontent().substring(0, 40) + "..." : item.getDescribecontent();
            tvUserComment.setText(comment);

            llCommentRoot.setVisibility(View.VISIBLE);
            // The spacer under the comment is shown only when a park-fee or truck row follows it,
            // so no gap is left at the bottom of the card.
            if (TextUtils.isEmpty(item.getParkFee()) && TextUtils.isEmpty(item.getTrucksReminder())) {
                viewCommentMarginBottom.setVisibility(View.GONE);
            } else {
                viewCommentMarginBottom.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(item.getParkFee())) {
            tvPark.setVisibility(View.GONE);
            viewParkMarginBottom.setVisibility(View.GONE);
        } else {
            tvPark.setVisibility(View.VISIBLE);
            tvPark.setText(item.getParkFee());
            // The same spacing rule applies here: the spacer under the park fee appears only when
            // the truck reminder row is shown beneath it.
            if (TextUtils.isEmpty(item.getTrucksReminder())) {
                viewParkMarginBottom.setVisibility(View.GONE);
            } else {
                viewParkMarginBottom.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(item.getTrucksReminder())) {
            tvTrak.setVisibility(View.GONE);
        } else {
            tvTrak.setVisibility(View.VISIBLE);
            tvTrak.setText(item.getTrucksReminder());
        }

        // The hot flag drives the recommend badge and the coupon flag drives the coupon label. The
        // row holding both is visible when either flag is set.
        if (item.isHot() || item.isHaveCoupon()) {
            llCouponRecommend.setVisibility(View.VISIBLE);
            llRecommendRoot.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
            tvCoupon.setVisibility(item.isHaveCoupon() ? View.VISIBLE : View.GONE);
        } else {
            // In this branch neither flag is set, so the row ends up INVISIBLE and still takes its
            // space in the layout, while both badges are gone.
            llCouponRecommend.setVisibility(item.isHot() ? View.VISIBLE : View.INVISIBLE);
            llRecommendRoot.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }


        /*营业时间*/
        if (TextUtils.isEmpty(item.getEndBusineHour())) {
            // getLogo() may be null here, as in the image list below.
            // With no closing hour and more than one logo, the label shows a comparison count,
            // such as 3 logos giving "比价3家".
            if (item.getLogo() != null && item.getLogo().size() > 1) {
                tvStopTime.setVisibility(View.VISIBLE);
                tvStopTime.setText(String.format("比价%s家", item.getLogo().size()));
            } else {
                tvStopTime.setVisibility(View.GONE);
            }
        } else {
            tvStopTime.setVisibility(View.VISIBLE);
            // When a closing hour is present, it replaces the comparison-count label.
            tvStopTime.setText(item.getEndBusineHour());
        }


        /*折扣*/
        if (item.getLimitDiscountActivity() != null && !TextUtils.isEmpty(item.getLimitDiscountActivity().getActivityDocument())) {
            // The discount text is built from the app name and a full-width colon, when an app
            // name exists, followed by the activity text. An app name "X" with activity "Y" gives
            // "X：Y"; with no app name, only "Y" shows.
            llDiscountRoot.setVisibility(View.VISIBLE);
            String content = "";
            if (!TextUtils.isEmpty(item.getLimitDiscountActivity().getAppName())) {
                content += item.getLimitDiscountActivity().getAppName() + "：";
            }
            content += item.getLimitDiscountActivity().getActivityDocument();
            tvDiscountText.setText(content);
        } else {
            llDiscountRoot.setVisibility(View.GONE);
        }

        // SpanUtils applies the font size and bold to the segment appended just before them, so
        // only the formatted fee is large and bold. A fee of 1.2 renders as "¥ 1.2000 / 度".
        SpanUtils.with(tvPrice)
                .append("¥")
                .append(" ")
                .append(priceFormat.format(item.getFee()))
                .setFontSize(SizeUtils.dp2px(22))
                .setBold()
                .append(" ")
                .append("/")
                .append(" ")
                .append("度")
                .create();
        // A distance of 3.456 renders as "导航3.46km".
        tvNavDistance.setText(String.format("导航%skm", distanceFormat.format(item.getDistance())));


        // Nested scrolling is turned off so the horizontal image strip does not take part in the
        // outer list's nested scrolling.
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new ImageAdapter is built on every bind. A null logo list is replaced by an empty one,
        // so the strip is simply blank.
        rvImage.setAdapter(item.getLogo() != null ? new ImageAdapter(item.getLogo()) : new ImageAdapter(new ArrayList<>()));
        // Any touch release on the image strip counts as a tap on the whole station card.
        rvImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int adapterPosition = helper.getAdapterPosition();
                // The holder's position counts the header row, so one is subtracted to index into
                // the data. With a header, position 3 maps to record 2.
                if (hasHeaderLayout()) {
                    adapterPosition--;
                }
                imageListClick.onClick(getData().get(adapterPosition));
            }
            // Returning false leaves the event unconsumed, so the strip can still scroll
            // horizontally.
            return false;
        });


        // The pile status comes from packing the free-pile count, total pile count and power label
        // into a wrapper that PowerPileStyle reads. The code field is left null.
        PileWrapperEntity pp = new PileWrapperEntity();
        pp.setCode(null);
        pp.setPosition(item.getLeisurePile());
        pp.setCount(item.getPileNumber());
        pp.setLabel(item.getPowerStr());
        PowerPileStyle.STATUS stationStatus = PowerPileStyle.resolveStatus(pp);
        // The busy badge shows only when the resolved status is BUSY.
        tvBusy.setVisibility(stationStatus == PowerPileStyle.STATUS.BUSY ? View.VISIBLE : View.GONE);

        // The record's own tag list is changed here: a missing list is replaced with an empty one
        // so the marker below can be inserted.
        if (item.getTags() == null||item.getTags().isEmpty()) {
            item.setTags(new ArrayList<>());
        }

        // A "stationInfo" marker is put at the front of the list once. The contains check stops
        // later binds of the same record from adding it again.
        if (item.getTags().isEmpty()||!item.getTags().contains("stationInfo")) {
            item.getTags().add(0, "stationInfo");
        }
        tagFlow.setAdapter(new TagAdapter<String>(item.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_station_card_tag, tagFlow, false);
                TextView tvTag = view.findViewById(R.id.tvTag);
                // The marker entry is drawn as plain, start-aligned pile-information text with no
                // background, filled by PowerPileStyle from the same wrapper. Every other tag
                // becomes a centred chip with its own background and 15dp side padding.
                if (s.equals("stationInfo")) {
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvTag.setTextColor(Color.parseColor("#99000000"));
                    PowerPileStyle.fillPileView(tvTag, pp);
                    tvTag.setBackground(null);
                    tvTag.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    tvTag.setPadding(0, 0, SizeUtils.dp2px(8), 0);
                } else {
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    tvTag.setTextColor(Color.parseColor("#CC000000"));
                    tvTag.setText(s);
                    tvTag.setBackgroundResource(R.drawable.shape_bg_item_last_station_card_tag);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
                }
                return view;
            }

        });

    }

    /**
     * The image strip's touch handler calls the listener stored here.
     */
    public void setOnImageListClick(OnImageListClick imageListClick) {
        this.imageListClick = imageListClick;
    }

    /**
     * Receives the whole station record behind a tapped image strip.
     */
    public interface OnImageListClick {
        void onClick(NearStationBean.RecordsBean item);
    }

    /**
     * @description: 图片
     */
    private static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_server_list_image, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            // Each logo URL is loaded center-cropped into the item image through the shared image
            // loader.
            ImageView ivImage = helper.getView(R.id.ivImage);
            ImageLoaderHelper.getInstance().loadCenterCrop(item, ivImage);
        }
    }
}
