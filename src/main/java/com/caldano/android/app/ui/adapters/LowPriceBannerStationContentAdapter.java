/*
 * Binds one station record per banner page into a card: cover image, name, power and pile summary,
 * score, discount and lowest-price rows, up to three message chips, a price line chart, distance
 * and a TOP rank. onCreateHolder inflates the card layout, the holder looks up its child views
 * once, and onBindView fills them from each StationBean. The adapter shares one piece of state
 * across binds: the cover height measured from the first bound card. Visibilities are set on every
 * bind because banner pages reuse holders, and taps on the cover or distance go to the ChildClick
 * listener with the bound station.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationBean;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.android.widgets.PriceLineXView;
import com.caldano.framework.common.ui.superbutton.SuperButton;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LowPriceBannerStationContentAdapter extends BannerAdapter<StationBean,
        LowPriceBannerStationContentAdapter.BannerStationContentHolder> {

    //图片高度根据父容器高度自适应，计算一次后缓存
    private int itemHeight = -1;
    /**
     * Receiver for cover and distance taps; until setChildClick gives a non-null value, taps do
     * nothing.
     */
    private ChildClick childClick;

    public LowPriceBannerStationContentAdapter(List<StationBean> mDatas) {
        super(mDatas);
    }

    /**
     * Each bind rebuilds every text and visibility from the StationBean. A DecimalFormat of "0.00"
     * gives fees, score and distance two decimals, so a score of 4.5 shows as "4.50". The rank
     * label is the position plus one, so position 0 shows TOP1.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindView(BannerStationContentHolder holder, StationBean data, int position, int size) {

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The cast requires the layout to wrap the cover in a FrameLayout, whose height is the
        // source for itemHeight.
        FrameLayout parent = (FrameLayout) holder.cover.getParent();

        //进行图片高度重新计算
        if (itemHeight == -1) {
            // The parent has no measured height until it is laid out, so the read is posted to run
            // afterwards; with a parent 400 px high, the sentinel -1 becomes 400. Several binds
            // before the first runnable runs each post their own runnable, and the cached value
            // only grows. A parent still 0 px high at that point leaves itemHeight at 0, which
            // later binds then reuse.
            parent.post(() -> {
                if (itemHeight < parent.getHeight()) {
                    itemHeight = parent.getHeight();
                }
                ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
                // The params object is changed and a layout is requested, so the new height
                // applies right away.
                params.height = itemHeight;
                holder.cover.requestLayout();
            });
        } else {
            // After the first measurement, binds reuse the cached height without reading the
            // parent again.
            ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
            params.height = itemHeight;
        }

        //显示封面
        if (TextUtils.isEmpty(data.getFront())) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            // Appends image-processing path segments to the cover address before loading it.
            String imgUrl = data.getFront() + "/auto-orient,0/quality,q_50/format,jpg";
            ImageLoaderHelper.getInstance().loadImageWithSize(imgUrl, holder.cover, 8);
        }

        //设置站点名称
        holder.stationName.setText(data.getStationName());

        //设置站点描述
        if (data.getLeisurePile() == 0) {
            holder.stationDesp.setText(String.format("%skw+　%s个　%s",
                    data.getPower(),
                    data.getPileNumber(),
                    String.format("|　%s", data.getStopResume())));
        } else {
            holder.stationDesp.setText(String.format("%skw+　闲 %s/%s　%s",
                    data.getPower(),
                    data.getLeisurePile(),
                    data.getPileNumber(),
                    String.format("|　%s", data.getStopResume())));
        }
        //设置站点评分
        holder.score.setText(decimalFormat.format(data.getEvaluateScope()));

        // Both activity labels are hidden first, so a reused card does not keep labels from an
        // earlier station.
        holder.active1.setVisibility(View.GONE);
        holder.active2.setVisibility(View.GONE);

        // A non-empty activity list switches the fee line to the after-discount wording. A null or
        // empty list uses the current-price wording and a placeholder label.
        if (data.getCompreDiscountActive() != null && !data.getCompreDiscountActive().isEmpty()) {
            SpanUtils.with(holder.discountInfo)
                    .a("综合折扣后约 ￥")
                    .a(decimalFormat.format(data.getCompreDiscountFee()))
                    .h(SizeUtils.a(16))
                    .e().a(" / 度")
                    .d();

            // Only the first two activities are shown: with three entries, entry 0 goes to
            // active1, entry 1 goes to active2, and the loop stops at index 2.
            for (int i = 0; i < data.getCompreDiscountActive().size(); i++) {
                if (i > 1) break;

                if (i == 0) {
                    holder.active1.setVisibility(View.VISIBLE);
                    holder.active1.setText(data.getCompreDiscountActive().get(i));
                }

                if (i == 1) {
                    holder.active2.setVisibility(View.VISIBLE);
                    holder.active2.setText(data.getCompreDiscountActive().get(i));
                }
            }

            // A min fee of exactly 0 hides the low-price row; the comparison after this
            // if/else keeps it hidden.
            if (data.getMinFee() == 0) {
                holder.lowPriceLayout.setVisibility(View.GONE);
            } else {
                holder.lowPriceLayout.setVisibility(View.VISIBLE);
                SpanUtils.with(holder.lowPriceInfo)
                        .a(String.format("最低可达%s%s ￥", "　", "　"))
                        .a(decimalFormat.format(data.getMinFee()))
                        .h(SizeUtils.a(16))
                        .e().a(" / 度")
                        .d();
            }

        } else {
            // With no discount activities, the same compreDiscountFee value is shown under the
            // current-price wording, and active1 carries the no-discount text.
            SpanUtils.with(holder.discountInfo)
                    .a("当前价格 ￥")
                    .a(decimalFormat.format(data.getCompreDiscountFee()))
                    .h(SizeUtils.a(16))
                    .e().a(" / 度")
                    .d();

            holder.active1.setText("暂无折扣活动");
            holder.active1.setVisibility(View.VISIBLE);
            holder.active2.setVisibility(View.GONE);

            if (data.getMinFee() == 0) {
                holder.lowPriceLayout.setVisibility(View.GONE);
            } else {
                holder.lowPriceLayout.setVisibility(View.VISIBLE);
                SpanUtils.with(holder.lowPriceInfo)
                        .a("最低可达 ￥")
                        .a(decimalFormat.format(data.getMinFee()))
                        .h(SizeUtils.a(16))
                        .e().a(" / 度")
                        .d();
            }

        }

        //最低价高于当前价时隐藏最低价部分
        if (data.getMinFee() > data.getCompreDiscountFee()) {
            // A lowest price above the shown fee hides the row, for example min 1.20 against 1.00;
            // min 0.80 against 1.00 shows it, whatever the branch above set.
            holder.lowPriceLayout.setVisibility(View.GONE);
        } else if (data.getMinFee() != 0) {
            holder.lowPriceLayout.setVisibility(View.VISIBLE);
        }

        // The requirement line appears only for a positive activity count; a count of 2 gives
        // "参与2个活动后可得".
        if (data.getActiveNumber() > 0) {
            holder.lowPriceDemand.setVisibility(View.VISIBLE);
            holder.lowPriceDemand.setText(String.format("参与%s个活动后可得", data.getActiveNumber()));
        } else {
            holder.lowPriceDemand.setVisibility(View.GONE);
        }

        // All three chips start hidden on each bind and are shown below only for entries that
        // exist.
        holder.stationDesp1.setVisibility(View.GONE);
        holder.stationDesp2.setVisibility(View.GONE);
        holder.stationTodayActive.setVisibility(View.GONE);

        if (data.getStationMessage() != null && data.getStationMessage().size() > 0) {

            // Messages are split by type. Entries whose type equals "active" (compared from the
            // constant side, so a null type is safe) go to activeList; all others go to msgList in
            // their original order.
            List<StationBean.StationMessageBean> msgList = new ArrayList<>();
            List<StationBean.StationMessageBean> activeList = new ArrayList<>();
            for (int i = 0; i < data.getStationMessage().size(); i++) {
                if ("active".equals(data.getStationMessage().get(i).getType())) {
                    activeList.add(data.getStationMessage().get(i));
                } else {
                    msgList.add(data.getStationMessage().get(i));
                }
            }

            boolean isActiveShow = false;

            // Up to three ordinary messages fill desp1, desp2 and the today-active chip, in that
            // order; a fourth or later message is dropped.
            for (int i = 0; i < msgList.size(); i++) {
                if (i > 2) {
                    break;
                }
                if (i == 0) {
                    holder.stationDesp1.setVisibility(View.VISIBLE);
                    holder.stationDesp1.setText(msgList.get(i).getContent());
                }
                if (i == 1) {
                    holder.stationDesp2.setVisibility(View.VISIBLE);
                    holder.stationDesp2.setText(msgList.get(i).getContent());
                }
                if (i == 2) {
                    holder.stationTodayActive.setVisibility(View.VISIBLE);
                    holder.stationTodayActive.setText(msgList.get(i).getContent());
                    isActiveShow = true;
                }
            }

            // An active entry takes over the third chip, replacing any third ordinary message with
            // the first active entry's content prefixed by "活动：".
            if (activeList.size() > 0) {
                holder.stationTodayActive.setVisibility(View.VISIBLE);
                holder.stationTodayActive.setText(String.format("活动：%s", activeList.get(0).getContent()));
            } else {
                // With no active entries, the third chip stays visible only if a third ordinary
                // message filled it.
                holder.stationTodayActive.setVisibility(isActiveShow ? View.VISIBLE : View.GONE);
            }
        } else {
            holder.stationDesp1.setVisibility(View.GONE);
            holder.stationDesp2.setVisibility(View.GONE);
            holder.stationTodayActive.setVisibility(View.GONE);
        }

        // Distance is printed with two decimals after "导航", so 3.456 becomes "导航3.46km".
        holder.distance.setText(String.format("导航%skm", decimalFormat.format(data.getDistance())));

        //price line view
        if (data.getPriceShow() != null) {
            // Collections.sort puts the price list in natural order before it is handed to the
            // price line view, so its elements must be mutually comparable or the sort throws.
            if (data.getPriceShow().getPrice() != null && !data.getPriceShow().getPrice().isEmpty()) {
                Collections.sort(data.getPriceShow().getPrice());
                // If the price list is null or empty, setData is skipped and the view is hidden.
                holder.priceLineView.setVisibility(View.VISIBLE);
                holder.priceLineView.setData(data.getPriceShow().getCurrentPrice(), data.getPriceShow().getPrice());
            } else {
                holder.priceLineView.setVisibility(View.GONE);
            }

            // The nearby price label shows priceShow's title; a null or empty title hides it.
            if (TextUtils.isEmpty(data.getPriceShow().getTitle())) {
                holder.nearPrice.setVisibility(View.GONE);
            } else {
                holder.nearPrice.setVisibility(View.VISIBLE);
                holder.nearPrice.setText(data.getPriceShow().getTitle());
            }
        } else {
            // With no priceShow at all, both the chart and its title are hidden.
            holder.priceLineView.setVisibility(View.GONE);
            holder.nearPrice.setVisibility(View.GONE);
        }

        //rank name
        holder.rankName.setText(String.format("TOP%s", position + 1));

        // Listeners are replaced on every bind so each one captures the station bound now. The
        // cover and distance report through the same callback, and the view argument tells them
        // apart.
        holder.cover.setOnClickListener(v -> {
            if (childClick != null) {
                childClick.onChildClick(v, data);
            }
        });

        holder.distance.setOnClickListener(v -> {
            if (childClick != null) {
                childClick.onChildClick(v, data);
            }
        });

    }

    /**
     * Each holder is built from the card layout that BannerUtils.getView returns for the banner's
     * parent.
     */
    @Override
    public BannerStationContentHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerStationContentHolder(BannerUtils.getView(parent, R.layout.layout_item_low_price_banner_station_content));
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setChildClick(ChildClick childClick) {
        this.childClick = childClick;
    }

    /**
     * Looks up every child view once per created card so binds can set them directly. Each id must
     * have the view type it is cast to here, or construction throws ClassCastException.
     */
    static class BannerStationContentHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView stationName;
        public TextView stationDesp;
        public TextView score;

        public TextView discountInfo;
        public TextView active1;
        public TextView active2;

        public TextView lowPriceInfo;
        public TextView lowPriceDemand;
        public RelativeLayout lowPriceLayout;

        public SuperButton stationDesp1;
        public SuperButton stationDesp2;
        public SuperButton stationTodayActive;

        public TextView distance;

        public PriceLineXView priceLineView;
        public TextView nearPrice;

        public TextView rankName;


        public BannerStationContentHolder(@NonNull View view) {
            super(view);
            cover = (ImageView) view.findViewById(com.caldano.android.R.id.ivCover);
            stationName = (TextView) view.findViewById(com.caldano.android.R.id.tvStationName);
            stationDesp = (TextView) view.findViewById(com.caldano.android.R.id.tvStationDesp);
            score = (TextView) view.findViewById(com.caldano.android.R.id.tvScore);

            discountInfo = (TextView) view.findViewById(com.caldano.android.R.id.tvDiscountInfo);
            active1 = (TextView) view.findViewById(com.caldano.android.R.id.tvActive1);
            active2 = (TextView) view.findViewById(com.caldano.android.R.id.tvActive2);

            lowPriceInfo = (TextView) view.findViewById(com.caldano.android.R.id.tvLowPriceInfo);
            lowPriceDemand = (TextView) view.findViewById(R.id.tvLowPriceDemand);

            stationDesp1 = (SuperButton) view.findViewById(R.id.sbStationDesp1);
            stationDesp2 = (SuperButton) view.findViewById(R.id.sbStationDesp2);
            stationTodayActive = (SuperButton) view.findViewById(R.id.sbStationTodayActive);

            distance = (TextView) view.findViewById(R.id.tvDistance);

            priceLineView = view.findViewById(R.id.priceLineView);
            nearPrice = view.findViewById(R.id.tvNearPrice);

            rankName = view.findViewById(R.id.tvRankName);

            lowPriceLayout = view.findViewById(R.id.rlLowPrice);
        }
    }

    /**
     * Callback for taps on a card's cover or distance text; it receives the tapped view and the
     * station bound to that card.
     */
    public interface ChildClick {
        void onChildClick(View view, StationBean stationBean);
    }
}
