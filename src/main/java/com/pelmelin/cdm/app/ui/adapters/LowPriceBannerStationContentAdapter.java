/*
 * Binds station records to banner pages that rank low-price charging stations. For each page it
 * sizes the cover to the banner's height and fills in the name, the pile summary, the score, the
 * price lines, the activity tags, the distance, a price curve and a TOP rank taken from the page
 * position. It also lays out a row of service-provider logos. Two steps run after layout through
 * post: measuring the banner height the first time, and cutting the logo list to the number of
 * 35dp slots that fit the list's width. Once learned, the banner height is kept in a field and
 * reused for later pages. Taps on the distance label are passed, together with the station, to an
 * optional ChildClick listener.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.util.PowerPileStyle;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.widgets.PriceLineXView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.androidman.SuperButton;

public class LowPriceBannerStationContentAdapter extends BannerAdapter<StationBean, LowPriceBannerStationContentAdapter.BannerStationContentHolder> {

    /**
     * This is the width in pixels of one logo slot, 35dp. setupServiceProviders divides the list's
     * measured width by it to get the number of logos that fit.
     */
    private final int itemWidth = SizeUtils.dp2px(35);
    private ChildClick childClickListener;
    /**
     * The value -1 means the height has not been measured yet, and onBindView then defers the
     * measurement to a task posted on the parent. updateBannerHeight only ever raises the stored
     * value. Example: parent heights of 300 and then 280 leave it at 300.
     */
    private int bannerHeight = -1;

    public LowPriceBannerStationContentAdapter(List<StationBean> data) {
        super(data);
    }

    /**
     * This runs from a posted task after the parent has been laid out, so getHeight returns a real
     * size instead of 0.
     */
    private void updateBannerHeight(FrameLayout parent, BannerStationContentHolder holder) {
        if (bannerHeight < parent.getHeight()) {
            bannerHeight = parent.getHeight();
        }

        // The params object is changed and a layout is requested, so the new height applies
        // right away.
        ViewGroup.LayoutParams lp2 = holder.cover.getLayoutParams();
        lp2.height = bannerHeight;
        holder.cover.requestLayout();
    }

    private void setupServiceProviders(BannerStationContentHolder holder, StationBean data) {
        // Integer division drops partial slots. Example: with 105px slots, a 330px-wide list gives
        // 3. If the list has not been measured yet, its width is 0, spanCount is 0 and no logos
        // are shown.
        int spanCount = holder.serviceProviderList.getMeasuredWidth() / itemWidth;
        LinearLayoutManager llm = new LinearLayoutManager(holder.serviceProviderList.getContext(), RecyclerView.HORIZONTAL, false);
        // Reverse layout on a horizontal manager puts the first logo at the end side, so in a
        // left-to-right layout the logos line up from the right.
        llm.setReverseLayout(true);
        holder.serviceProviderList.setLayoutManager(llm);
        // A missing logo list is replaced with an empty list on the station object itself, so
        // later binds find a list there.
        if (data.getLogoList() == null) {
            data.setLogoList(new ArrayList<>());
        }
        List<String> imgList = data.getLogoList();
        // subList is a view of the station's own list, and it limits the adapter to the first
        // spanCount entries.
        if (imgList.size() > spanCount) {
            imgList = imgList.subList(0, spanCount);
        }
        ServiceProviderImageAdapter imgAdapter = new ServiceProviderImageAdapter(R.layout.rv_item_service_provider_image_left_margin, imgList);
        holder.serviceProviderList.setAdapter(imgAdapter);
    }

    /**
     * A distance tap is forwarded with its station only when a listener has been set; otherwise
     * the tap is ignored.
     */
    private void onChildClick(StationBean data, View view) {
        if (childClickListener != null) {
            childClickListener.onClick(view, data);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerStationContentHolder holder, StationBean data, int position, int size) {
        // df gives prices four fixed decimals, so 1.2 becomes 1.2000. df2 gives the score and the
        // distance two decimals, so 4.5 becomes 4.50.
        DecimalFormat df = new DecimalFormat("0.0000");
        DecimalFormat df2 = new DecimalFormat("0.00");
        // The cover's parent must be a FrameLayout; the cast throws for any other parent type.
        FrameLayout parent = (FrameLayout) holder.cover.getParent();
        // 用父布局的高度设置封面的高度
        if (bannerHeight == -1) {
            parent.post(() -> updateBannerHeight(parent, holder));
        } else {
            // Once the height is known, it is written straight into the cover's layout params
            // while binding, without posting.
            ViewGroup.LayoutParams lp2 = holder.cover.getLayoutParams();
            lp2.height = bannerHeight;
        }
        // 图片
        if (TextUtils.isEmpty(data.getFront())) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            // Appends resize and format parameters to the picture URL, so a jpg resized to width
            // 800 is requested instead of the full image.
            String imgUrl = data.getFront() + "/resize,w_800/auto-orient,0/format,jpg";    // 图像压缩
            ImageLoaderHelper.getInstance().loadWithRadiusResource(imgUrl, holder.cover, R.mipmap.ic_app_img_error, 8);
        }

        // 停运时间
        if (TextUtils.isEmpty(data.getEndBusineHour())) {
            holder.stopTime.setVisibility(View.GONE);
        } else {
            holder.stopTime.setVisibility(View.VISIBLE);
            holder.stopTime.setText(data.getEndBusineHour());
        }
        // 站点名称
        holder.stationName.setText(data.getStationName());
        // 充电桩类型,类型,数量,描述
        PileWrapperEntity pileWrapper = new PileWrapperEntity();
        // A fresh wrapper is built on every bind from the station's fields and handed to
        // PowerPileStyle.fillPileView, which fills the description view.
        pileWrapper.setCode(data.getStopResume());
        pileWrapper.setPosition(data.getLeisurePile());
        pileWrapper.setCount(data.getPileNumber());
        pileWrapper.setLabel(data.getPowerStr());
        PowerPileStyle.fillPileView(holder.stationDesp, pileWrapper);
        // 评分
        holder.score.setText(df2.format(data.getEvaluateScope()));
        // 优惠信息
        SpanUtils.with(holder.discountInfo)
                .append("当前最低 ￥")
                .append(df.format(data.getCompreDiscountFee()))
                .setFontSize(SizeUtils.dp2px(16))
                .setBold()
                .append(" / 度")
                .create();
        // 谷时可达信息
        if (data.getMinFee() != 0 && !(data.getMinFee() > data.getCompreDiscountFee())) {
            holder.lowPriceInfo.setVisibility(View.VISIBLE);
            SpanUtils.with(holder.lowPriceInfo)
                    .append("谷时可达 ￥")
                    .append(df.format(data.getMinFee()))
                    .setFontSize(SizeUtils.dp2px(16))
                    .setBold()
                    .append(" / 度")
                    .create();

        } else {
            holder.lowPriceInfo.setVisibility(View.GONE);

        }
        // 服务商
        holder.serviceProviderList.setNestedScrollingEnabled(false);
        // Posted so that the list has a measured width when the slot count is computed. A new
        // layout manager and a new adapter are created on every bind.
        holder.serviceProviderList.post(() -> setupServiceProviders(holder, data));

        //活动
        holder.stationDespButton1.setVisibility(View.GONE);
        holder.stationDespButton2.setVisibility(View.GONE);
        holder.todayActiveButton.setVisibility(View.GONE);
        if (data.getStationMessage() != null && data.getStationMessage().size() > 0) {
            List<StationBean.StationMessageBean> list = new ArrayList<>();
            List<StationBean.StationMessageBean> activeList = new ArrayList<>();
            // Messages of type "active" are split from the rest. Only the other messages fill the
            // three tag buttons, in their original order.
            for (int i = 0; i < data.getStationMessage().size(); i++) {
                if ("active".equals(data.getStationMessage().get(i).getType())) {
                    activeList.add(data.getStationMessage().get(i));
                } else {
                    list.add(data.getStationMessage().get(i));
                }
            }

            boolean todayActive = false;
            for (int j = 0; j < list.size(); j++) {
                // Only the first three non-active messages are used: the third goes into
                // todayActiveButton, and any further messages are ignored.
                if (j <= 2) {
                    if (j == 0) {
                        holder.stationDespButton1.setVisibility(View.VISIBLE);
                        holder.stationDespButton1.setText(list.get(j).getContent());
                    }
                    if (j == 1) {
                        holder.stationDespButton2.setVisibility(View.VISIBLE);
                        holder.stationDespButton2.setText(list.get(j).getContent());
                    }
                    if (j == 2) {
                        holder.todayActiveButton.setVisibility(View.VISIBLE);
                        holder.todayActiveButton.setText(list.get(j).getContent());
                        todayActive = true;
                    }
                }
            }
            // An active message takes priority and overwrites whatever the third ordinary message
            // put into todayActiveButton, with the activity label in front. Example: messages A,
            // B, C and active X show A, B and the labelled X.
            if (activeList.size() > 0) {
                holder.todayActiveButton.setVisibility(View.VISIBLE);
                holder.todayActiveButton.setText(String.format("活动：%s", activeList.get(0).getContent()));
            } else {
                // Without an active message, the button stays as the loop left it: visible with
                // the third message, or hidden if there were fewer than three.
                if (todayActive) {
                    holder.todayActiveButton.setVisibility(View.VISIBLE);
                } else {
                    holder.todayActiveButton.setVisibility(View.GONE);
                }
            }

        } else {
            holder.stationDespButton1.setVisibility(View.GONE);
            holder.stationDespButton2.setVisibility(View.GONE);
            holder.todayActiveButton.setVisibility(View.GONE);
        }

        // 距离
        holder.distance.setText(String.format("导航%skm", df2.format(data.getDistance())));

        //电价曲线
        if (data.getPriceShow() != null) {

            if (data.getPriceShow().getPrice() != null && !data.getPriceShow().getPrice().isEmpty()) {
                // Sorts the station's own price list in place, by the elements' natural order,
                // before the list and the current price are passed to the price line view.
                Collections.sort(data.getPriceShow().getPrice());
                holder.priceLineView.setVisibility(View.VISIBLE);
                holder.priceLineView.setPriceData(data.getPriceShow().getCurrentPrice(), data.getPriceShow().getPrice());
            } else {
                holder.priceLineView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.getPriceShow().getTitle())) {
                holder.nearPrice.setVisibility(View.GONE);
            } else {
                holder.nearPrice.setVisibility(View.VISIBLE);
                holder.nearPrice.setText(data.getPriceShow().getTitle());
            }
        } else {
            holder.priceLineView.setVisibility(View.GONE);
            holder.nearPrice.setVisibility(View.GONE);
        }

        // The rank counts from 1 based on the banner position, so position 0 shows TOP1.
        holder.rankName.setText(String.format("TOP%s", (position + 1)));

        // Each bind sets a new listener that captures this page's station and replaces the
        // listener from any earlier bind of the same holder.
        holder.distance.setOnClickListener(view ->
                onChildClick(data, view));
    }


    @Override
    public BannerStationContentHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerStationContentHolder(BannerUtils.getView(parent, R.layout.layout_item_low_price_banner_station_content));
    }

    /**
     * Looks up the page's child views once per inflated page, so binding never repeats the
     * findViewById calls.
     */
    static class BannerStationContentHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView stationName;
        public TextView stationDesp;
        public TextView score;
        public TextView discountInfo;
        public TextView lowPriceInfo;
        public SuperButton stationDespButton1;
        public SuperButton stationDespButton2;
        public SuperButton todayActiveButton;
        public TextView distance;
        public PriceLineXView priceLineView;
        public TextView nearPrice;
        public TextView rankName;
        public TextView stopTime;
        public RecyclerView serviceProviderList;


        public BannerStationContentHolder(@NonNull View view) {
            super(view);
            cover = view.findViewById(R.id.ivCover);
            stationName = view.findViewById(R.id.tvStationName);
            stationDesp = view.findViewById(R.id.tvStationDesp);
            score = view.findViewById(R.id.tvScore);
            discountInfo = view.findViewById(R.id.tvDiscountInfo);
            lowPriceInfo = view.findViewById(R.id.tvLowPriceInfo);
            stationDespButton1 = view.findViewById(R.id.sbStationDesp1);
            stationDespButton2 = view.findViewById(R.id.sbStationDesp2);
            todayActiveButton = view.findViewById(R.id.sbStationTodayActive);
            distance = view.findViewById(R.id.tvDistance);
            priceLineView = view.findViewById(R.id.priceLineView);
            nearPrice = view.findViewById(R.id.tvNearPrice);
            rankName = view.findViewById(R.id.tvRankName);
            stopTime = view.findViewById(R.id.tvStopTime);
            serviceProviderList = view.findViewById(R.id.rvServiceProvider);
        }
    }

    public void setChildClickListener(ChildClick childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Callback for taps on the distance label; it receives the tapped view and that page's
     * station.
     */
    public interface ChildClick {
        void onClick(View view, StationBean data);
    }
}
