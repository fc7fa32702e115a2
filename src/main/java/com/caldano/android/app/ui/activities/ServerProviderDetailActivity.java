/*
 * Shows one service provider's detail: a profile text, station counts, a pie chart of pile counts
 * by power level with a coloured legend grid, rating bars, a short activity list and a share
 * action. The area code, id and app code arrive as intent extras. When no area code is present,
 * requestProviderData first runs a location lookup and stores the resulting adcode, then asks the
 * presenter to load. The presenter answers through showServerProvider, which keeps the wrapper for
 * sharing and passes its parts to showActiveList and showDetail. onPostCreate must build the
 * adapters, the footer, the chart settings and the LocationUtil before it makes the first request.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.caldano.android.R;
import com.caldano.android.api.resp.ServerProviderWrapper;
import com.caldano.android.api.resp.ServiceProviderActvieListBean;
import com.caldano.android.api.resp.ServiceProviderDetailBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.ServerProviderDetailActivityContract;
import com.caldano.android.app.mvp.presenters.ServerProviderDetailActivityPresenter;
import com.caldano.android.app.ui.adapters.ServerProviderActivieListAdapter;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.ActivityServerProviderDetailBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.LocationUtil;
import com.caldano.android.utils.WeChatHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.paging.callback.EmptyCallback;
import com.caldano.framework.common.util.paging.callback.ProgressLoadingCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ServerProviderDetailActivity
        extends BaseMvpActivity<ServerProviderDetailActivityContract.Presenter, ActivityServerProviderDetailBinding>
        implements ServerProviderDetailActivityContract.View {
    @AutoParam(key = "id")
    private int id;

    /**
     * An empty value means the area is unknown and must come from location. Once located, it is
     * overwritten with the adcode and reused by retries, sharing and the station map.
     */
    @AutoParam(key = "areaCode")
    private String areaCode;

    @AutoParam(key = "appCode")
    private String appCode;

    /**
     * Created with an empty list here and attached to rvData in onPostCreate; showActiveList only
     * swaps its contents.
     */
    private ServerProviderActivieListAdapter activeAdapter = new ServerProviderActivieListAdapter(new ArrayList<>());

    /**
     * The full list from the last response, kept so that the footer click can show every item
     * after the first three.
     */
    private List<ServiceProviderActvieListBean> activeList;


    /**
     * 饼状图颜色值
     */
    private int[] chartColors = new int[]{
            Color.parseColor("#6A43D1"),
            Color.parseColor("#FF1292"),
            Color.parseColor("#09C6A2"),
            Color.parseColor("#C7C7C7"),
            Color.parseColor("#F2AA21"),
            Color.parseColor("#42ADCE"),
            Color.parseColor("#E83E3E"),
            Color.parseColor("#005BED"),
    };

    /**
     * 封装说明数据类型
     */
    private static class SqureItem {
        /**
         * The colour of the legend square, taken from chartColors by the running index of shown
         * entries, so the ninth shown entry reuses the first colour.
         */
        private int color;
        private String label;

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

    /**
     * 方格列表适配器
     */
    private static class SqurePieAdapter extends BaseQuickAdapter<SqureItem, BaseViewHolder> {
        /**
         * Each legend cell uses item_squrepie; showDetail lays these cells out four per row in
         * rvSqure.
         */
        public SqurePieAdapter(@Nullable List<SqureItem> data) {
            super(R.layout.item_squrepie, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, SqureItem item) {
            // convert fills one legend cell: the square view takes the item's colour and the text
            // view takes its label.
            TextView tvContent = helper.getView(R.id.tvContent);
            helper.getView(R.id.viewSqure).setBackgroundColor(item.getColor());
            tvContent.setText(item.getLabel());
        }
    }

    /**
     * Used by the pie value formatter to round values to two decimals, e.g. 33.3333 becomes
     * "33.33", which is parsed back to 33.33 before the percent sign is added.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private SqurePieAdapter squreAdapter = new SqurePieAdapter(new ArrayList<>());


    public static Intent newIntent(Context context, String areaCode, int id, String appCode) {
        Intent intent = new Intent(context, ServerProviderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("appCode", appCode);
        intent.putExtra("areaCode", areaCode);
        return intent;
    }

    /**
     * 请求获取服务商数据
     */
    private void requestProviderData() {
        // The provider cannot be requested without an area code, so a loading state is shown while
        // the device location is fetched.
        if (TextUtils.isEmpty(areaCode)) {
            loadService.showCallback(ProgressLoadingCallback.class);
            locationUtil.startLocation(1, new LocationUtil.WrapperLocationListener() {
                @Override
                public void onFailure() {
                    loadService.showCallback(EmptyCallback.class);
                    getToast().show("获取当前区域失败,请重试");
                }

                @Override
                public void onSuccess(AMapLocation aMapLocation) {
                    //发送定位成功事件
                    EventBus.c().l(new Event.LocationSucessEvent(aMapLocation, true));
                    //成功执行了定位
                    loadService.showSuccess();
                    // Storing the adcode means later retries and shares skip location and go
                    // straight to the presenter.
                    areaCode = aMapLocation.getAdCode();
                    presenter.loadServerProvider(areaCode, id, appCode);
                }

                @Override
                public void onLimitReached() {
                    // Falls back to the empty state only when nothing has been loaded yet; a
                    // provider already on screen stays there and only the toast appears.
                    if (providerWrapper == null) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    getToast().show("获取当前区域失败,请重试");
                }
            }, new PermissionUtils.SimpleCallback() {
                // The first permission callback does nothing; the second switches to the empty
                // state so the loading state does not stay up.
                @Override
                public void a() {

                }

                @Override
                public void b() {
                    loadService.showCallback(EmptyCallback.class);
                }
            });
        } else {
            // With a known area, loading goes straight to the presenter, which replies through
            // showServerProvider.
            presenter.loadServerProvider(areaCode, id, appCode);
        }
    }

    private View footerView;

    /**
     * Shows at most three items at first, with a footer that swaps in the whole list when tapped.
     * For example, five items show items 0 to 2 plus the footer, then all five after the tap. A
     * null list is treated as empty. The activity section is only ever made visible here, never
     * hidden.
     */
    private void showActiveList(List<ServiceProviderActvieListBean> actvieList) {
        this.activeList = actvieList;
        if (activeList == null) {
            activeList = new ArrayList<>();
        }
        if (activeList.size() > 0) {
            //显示活动布局
            binding.llActiveRoot.setVisibility(View.VISIBLE);
        }
        if (activeList.size() > 3) {
            List<ServiceProviderActvieListBean> items = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                items.add(activeList.get(i));
            }
            activeAdapter.g0(items);
            if (activeAdapter.E() > 0) {
                activeAdapter.b0(footerView);
            }
            activeAdapter.i(footerView);
            // The lambda reads the activeList field when clicked, so it shows whatever list the
            // latest call stored.
            footerView.setOnClickListener(v -> {
                activeAdapter.g0(activeList);
                if (activeAdapter.E() > 0) {
                    activeAdapter.b0(footerView);
                }
            });
        } else {
            activeAdapter.g0(actvieList);
        }

    }

    /**
     * 数据显示
     */
    private void showDetail(ServiceProviderDetailBean detail) {
        // A null detail leaves every view as it was.
        if (detail != null) {
            ImageLoaderHelper.getInstance().loadCircleImage(detail.getLogo(), binding.ivLogo);
            binding.tvContent.setText(detail.getResume());
            binding.tvName.setText(detail.getName());
            binding.tvHot.setText(String.format("7日热度：%s", detail.getHotNumber()));
            binding.tvRank.setText(String.format("排名NO.%s", detail.getRank()));
            // The type code is turned into a label through APPTYPE.SERVER_PROVIDER_TYPE, and the
            // view is hidden when there is no code.
            if (TextUtils.isEmpty(detail.getType())) {
                binding.tvType.setVisibility(View.GONE);
            } else {
                binding.tvType.setVisibility(View.VISIBLE);
                binding.tvType.setText(APPTYPE.SERVER_PROVIDER_TYPE.findLableByCode(detail.getType()));
            }

            // The station block is hidden only when all three counts are 0; the three texts below
            // are filled either way.
            if (detail.getRecommendStation() == 0 && detail.getDirectStaion() == 0 && detail.getStationAvgPlie() == 0) {
                binding.llStationInfo.setVisibility(View.GONE);
            } else {
                binding.llStationInfo.setVisibility(View.VISIBLE);
            }

            //推荐场站信息
            binding.tvRecommendStation.setText(String.format("推荐快充场站：%s个", detail.getRecommendStation()));
            binding.tvDirectStation.setText(String.format("直营快充场站：%s个", detail.getDirectStaion()));
            binding.tvAveragePile.setText(String.format("场站平均电桩数：%s个", detail.getStationAvgPlie()));

            if (detail.getPilePowerNumberList() != null && detail.getPilePowerNumberList().size() > 0) {
                List<PieEntry> entries = new ArrayList<>();
                List<SqureItem> squreItems = new ArrayList<>();
                // The denominator sums the pile numbers of every row, including rows later skipped
                // for a zero power. Every kept row has pileCount above 0, so totalCount is above 0
                // whenever the division runs.
                int totalCount = 0;
                for (int i = 0; i < detail.getPilePowerNumberList().size(); i++) {
                    totalCount += detail.getPilePowerNumberList().get(i).getPileNumber();
                }
                int colorIndex = 0;

                for (int i = 0; i < detail.getPilePowerNumberList().size(); i++) {
                    int pileCount = detail.getPilePowerNumberList().get(i).getPileNumber();
                    int power = detail.getPilePowerNumberList().get(i).getPowerLever();
                    if (pileCount == 0 || power == 0) {
                        //为0的不显示
                        continue;
                    }
                    // Example: rows of 3 piles at 60 kw and 1 pile at 120 kw give totalCount 4,
                    // rates 0.75 and 0.25, and labels "60kw" and "120kw".
                    float rate = (float) pileCount / totalCount;
                    entries.add(new PieEntry(rate, String.format("%skw", power)));
                    // colorIndex counts only kept rows, so legend colours follow the order of the
                    // pie entries, and the ninth kept row wraps back to the first of the eight
                    // colours.
                    squreItems.add(new SqureItem(String.format("%skw", power), chartColors[colorIndex % chartColors.length]));
                    colorIndex++;
                }


                // entries and squreItems always grow together in the loop above, so this check and
                // the one below pass or fail together.
                if (entries.size() > 0) {
                    //显示饼图
                    binding.llpieChat.setVisibility(View.VISIBLE);
                    binding.pieChat.setVisibility(View.VISIBLE);
                    PieDataSet pieDataSet = new PieDataSet(entries, "");
                    pieDataSet.R0(chartColors);//设置颜色
                    pieDataSet.c1(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    PieData data = new PieData(pieDataSet);
                    data.t(new ValueFormatter() {
                        @Override
                        public String f(float value) {
                            //保留两位小数并拼装百分号
                            return super.f(Float.parseFloat(decimalFormat.format(value))) + "%";
                        }
                    });
                    pieDataSet.a1(0.4F);
                    pieDataSet.b1(0.4F);
                    pieDataSet.Z0(Color.parseColor("#4d000000"));
                    binding.pieChat.setData(data);
                    binding.pieChat.setExtraBottomOffset(10F);
                }

                if (squreItems.size() > 0) {
                    //显示饼图
                    binding.llpieChat.setVisibility(View.VISIBLE);
                    binding.pieChat.setVisibility(View.VISIBLE);
                    // Lays out four legend cells per row.
                    binding.rvSqure.setLayoutManager(new GridLayoutManager(this, 4));
                    squreAdapter.g0(squreItems);
                }
            } else {
                // The chart views are hidden only when the power list is null or empty.
                binding.llpieChat.setVisibility(View.GONE);
                binding.pieChat.setVisibility(View.GONE);
            }
            //显示评分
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
     * 添加标题栏分享按钮
     */
    private void addShareAction() {
        // Built in code and added on the right of the toolbar; -2 and -1 are WRAP_CONTENT width
        // and MATCH_PARENT height.
        ImageView shareAction = new ImageView(this);
        shareAction.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        shareAction.setImageResource(R.mipmap.ic_share_black);
        int padding = SizeUtils.a(10F);
        shareAction.setPadding(padding, padding, padding * 2, padding);
        getToolbar().addRightView(shareAction);
        shareAction.setOnClickListener(v -> {
            shareProvider();
        });
    }

    /**
     * Created in onPostCreate and handed to WeChatHelper.shareWebPage on each share.
     */
    private IDialog dialog;

    /**
     * 分享服务商
     */
    private void shareProvider() {
        // Sharing needs both the area code and a loaded detail, because the share URL and title
        // are built from them; if either is missing, only a toast is shown.
        if (TextUtils.isEmpty(areaCode)) {
            getToast().show("获取当前区域失败,请重试");
            return;
        }
        if (providerWrapper == null || providerWrapper.getDetail() == null) {
            getToast().show("获取运营商数据失败,请重试");
            return;
        }
        String url = WeChatHelper.getProviderShareUrl(id + "", areaCode, appCode);
        // The title is filled with the rank, the provider name and the city name from the loaded
        // detail.
        String shareTitle = String.format("热度榜第%s,%s%s场站与活动全揽", providerWrapper.getDetail().getRank(), providerWrapper.getDetail().getName(), providerWrapper.getDetail().getCityName());
        WeChatHelper.shareWebPage(url, null, shareTitle, shareTitle, dialog);
    }

    /**
     * The last presenter response, possibly null. shareProvider reads it, and onLimitReached uses
     * it to decide whether to show the empty state.
     */
    private ServerProviderWrapper providerWrapper;

    /**
     * Created and registered as a lifecycle observer in onPostCreate before the first
     * requestProviderData call, which uses it when no area code is known.
     */
    private LocationUtil locationUtil;

    @Override
    protected ServerProviderDetailActivityContract.Presenter createPresenter() {
        return new ServerProviderDetailActivityPresenter();
    }

    @Override
    public void showServerProvider(ServerProviderWrapper wrapper) {
        // The wrapper is stored even when null, which makes a later share show the error toast.
        // The activity list and the detail are each rendered only if present.
        this.providerWrapper = wrapper;
        if (wrapper != null) {
            if (wrapper.getActvieList() != null) {
                showActiveList(wrapper.getActvieList());
            }
            if (wrapper.getDetail() != null) {
                showDetail(wrapper.getDetail());
            }

        }

    }

    @OnClick({R.id.tvLookStations, R.id.tvContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLookStations:
                startActivity(StationMapActivity.newIntent(this, areaCode, appCode));
                break;
            case R.id.tvContent:
                // TextView.isSingleLine exists only from API 29, so older versions can only expand
                // the resume text, not collapse it again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.tvContent.setSingleLine(!binding.tvContent.isSingleLine());
                } else {
                    binding.tvContent.setSingleLine(false);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        addShareAction();
        dialog = DialogFactory.createDialog(this);

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.a(0.5F)));
        binding.rvData.setAdapter(activeAdapter);

        activeAdapter.l0((adapter, view, position) -> {
            // Looks up the clicked item in the adapter's current data, so after expanding, clicks
            // also reach items past the third.
            ServiceProviderActvieListBean bean = activeAdapter.B().get(position);
            beforeNavigate();
            Intent intent = CommonActiveDetailActivity.newIntent(ServerProviderDetailActivity.this, bean.getId());
            startActivity(intent);
        });

        // rvSqure gets its adapter here, but its layout manager is set only in showDetail.
        binding.rvSqure.setAdapter(squreAdapter);

        // Must be inflated before requestProviderData, because showActiveList attaches it and sets
        // its click listener.
        footerView = inflateLayout(R.layout.layout_footer_more);


        //饼图设置
        binding.pieChat.setUsePercentValues(true);
        binding.pieChat.getDescription().g(false);
        //是否显示每个模块儿的entry文字标记
        binding.pieChat.setDrawEntryLabels(false);
        binding.pieChat.setEntryLabelTextSize(24F);
        binding.pieChat.setDrawHoleEnabled(true);//中空
        //饼图中间颜色
        binding.pieChat.setHoleColor(Color.WHITE);
        binding.pieChat.getLegend().g(false);

        // Created here because requestProviderData, called two lines below, starts location
        // through it.
        locationUtil = new LocationUtil();
        getLifecycle().addObserver(locationUtil);
        // Called last because it relies on the adapters, the footer, the chart settings and
        // locationUtil prepared above.
        requestProviderData();

    }

    @Override
    protected void onLoadRetry(View view) {
        super.onLoadRetry(view);
        // A retry repeats the whole request, including location while areaCode is still empty.
        requestProviderData();
        Timber.a("%s:执行了重试逻辑", ServerProviderDetailActivity.class.getName());
    }
}
