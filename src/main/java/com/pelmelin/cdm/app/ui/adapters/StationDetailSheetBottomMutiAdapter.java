/*
 * Binds the rows of a station bottom sheet that mixes several row types: a header holding a
 * reversed list of other stations, a title row with a provider count and an optional jump button,
 * one fee row per provider with rank badge, price and tags, and station cards with price,
 * distance, logos, activity, comment, parking, pile status and tags. convert picks a branch by
 * item type, and each branch reads the views of the layout registered for that type in the
 * constructor. Taps on the header list and close icon go out through OnErrorStationClick. Touches
 * on a card's logo strip go out through OnImageListClick. Taps on registered child views reach the
 * host's child click handler. The rank badge of each provider row depends on every provider row in
 * the current data.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.entity.StationDetailSheetBottomEntity;
import com.pelmelin.cdm.app.ui.util.PowerPileStyle;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.utils.JumpUtil;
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
 * Multi-type adapter. The host must set the two listeners through their setters before users
 * interact, because the callbacks below read these fields.
 */
public class StationDetailSheetBottomMutiAdapter extends BaseMultiItemQuickAdapter<StationDetailSheetBottomEntity, BaseViewHolder> {
    /**
     * Receives station picks and close taps from the header row. Both calls check it for null and
     * do nothing without it.
     */
    private OnErrorStationClick errorStationClickListener;
    /**
     * Receives the touch-up event on a station card's logo strip. Set through
     * setImageListClickListener.
     */
    private OnImageListClick imageListClickListener;
    /**
     * Four fixed decimals for per-kWh fees, for example 1.2 becomes "1.2000".
     */
    private final DecimalFormat preciseFormat = new DecimalFormat("0.0000");
    /**
     * Two fixed decimals for the navigation distance, for example 3.4 becomes "3.40".
     */
    private final DecimalFormat distanceFormat = new DecimalFormat("0.00");
    /**
     * Fixed at construction. It decides whether tvJumpDetail is shown in every title row.
     */
    private boolean showJumpDetail;

    public StationDetailSheetBottomMutiAdapter(List<StationDetailSheetBottomEntity> data, boolean showJumpDetail) {
        super(data);
        this.showJumpDetail = showJumpDetail;
        // Each item type is mapped to its own layout here; the binding branches in convert must match
        // this mapping, since a header entity is bound against the "location more station" layout
        // and so on.
        addItemType(StationDetailSheetBottomEntity.TYPE_HEADER, R.layout.rv_item__station_detail_sheet_bottom_muti_location_more_station);
        addItemType(StationDetailSheetBottomEntity.TYPE_ACTIVITY_FEE, R.layout.rv_item__station_detail_sheet_bottom_muti_title);
        addItemType(StationDetailSheetBottomEntity.TYPE_STATION, R.layout.rv_item__station_detail_sheet_bottom_muti_provider);
        addItemType(StationDetailSheetBottomEntity.TYPE_NEARBY, R.layout.rv_item__station_detail_sheet_bottom_muti_sub_title);
        addItemType(StationDetailSheetBottomEntity.TYPE_TITLE, R.layout.rv_item__station_detail_sheet_bottom_muti_station);
        // These ids are registered so that the host's item child click listener receives taps on
        // the distance button, the card root and the jump button.
        addChildClickViewIds(R.id.tvNavDistance);
        addChildClickViewIds(R.id.shadowLayoutRoot);
        addChildClickViewIds(R.id.tvJumpDetail);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void convert(@NotNull BaseViewHolder helper, StationDetailSheetBottomEntity item) {
        // Each bind builds a fresh layout manager and adapter for the nested list, so a recycled
        // header always shows the current item's records.
        if (item.getItemType() == StationDetailSheetBottomEntity.TYPE_HEADER) {
            ImageView ivCloseMoreStation = helper.getView(R.id.ivCloseMoreStation);
            RecyclerView rvMoreStation = helper.getView(R.id.rvMoreStation);
            rvMoreStation.setNestedScrollingEnabled(false);
            LinearLayoutManager moreStationLayoutManager = new LinearLayoutManager(getContext());
            // Reverse layout places the first record at the bottom of the nested list.
            moreStationLayoutManager.setReverseLayout(true);
            rvMoreStation.setLayoutManager(moreStationLayoutManager);
            StationDetailMoreStationAdapter moreStationAdapter = new StationDetailMoreStationAdapter(item.getRecords());
            rvMoreStation.setAdapter(moreStationAdapter);
            // The click is resolved against the nested adapter's own items, not against this
            // adapter's rows.
            moreStationAdapter.setOnItemClickListener((adapter, view, position) -> onMoreStationItemClick(moreStationAdapter, adapter, view, position));
            ivCloseMoreStation.setOnClickListener(this::onCloseClick);
        } else if (item.getItemType() == StationDetailSheetBottomEntity.TYPE_ACTIVITY_FEE) {
            TextView tvSheetBottomStationName = helper.getView(R.id.tvSheetBottomStationName);
            TextView tvSheetBottomServerProviderCount = helper.getView(R.id.tvSheetBottomServerProviderCount);
            TextView tvJumpDetail = helper.getView(R.id.tvJumpDetail);
            tvSheetBottomStationName.setText(item.getTitle());
            // The item's position value serves as the provider count here. For example, 3 shows
            // "共比价3家运营商", while 1 or less shows the single-provider text.
            if (item.getPosition() > 1) {
                tvSheetBottomServerProviderCount.setText(String.format("共比价%s家运营商", item.getPosition()));
            } else {
                tvSheetBottomServerProviderCount.setText("当前场站仅支持一家运营商");
            }
            //记录配置是否显示跳转应用按钮
            tvJumpDetail.setVisibility(showJumpDetail ? View.VISIBLE : View.GONE);
        } else if (item.getItemType() == StationDetailSheetBottomEntity.TYPE_STATION) {
            TextView tvStartType = helper.getView(R.id.tvStartType);
            TextView tvPrice = helper.getView(R.id.tvPrice);
            TextView tvTag = helper.getView(R.id.tvTag);
            ImageView ivProviderLogo = helper.getView(R.id.ivProviderLogo);
            TagFlowLayout flowActive = helper.getView(R.id.flowActive);
            StationDetailBean.ActivityFeeListBean activityFee = item.getActivityFee();
            if (activityFee != null) {
                //如果所有比价供应商中都是第一 切排序同时 则这些供应商icon均不显示
                helper.setVisible(R.id.tvRank, activityFee.isNumberOne() && !isAllNumberOne());
                tvStartType.setText(JumpUtil.getJumpButtonText(activityFee.isChongdm(), activityFee.getAppName(), activityFee.getAppSkipTypeResponseList()));
                ImageLoaderHelper.getInstance().loadCenterCrop(activityFee.getLogo(), ivProviderLogo);
                // SpanUtils applies the size and bold to the span just appended, so only the fee
                // number is 22dp bold and the unit keeps the default style.
                SpanUtils.with(tvPrice).append(preciseFormat.format(activityFee.getFee())).setFontSize(SizeUtils.dp2px(22.0f)).setBold().append("元/度").create();
                StringBuilder builder = new StringBuilder();
                // Tags are joined with a full-width bar and the final bar is cut off. For example,
                // ["A","B"] builds "A｜B｜", which is shown as "A｜B".
                if (activityFee.getAppTageList() != null && !activityFee.getAppTageList().isEmpty()) {
                    for (String s : activityFee.getAppTageList()) {
                        builder.append(s).append("｜");
                    }
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(builder.toString().substring(0, builder.toString().length() - 1));
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                // The list is created on the bean itself, so the coupon name can be added to it
                // and the tag adapter never gets null data.
                if (activityFee.getShowTagList() == null) {
                    activityFee.setShowTagList(new ArrayList<>());
                }
                // The list lives on the bean and survives rebinding, so the contains check keeps
                // the coupon name from being added again on each bind.
                if (!TextUtils.isEmpty(activityFee.getCouponName()) && !activityFee.getShowTagList().contains(activityFee.getCouponName())) {
                    activityFee.getShowTagList().add(activityFee.getCouponName());
                }
                flowActive.setAdapter(new TagAdapter<String>(activityFee.getShowTagList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View purposeTagView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_station_tag,
                                        flowActive, false);
                        SuperButton tvTagText = purposeTagView.findViewById(R.id.tvTagText);
                        tvTagText.setText(s);
                        return purposeTagView;
                    }
                });
            }
        } else if (item.getItemType() == StationDetailSheetBottomEntity.TYPE_TITLE) {
            TextView tvBusy = helper.getView(R.id.tvBusy);
            LinearLayout llDiscountRoot = helper.getView(R.id.llDiscountRoot);
            LinearLayout llCommentRoot = helper.getView(R.id.llCommentRoot);
            TextView tvDiscountText = helper.getView(R.id.tvDiscountText);
            TextView tvStopTime = helper.getView(R.id.tvStopTime);
            TextView tvUserComment = helper.getView(R.id.tvUserComment);
            ImageView ivCommentHeader = helper.getView(R.id.ivCommentHeader);
            FrameLayout flRecommend = helper.getView(R.id.flRecommend);
            TextView tvCoupon = helper.getView(R.id.tvCoupon);
            LinearLayout llCouponRecommend = helper.getView(R.id.llCouponRecommend);
            TextView tvPrice = helper.getView(R.id.tvPrice);
            TextView tvStationName = helper.getView(R.id.tvStationName);
            RecyclerView rvImage = helper.getView(R.id.rvImage);
            TextView tvNavDistance = helper.getView(R.id.tvNavDistance);
            TextView tvStationDesp = helper.getView(R.id.tvStationDesp);
            TextView tvPark = helper.getView(R.id.tvPark);
            TextView tvTrak = helper.getView(R.id.tvTrak);
            TagFlowLayout tagFlow = helper.getView(R.id.tagFlow);
            FrameLayout flStationCardRoot = helper.getView(R.id.flStationCardRoot);
            // Views are recycled, so both margin branches must run. The last row gets a 22dp
            // bottom margin and every other row gets 2dp, with 10dp on each side.
            ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) flStationCardRoot.getLayoutParams();
            if (helper.getAdapterPosition() == getData().size() - 1) {
                rootLayoutParams.setMargins(SizeUtils.dp2px(10.0f),
                        0,
                        SizeUtils.dp2px(10.0f),
                        SizeUtils.dp2px(22.0f));
            } else {
                rootLayoutParams.setMargins(SizeUtils.dp2px(10.0f),
                        0,
                        SizeUtils.dp2px(10.0f),
                        SizeUtils.dp2px(2.0f));
            }
            flStationCardRoot.setLayoutParams(rootLayoutParams);
            NearStationBean.RecordsBean record;
            if ((record = item.getRecord()) != null) {
                // If the station is hot or has a coupon, the container shows and each child
                // follows its own flag. Otherwise isHot is false, so the container becomes
                // INVISIBLE and keeps its space.
                if (record.isHot() || record.isHaveCoupon()) {
                    llCouponRecommend.setVisibility(View.VISIBLE);
                    flRecommend.setVisibility(record.isHot() ? View.VISIBLE : View.GONE);
                    tvCoupon.setVisibility(record.isHaveCoupon() ? View.VISIBLE : View.GONE);
                } else {
                    llCouponRecommend.setVisibility(record.isHot() ? View.VISIBLE : View.INVISIBLE);
                    flRecommend.setVisibility(View.GONE);
                    tvCoupon.setVisibility(View.GONE);
                }
                tvStationName.setText(record.getStationName());
                // This assignment runs after the branch above and decides flRecommend's final
                // state. A station that is not hot leaves it INVISIBLE rather than GONE.
                flRecommend.setVisibility(record.isHot() ? View.VISIBLE : View.INVISIBLE);
                // When no closing hour is given, the slot shows the provider comparison count
                // instead, but only when there is more than one logo. A null logo list counts as
                // no logos, as in the image list below.
                if (TextUtils.isEmpty(record.getEndBusineHour())) {
                    if (record.getLogo() != null && record.getLogo().size() > 1) {
                        tvStopTime.setVisibility(View.VISIBLE);
                        tvStopTime.setText(String.format("比价%s家", record.getLogo().size()));
                    } else {
                        tvStopTime.setVisibility(View.GONE);
                    }
                } else {
                    tvStopTime.setVisibility(View.VISIBLE);
                    tvStopTime.setText(record.getEndBusineHour());
                }
                /**
                 * 通过活动文案判断是否显示活动
                 */
                if (record.getLimitDiscountActivity() == null || TextUtils.isEmpty(record.getLimitDiscountActivity().getActivityDocument())) {
                    llDiscountRoot.setVisibility(View.GONE);
                } else {
                    llDiscountRoot.setVisibility(View.VISIBLE);
                    /**
                     * 显示运营商+活动信息
                     */
                    tvDiscountText.setText((TextUtils.isEmpty(record.getLimitDiscountActivity().getAppName()) ? "" : record.getLimitDiscountActivity().getAppName() + "：") + record.getLimitDiscountActivity().getActivityDocument());
                }
                if (TextUtils.isEmpty(record.getDescribecontent())) {
                    llCommentRoot.setVisibility(View.GONE);
                } else {
                    // Comments longer than 40 chars are cut to their first 40 and followed by
                    // "...". A comment of exactly 40 chars is shown whole.
                    tvUserComment.setText(record.getDescribecontent().length() > 40 ? record.getDescribecontent().substring(0, 40) + "..." : record.getDescribecontent());
                    llCommentRoot.setVisibility(View.VISIBLE);
                }
                // Only the fee number is 20dp bold, and the result reads like "¥ 1.2000 / 度".
                SpanUtils.with(tvPrice).append("¥").append(" ").append(preciseFormat.format(record.getFee())).setFontSize(SizeUtils.dp2px(20.0f)).setBold().append(" ").append("/").append(" ").append("度").create();
                // For example, a distance of 3.4 shows "导航3.40km".
                tvNavDistance.setText(String.format("导航%skm", distanceFormat.format(record.getDistance())));
                rvImage.setNestedScrollingEnabled(false);
                rvImage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // A null logo list still gets an empty adapter, so a recycled card never keeps the
                // previous station's logos.
                rvImage.setAdapter(record.getLogo() != null ? new ImageAdapter(record.getLogo()) : new ImageAdapter(new ArrayList<>()));
                // The listener captures this bind's record, so the callback reports the station
                // the card now shows.
                rvImage.setOnTouchListener((v, event) -> onImageListTouch(record, v, event));
                if (record.getTrucksReminder() == null || TextUtils.isEmpty(record.getTrucksReminder())) {
                    tvTrak.setVisibility(View.GONE);
                } else {
                    tvTrak.setVisibility(View.VISIBLE);
                    tvTrak.setText(record.getTrucksReminder());
                }
                // tvTrak gets 10dp of bottom padding only when the parking row below it is shown.
                if (record.getParkFee() == null || TextUtils.isEmpty(record.getParkFee())) {
                    tvPark.setVisibility(View.GONE);
                    tvTrak.setPadding(0, 0, 0, 0);
                } else {
                    tvPark.setVisibility(View.VISIBLE);
                    tvTrak.setPadding(0, 0, 0, SizeUtils.dp2px(10.0f));
                    tvPark.setText(record.getParkFee());
                }
                // The pile wrapper carries the free pile count as position, the total as count and
                // the power text as label. The code is left null.
                PileWrapperEntity pileEntity = new PileWrapperEntity();
                pileEntity.setCode(null);
                pileEntity.setPosition(record.getLeisurePile());
                pileEntity.setCount(record.getPileNumber());
                pileEntity.setLabel(record.getPowerStr());
                PowerPileStyle.STATUS status = PowerPileStyle.resolveStatus(pileEntity);
                // The busy label shows only when PowerPileStyle resolves the BUSY status.
                tvBusy.setVisibility(status == PowerPileStyle.STATUS.BUSY ? View.VISIBLE : View.GONE);
                PowerPileStyle.fillPileView(tvStationDesp, pileEntity);
                // A station with no tags gets a single placeholder tag stored on the record, so
                // the flow layout still produces a spacer row.
                if (record.getTags() == null || record.getTags().isEmpty()) {
                    List<String> tags = new ArrayList<>();
                    tags.add("_isEmptyTag");
                    record.setTags(tags);
                }
                tagFlow.setAdapter(new TagAdapter<String>(record.getTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View purposeTagView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_last_station_card_tag, tagFlow, false);
                        TextView tvTag = purposeTagView.findViewById(R.id.tvTag);
                        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) tvTag.getLayoutParams();
                        // The placeholder renders as a blank, borderless spacer. It reads
                        // tvStopTime's visibility, which this bind set above, and is 2dp tall when
                        // the stop time is hidden and 20dp otherwise.
                        if ("_isEmptyTag".equals(s)) {
                            rootLayoutParams.setMargins(0, 0, 0, 0);
                            tvTag.setBackground(null);
                            if (tvStopTime.getVisibility() == View.GONE) {
                                rootLayoutParams.height = SizeUtils.dp2px(2.0f);
                            } else {
                                rootLayoutParams.height = SizeUtils.dp2px(20.0f);
                            }
                            tvTag.setText("");
                        } else {
                            // Real tags are 20dp tall with an 8dp bottom margin and the
                            // selected-rule background.
                            rootLayoutParams.height = SizeUtils.dp2px(20.0f);
                            rootLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(8.0f));
                            tvTag.setBackgroundResource(R.drawable.shape_rule_tag_select);
                            tvTag.setText(s);
                        }
                        tvTag.setLayoutParams(rootLayoutParams);
                        return purposeTagView;
                    }
                });
            }
        }
    }

    /**
     * 判断供应商是否都是第一
     */
    private boolean isAllNumberOne() {
        // Counts the TYPE_STATION rows and, among them, those whose fee is number one. The result
        // is true when both counts match, including when there are no provider rows. A row with a
        // null fee counts as a provider but never as number one.
        int numberCount = 0;
        int providerCount = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == StationDetailSheetBottomEntity.TYPE_STATION) {
                providerCount++;
                if (getData().get(i).getActivityFee() != null && getData().get(i).getActivityFee().isNumberOne()) {
                    numberCount++;
                }
            }
        }
        return numberCount == providerCount;
    }

    public void setErrorStationClickListener(OnErrorStationClick errorStationClickListener) {
        this.errorStationClickListener = errorStationClickListener;
    }

    private void onMoreStationItemClick(StationDetailMoreStationAdapter moreStationAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (errorStationClickListener != null) {
            // getItem indexes the nested adapter's data by the clicked position.
            errorStationClickListener.onStationClick(moreStationAdapter.getItem(position));
        }
    }

    /**
     * Forwards the header's close tap. Without a listener, nothing happens.
     */
    private void onCloseClick(View view) {
        if (errorStationClickListener != null) {
            errorStationClickListener.onClose();
        }
    }

    public void setImageListClickListener(OnImageListClick imageListClickListener) {
        this.imageListClickListener = imageListClickListener;
    }

    /**
     * 手指抬起时通知图片列表被点击，不消费触摸事件
     */
    private boolean onImageListTouch(NearStationBean.RecordsBean record, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            imageListClickListener.onStationTouched(record);
        }
        return false;
    }

    /**
     * Loads each logo URL, center-cropped, into one horizontal cell.
     */
    private static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_server_list_image, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            ImageView ivImage = helper.getView(R.id.ivImage);
            ImageLoaderHelper.getInstance().loadCenterCrop(item, ivImage);
        }
    }

    /**
     * Implemented by the host to handle the header row: picking another station, or closing the
     * list.
     */
    public interface OnErrorStationClick {
        void onStationClick(NearStationBean.RecordsBean item);

        void onClose();
    }

    /**
     * Implemented by the host. It is called when a finger lifts off a station card's logo strip.
     */
    public interface OnImageListClick {
        void onStationTouched(NearStationBean.RecordsBean item);
    }
}
