/*
 * Shows the screen that follows a finished navigation and fills it from two separate presenter
 * requests, one for station detail and one for hot station ids. The params come from the intent
 * extra. The detail response fills an image banner with a page counter, a scrolling parking-fee
 * line, and a list with activity-fee rows first and nearby-station rows after them.
 * markHotStations runs after both responses, so hot flags land on nearby rows whichever response
 * arrives last. Taps on the list open station detail, start a new navigation, or follow app skip
 * links. Skip links first go through a login flow when the fee row is flagged isChongdm. Without
 * params, an empty state is shown and nothing is requested.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.mvp.contracts.NavEndPageActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.NavEndPageActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.StationDetailSheetBottomMutiAdapter;
import com.pelmelin.cdm.app.ui.adapters.StationTopBannerAdapter;
import com.pelmelin.cdm.app.ui.entity.StationDetailSheetBottomEntity;
import com.pelmelin.cdm.databinding.ActivityNavEndPageBinding;
import com.pelmelin.cdm.utils.JumpUtil;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.NavigationHeper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class NavEndPageActivity extends BaseMvpActivity<NavEndPageActivityContract.Presenter, ActivityNavEndPageBinding>
        implements NavEndPageActivityContract.View {
    /**
     * The key equals the extra name used by createIntent. A null value here makes onPostCreate
     * show the empty state instead of loading.
     */
    @AutoParam(key = "navPageEndParams")
    private NavigationHelper.NavEndPageParams params;
    private NavigationHelper navigationHelper;
    /**
     * Rows appear in this order: fee header, fee rows, nearby header, nearby station rows.
     * bindBottomSheet replaces the whole list each time it binds.
     */
    private final StationDetailSheetBottomMutiAdapter stationAdapter = new StationDetailSheetBottomMutiAdapter(new ArrayList<>(), true);
    /**
     * Holds the ids from the latest showStationIds call, so markHotStations can also flag rows
     * that are bound later.
     */
    private List<Integer> hotStationIds = new ArrayList<>();

    /**
     * Sets the hot flag on nearby-station rows whose id is in hotStationIds and refreshes
     * only those rows. It is called after both the hot ids and the station list arrive,
     * whichever comes second, so the order in which they arrive does not matter.
     */
    private void markHotStations() {
        if (hotStationIds == null || hotStationIds.isEmpty()) {
            return;
        }
        if (stationAdapter == null || stationAdapter.getData().isEmpty()) {
            return;
        }
        // Only TYPE_TITLE rows are checked for a hot id, and each flagged row is refreshed alone.
        // Example: ids [7] with rows fee header, fee, nearby header, station 7 flags and redraws
        // position 3 only.
        for (int i = 0; i < stationAdapter.getData().size(); i++) {
            if (stationAdapter.getData().get(i).getItemType() == StationDetailSheetBottomEntity.TYPE_TITLE) {
                // The string station id is parsed to an Integer, so contains compares Integer
                // values with the hot id list.
                if (hotStationIds.contains(Integer.valueOf(stationAdapter.getData().get(i).getRecord().getStationInfoId()))) {
                    stationAdapter.getData().get(i).getRecord().setHot(true);
                    stationAdapter.notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * Hands the login flow to LoginStatusHelper with six callback objects that each hold this
     * activity. The list, user-list and flag callbacks also receive appSkipTypes.
     */
    private void checkLoginAndJump(List<JumpUtil.AppSkipTypeData> appSkipTypes) {
        LoginStatusHelper.instance.startLogin(
                this,
                new NavEndPageListCallback(this, appSkipTypes),
                new NavEndPageBrowserCallback(this),
                NavEndPageAccessCallback.INSTANCE,
                new NavEndPageStateCallback(this),
                new NavEndPageUserListCallback(this, appSkipTypes),
                new NavEndPageFlagCallback(this, appSkipTypes));
    }

    void jumpToSkipTypesWrapper(List<JumpUtil.AppSkipTypeData> appSkipTypes) {
        JumpUtil.jumpByAppSkipTypes(NavEndPageActivity.this, appSkipTypes);
    }

    void showWechatOnlyToastWrapper() {
        getToast().show("暂仅支持微信登录");
    }

    /**
     * Only success is read. False shows the retry toast and true does nothing here.
     */
    void onLoginResultWrapper(Boolean status, Boolean success) {
        if (!success) {
            getToast().show("登录失败,请重试");
        }
    }

    /**
     * The skip targets open only when a phone is bound; otherwise the user is asked to bind one.
     */
    void onPhoneBindCheckedWrapper(List<JumpUtil.AppSkipTypeData> appSkipTypes, Boolean phoneBound) {
        if (phoneBound) {
            JumpUtil.jumpByAppSkipTypes(NavEndPageActivity.this, appSkipTypes);
        } else {
            getToast().show("请绑定手机号后使用");
        }
    }

    /**
     * A null result counts as a failed login. Otherwise the user info is saved first. An account
     * with an empty phone goes to SetPhoneActivity, and the skip targets are not opened in that
     * case.
     */
    void handleLoginResult(UserInfoBean result, List<JumpUtil.AppSkipTypeData> appSkipTypes) {
        if (result != null) {
            LoginHelper.getInstance().saveUserInfo(result);
            if (TextUtils.isEmpty(result.getPhone())) {
                navigateTo(SetPhoneActivity.class);
            } else {
                JumpUtil.jumpByAppSkipTypes(NavEndPageActivity.this, appSkipTypes);
            }
        } else {
            getToast().show("登录失败,请重试");
        }
    }

    /**
     * Both branches pass the same source label, city, nav name and current coordinates.
     * isCurrentOwner only picks the createIntent overload that takes a trailing true.
     */
    private void openStationDetail(String stationId, boolean isCurrentOwner) {
        if (isCurrentOwner) {
            startActivity(
                    StationDetailActivity.createIntent(
                            this,
                            "导航结束页面",
                            params.getCityCode(),
                            params.getNavName(),
                            stationId,
                            params.getCurrentLng(),
                            params.getCurrentLat(),
                            null,
                            true
                    )
            );
        } else {
            startActivity(
                    StationDetailActivity.createIntent(
                            this,
                            "导航结束页面",
                            params.getCityCode(),
                            params.getNavName(),
                            stationId,
                            params.getCurrentLng(),
                            params.getCurrentLat(),
                            null
                    )
            );
        }
    }

    public static Intent createIntent(Context context, NavigationHelper.NavEndPageParams params) {
        Intent intent = new Intent(context, NavEndPageActivity.class);
        intent.putExtra("navPageEndParams", params);
        return intent;
    }

    /**
     * For NavigationHeper's end page: its params are copied into NavigationHelper's, which this
     * screen reads.
     */
    public static Intent newIntent(Context context, NavigationHeper.NavEndPageParams params) {
        NavigationHelper.NavEndPageParams endPageParams = new NavigationHelper.NavEndPageParams();
        endPageParams.setCityCode(params.getCityCode());
        endPageParams.setCurrentLat(params.getCurrentLat());
        endPageParams.setCurrentLng(params.getCurrentLng());
        endPageParams.setNavName(params.getNavName());
        endPageParams.setStationInfoId(params.getStationInfoId());
        return createIntent(context, endPageParams);
    }

    /**
     * Sends two requests built from the same params: one for the station detail used to fill the
     * screen, and one for the hot station ids.
     */
    private void loadStationData() {
        // The detail request carries the station id plus position and area code. The hot id
        // request uses only the position and city code.
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("stationLng", params.getCurrentLng());
        requestBody.put("stationLat", params.getCurrentLat());
        requestBody.put("areaCode", params.getCityCode());
        requestBody.put("stationInfoId", params.getStationInfoId());
        presenter.requestStationDetail(requestBody);
        presenter.requestHotStationIds(params.getCurrentLng(), params.getCurrentLat(), params.getCityCode());
    }

    /**
     * Returns before touching the list when there is no activity fee. In that case nearby stations
     * are not shown and markHotStations is not reached from here.
     */
    private void bindBottomSheet(StationDetailBean detail) {
        if (detail.getActivityFeeList() == null || detail.getActivityFeeList().isEmpty()) {
            return;
        }
        // Starts at the first fee and the loop lowers it to the minimum. Example: fees 1.2, 0.8,
        // 1.0 give 0.8.
        double bestFee = detail.getActivityFeeList().get(0).getFee();
        List<StationDetailSheetBottomEntity> entities = new ArrayList<>();
        // The header gets the number of fee rows and the station name.
        StationDetailSheetBottomEntity headerEntity = new StationDetailSheetBottomEntity(
                StationDetailSheetBottomEntity.TYPE_ACTIVITY_FEE,
                detail.getActivityFeeList().size(),
                detail.getStationName()
        );
        entities.add(headerEntity);
        for (StationDetailBean.ActivityFeeListBean fee : detail.getActivityFeeList()) {
            if (bestFee > fee.getFee()) {
                bestFee = fee.getFee();
            }
            StationDetailSheetBottomEntity costEntity = new StationDetailSheetBottomEntity(
                    StationDetailSheetBottomEntity.TYPE_STATION,
                    fee
            );
            entities.add(costEntity);
        }

        // The nearby header is added even when the nearby list is null or empty.
        StationDetailSheetBottomEntity itemEntity = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_NEARBY);
        entities.add(itemEntity);
        if (detail.getNearStationInfoResList() != null && !detail.getNearStationInfoResList().isEmpty()) {
            for (NearStationBean.RecordsBean station : detail.getNearStationInfoResList()) {
                StationDetailSheetBottomEntity stationEntity = new StationDetailSheetBottomEntity(
                        StationDetailSheetBottomEntity.TYPE_TITLE,
                        station
                );
                entities.add(stationEntity);
            }
        }

        // setList replaces earlier rows, so a second detail response replaces the list rather than
        // appending to it.
        stationAdapter.setList(entities);
        // Hot ids may already have loaded before this list, so hot flags are applied again to
        // the new rows.
        markHotStations();
    }

    private void setupListeners() {
        stationAdapter.setImageListClickListener(this::onNearStationClick);
        stationAdapter.setOnItemClickListener(this::onItemClick);
        stationAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onNearStationClick(NearStationBean.RecordsBean bean) {
        openStationDetail(bean.getStationInfoId(), false);
    }

    /**
     * Rows whose getRecord() is null are ignored. Any other row opens that station's detail
     * without the owner flag.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NearStationBean.RecordsBean item = stationAdapter.getData().get(position).getRecord();
        if (item != null) {
            openStationDetail(item.getStationInfoId(), false);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Three child views are handled: the distance label starts navigation, the fee card
        // follows skip links, and the jump label opens this screen's own station.
        if (view.getId() == R.id.tvNavDistance) {
            NearStationBean.RecordsBean item = stationAdapter.getData().get(position).getRecord();
            if (item != null) {
                openNavDetail(item.getStationName(), item.getStationInfoId(), item.getAddress(), item.getStationLat(), item.getStationLng());
            }
        } else if (view.getId() == R.id.shadowLayoutRoot) {
            // Rows without an activity fee return null here and are ignored.
            StationDetailBean.ActivityFeeListBean first = stationAdapter.getData().get(position).getActivityFee();
            if (first != null) {
                List<JumpUtil.AppSkipTypeData> appSkipTypes = new ArrayList<>();
                // Copies skipLink and skipType from each response entry into JumpUtil form,
                // keeping their order.
                for (int i = 0; i < first.getAppSkipTypeResponseList().size(); i++) {
                    JumpUtil.AppSkipTypeData data = new JumpUtil.AppSkipTypeData();
                    data.setSkipLink(first.getAppSkipTypeResponseList().get(i).getSkipLink());
                    data.setSkipType(first.getAppSkipTypeResponseList().get(i).getSkipType());
                    appSkipTypes.add(data);
                }
                // Rows flagged isChongdm go through the login flow before jumping; other rows jump
                // at once.
                if (first.isChongdm()) {
                    checkLoginAndJump(appSkipTypes);
                } else {
                    JumpUtil.jumpByAppSkipTypes(NavEndPageActivity.this, appSkipTypes);
                }
            }
        } else if (view.getId() == R.id.tvJumpDetail) {
            // Opens this screen's own station with the owner flag, then closes this screen.
            openStationDetail(params.getStationInfoId(), true);
            finish();
        }
    }

    private void setupBanner(StationDetailBean detail) {
        if (detail.getMapImage() != null && !detail.getMapImage().isEmpty()) {
            // Passes a listener with an empty body, so taps on banner images do nothing.
            initBanner(this, detail.getMapImage(), (data, position) -> {
            });
            // The counter starts at 1 over the image count. onPageSelected gets a zero-based
            // position, hence the +1. Example: 3 images, second page (position 1) shows "2/3".
            binding.tvIndictor.setText(String.format("%s/%s", 1, detail.getMapImage().size()));
            binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.tvIndictor.setText(String.format("%s/%s", position + 1, detail.getMapImage().size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no images the counter is hidden; the banner is not initialised at all.
            binding.tvIndictor.setVisibility(View.GONE);
        }
    }

    @Override
    protected NavEndPageActivityContract.Presenter createPresenter() {
        return new NavEndPageActivityPresenter();
    }

    @Override
    public void showStationIds(List<Integer> hotStationIds) {
        // Refills the existing list instead of replacing it. A null argument leaves the list
        // empty, so markHotStations returns early.
        this.hotStationIds.clear();
        if (hotStationIds != null) {
            this.hotStationIds.addAll(hotStationIds);
        }
        markHotStations();
    }

    @Override
    public void showStationDetail(StationDetailBean detail) {
        setupBanner(detail);
        if (detail.getStaionBaseInfoResponse() != null && !TextUtils.isEmpty(detail.getStaionBaseInfoResponse().getParkFee())) {
            // The marquee needs single-line, focusable text with MARQUEE ellipsize to scroll. The
            // limit of Integer.MAX_VALUE makes it repeat effectively without end.
            binding.tvPark.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            binding.tvPark.setFocusable(true);
            binding.tvPark.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.tvPark.setSingleLine();
            binding.tvPark.setFocusableInTouchMode(true);
            binding.tvPark.setHorizontallyScrolling(true);
            binding.tvPark.setVisibility(View.VISIBLE);
            binding.tvPark.setText(detail.getStaionBaseInfoResponse().getParkFee());
        } else {
            binding.tvPark.setVisibility(View.GONE);
        }
        // The list is bound after the banner and parking line. Its early return on no fees leaves
        // those two already set.
        bindBottomSheet(detail);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is added before super.onCreate and keeps the screen on while this activity is
        // in the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Created before the params check, because openNavDetail calls it when the distance label
        // is tapped.
        navigationHelper = new NavigationHelper();
        if (params == null) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            // The adapter and listeners are in place before the requests go out, so responses
            // always have a list to fill.
            binding.rvData.setLayoutManager(new LinearLayoutManager(this));
            binding.rvData.setAdapter(stationAdapter);
            setupListeners();
            loadStationData();
        }
    }

    private void initBanner(AppCompatActivity activity, List<String> list, OnBannerListener listener) {
        // Images loop every 10 seconds. Indicator sizes are given in dp and converted to pixels.
        binding.bannerContent.addBannerLifecycleObserver(activity)
                .setAdapter(new StationTopBannerAdapter(list, true))
                .setIndicatorNormalColor(Color.WHITE)
                .setIndicatorSelectedColor(Color.parseColor("#666666"))
                .setIndicatorNormalWidth(SizeUtils.dp2px(5))
                .setIndicatorSelectedWidth(SizeUtils.dp2px(6))
                .setIndicatorSpace(SizeUtils.dp2px(6))
                .setLoopTime(10 * 1000L)
                .isAutoLoop(true);
        if (listener != null) {
            binding.bannerContent.setOnBannerListener(listener);
        }
    }

    /**
     * Starts a new navigation from the current position to the chosen station. If there is no
     * navName, the start point is left null. Any failure, for example coordinates that cannot be
     * parsed, is logged and a toast tells the user the navigation did not start.
     */
    private void openNavDetail(String stationName, String stationId, String previewAddress, Double stationLat, Double stationLng) {
        try {
            Poi currentPoi = null;
            if (!TextUtils.isEmpty(params.getNavName())) {
                currentPoi = new Poi(params.getNavName(),
                        new LatLng(Double.parseDouble(params.getCurrentLat()), Double.parseDouble(params.getCurrentLng())),
                        null);
            }
            Poi endPoi = new Poi(previewAddress, new LatLng(stationLat, stationLng), null);
            // The next end page points to the chosen station while keeping this screen's city, nav
            // name and current position.
            NavigationHelper.NavEndPageParams newParams = new NavigationHelper.NavEndPageParams();
            newParams.setCityCode(params.getCityCode());
            newParams.setNavName(params.getNavName());
            newParams.setStationInfoId(stationId);
            newParams.setCurrentLat(params.getCurrentLat());
            newParams.setCurrentLng(params.getCurrentLng());
            navigationHelper.startNavigation(this, CommonDataSender.NavEventType.DETAIL, stationId, stationName, currentPoi, endPoi, newParams, null);
        } catch (Exception e) {
            Timber.e(e, "openNavDetail failed");
            getToast().show("导航启动失败,请重试");
        }
    }
}
