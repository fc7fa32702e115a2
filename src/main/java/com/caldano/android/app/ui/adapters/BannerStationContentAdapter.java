/*
 * Binds one station card per banner page: cover, name, pile summary, score, price and discount
 * lines, rule chips, station messages, distance, price chart and tag. onBindView resets or sets
 * every view it touches, because holders are recycled between pages. A single itemHeight field
 * shared by all holders gives every cover the same height. Clicks on the cover, distance and rule
 * chips are forwarded to the listeners registered through the two setters.
 */
package com.caldano.android.app.ui.adapters;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

import timber.log.Timber;

public class BannerStationContentAdapter extends BannerAdapter<StationBean, BannerStationContentAdapter.BannerStationContentHolder> {
    private AppCompatActivity activity;
    /**
     * Cover height in pixels, shared across all pages. The value -1 means not yet measured. Once
     * measured it only grows, keeping the largest parent height seen.
     */
    private int itemHeight = -1;//封面高度

    public BannerStationContentAdapter(AppCompatActivity context, List<StationBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        activity = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerStationContentHolder holder, StationBean data, int position, int size) {
        // Two-decimal format used for the score, prices and distance; for example, 4.5 prints as
        // 4.50 and 3.456 as 3.46.
        DecimalFormat df=new DecimalFormat("0.00");
        FrameLayout coverParent = (FrameLayout) holder.coverImage.getParent();
        //设置图片高
        if (itemHeight == -1) {
            // The parent has no height until laid out, so measuring is posted; the new height is
            // set on params and a layout is requested, so it takes effect right away.
            coverParent.post(() -> {
                // Until a posted task runs, itemHeight stays -1, so several pages bound in a row
                // each post their own measurement. Keeping the maximum makes them agree; for
                // example, heights of 540 and then 560 leave 560.
                if (itemHeight < coverParent.getHeight()) {
                    itemHeight = coverParent.getHeight();
                }
                ViewGroup.LayoutParams param = holder.coverImage.getLayoutParams();
                param.height = itemHeight;
                holder.coverImage.requestLayout();
            });
        } else {
            // Once a height is cached, it is applied directly without waiting for layout.
            ViewGroup.LayoutParams param = holder.coverImage.getLayoutParams();
            param.height = itemHeight;
        }
        // A null or empty front address hides the cover. Otherwise a fixed image-processing suffix
        // is appended to the address before it is passed on and logged.
        if (TextUtils.isEmpty(data.getFront())) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.coverImage.setVisibility(View.VISIBLE);
            String front = data.getFront() + "/auto-orient,0/quality,q_50/format,jpg";
            //加载封面
            ImageLoaderHelper.b().d(front, holder.coverImage, 8);
            Timber.a("OSS图片链接%s", front);
        }
        //距离顶部的高度
        holder.topView.getLayoutParams().height = SizeUtils.a(position == 0 ? 38 : 18);

        //减免规则
        if (data.getCalculateTagList() == null || data.getCalculateTagList().isEmpty()) {
            // With no rules, the chip grid is hidden and a larger bottom padding is used: 48 for
            // the first page and 68 for the others, against 12 and 32 when chips are shown.
            holder.ruleRecycler.setVisibility(View.GONE);
            holder.stationRoot.setPadding(SizeUtils.a(12), SizeUtils.a(12),
                    SizeUtils.a(12), position == 0 ? SizeUtils.b(48) : SizeUtils.a(68));
        } else {
            holder.ruleRecycler.setVisibility(View.VISIBLE);
            holder.stationRoot.setPadding(SizeUtils.a(12), SizeUtils.a(12),
                    SizeUtils.a(12), position == 0 ? SizeUtils.b(12) : SizeUtils.a(32));
            // A new three-column grid and rule adapter are built on every bind, so the chips
            // always reflect this page's tag list.
            holder.ruleRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            StationRuleItemAdapter ruleItemAdapter = new StationRuleItemAdapter(data.getCalculateTagList());
            holder.ruleRecycler.setAdapter(ruleItemAdapter);
            // The click lambda maps the inner chip position back to its rule item. It passes that
            // item on only if a rule listener is set.
            ruleItemAdapter.l0((adapter, view, innerPosition) -> {
                if (ruleClickListener != null) {
                    ruleClickListener.onRuleClick(ruleItemAdapter.getItem(innerPosition));
                }
            });
        }
        //站名
        holder.stationName.setText(data.getStationName());
        //站简介
        if (data.getLeisurePile() == 0) {
            holder.stationDesp.setText(String.format("%skw+　%s个　%s", data.getPower(), data.getPileNumber(), String.format("|　%s", data.getStopResume())));
        } else {
            holder.stationDesp.setText(String.format("%skw+　闲 %s/%s　%s", data.getPower(), data.getLeisurePile(), data.getPileNumber(), String.format("|　%s", data.getStopResume())));
        }
        //评分
        holder.score.setText(df.format(data.getEvaluateScope()));
        //重置收费
        holder.active1.setVisibility(View.GONE);
        // Both activity lines are hidden first, so a recycled holder never keeps a previous
        // station's activities.
        holder.active2.setVisibility(View.GONE);
        //根据综合折扣判断还是固定
        if (data.getCompreDiscountActive() == null || data.getCompreDiscountActive().isEmpty()) {
            // When there are no combined discount activities, the fee is labelled as the current
            // price and the first activity line shows the fixed no-discount text. The low-price
            // line appears only for a non-zero minimum fee.
            SpanUtils discountInfo = SpanUtils.n(holder.discountInfo);
            discountInfo.a("当前价格 ￥");//需要显示的文本
            discountInfo.a(df.format(data.getCompreDiscountFee()));//需要显示的文本
            discountInfo.h(SizeUtils.a(16));
            discountInfo.e();
            discountInfo.a(" / 度");//需要显示的文本
            discountInfo.d();
            holder.active1.setText("暂无折扣活动");
            holder.active1.setVisibility(View.VISIBLE);
            holder.active2.setVisibility(View.GONE);
            if (data.getMinFee()==0.0){
                holder.lowPriceLayout.setVisibility(View.GONE);
            }else {
                holder.lowPriceLayout.setVisibility(View.VISIBLE);
                SpanUtils lowPriceInfo = SpanUtils.n(holder.lowPriceInfo);
                lowPriceInfo.a("最低可达 ￥");//需要显示的文本
                lowPriceInfo.a(df.format(data.getMinFee()));//需要显示的文本
                lowPriceInfo.h(SizeUtils.a(16));
                lowPriceInfo.e();
                lowPriceInfo.a(" / 度");//需要显示的文本
                lowPriceInfo.d();
            }
        } else {
            // When there are discount activities, the same fee is labelled as the price after the
            // combined discount. At most the first two activity strings are shown.
            SpanUtils discountInfo = SpanUtils.n(holder.discountInfo);
            discountInfo.a("综合折扣后约 ￥");//需要显示的文本
            discountInfo.a(df.format(data.getCompreDiscountFee()));//需要显示的文本
            discountInfo.h(SizeUtils.a(16));
            discountInfo.e();
            discountInfo.a(" / 度");//需要显示的文本
            discountInfo.d();
            for (int i = 0; i < data.getCompreDiscountActive().size(); i++) {
                // The loop stops after index 1, so with five activities only entries 0 and 1
                // appear, in active1 and active2.
                if (i > 1) {
                    break;
                }
                if (i == 0) {
                    holder.active1.setVisibility(View.VISIBLE);
                    holder.active1.setText(data.getCompreDiscountActive().get(i));
                }
                if (i == 1) {
                    holder.active2.setVisibility(View.VISIBLE);
                    holder.active2.setText(data.getCompreDiscountActive().get(i));
                }
            }
            if (data.getMinFee()==0.0){
                holder.lowPriceLayout.setVisibility(View.GONE);
            }else {
                holder.lowPriceLayout.setVisibility(View.VISIBLE);
                SpanUtils lowPriceInfo = SpanUtils.n(holder.lowPriceInfo);
                lowPriceInfo.a(String.format("最低可达%s%s ￥", "　", "　"));//需要显示的文本
                lowPriceInfo.a(df.format(data.getMinFee()));//需要显示的文本
                lowPriceInfo.h(SizeUtils.a(16));
                lowPriceInfo.e();
                lowPriceInfo.a(" / 度");//需要显示的文本
                lowPriceInfo.d();
            }
        }
        //判断最低价
        if (data.getMinFee() > data.getCompreDiscountFee()) {
            // This check runs after both branches and overrides them. A minimum fee above the
            // discounted fee hides the low-price line; for example, a minimum of 1.20 against 1.00
            // hides it. A non-zero minimum at or below the discounted fee, such as 0.80, shows it.
            // A zero minimum keeps the hidden state set earlier.
            holder.lowPriceLayout.setVisibility(View.GONE);
        } else if (data.getMinFee() != 0.0) {
            holder.lowPriceLayout.setVisibility(View.VISIBLE);
        }
        //参与几个活动后可得
        if (data.getActiveNumber() > 0) {
            // Shows how many activities must be joined to reach the lowest price. A zero or
            // negative count hides the line.
            holder.lowPriceDemand.setVisibility(View.VISIBLE);
            holder.lowPriceDemand.setText(String.format("参与%s个活动后可得", data.getActiveNumber()));
        } else {
            holder.lowPriceDemand.setVisibility(View.GONE);
        }

        //根据条件显示
        //重设标识
        holder.stationDesp1.setVisibility(View.GONE);
        holder.stationDesp2.setVisibility(View.GONE);
        //重设当日活动
        holder.todayActive.setVisibility(View.GONE);
        if (data.getStationMessage() == null || data.getStationMessage().size() <= 0) {
            holder.stationDesp1.setVisibility(View.GONE);
            holder.stationDesp2.setVisibility(View.GONE);
            holder.todayActive.setVisibility(View.GONE);
        } else {
            // Messages are split by type. Entries typed active go to activeData, and all other
            // entries keep their order in messageData.
            List<StationBean.StationMessageBean> activeData = new ArrayList<>();
            List<StationBean.StationMessageBean> messageData = new ArrayList<>();
            for (int i = 0; i < data.getStationMessage().size(); i++) {
                if ("active".equals(data.getStationMessage().get(i).getType())) {
                    activeData.add(data.getStationMessage().get(i));
                } else {
                    messageData.add(data.getStationMessage().get(i));
                }
            }
            boolean showActive = false;
            for (int i = 0; i < messageData.size(); i++) {
                // The first three plain messages fill stationDesp1, stationDesp2 and todayActive
                // in that order. Any later messages are dropped.
                if (i > 2) {
                    break;
                }
                if (i == 0) {
                    holder.stationDesp1.setVisibility(View.VISIBLE);
                    holder.stationDesp1.setText(messageData.get(i).getContent());
                }
                if (i == 1) {
                    holder.stationDesp2.setVisibility(View.VISIBLE);
                    holder.stationDesp2.setText(messageData.get(i).getContent());
                }
                if (i == 2) {
                    holder.todayActive.setVisibility(View.VISIBLE);
                    holder.todayActive.setText(messageData.get(i).getContent());
                    showActive = true;
                }
            }
            // An active entry takes over todayActive, prefixed with the activity label, even if a
            // third message was already placed there. For example, messages A, B and C plus active
            // X show A, B and then X. Without active entries, todayActive stays visible only when
            // a third message filled it.
            if (activeData.size() > 0) {
                holder.todayActive.setVisibility(View.VISIBLE);
                holder.todayActive.setText(String.format("活动：%s", activeData.get(0).getContent()));
            } else {
                if (showActive) {
                    holder.todayActive.setVisibility(View.VISIBLE);
                } else {
                    holder.todayActive.setVisibility(View.GONE);
                }
            }
        }

        //距离
        holder.distance.setText(String.format("导航%skm",df.format(data.getDistance())));//设置距离

        //折线图
        if (data.getPriceShow() != null) {
            //显示价格
            if (data.getPriceShow().getPrice()!=null&&!data.getPriceShow().getPrice().isEmpty()){
                holder.priceLineView.setVisibility(View.VISIBLE);
                // The price list is sorted in place on the bean, so its stored order changes. It
                // is then passed to the chart view together with the current price.
                Collections.sort(data.getPriceShow().getPrice());
                holder.priceLineView.b(data.getPriceShow().getCurrentPrice(), data.getPriceShow().getPrice());
            } else {
                holder.priceLineView.setVisibility(View.GONE);
            }
            // The title is shown independently of the chart. A price show with a title but no
            // prices still shows the title.
            if (TextUtils.isEmpty(data.getPriceShow().getTitle())) {
                holder.nearPrice.setVisibility(View.GONE);
            }else {
                holder.nearPrice.setVisibility(View.VISIBLE);
                holder.nearPrice.setText(data.getPriceShow().getTitle());
            }
        } else {
            holder.priceLineView.setVisibility(View.GONE);
            holder.nearPrice.setVisibility(View.GONE);
        }
        //标签
        if (TextUtils.isEmpty(data.getTag())) {
            holder.stationTag.setVisibility(View.GONE);
        } else {
            holder.stationTag.setVisibility(View.VISIBLE);
            holder.stationTag.setText(data.getTag());
        }
        // Cover clicks and distance clicks both go to the same child listener along with the
        // clicked view, so the receiver tells them apart by the view.
        holder.coverImage.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onChildClick(v, data);
            }
        });
        holder.distance.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onChildClick(v, data);
            }
        });

    }


    /**
     * Inflates the station card layout for each page holder. The banner then binds the data
     * through onBindView.
     */
    @Override
    public BannerStationContentHolder onCreateHolder(ViewGroup parent, int viewType) {
        //更新布局
        return new BannerStationContentHolder(BannerUtils.getView(parent, R.layout.layout_item_banner_station_content));
    }

    /**
     * Holds the card views, looked up once when a page view is created, so binding only changes
     * their content.
     */
    static class BannerStationContentHolder extends RecyclerView.ViewHolder {
        public RelativeLayout stationRoot;//根布局
        public ImageView coverImage;//封面图片
        public TextView stationName;//站名
        public TextView stationDesp;//站描述
        public TextView score;//分数
        public TextView discountInfo;//价格
        public TextView active1;//活动1
        public TextView active2;//活动2
        public TextView lowPriceInfo;//最低价格
        public TextView lowPriceDemand;//最低价格要求
        public RecyclerView ruleRecycler;//减免规则
        public SuperButton stationDesp1;//站点描述1
        public SuperButton stationDesp2;//站点描述2
        public SuperButton todayActive;//站点描述 当日活动
        public TextView distance;//距离
        public PriceLineXView priceLineView;//折线图
        public TextView nearPrice;//最近电价
        public TextView stationTag;//站点标签
        public RelativeLayout lowPriceLayout;//根据配置判断 是否显示最低价格
        public LinearLayout bottomRoot;//底部根布局
        public View topView;//填充顶部

        public BannerStationContentHolder(@NonNull View view) {
            super(view);
            stationRoot = view.findViewById(R.id.rlStationRoot);
            coverImage = view.findViewById(R.id.ivCover);
            stationName = view.findViewById(R.id.tvStationName);
            stationDesp = view.findViewById(R.id.tvStationDesp);
            score = view.findViewById(R.id.tvScore);
            discountInfo = view.findViewById(R.id.tvDiscountInfo);
            active1 = view.findViewById(R.id.tvActive1);
            active2 = view.findViewById(R.id.tvActive2);
            lowPriceInfo = view.findViewById(R.id.tvLowPriceInfo);
            lowPriceDemand = view.findViewById(R.id.tvLowPriceDemand);
            stationDesp1 = view.findViewById(R.id.sbStationDesp1);
            stationDesp2 = view.findViewById(R.id.sbStationDesp2);
            todayActive = view.findViewById(R.id.sbStationTodayActive);
            distance = view.findViewById(R.id.tvDistance);
            priceLineView = view.findViewById(R.id.priceLineView);
            nearPrice = view.findViewById(R.id.tvNearPrice);
            stationTag = view.findViewById(R.id.tvStationTag);
            lowPriceLayout = view.findViewById(R.id.rlLowPrice);
            bottomRoot = view.findViewById(R.id.llBottomRoot);
            ruleRecycler = view.findViewById(R.id.rvRuleData);
            topView = view.findViewById(R.id.viewTop);
        }
    }

    /**
     * Both listeners are optional. Each click path checks for null first, so clicks are ignored
     * until a listener is set. The fields are read at click time, so a listener set after binding
     * still applies.
     */
    private ChildClick childClickListener;
    private RuleClick ruleClickListener;

    public void setChildClickListener(ChildClick childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setRuleClickListener(RuleClick ruleClickListener) {
        this.ruleClickListener = ruleClickListener;
    }

    /**
     * Receives the clicked child view, either the cover or the distance, together with the station
     * bound to that page.
     */
    public interface ChildClick {
        /**
         * 子view点击事件
         */
        void onChildClick(View childView, StationBean item);
    }

    /**
     * Receives the rule item behind a tapped chip in the rule grid.
     */
    public interface RuleClick {
        /**
         * 子view点击事件
         */
        void onRuleClick(StationBean.CalculateTagListBean item);
    }
}
