/*
 * Shows one station's details: photos, name, rating, power piles, address, active campaigns, base
 * pricing, environment photos and price plans, with actions for navigation, sharing, calling and
 * scanning. newIntent packs the station id, coordinates and optional activity id as extras, and
 * the @AutoParam fields receive them. onPostCreate sends them to the presenter, which answers
 * through showStationDetail, and that method hands each part of the response to a bind method. The
 * per-section image counts written by bindImageBanner are later read by the banner's page listener
 * and by the tab clicks in onClick, so those three must agree on section order.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.caldano.android.R;
import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.StationDetailBean;
import com.caldano.android.api.resp.StationPriceBean;
import com.caldano.android.app.mvp.contracts.StationDetailActivityContract;
import com.caldano.android.app.mvp.presenters.StationDetailActivityPresenter;
import com.caldano.android.app.ui.adapters.BannerEnvironmentAdapter;
import com.caldano.android.app.ui.adapters.NetBannerAdapter;
import com.caldano.android.app.ui.adapters.StationActiveAdapter;
import com.caldano.android.databinding.ActivityStationDetailBinding;
import com.caldano.android.dialogs.BottomScanAppDialog;
import com.caldano.android.dialogs.PriceDetailDialog;
import com.caldano.android.utils.JumpUtil;
import com.caldano.android.utils.WeChatHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * MVP view for the station detail screen; the presenter from createPresenter loads data and calls
 * back showStationDetail and showStationPrices.
 */
public class StationDetailActivity extends BaseMvpActivity<StationDetailActivityContract.Presenter, ActivityStationDetailBinding> implements StationDetailActivityContract.View {

    private static final String STATION_INFO_ID = "stationInfoId";
    private static final String CURRENT_LNG = "currentLng";
    private static final String CURRENT_LAT = "currentLat";
    private static final String ACTIVITY_ID = "activityId";
    /**
     * Starts as the id passed to newIntent, but showStationDetail replaces it with the server's
     * id, and later score, price and share calls use that value.
     */
    @AutoParam(key = STATION_INFO_ID)
    private String stationInfoId;
    /**
     * Kept as strings; sent as stationLng/stationLat in every detail request and reused for the
     * share path.
     */
    @AutoParam(key = CURRENT_LNG)
    private String currentLng;
    @AutoParam(key = CURRENT_LAT)
    private String currentLat;

    /**
     * Optional; loadStationDetail only adds it to the request when it is non-empty.
     */
    @AutoParam(key = ACTIVITY_ID)
    private String activityId;

    /**
     * Image counts per section of bannerContent, in the order VR front, map, installation, around;
     * vrCount is only 0 or 1. With counts 1, 2, 3, 0 the sections start at pages 0, 1 and 3, and
     * those offsets drive both tab clicks and page-to-tab mapping.
     */
    private int vrCount = 0;
    private int roadCount = 0;
    private int deviceCount = 0;
    private int aroundCount = 0;

    /**
     * Reused for every request and cleared at the start of each load, so keys from an earlier load
     * never carry over.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();

    /**
     * Null until the first response arrives; sharing and navigation check it before use, and the
     * scan button reads it when clicked.
     */
    private StationDetailBean stationDetail;
    private List<StationDetailBean.StationDetailActiveResponseListBean> activeList;

    /**
     * Created with an empty list so onPostCreate can attach it to rvData before any data has
     * arrived.
     */
    private StationActiveAdapter activeAdapter = new StationActiveAdapter(new ArrayList<>());
    /**
     * Inflated in onPostCreate and used by bindActiveList, so it has to exist before the first
     * showStationDetail.
     */
    private View footerView;

    /**
     * Always gives two decimals, e.g. 1.5 becomes "1.50"; also formats the rating score.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Price plans from the last response; btnLookMoreApp passes them to BottomScanAppDialog.
     */
    private List<StationDetailBean.ActivityFeeListBean> activityFees;

    /**
     * Built in onCreate and passed to the mini-program share in shareStation.
     */
    private IDialog dialog;

    public static Intent newIntent(Context from, String stationId, String currentLng, String currentLat,
                                   String activityId) {
        Intent intent = new Intent(from, StationDetailActivity.class);
        intent.putExtra(STATION_INFO_ID, stationId);
        intent.putExtra(CURRENT_LNG, currentLng);
        intent.putExtra(CURRENT_LAT, currentLat);
        intent.putExtra(ACTIVITY_ID, activityId);
        return intent;
    }

    /**
     * Sends coordinates on every call and adds the ids only when present; the map is cleared first
     * because it is shared with earlier loads, including retries.
     */
    private void loadStationDetail() {
        requestParams.clear();
        requestParams.put("stationLng", currentLng);
        requestParams.put("stationLat", currentLat);
        if (!TextUtils.isEmpty(stationInfoId)) {
            requestParams.put("stationInfoId", stationInfoId);
        } //if (!TextUtils.isEmpty(stationInfoId)) {
        if (!TextUtils.isEmpty(activityId)) {
            requestParams.put("ActivityId", activityId);
        } //if (!TextUtils.isEmpty(activityId)) {
        presenter.loadStationDetail(requestParams);
    }

    /**
     * Keeps at most three campaigns in the list until the footer is tapped. A null list is treated
     * as empty, and an empty list hides the whole section.
     */
    private void bindActiveList(List<StationDetailBean.StationDetailActiveResponseListBean> data) {
        activeList = data;
        if (activeList == null) {
            activeList = new ArrayList<>();
        } //if (activeList == null)
        if (activeList.isEmpty()) {
            binding.llActiveRoot.setVisibility(View.GONE);
        } //if (activeList.isEmpty())
        else {
            binding.llActiveRoot.setVisibility(View.VISIBLE);
            // With five campaigns, showList holds indices 0 to 2 and footerView is given to the
            // adapter; tapping the footer hands all five to g0.
            if (activeList.size() > 3) {
                List<StationDetailBean.StationDetailActiveResponseListBean> showList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    showList.add(activeList.get(i));
                } //for (int i = 0; i < 3; i++)
                activeAdapter.g0(showList);
                if (activeAdapter.E() > 0) {
                    activeAdapter.b0(footerView);
                } //if (activeAdapter.E() > 0)
                activeAdapter.i(footerView);
                // The listener captures the field activeList, so after a later bind the footer
                // uses the newest list.
                footerView.setOnClickListener(view -> {
                    activeAdapter.g0(activeList);
                    if (activeAdapter.E() > 0) {
                        activeAdapter.b0(footerView);
                    } //if (activeAdapter.E() > 0)
                });
            } //if (activeList.size() > 3)
            else {
                // Three or fewer campaigns go to the adapter unchanged, with no footer step.
                activeAdapter.g0(data);
            }
        }
    }


    /**
     * Fills the pricing and contact rows. Null strings are swapped for "" because String.format
     * would otherwise print the word "null".
     */
    private void bindBaseInfo(StationDetailBean.StaionBaseInfoResponseBean data) {
        // Same two-decimal pattern as priceFormat, e.g. a base fee of 1.2 shows as "1.20元/度".
        DecimalFormat dF = new DecimalFormat("0.00");
        binding.tvBillingTime.setText(String.format("当前时段　%s", TextUtils.isEmpty(data.getCurrentTime()) ? "" :
                data.getCurrentTime()));
        binding.tvStandardPrice.setText(String.format("%s元/度", dF.format(data.getBaseFee())));
        binding.tvStandardPriceDesp.setText(String.format("电费：%s元/度     服务费%s元/度",
                dF.format(data.getElectricityFee()), dF.format(data.getServiceFee())));

        SpanUtils spanUtils = SpanUtils.with(binding.tvServerName);
        spanUtils.a("服务提供　");
        spanUtils.a(data.getPlatformAccountName() == null ? "" : data.getPlatformAccountName());
        spanUtils.d();

        spanUtils = SpanUtils.with(binding.tvServerPhone);
        spanUtils.a("服务电话　");
        spanUtils.a(data.getServiceTel() == null ? "" : data.getServiceTel());
        spanUtils.j(Color.parseColor("#6A43D1"));
        spanUtils.d();

        spanUtils = SpanUtils.with(binding.tvLocationPhone);
        spanUtils.a("现场电话　");
        spanUtils.a(data.getStationTel() == null ? "" : data.getStationTel());
        spanUtils.j(Color.parseColor("#6A43D1"));
        spanUtils.d();

        // Both phone handlers capture this data object and do nothing when the number is empty, so
        // a station with no site phone ignores taps.
        binding.tvLocationPhone.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(data.getStationTel())) {
                PhoneUtils.a(data.getStationTel());
            } //if (!TextUtils.isEmpty(data.getStationTel()))
        });
        binding.tvServerPhone.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(data.getServiceTel())) {
                PhoneUtils.a(data.getServiceTel());
            } //if (!TextUtils.isEmpty(data.getServiceTel()))
        });

        // Every space is stripped from the hours, e.g. "08:00 - 22:00" becomes "08:00-22:00".
        binding.tvServerOnTime.setText(String.format("营业时间　%s",
                data.getBusineHours() == null ? "" : data.getBusineHours().replaceAll(" ", "")));
        binding.tvPCarDesp.setText(data.getParkFee() != null ? data.getParkFee() : "");
    }

    /**
     * Binds the environment tags and the photo banner under them. Each tag is one section, and the
     * banner shows all sections' photos one after another. selectedIndex is an AtomicInteger so
     * the tag adapter's getView and the banner's page listener can share one mutable value from
     * inside anonymous classes.
     */
    private void bindEnvironment(List<StationDetailBean.StationDetailEnvironmentInstallationListBean> data) {
        AtomicInteger selectedIndex = new AtomicInteger();
        if (data == null || data.isEmpty()) {
            binding.llEnvironmentRoot.setVisibility(View.GONE);
        } //if (data == null || data.isEmpty())
        else {
            binding.llEnvironmentRoot.setVisibility(View.VISIBLE);
            // getView colours the tag whose position equals selectedIndex as selected and all
            // others as unselected, so the highlight follows the current banner section.
            binding.tflEnvironment.setAdapter(new TagAdapter<StationDetailBean.StationDetailEnvironmentInstallationListBean>(data) {

                @Override
                public View getView(FlowLayout parent, int position,
                              StationDetailBean.StationDetailEnvironmentInstallationListBean item) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tfl_environment_tag,
                            binding.tflEnvironment, false);
                    TextView tvTag = itemView.findViewById(R.id.tvTag);
                    tvTag.setText(item.getTypeName());
                    if (selectedIndex.get() == position) {
                        tvTag.setTextColor(Color.WHITE);
                        tvTag.setBackgroundResource(R.drawable.shape_fl_text_select);
                    } //if (selectedIndex.get()==position)
                    else {
                        tvTag.setTextColor(Color.parseColor("#CC000000"));
                        tvTag.setBackgroundResource(R.drawable.shape_fl_text_un_select);
                    }
                    return itemView;
                }
            });
            binding.tflEnvironment.getAdapter().j(0);
            // Keys are section positions as strings. Each section's getContentResponseList must be
            // non-null, since its size is read here.
            HashMap<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> imageResult =
                    new LinkedHashMap<>();
            List</* section */Integer> bannerCounts = new ArrayList<>();
            int totalCount = 0;

            // Example: sections with 2, 3 and 1 photos give bannerCounts [2, 3, 1] and totalCount
            // 6, so the indicator starts at "1/6".
            for (int i = 0; i < data.size(); i++) {
                imageResult.put(String.valueOf(i), data.get(i).getContentResponseList());
                totalCount += data.get(i).getContentResponseList().size();
                bannerCounts.add(data.get(i).getContentResponseList().size());
            }

            // data is non-empty in this branch, so imageResult always has at least one entry and
            // the banner is always set up here.
            if (!imageResult.isEmpty()) {
                binding.tvEnvironmentIndicatorText.setText(String.format("1/%s", totalCount));
                initEnvironmentBanner(getAppCompatActivity(), imageResult, null, selectedIndex);
            } //if (!imageResult.isEmpty())
            // Copied into an effectively final local so the tag-click lambda can capture it.
            int finalTotalCount = totalCount;
            // Moves the banner to the first photo of the tapped section by adding up the counts of
            // the sections before it. With counts [2, 3, 1], tapping position 2 gives 2 + 3 = 5.
            binding.tflEnvironment.setOnTagClickListener((view, position, parent) -> {

                if (!bannerCounts.isEmpty()) {
                    int moveIndex = 0;
                    for (int i = 0; i < bannerCounts.size(); i++) {
                        // 正在点击的位置
                        if (i == position) {
                            break;
                        } //if (i == position)
                        // 不是点击的位置
                        else {
                            moveIndex += bannerCounts.get(i);
                        }
                    }
                    // 点击的位置不在列表内
                    if (position < 0 || position >= bannerCounts.size()) {
                        moveIndex = 0;
                    }
                    // 滑动的位置超过最终位置
                    if (moveIndex > finalTotalCount) {
                        moveIndex = 0;
                    } //if(moveIndex >finalTotalCount)
                    binding.bannerEnvironment.setCurrentItem(moveIndex);
                } //if (!bannerCounts.isEmpty())
                // Returns false from the tag-click listener on every tap.
                return false;
            });


        }
    }

    /**
     * Builds the bottom bar from the first plan, which is treated as the featured one. A null or
     * empty list hides the bar.
     */
    private void bindActivityFees(List<StationDetailBean.ActivityFeeListBean> data) {
        activityFees = data;
        if (activityFees == null || activityFees.isEmpty()) {
            binding.llBottomRoot.setVisibility(View.GONE);
        } //if (activityFees == null || activityFees.isEmpty())
        else {
            binding.llBottomRoot.setVisibility(View.VISIBLE);
            StationDetailBean.ActivityFeeListBean activeItem = data.get(0);
            // With no stacked activity name the button shows a muted placeholder. No click
            // listener is set in this branch.
            if (TextUtils.isEmpty(activeItem.getAgainName())) {
                binding.btnJoinActive.setVisibility(View.VISIBLE);
                binding.btnJoinActive.setText("暂无叠加\n活动");
                binding.btnJoinActive.setTextColor(Color.parseColor("#66000000"));
                binding.btnJoinActive.setBackgroundResource(R.drawable.shape_no_active);
            } //if (TextUtils.isEmpty(activeItem.getAgainName()))
            else {
                binding.btnJoinActive.setVisibility(View.VISIBLE);
                binding.btnJoinActive.setTextColor(Color.parseColor("#6A43D1"));
                binding.btnJoinActive.setBackgroundResource(R.drawable.shape_join_active);
                binding.btnJoinActive.setText(activeItem.getAgainName());
                // Opens the detail page for the stacked activity id of the first plan.
                binding.btnJoinActive.setOnClickListener(view -> {
                    startActivity(CommonActiveDetailActivity.newIntent(getAppCompatActivity(),
                            activeItem.getAgainActivityId()));
                });
            } //if (TextUtils.isEmpty(activeItem.getAgainName())
            binding.btnScanCode.setText(String.format("使用%s扫码", activeItem.getAppName()));
            // On tap, reports createHost with the first plan's app code and the station id, then
            // converts the plan's skip entries into link/type pairs for JumpUtil.skipToTarget.
            // stationDetail is assigned in showStationDetail before this bind runs, so it is set
            // by the time of a click.
            binding.btnScanCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty skip list shows the failure toast instead of jumping. The list
                    // itself must be non-null, because isEmpty is called on it directly.
                    if (data.get(0) != null && !data.get(0).getAppSkipTypeResponseList().isEmpty()) {
                        CreateHostReq req = new CreateHostReq();
                        req.setAppCode(data.get(0).getAppCode());
                        req.setSkipId(stationDetail.getStationInfoId());
                        req.setSkipLocation(CreateHostReq.STATIONDETAIL);
                        presenter.createHost(req);
                        List<JumpUtil.AppSkipTypeData> appSkipTypeResponses = new ArrayList<>();
                        for (int i = 0; i < data.get(0).getAppSkipTypeResponseList().size(); i++) {
                            JumpUtil.AppSkipTypeData appSkip = new JumpUtil.AppSkipTypeData();
                            appSkip.setLink(data.get(0).getAppSkipTypeResponseList().get(i).getSkipLink());
                            appSkip.setType(data.get(0).getAppSkipTypeResponseList().get(i).getSkipType());
                            appSkipTypeResponses.add(appSkip);
                        } //for (int i=0;i< data.get(0).getAppSkipTypeResponseList().size();i++)
                        JumpUtil.skipToTarget(StationDetailActivity.this.getAppCompatActivity(),
                                    appSkipTypeResponses);
                    } //if (data.get(0)!=null&& !  data.get(0).getAppSkipTypeResponseList().isEmpty())
                    else {
                        getToast().show("获取信息失败");
                    }
                }
            });
            // 绑定活动方案
            binding.tvActive1.setVisibility(View.GONE);
            binding.tvActive2.setVisibility(View.GONE);
            // Only indices 0 and 1 have views, so at most two campaign names appear; any further
            // names are ignored.
            if (activeItem.getActivityName() != null && !activeItem.getActivityName().isEmpty()) {
                for (int i = 0; i < activeItem.getActivityName().size(); i++) {
                    if (i > 2) {
                        break;
                    } //if (i>2)
                    if (i == 0) {
                        binding.tvActive1.setVisibility(View.VISIBLE);
                        binding.tvActive1.setText(activeItem.getActivityName().get(i));
                    }
                    if (i == 1) {
                        binding.tvActive2.setVisibility(View.VISIBLE);
                        binding.tvActive2.setText(activeItem.getActivityName().get(i));
                    }
                }
            } // if (activeItem.getActivityName()!=null && !activeItem.getActivityName().isEmpty())
            else {
                // With no campaign names, a single faded "无折扣" label is shown and the second slot
                // stays hidden.
                binding.tvActive1.setVisibility(View.VISIBLE);
                binding.tvActive1.setTextColor(Color.parseColor("#666A43D1"));
                binding.tvActive1.setText("无折扣");
                binding.tvActive2.setVisibility(View.GONE);
            }

            SpanUtils spanUtils = SpanUtils.with(binding.tvPriceUnit);
            // The featured plan's fee goes first in two-decimal form, then the " 元/度" unit as its
            // own span.
            spanUtils.a(String.format("%s", priceFormat.format(activeItem.getFee())));
            spanUtils.h(SizeUtils.a(20));
            spanUtils.a(" 元/度");
            spanUtils.d();
            // The count includes the featured plan, so three plans read "查看其他3个方案".
            if (data.size() > 1) {
                binding.btnLookMoreApp.setText(String.format("查看其他%s个方案", data.size()));
                binding.btnLookMoreApp.setVisibility(View.VISIBLE);
            } //if (data.size()>1)
            else {
                binding.btnLookMoreApp.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Flattens the station photos into one list in the order front, map, installation, around. It
     * records each section's size in the count fields, shows one tab per non-empty section and
     * links the banner's page changes to those tabs.
     */
    private void bindImageBanner(StationDetailBean data) {

        int width = SizeUtils.a(176);
        List<String> imageList = new ArrayList<>();
        int indicatorSize = 0;
        // The front image fills the single VR slot, so vrCount is 1 here and ivVRCover starts
        // visible.
        if (!TextUtils.isEmpty(data.getFront())) {
            indicatorSize++;
            vrCount = 1;
            binding.tvVR.setVisibility(View.VISIBLE);
            binding.ivVRCover.setVisibility(View.VISIBLE);
            imageList.add(data.getFront());
        } //if (!TextUtils.isEmpty(data.getFront()))
        else {
            binding.tvVR.setVisibility(View.GONE);
            binding.ivVRCover.setVisibility(View.GONE);
        }
        if (data.getMapImage() != null && !data.getMapImage().isEmpty()) {
            indicatorSize++;
            roadCount = data.getMapImage().size();
            binding.tvRoad.setVisibility(View.VISIBLE);
            imageList.addAll(data.getMapImage());
        } //if (data.getMapImage()!=null && !data.getMapImage().isEmpty())
        else {
            binding.tvRoad.setVisibility(View.GONE);
        }
        if (data.getInstallationImage() != null && !data.getInstallationImage().isEmpty()) {
            indicatorSize++;
            deviceCount = data.getInstallationImage().size();
            binding.tvDevice.setVisibility(View.VISIBLE);
            imageList.addAll(data.getInstallationImage());
        } //if (data.getInstallationImage()!=null && !data.getInstallationImage().isEmpty())
        else {
            binding.tvDevice.setVisibility(View.GONE);
        }
        if (data.getArroundImage() != null && !data.getArroundImage().isEmpty()) {
            indicatorSize++;
            aroundCount = data.getArroundImage().size();
            binding.tvAround.setVisibility(View.VISIBLE);
            imageList.addAll(data.getArroundImage());
        } //if (data.getArroundImage()!=null && !data.getArroundImage().isEmpty())
        else {
            binding.tvAround.setVisibility(View.GONE);
        }
        // Integer division: a width of 400 gives pItem 100, and three visible tabs make the
        // indicator 300 wide.
        int pItem = (int) Math.floor(width / 4);
        ViewGroup.LayoutParams params = binding.llTypeIndicator.getLayoutParams();
        params.width = pItem * indicatorSize;
        // Equals imageList.size(), because each count matches the images added for its section.
        int totalCount = vrCount + roadCount + deviceCount + aroundCount;

        if (totalCount > 0) {
            // Clicks open StationBannerDetailActivity with the clicked position and the original
            // lists. The casts require those lists to be ArrayList instances.
            initBanner(getAppCompatActivity(), imageList, (data1, position1) -> {
                startActivity(StationBannerDetailActivity.createIntent(getAppCompatActivity(),
                        position1, data.getFront(), data.getVr(), (ArrayList<String>) data.getMapImage(),
                        (ArrayList<String>) data.getInstallationImage(), (ArrayList<String>) data.getArroundImage()));
            });
            // The first non-empty section in banner order is highlighted at start.
            if (vrCount != 0) {
                selectImageTab(R.id.tvVR);
            } //if (vrCount!=0)
            else if (roadCount != 0) {
                selectImageTab(R.id.tvRoad);
            } //else if (roadCount!=0)
            else if (deviceCount != 0) {
                selectImageTab(R.id.tvDevice);
            } //else if (deviceCount!=0)
            else if (aroundCount != 0) {
                selectImageTab(R.id.tvAround);
            }
            binding.tvIndictor.setText(String.format("%s/%s", 1, totalCount));
            binding.bannerContent.setCurrentItem(0);
            int finalToalCount = totalCount;
            binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Maps a 0-based page to its section using 1-based positions and running totals.
                // With counts 1, 2, 3, 0, page 3 becomes 4, which is above 3 (vr + road) and at
                // most 6, so the device tab is selected. The VR cover shows only on the VR page.
                @Override
                public void onPageSelected(int position1) {
                    binding.tvIndictor.setText(String.format("%s/%s", position1 + 1, finalToalCount));
                    position1 += 1;
                    if (position1 <= vrCount) {
                        selectImageTab(R.id.tvVR);
                        binding.ivVRCover.setVisibility(View.VISIBLE);
                    } //if (position1<=vrCount)
                    else if (position1 <= roadCount + vrCount && position1 > vrCount) {
                        selectImageTab(R.id.tvRoad);
                        binding.ivVRCover.setVisibility(View.GONE);
                    } //else if (position1<=roadCount+vrCount && position1>vrCount)
                    else if (position1 <= deviceCount + roadCount + vrCount && position1 > roadCount + vrCount) {
                        selectImageTab(R.id.tvDevice);
                        binding.ivVRCover.setVisibility(View.GONE);
                    } //else if (position1<=deviceCount+roadCount+vrCount && position1>roadCount+vrCount)
                    else if (position1 <= deviceCount + roadCount + vrCount) {
                        return;
                    } else {
                        selectImageTab(R.id.tvAround);
                        binding.ivVRCover.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } //if (totalCount>0)


    }

    /**
     * Highlights one of the four image tabs and resets the other three to dark text and no
     * background; any other id changes nothing.
     */
    private void selectImageTab(int tabId) {
        switch (tabId) {
            case R.id.tvVR:
                binding.tvVR.setTextColor(Color.WHITE);
                binding.tvRoad.setTextColor(Color.parseColor("#CC000000"));
                binding.tvDevice.setTextColor(Color.parseColor("#CC000000"));
                binding.tvAround.setTextColor(Color.parseColor("#CC000000"));
                binding.tvVR.setBackground(getResources().getDrawable(R.drawable.shape_indicator_text_select));
                binding.tvDevice.setBackground(null);
                binding.tvRoad.setBackground(null);
                binding.tvAround.setBackground(null);
                break;
            case R.id.tvRoad:
                binding.tvRoad.setTextColor(Color.WHITE);
                binding.tvVR.setTextColor(Color.parseColor("#CC000000"));
                binding.tvDevice.setTextColor(Color.parseColor("#CC000000"));
                binding.tvAround.setTextColor(Color.parseColor("#CC000000"));
                binding.tvRoad.setBackground(getResources().getDrawable(R.drawable.shape_indicator_text_select));
                binding.tvVR.setBackground(null);
                binding.tvDevice.setBackground(null);
                binding.tvAround.setBackground(null);
                break;
            case R.id.tvDevice:
                binding.tvDevice.setTextColor(Color.WHITE);
                binding.tvRoad.setTextColor(Color.parseColor("#CC000000"));
                binding.tvVR.setTextColor(Color.parseColor("#CC000000"));
                binding.tvAround.setTextColor(Color.parseColor("#CC000000"));
                binding.tvDevice.setBackground(getResources().getDrawable(R.drawable.shape_indicator_text_select));
                binding.tvVR.setBackground(null);
                binding.tvRoad.setBackground(null);
                binding.tvAround.setBackground(null);
                break;
            case R.id.tvAround:
                binding.tvAround.setTextColor(Color.WHITE);
                binding.tvRoad.setTextColor(Color.parseColor("#CC000000"));
                binding.tvDevice.setTextColor(Color.parseColor("#CC000000"));
                binding.tvVR.setTextColor(Color.parseColor("#CC000000"));
                binding.tvAround.setBackground(getResources().getDrawable(R.drawable.shape_indicator_text_select));
                binding.tvVR.setBackground(null);
                binding.tvRoad.setBackground(null);
                binding.tvDevice.setBackground(null);
                break;
            default:
                break;
        }
    }


    /**
     * Shares the station as a mini-program card. It needs stationDetail, so before the first
     * response it only shows a retry toast.
     */
    private void shareStation() {
        if (stationDetail == null) {
            getToast().show("获取场站信息失败,请重试");
            return;
        }
        // 路径
        String path = WeChatHelper.getStationUrl(currentLng, currentLat, stationInfoId, activityId);

        // 图片
        String imageUrl = stationDetail.getFront();
        if (!TextUtils.isEmpty(stationDetail.getFront())) {
            // The processing suffix is added only when a front image exists; otherwise imageUrl
            // stays null or empty.
            imageUrl += "/auto-orient,0/quality,q_50/format,jpg";
        }
        String price;
        // The price is the featured plan's fee when plans exist, otherwise the base fee; both get
        // two decimals and the "元/度" unit.
        if (stationDetail.getActivityFeeList() != null && !stationDetail.getActivityFeeList().isEmpty()) {
            price = priceFormat.format(stationDetail.getActivityFeeList().get(0).getFee()) + "元/度";
        } else if (stationDetail.getStaionBaseInfoResponse() != null) {
            price = priceFormat.format(stationDetail.getStaionBaseInfoResponse().getBaseFee()) + "元/度";
        } else {
            price = "";
        }
        String title = String.format("%s低至%s,全景查看%s",
                stationDetail.getValleyTime(), price, stationDetail.getStationName());
        // The same title string is passed twice.
        WeChatHelper.shareMiniProgram(path, imageUrl, title, title, dialog);
    }

    /**
     * Configures bannerContent with the flattened image list. The click listener is optional and
     * is only attached when it is non-null.
     */
    private void initBanner(AppCompatActivity activity, List<String> images, OnBannerListener<String> listener) {
        binding.bannerContent.addBannerLifecycleObserver(activity);
        binding.bannerContent.setAdapter(new NetBannerAdapter(images, true));
        binding.bannerContent.setIndicatorNormalColor(Color.WHITE);
        binding.bannerContent.setIndicatorSelectedColor(Color.parseColor("#666666"));
        binding.bannerContent.setIndicatorNormalWidth(SizeUtils.a(5));
        binding.bannerContent.setIndicatorSelectedWidth(SizeUtils.a(6));
        binding.bannerContent.setIndicatorSpace(SizeUtils.a(6));
        binding.bannerContent.isAutoLoop(false);
        if (listener != null) {
            binding.bannerContent.setOnBannerListener(listener);
        }
    }

    /**
     * Flattens the per-section photo lists into one banner and keeps each section's size. This
     * lets a page position be mapped back to the tag that owns it. currentTag is the same
     * AtomicInteger that the tag adapter's getView reads.
     */
    private void initEnvironmentBanner(
            AppCompatActivity activity,
            HashMap<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> data,
            OnBannerListener<String> listener,
            AtomicInteger currentTag) {
        if (data == null || data.isEmpty()) {
            return;
        } //if (data == null || data.isEmpty())
        List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean> images = new ArrayList<>();
        List</* section */Integer> bannerCounts = new ArrayList<>();
        // Section sizes are collected in the map's entry order, and the page-to-tag mapping below
        // depends on that order.
        for (Map.Entry<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> item : data.entrySet()) {
            images.addAll(item.getValue());
            bannerCounts.add(item.getValue().size());
        }

        binding.bannerEnvironment.addBannerLifecycleObserver(activity);
        binding.bannerEnvironment.setAdapter(new BannerEnvironmentAdapter(images));
        binding.bannerEnvironment.setIndicatorNormalColor(Color.WHITE);
        binding.bannerEnvironment.setIndicatorSelectedColor(Color.parseColor("#666666"));
        binding.bannerEnvironment.setIndicatorNormalWidth(SizeUtils.a(5));
        binding.bannerEnvironment.setIndicatorSelectedWidth(SizeUtils.a(6));
        binding.bannerEnvironment.setIndicatorSpace(SizeUtils.a(6));
        binding.bannerEnvironment.isAutoLoop(false);
        if (listener != null) {
            binding.bannerEnvironment.setOnBannerListener(listener);
        }
        binding.bannerEnvironment.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position 从0开始
                int currentIndex = 0;
                int startCount = 0;
                for (int i = 0; i < bannerCounts.size(); i++) {
                    // range in [startCount,startCount+ item.getvalue().size())
                    if (position >= startCount && position < startCount + bannerCounts.get(i)) {
                        break;
                    }
                    startCount += bannerCounts.get(i);
                    currentIndex++;
                }
                // If no section matched, the loop leaves currentIndex equal to the list size, and
                // this resets it to the first tag.
                currentIndex = currentIndex > bannerCounts.size() - 1 ? 0 : currentIndex;
                currentTag.set(currentIndex);
                binding.tflEnvironment.getAdapter().e();
                // The indicator counts across all sections, e.g. page 3 of six photos shows "4/6".
                binding.tvEnvironmentIndicatorText.setText(String.format("%s/%s",
                        position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showStationDetail(StationDetailBean data) {
        this.stationDetail = data;
        if (data != null) {
            stationInfoId = String.valueOf(data.getStationInfoId());
            bindImageBanner(data);
            // 名称
            binding.tvStationName.setText(data.getStationName());
            // 评分
            binding.tvScore.setText(priceFormat.format(data.getEvaluateScope()));
            // 评论数
            binding.tvEvaluate.setText(String.format("%s人评价", data.getCommentCount()));
            // 描述
            if (data.getPowerPile() != null) {
                // Describes at most two pile groups. A group with no free piles reads like "60kw
                // 4个". Otherwise it reads like "60kw 闲 2/4", with the free count in its own span
                // followed by the j call with the accent colour. The second group starts with a
                // full-width space.
                SpanUtils spanUtils = SpanUtils.with(binding.tvStationDesp);
                for (int index = 0; index < data.getPowerPile().size(); index++) {
                    StationDetailBean.PowerPileBean pb = data.getPowerPile().get(index);
                    if (index > 2) {
                        break;
                    } //if (index>2)
                    if (index == 0) {
                        if (pb.getLeisurePile() == 0) {
                            spanUtils.a(String.format("%skw %s个", pb.getPower(),
                                    pb.getPileNumber()));
                        } //if (pb.getLeisurePile()==0)
                        else {
                            spanUtils.a(String.format("%skw 闲 ", pb.getPower()));
                            spanUtils.a(String.format("%s", pb.getLeisurePile()));
                            spanUtils.j(Color.parseColor("#6A43D1"));
                            spanUtils.a(String.format("/%s", pb.getPileNumber()));
                        }
                    } // if (index==0)
                    if (index == 1) {
                        if (pb.getLeisurePile() == 0) {
                            spanUtils.a(String.format("　%skw %s个", pb.getPower(),
                                    pb.getPileNumber()));
                        } //if (pb.getLeisurePile()==0)
                        else {
                            spanUtils.a(String.format("　%skw 闲 ", pb.getPower()));
                            spanUtils.a(String.format("%s", pb.getLeisurePile()));
                            spanUtils.j(Color.parseColor("#6A43D1"));
                            spanUtils.a(String.format("/%s", pb.getPileNumber()));
                        }
                    } // if (index==1)
                }
                spanUtils.d();
            }

            binding.tvDuty.setText(data.getOnDuty());
            // 地址
            binding.tvLocation.setText(data.getAddress());
            // Distance and time are shown as the server sent them, with no formatting.
            binding.tvNavigationDesp.setText(
                    String.format("导航距离：%skm，约%s分钟到达", data.getDistance(), data.getTime()));
            // 活动列表
            bindActiveList(data.getStationDetailActiveResponseList());
            // 基础信息
            if (data.getStaionBaseInfoResponse() != null) {
                bindBaseInfo(data.getStaionBaseInfoResponse());
            } // if (data.getStaionBaseInfoResponse()!=null)
            // 环境设备
            bindEnvironment(data.getStationDetailEnvironmentInstallationList());
            // 费用方案
            bindActivityFees(data.getActivityFeeList());


        } // if (data!=null)
    }

    /**
     * Supplies the presenter that loadStationDetail and the click handlers call.
     */
    @Override
    protected StationDetailActivityContract.Presenter createPresenter() {
        return new StationDetailActivityPresenter();
    }

    @Override
    public void showStationPrices(List<StationPriceBean> stationPriceBeans) {
        if (stationPriceBeans != null) {
            PriceDetailDialog.newInstance(stationPriceBeans)
                    .show(getSupportFragmentManager(), "priceListDialog");
        } // if (stationPriceBeans!=null)
    }


    /**
     * Tab clicks jump to each section's first page using the same offsets as onPageSelected. With
     * counts 1, 2, 3, the around tab goes to page 6.
     */
    @OnClick({R.id.ivClose, R.id.ivShare, R.id.ivNavigation, R.id.llScore,
            R.id.tvVR, R.id.tvRoad, R.id.tvDevice, R.id.tvAround, R.id.btnLookMoreApp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            // Navigation needs stationDetail for the destination. LatLng takes latitude first, so
            // stationLat comes before stationLng.
            case R.id.ivNavigation:
                if (stationDetail != null) {
                    Poi end = new Poi(stationDetail.getAddress(), new LatLng(stationDetail.getStationLat(),
                            stationDetail.getStationLng()), null);
                    AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, end,
                            AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    amapNaviParams.setUseInnerVoice(true);
                    amapNaviParams.setShowExitNaviDialog(true);
                    AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, null);
                } //if (stationDetail != null)
                break;
            case R.id.ivShare:
                shareStation();
                break;
            case R.id.llScore:
                startActivity(StationMakeScoreActivity.createIntent(this, stationInfoId));
                break;
            case R.id.tvVR:
                binding.bannerContent.setCurrentItem(0);
                selectImageTab(R.id.tvVR);
                break;
            case R.id.tvRoad:
                binding.bannerContent.setCurrentItem(vrCount);
                selectImageTab(R.id.tvRoad);
                break;
            case R.id.tvDevice:
                binding.bannerContent.setCurrentItem(vrCount + roadCount);
                selectImageTab(R.id.tvDevice);
                break;
            case R.id.tvAround:
                binding.bannerContent.setCurrentItem(vrCount + roadCount + deviceCount);
                selectImageTab(R.id.tvAround);
                break;
            case R.id.btnLookMoreApp:
                // The more-plans dialog opens only when there are at least two plans, which
                // matches when the button is shown.
                if (activityFees != null && activityFees.size() > 1) {
                    BottomScanAppDialog.newInstance(getAppCompatActivity(),
                            stationInfoId, activityFees)
                            .show(getSupportFragmentManager(), "moreAppDialog");
                } //if (activityFees!=null && activityFees.size()>1)
            default:
                break;
        }
    }

    /**
     * Hides the toolbar, applies the ImmersionBar setup, and builds the share dialog early so
     * shareStation always has one.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.c0(false, 0.2f);
        immersionBar.C();
        dialog = DialogFactory.create(this);
    }

    /**
     * Starts the detail request and then sets up the campaign list, footer, price button and item
     * clicks. footerView has to be inflated before the first showStationDetail, since
     * bindActiveList uses it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadStationDetail();
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(activeAdapter);
        if (activeAdapter.E() > 0) {
            activeAdapter.a0();
        } //if (activeAdapter.E() > 0)
        footerView = inflateView(R.layout.layout_footer_more);
        // The price request sends stationInfoId as it is when tapped, which after a response is
        // the server's id.
        ClickUtils.b(binding.btnPriceDetail, 600,
                v -> presenter.loadStationPrices(stationInfoId));
        // The item-click handler takes the campaign at pos from the adapter's B() and opens its
        // detail page with getActiveId.
        activeAdapter.l0((adapter, v, pos) -> {
            startActivity(CommonActiveDetailActivity.newIntent(this,
                    activeAdapter.B().get(pos).getActiveId()));
        });
    }

    @Override
    protected void onLoadRetry(View retryView) {
        super.onLoadRetry(retryView);
        loadStationDetail();
    }
}
