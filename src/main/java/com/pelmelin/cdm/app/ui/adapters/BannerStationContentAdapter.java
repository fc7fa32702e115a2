/*
 * Binds each StationBean into one banner card showing the cover, closing hour, name, pile summary,
 * score, price lines, message chips, distance, price chart and tag. The cover height is read once
 * from the cover's parent FrameLayout after layout and kept in cachedHeight, so later cards reuse
 * it. The service-provider logos are filled in a post callback, after the strip has a measured
 * width, so that only as many icons as fit are shown. A tap on the distance view goes out through
 * the ChildClick listener given to setChildClick, along with that card's bean.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import timber.log.Timber;

import top.androidman.SuperButton;

public class BannerStationContentAdapter extends BannerAdapter<StationBean, RecyclerView.ViewHolder> {
    /**
     * Size in pixels of one logo slot (35dp). loadServiceProviders divides the strip width by it
     * to get how many icons fit.
     */
    private final int itemHeight = SizeUtils.dp2px(35f);
    private ChildClick childClick;
    /**
     * -1 means no height has been measured yet. Once it is set, bindItem applies it directly to
     * each later cover instead of posting a new measurement.
     */
    private int cachedHeight = -1;

    public BannerStationContentAdapter(List<StationBean> datas) {
        super(datas);
    }

    /**
     * Only grows the cached value. With 300 cached, a frame of 280 keeps 300 and a frame of 320
     * raises it to 320. The cover then takes the cached height and asks for a new layout, because
     * it may already have been laid out at its old size.
     */
    private void adjustItemHeight(FrameLayout frameLayout, BannerStationContentHolder contentHolder) {
        if (cachedHeight < frameLayout.getHeight()) {
            cachedHeight = frameLayout.getHeight();
        }
        contentHolder.cover.getLayoutParams().height = cachedHeight;
        contentHolder.cover.requestLayout();
    }


    /**
     * Must run after the strip has been measured. A width of 0 gives a count of 0 and an empty
     * adapter. For example, 330px of width with 105px slots (35dp at 3x density) gives 330 / 105 =
     * 3 icons.
     */
    private void loadServiceProviders(BannerStationContentHolder contentHolder, StationBean mData) {
        //按可用宽度计算最多能显示的图标数量
        int count = contentHolder.serviceProviderView.getMeasuredWidth() / itemHeight;
        LinearLayoutManager layoutManager = new LinearLayoutManager(contentHolder.serviceProviderView.getContext(), RecyclerView.HORIZONTAL, false);
        // Reverse layout places the first logo at the far end of the row.
        layoutManager.setReverseLayout(true);
        contentHolder.serviceProviderView.setLayoutManager(layoutManager);
        // A null list is replaced on the bean itself, so later bindings of the same bean see an
        // empty list.
        if (mData.getLogoList() == null) {
            mData.setLogoList(new ArrayList<>());
        }

        List<String> logoList = mData.getLogoList();

        // subList keeps the first count logos and drops the rest, e.g. 5 logos and a count of 3
        // show logos 0 to 2.
        List<String> logoImageList = logoList.size() > count ? logoList.subList(0, count) : logoList;

        ServiceProviderImageAdapter adapter = new ServiceProviderImageAdapter(R.layout.rv_item_service_provider_image_left_margin, logoImageList);
        contentHolder.serviceProviderView.setAdapter(adapter);
    }

    private void dispatchChildClick(StationBean mData, View view) {
        if (childClick != null) {
            childClick.onChildClick(view, mData);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(RecyclerView.ViewHolder holder, int position, StationBean mData) {
        // The cast holds because onCreateHolder only ever creates BannerStationContentHolder.
        BannerStationContentHolder contentHolder = (BannerStationContentHolder) holder;
        //价格保留4位小数
        DecimalFormat df_compreDiscountFee = new DecimalFormat("0.0000");
        //默认保留2位
        DecimalFormat df = new DecimalFormat("0.00");
        // The layout must give the cover a FrameLayout parent; its height after layout is the
        // source for cachedHeight.
        FrameLayout frameLayout = (FrameLayout) contentHolder.cover.getParent();
        // Until a height is cached, each bind posts a measurement to run after layout. After that,
        // the cached height goes onto the cover's params, and the coming layout pass picks it up.
        if (cachedHeight == -1) {
            frameLayout.post(() -> {
                adjustItemHeight(frameLayout, contentHolder);
            });
        } else {
            contentHolder.cover.getLayoutParams().height = cachedHeight;
        }
        // The cover is hidden when there is no front URL, and is set visible again otherwise,
        // since holders are reused between stations.
        if (TextUtils.isEmpty(mData.getFront())) {
            contentHolder.cover.setVisibility(View.GONE);

        } else {
            contentHolder.cover.setVisibility(View.VISIBLE);
            // Path segments are appended to the front URL to ask the image service for an
            // 800px-wide, jpg version with auto-orient set to 0. The image is loaded with an 8px
            // corner radius and an error drawable.
            String frontUrl = mData.getFront() + "/resize,w_800/auto-orient,0/format,jpg";
            ImageLoaderHelper.getInstance().loadWithRadiusResource(frontUrl, contentHolder.cover, R.mipmap.ic_app_img_error, 8);
            Timber.d("OSS图片链接%s", frontUrl);
        }
        // The closing hour shows only when the end hour is non-empty.
        if (TextUtils.isEmpty(mData.getEndBusineHour())) {
            contentHolder.stopTime.setVisibility(View.GONE);
        } else {
            contentHolder.stopTime.setVisibility(View.VISIBLE);
            contentHolder.stopTime.setText(mData.getEndBusineHour());
        }

        contentHolder.stationName.setText(mData.getStationName());
        // Packs the stop-resume code, leisure pile value, pile number and power string into one
        // entity, so that PowerPileStyle.fillPileView can render the summary into stationDesp.
        PileWrapperEntity pileWrapperEntity = new PileWrapperEntity();
        pileWrapperEntity.setCode(mData.getStopResume());
        pileWrapperEntity.setPosition(mData.getLeisurePile());
        pileWrapperEntity.setCount(mData.getPileNumber());
        pileWrapperEntity.setLabel(mData.getPowerStr());
        PowerPileStyle.fillPileView(contentHolder.stationDesp, pileWrapperEntity);

        // Two decimals, e.g. a score of 4.5 shows as 4.50. The discount line that follows appends
        // a label, then the fee to four decimals in bold 16dp, then a per-unit suffix, e.g. 0.9 as
        // 0.9000.
        contentHolder.score.setText(df.format(mData.getEvaluateScope()));
        //当前最低
        SpanUtils.with(contentHolder.discountInfo)
                .append("当前最低 ￥")
                .append(df_compreDiscountFee.format(mData.getCompreDiscountFee()))
                .setFontSize(SizeUtils.dp2px(16))
                .setBold()
                .append(" / 度")
                .create();
        //谷时可达
        if (mData.getMinFee() == 0 || mData.getMinFee() > mData.getCompreDiscountFee()) {
            // The off-peak line is hidden when minFee is 0 or above the discount fee. With minFee
            // 0.8 and a discount fee of 0.9, it is shown as 0.8000. With minFee 1.2, it is hidden.
            contentHolder.lowPriceInfo.setVisibility(View.GONE);
        } else {
            contentHolder.lowPriceInfo.setVisibility(View.VISIBLE);
            SpanUtils.with(contentHolder.lowPriceInfo)
                    .append("谷时可达 ￥")
                    .append(df_compreDiscountFee.format(mData.getMinFee()))
                    .setFontSize(SizeUtils.dp2px(16))
                    .setBold()
                    .append(" / 度")
                    .create();
        }
        // Nested scrolling is turned off so the horizontal strip does not take part in the
        // parent's nested scroll. The post defers logo loading until the strip has a width.
        contentHolder.serviceProviderView.setNestedScrollingEnabled(false);
        contentHolder.serviceProviderView.post(() -> {
            loadServiceProviders(contentHolder, mData);
        });

        // All three chips are hidden first because the holder may still show chips from the
        // station it was last bound to.
        contentHolder.desp1Button.setVisibility(View.GONE);
        contentHolder.desp2Button.setVisibility(View.GONE);
        contentHolder.todayActiveButton.setVisibility(View.GONE);

        // Messages of type "active" go to the activity list, and all others go to the description
        // list, keeping their order.
        if (mData.getStationMessage() != null && mData.getStationMessage().size() > 0) {
            List<StationBean.StationMessageBean> stationMessageBeans = new ArrayList<>();
            //活动集合
            List<StationBean.StationMessageBean> stationMessageBeans1 = new ArrayList<>();

            for (int i = 0; i < mData.getStationMessage().size(); i++) {
                if ("active".equals(mData.getStationMessage().get(i).getType())) {
                    stationMessageBeans1.add(mData.getStationMessage().get(i));
                } else {
                    stationMessageBeans.add(mData.getStationMessage().get(i));
                }
            }

            // The first description fills desp1, the second desp2 and the third todayActive. Any
            // later ones are ignored. count becomes 1 only when a third description exists.
            int count = 0;
            for (int i = 0; i < stationMessageBeans.size(); i++) {
                if (i > 2) {
                    break;
                }
                if (i == 0) {
                    contentHolder.desp1Button.setVisibility(View.VISIBLE);
                    contentHolder.desp1Button.setText(stationMessageBeans.get(i).getContent());
                }
                if (i == 1) {
                    contentHolder.desp2Button.setVisibility(View.VISIBLE);
                    contentHolder.desp2Button.setText(stationMessageBeans.get(i).getContent());
                }
                if (i == 2) {
                    count++;
                    contentHolder.todayActiveButton.setVisibility(View.VISIBLE);
                    contentHolder.todayActiveButton.setText(stationMessageBeans.get(i).getContent());
                }
            }

            // An activity takes todayActive over, replacing any third description, with a label
            // prefix. Otherwise the chip stays visible only if a third description filled it. For
            // example, 3 descriptions and no activity show the third text, while 2 descriptions
            // and 1 activity show the activity.
            if (stationMessageBeans1.size() > 0) {
                contentHolder.todayActiveButton.setVisibility(View.VISIBLE);
                contentHolder.todayActiveButton.setText(String.format("活动：%s", stationMessageBeans1.get(0).getContent()));
            } else {
                contentHolder.todayActiveButton.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
            }

        } else {
            contentHolder.desp1Button.setVisibility(View.GONE);
            contentHolder.desp2Button.setVisibility(View.GONE);
            contentHolder.todayActiveButton.setVisibility(View.GONE);
        }
        // The distance is shown to two decimals inside the navigation label, e.g. 12.5 becomes
        // 12.50.
        contentHolder.distance.setText(String.format("导航%skm", df.format(mData.getDistance())));
        // With no price data the chart and title are hidden.
        if (mData.getPriceShow() != null) {
            if (mData.getPriceShow().getPrice() != null && !mData.getPriceShow().getPrice().isEmpty()) {
                contentHolder.priceLineView.setVisibility(View.VISIBLE);
                // Sorts the bean's own price list in place by its natural order before the chart
                // gets it together with the current price.
                Collections.sort(mData.getPriceShow().getPrice());
                contentHolder.priceLineView.setPriceData(mData.getPriceShow().getCurrentPrice(), mData.getPriceShow().getPrice());
            } else {
                contentHolder.priceLineView.setVisibility(View.GONE);
            }
            // The title line shows only when the title is non-empty. It is independent of whether
            // the chart is shown.
            if (TextUtils.isEmpty(mData.getPriceShow().getTitle())) {
                contentHolder.nearPrice.setVisibility(View.GONE);

            } else {
                contentHolder.nearPrice.setVisibility(View.VISIBLE);
                contentHolder.nearPrice.setText(mData.getPriceShow().getTitle());
            }
        } else {
            contentHolder.priceLineView.setVisibility(View.GONE);
            contentHolder.nearPrice.setVisibility(View.GONE);
        }
        // The tag shows only when it is non-empty.
        if (TextUtils.isEmpty(mData.getTag())) {
            contentHolder.stationTag.setVisibility(View.GONE);
        } else {
            contentHolder.stationTag.setVisibility(View.VISIBLE);

            contentHolder.stationTag.setText(mData.getTag());
        }
        // The listener is set again on every bind, so a reused view reports the station it is
        // showing now.
        contentHolder.distance.setOnClickListener(v -> {
            dispatchChildClick(mData, v);
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, StationBean mData, int position, int size) {
        // All binding work is done in bindItem.
        bindItem(holder, position, mData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates the card layout through BannerUtils. Every holder is a
        // BannerStationContentHolder, which the cast in bindItem relies on.
        return new BannerStationContentHolder(BannerUtils.getView(parent, R.layout.layout_item_banner_station_content));
    }


    /**
     * Passing null turns off forwarding, since dispatchChildClick checks for a listener before
     * calling it.
     */
    public void setChildClick(ChildClick childClick) {
        this.childClick = childClick;
    }

    /**
     * Receives the tapped view and the bean of the card it belongs to.
     */
    public interface ChildClick {
        void onChildClick(View view, StationBean data);
    }


    /**
     * Looks up each view once by id, so binding does not search the tree again for reused cards.
     */
    static class BannerStationContentHolder extends RecyclerView.ViewHolder {
        //封面
        public ImageView cover;
        //站点名称
        public TextView stationName;
        //站点描述
        public TextView stationDesp;
        //评分
        public TextView score;
        //折扣信息
        public TextView discountInfo;
        //谷时价格信息
        public TextView lowPriceInfo;
        //描述标签1
        public SuperButton desp1Button;
        //描述标签2
        public SuperButton desp2Button;
        //今日有活动
        public SuperButton todayActiveButton;
        //距离
        public TextView distance;
        //折线图显示
        public PriceLineXView priceLineView;
        //价格显示
        public TextView nearPrice;
        //标签
        public TextView stationTag;

        public LinearLayout bottomRoot;
        public RelativeLayout stationRoot;
        public RecyclerView ruleDataView;
        public View topView;

        public ImageView coverVr;
        public TextView stopTime;

        public RecyclerView serviceProviderView;


        public BannerStationContentHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivCover);
            stationName = itemView.findViewById(R.id.tvStationName);
            stationDesp = itemView.findViewById(R.id.tvStationDesp);
            score = itemView.findViewById(R.id.tvScore);
            discountInfo = itemView.findViewById(R.id.tvDiscountInfo);
            lowPriceInfo = itemView.findViewById(R.id.tvLowPriceInfo);
            desp1Button = itemView.findViewById(R.id.sbStationDesp1);
            desp2Button = itemView.findViewById(R.id.sbStationDesp2);
            todayActiveButton = itemView.findViewById(R.id.sbStationTodayActive);
            distance = itemView.findViewById(R.id.tvDistance);
            priceLineView = itemView.findViewById(R.id.priceLineView);
            nearPrice = itemView.findViewById(R.id.tvNearPrice);
            stationTag = itemView.findViewById(R.id.tvStationTag);
            bottomRoot = itemView.findViewById(R.id.llBottomRoot);
            stationRoot = itemView.findViewById(R.id.rlStationRoot);
            ruleDataView = itemView.findViewById(R.id.rvRuleData);
            topView = itemView.findViewById(R.id.viewTop);
            coverVr = itemView.findViewById(R.id.ivCoverVr);
            stopTime = itemView.findViewById(R.id.tvStopTime);
            serviceProviderView = itemView.findViewById(R.id.rvServiceProvider);


        }
    }
}
