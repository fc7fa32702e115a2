/*
 * Shows one service provider's detail page: its profile, station figures, a pie chart and colour
 * legend of charging piles by power level, ratings, and a short list of recent activities. The
 * page needs an area code along with the id and app code, and takes them from the launching
 * intent. When the area code is missing, it first gets a location fix and uses the result's area
 * code. The presenter's reply comes back through showServerProviderDetail, which stores the
 * wrapper for sharing and hands its activity list and detail to the two render methods. Activities
 * that appear on screen are reported through ActiveDataSender.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.location.AMapLocation;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.ActiveCommonShowSenderEntry;
import com.pelmelin.cdm.api.resp.ServerProviderWrapper;
import com.pelmelin.cdm.api.resp.ServiceProviderActvieListBean;
import com.pelmelin.cdm.api.resp.ServiceProviderDetailBean;
import com.pelmelin.cdm.app.mvp.contracts.ServerProviderDetailActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.ServerProviderDetailActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.ServerProviderActivieListAdapter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityServerProviderDetailBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.utils.AppShareLink;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.cdm.utils.data.ShareDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ServerProviderDetailActivity extends BaseMvpActivity<ServerProviderDetailActivityContract.Presenter, ActivityServerProviderDetailBinding> implements ServerProviderDetailActivityContract.View {
    /**
     * Number of activities shown before the "more" footer is needed; lists longer than this start
     * out cut to their first three items.
     */
    private final int maxPreview = 3;
    @AutoParam(key = "id")
    private int id;
    @AutoParam(key = "appCode")
    private String appCode;
    @AutoParam(key = "areaCode")
    private String areaCode;
    /**
     * Used only when no area code was passed in, to find the current area.
     */
    private LocationUtils locationUtils = new LocationUtils();
    private ServerProviderActivieListAdapter adapter = new ServerProviderActivieListAdapter(new ArrayList<>());
    /**
     * The full activity list from the last response, kept so the footer click can reveal every
     * item after the preview.
     */
    private List<ServiceProviderActvieListBean> activeList;
    private View footerView;
    /**
     * The last response. Sharing reads rank, name and city from it and refuses to share while it
     * or its detail is null.
     */
    private ServerProviderWrapper wrapper;
    //饼状图颜色集合
    private int[] colors = new int[]{Color.parseColor("#6A43D1"),
            Color.parseColor("#FF1292"),
            Color.parseColor("#09C6A2"),
            Color.parseColor("#C7C7C7"),
            Color.parseColor("#F2AA21"),
            Color.parseColor("#42ADCE"),
            Color.parseColor("#E83E3E"),
            Color.parseColor("#005BED"),
    };
    /**
     * US symbols force a dot as the decimal separator, so the chart formatter can parse the text
     * back with Float.parseFloat whatever the device locale is.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The extra keys must match the AutoParam keys on the fields above, since those fields are
     * filled from these extras.
     */
    public static Intent createIntent(Context context, String areaCode, int id, String appCode) {
        Intent intent = new Intent(context, ServerProviderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("appCode", appCode);
        intent.putExtra("areaCode", areaCode);
        return intent;
    }

    @Override
    protected ServerProviderDetailActivityContract.Presenter createPresenter() {
        return new ServerProviderDetailActivityPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Adds the share icon to the toolbar before any data arrives. Tapping it early only shows
        // an error toast.
        addShareMenu();

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.dp2px(0.5f)));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openActiveDetail(adapter, view, position);
        });
        footerView = inflateLayout(R.layout.layout_footer_more);


        // In percent mode the chart turns each slice's value into its share of the total. The
        // fractions fed in later therefore come out as percentages, for example 0.75 shows as 75.
        binding.pieChat.setUsePercentValues(true);
        binding.pieChat.getDescription().setEnabled(false);
        binding.pieChat.setDrawEntryLabels(false);
        binding.pieChat.setEntryLabelTextSize(24f);
        binding.pieChat.setDrawHoleEnabled(true);
        binding.pieChat.setHoleColor(Color.WHITE);
        binding.pieChat.getLegend().setEnabled(false);


        // Runs after the views and presenter are set up, because the presenter reply writes into
        // the binding and the adapter.
        loadData();
    }

    private void openActiveDetail(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the field adapter rather than the callback parameter. Both refer to
        // the same list shown in rvData.
        ServiceProviderActvieListBean data = this.adapter.getData().get(position);
        startActivity(CommonActiveDetailActivity.createIntent(getSelf(), data.getId()));
    }

    @OnClick({R.id.tvLookStations, R.id.tvContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLookStations:
                startActivity(StationMapActivity.createIntent(this, areaCode, appCode));
                break;
            case R.id.tvContent:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // isSingleLine only exists from API 29 (Q), so toggling between collapsed and
                    // expanded text works only there. Older devices can expand the text but never
                    // collapse it again.
                    binding.tvContent.setSingleLine(!binding.tvContent.isSingleLine());
                } else {
                    binding.tvContent.setSingleLine(false);
                }
                break;
        }
    }

    /**
     * Chooses between requesting data straight away and locating the device first. The loading
     * state shown here stays until onLocationResult replaces it.
     */
    private void loadData() {
        if (TextUtils.isEmpty(areaCode)) {
            //位置code为空的情况，需要去获取当前位置区域的code
            loadService.showCallback(ProgressLoadingCallback.class);
            locationUtils.requestLocationFromActivity(this, true, new ProviderLocationFunction(this));
        } else {
            //外部已经拿到areaCode 本页面不需要重新去定位获取
            presenter.requestServerProviderDetail(areaCode, id, appCode);
        }
    }

    /**
     * Handles the location outcome. On success the area code is stored in the field, so later
     * sharing and retries skip locating. Error and permission-denied both show the empty state,
     * and only error adds a toast.
     */
    void onLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation aMapLocation) {
        if (type == APPTYPE.LOCATION_TYPE.SUCCESS) {
            loadService.showSuccess();
            // The location's AdCode becomes the area code sent to the presenter and used in share
            // links.
            areaCode = aMapLocation.getAdCode();
            presenter.requestServerProviderDetail(areaCode, id, appCode);
        } else if (type == APPTYPE.LOCATION_TYPE.ERROR) {
            loadService.showCallback(EmptyCallback.class);
            getToast().show("获取当前区域失败,请重试");
        } else if (type == APPTYPE.LOCATION_TYPE.PERMISSION_DENIED) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    private void showMoreActives(View v) {
        //需要找到未显示的活动,进行数据上报
        List<ServiceProviderActvieListBean> activeGoodses = new ArrayList<>();
        // Copies activeList first so that removeAll cannot change the stored list. What is left is
        // the items not yet in the adapter, which depends on the beans' equals. For example, with
        // 5 items and 3 shown, the last 2 are reported.
        activeGoodses.addAll(activeList);
        activeGoodses.removeAll(adapter.getData());
        reportShownActives(activeGoodses);

        adapter.setList(activeList);
        // Removes the footer once everything is shown, so the "more" row cannot be tapped again.
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeFooterView(footerView);
        }
    }


    /**
     * Shows at most maxPreview activities and reports exactly the ones shown. The section root is
     * only ever made visible here and is never hidden again.
     */
    private void showActiveList(List<ServiceProviderActvieListBean> list) {
        activeList = list;
        if (activeList == null) {
            activeList = new ArrayList<>();
        }
        if (activeList.size() > 0) {
            binding.llActiveRoot.setVisibility(View.VISIBLE);
        }
        if (activeList.size() > maxPreview) {
            List<ServiceProviderActvieListBean> activeGoodsPreview = new ArrayList<>();
            // For example, a list of 5 gives a preview of items 0 to 2. The footer then leads to
            // the full list.
            for (int i = 0; i < maxPreview; i++) {
                activeGoodsPreview.add(activeList.get(i));
            }
            reportShownActives(activeGoodsPreview);
            adapter.setList(activeGoodsPreview);
            // Removes any earlier footer before adding it again, so a repeated response does not
            // stack two footers.
            if (adapter.getFooterLayoutCount() > 0) {
                adapter.removeFooterView(footerView);
            }
            adapter.addFooterView(footerView);
            footerView.setOnClickListener(v -> showMoreActives(v));
        } else {
            // The list is passed as received. The caller only gets here when the wrapper's
            // activity list is non-null.
            reportShownActives(list);
            adapter.setList(list);
        }

    }

    /**
     * Fills the header, the station figures, the pie chart and legend, the ratings and the pros
     * and cons. A null detail leaves every view as it was.
     */
    private void showDetail(ServiceProviderDetailBean detail) {
        if (detail != null) {
            ImageLoaderHelper.getInstance().loadWithErrorPlaceholder(detail.getLogo(), binding.ivLogo);
            binding.tvContent.setText(detail.getResume());
            binding.tvName.setText(detail.getName());
            binding.tvHot.setText(String.format("7日热度：%s", detail.getHotNumber()));
            binding.tvRank.setText(String.format("排名NO.%s", detail.getRank()));

            if (TextUtils.isEmpty(detail.getType())) {
                binding.tvType.setVisibility(View.GONE);
            } else {
                binding.tvType.setVisibility(View.VISIBLE);
                binding.tvType.setText(APPTYPE.SERVER_PROVIDER_TYPE.findLableByCode(detail.getType()));
            }

            // The station block is hidden only when all three counts are zero. If any one is
            // non-zero, all three lines are shown.
            if (detail.getRecommendStation() == 0 &&
                    detail.getDirectStaion() == 0 &&
                    detail.getStationAvgPlie() == 0) {
                binding.llStationInfo.setVisibility(View.GONE);
            } else {
                binding.llStationInfo.setVisibility(View.VISIBLE);
            }

            binding.tvRecommendStation.setText(String.format("推荐快充场站：%s个", detail.getRecommendStation()));
            binding.tvDirectStation.setText(String.format("直营快充场站：%s个", detail.getDirectStaion()));
            binding.tvAveragePile.setText(String.format("场站平均电桩数：%s个", detail.getStationAvgPlie()));


            //PieChart
            if (detail.getPilePowerNumberList() != null && detail.getPilePowerNumberList().size() > 0) {
                List<PieEntry> pieEntryList = new ArrayList<>();
                List<SqureItem> squreItems = new ArrayList<>();
                // The total pile count across all power levels. It is only used as the divisor for
                // entries whose count is non-zero, so an all-zero list never divides by zero.
                int sums = 0;
                for (int i = 0; i < detail.getPilePowerNumberList().size(); i++) {
                    sums += detail.getPilePowerNumberList().get(i).getPileNumber();
                }

                List<Integer> colorList = new ArrayList<>();
                int colorIndex = 0;
                for (int i = 0; i < detail.getPilePowerNumberList().size(); i++) {
                    int valueNumber = detail.getPilePowerNumberList().get(i).getPileNumber();
                    String valueStr = detail.getPilePowerNumberList().get(i).getPowerLever();
                    // Zero-count levels get no slice and no legend tag. colorIndex still advances
                    // for them, so each level keeps the colour tied to its place in the list. For
                    // example, with counts 30, 0 and 10, the first gets colors[0] and the third
                    // gets colors[2], at 75% and 25%.
                    if (valueNumber != 0) {
                        pieEntryList.add(new PieEntry(valueNumber / (float) sums, valueStr));
                        // The modulo reuses the eight colours from the start once a list has more
                        // than eight levels. The slice and its legend tag always get the same
                        // colour.
                        colorList.add(colors[colorIndex % colors.length]);
                        squreItems.add(new SqureItem(valueStr, colors[colorIndex % colors.length]));
                    }
                    colorIndex++;
                }

                // The list is turned into an int array because it is passed to setColors as colour
                // ints, in the same order as pieEntryList.
                int[] cls = new int[colorList.size()];
                for (int i = 0; i < colorList.size(); i++) {
                    cls[i] = colorList.get(i);
                }

                if (pieEntryList.size() > 0) {
                    binding.llpieChat.setVisibility(View.VISIBLE);
                    binding.pieChat.setVisibility(View.VISIBLE);
                    PieDataSet dataSet = new PieDataSet(pieEntryList, "");
                    dataSet.setColors(cls);
                    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    PieData data = new PieData(dataSet);
                    data.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {

                            // Rounds the percent to two decimals, passes it to the base formatter,
                            // then adds a percent sign.
                            return super.getFormattedValue(Float.parseFloat(decimalFormat.format(value))) + "%";
                        }
                    });

                    dataSet.setValueLinePart1Length(0.4f);
                    dataSet.setValueLinePart2Length(0.4f);
                    dataSet.setValueLineColor(Color.parseColor("#4d000000"));

                    binding.pieChat.setData(data);
                    binding.pieChat.setExtraBottomOffset(10f);

                }

                if (squreItems.size() > 0) {
                    binding.llpieChat.setVisibility(View.VISIBLE);
                    binding.pieChat.setVisibility(View.VISIBLE);
                    // Builds one legend tag per non-zero power level from item_squrepie, with a
                    // swatch in the slice's colour and the level label.
                    binding.tagSqure.setAdapter(new TagAdapter<SqureItem>(squreItems) {
                        @Override
                        public View getView(FlowLayout parent, int position, SqureItem item) {
                            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_squrepie, binding.tagSqure, false);
                            TextView tvContent = v.findViewById(R.id.tvContent);
                            View viewSqure = v.findViewById(R.id.viewSqure);
                            viewSqure.setBackgroundColor(item.getColor());
                            tvContent.setText(item.getLabel());
                            return v;
                        }
                    });
                }


            } else {
                binding.llpieChat.setVisibility(View.GONE);
                binding.pieChat.setVisibility(View.GONE);
            }


            // Each rating bar takes its score directly from the matching detail field.
            binding.barSpeed.setRating(detail.getChargeSpeed());
            binding.barCityCover.setRating(detail.getCityCover());
            binding.barSiteManager.setRating(detail.getManageMaintain());
            binding.barDeviceService.setRating(detail.getEnvironmentFacility());
            binding.barDiscount.setRating(detail.getDiscount());

            binding.tvGood.setText(String.format("优点：%s", detail.getAdvantage()));
            binding.tvBad.setText(String.format("缺点：%s", detail.getDefect()));


        }
    }

    /**
     * 上报已经展示的近期活动信息
     */
    private void reportShownActives(List<ServiceProviderActvieListBean> activeGoodses) {
        // Maps each activity to its type and id for the show report. An empty list still leads to
        // a sendActiveShow call, with no entries.
        List<ActiveCommonShowSenderEntry> entries = new ArrayList<>();
        for (int i = 0; i < activeGoodses.size(); i++) {
            ActiveCommonShowSenderEntry entry = new ActiveCommonShowSenderEntry(activeGoodses.get(i).getType(),
                    activeGoodses.get(i).getId()
            );

            entries.add(entry);
        }

        ActiveDataSender.getInstance().sendActiveShow(entries);

    }

    private void addShareMenu() {
        ImageView shareIcon = new ImageView(this);
        shareIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        shareIcon.setImageResource(R.mipmap.ic_share_black);
        int padding = SizeUtils.dp2px(10f);
        // The right padding is twice the others, which keeps the icon further from the toolbar's
        // right edge.
        shareIcon.setPadding(padding, padding, padding * 2, padding);
        getToolbar().addRightView(shareIcon);

        shareIcon.setOnClickListener(v -> onShareClick(v));
    }

    private void onShareClick(View v) {
        //分享
        shareProvider();
    }

    private void shareProvider() {
        // Sharing needs both a resolved area code and a loaded detail. The area code is checked
        // first, so a failed location shows the area message rather than the data message.
        if (TextUtils.isEmpty(areaCode)) {
            getToast().show("获取当前区域失败,请重试");
            return;
        }

        if (wrapper == null || wrapper.getDetail() == null) {
            getToast().show("获取运营商数据失败,请重试");
        } else {
            // The link carries id, area code and app code, the same values this page needs to load
            // a provider.
            String url = AppShareLink.buildServiceLink(String.valueOf(id), areaCode, appCode);
            String title = String.format("热度榜第%s,%s%s场站与活动全揽", wrapper.getDetail().getRank(), wrapper.getDetail().getName(),
                    wrapper.getDetail().getCityName()
            );
            WXHelper.Companion.shareMiniProgram("MINI_PROGRAM_ORIGINAL_ID", url, title, title, null);

            //上报
            ShareDataSender.getInstance().shareServiceProvider(String.valueOf(id), title);
        }
    }

    @Override
    public void showServerProviderDetail(ServerProviderWrapper wrapper) {
        this.wrapper = wrapper;
        if (wrapper != null) {
            if (wrapper.getActvieList() != null) {
                showActiveList(wrapper.getActvieList());
            }

            if (wrapper.getDetail() != null) {
                showDetail(wrapper.getDetail());
            }
        }
    }

    /**
     * Retrying runs loadData again. If the area code is still empty, that means locating again
     * rather than only re-sending the request.
     */
    @Override
    protected void onRetry(View v) {
        super.onRetry(v);
        loadData();
        Timber.d("%s:执行了重试逻辑", getClass().getName());
    }

    /**
     * Pairs a legend label with the colour of its pie slice.
     */
    private static class SqureItem {
        private String label;
        private int color;

        private SqureItem(String label, int color) {
            this.label = label;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public String getLabel() {
            return label;
        }
    }
}
