/*
 * Shows one charging station's details: a photo banner with category tabs, prices and contacts,
 * activities, equity items, environment photos grouped by tag, and a bottom sheet that compares
 * operators and lists other and nearby stations. Launch extras fill the @AutoParam fields, and
 * loadStationData sends them to the presenter. The presenter answers through showStationDetail,
 * showStationPrices and showStationIds, which bind the views. The app bar offset and the bottom
 * sheet slide each set a status enum, and updateToolbarStyle repaints the toolbar only when one of
 * them changes. Clicks on sheet rows reopen this screen for another station, start navigation, or
 * run skip links, some of them only after a login flow.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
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
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.params.StationNameIDParam;
import com.pelmelin.cdm.api.resp.ActiveCommonShowSenderEntry;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.StationDetailActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.StationDetailActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.BannerEnvironmentAdapter;
import com.pelmelin.cdm.app.ui.adapters.EquitySupportAdapter;
import com.pelmelin.cdm.app.ui.adapters.ServiceProviderImageAdapter;
import com.pelmelin.cdm.app.ui.adapters.StationActiveAdapter;
import com.pelmelin.cdm.app.ui.adapters.StationDetailSheetBottomMutiAdapter;
import com.pelmelin.cdm.app.ui.adapters.StationTopBannerAdapter;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.entity.StationDetailSheetBottomEntity;
import com.pelmelin.cdm.app.ui.util.PowerPileStyle;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityStationDetailBinding;
import com.pelmelin.cdm.dialogs.PriceDetailDialog;
import com.pelmelin.cdm.utils.AppShareLink;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.cdm.utils.JumpUtil;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.DataSender;
import com.pelmelin.cdm.utils.data.ShareDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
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

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The presenter built in createPresenter is the only source of station data, and its replies
 * arrive through the show* methods near the end of the class.
 */
public class StationDetailActivity extends BaseMvpActivity<StationDetailActivityContract.Presenter, ActivityStationDetailBinding> implements StationDetailActivityContract.View {

    /**
     * These launch values are read under the same key strings that createIntent writes, so a key
     * renamed on one side only never reaches its field.
     */
    @AutoParam(key = "fromTitle")
    private String fromTitle;

    @AutoParam(key = "navName")
    private String navName;

    @AutoParam(key = "areaCode")
    private String areaCode;

    /**
     * Coordinates stay strings throughout. loadStationData forwards them unparsed, and
     * startNavigation parses them with Double.parseDouble only when navName is non-empty.
     */
    @AutoParam(key = "currentLng")
    private String currentLng;

    @AutoParam(key = "currentLat")
    private String currentLat;

    /**
     * This value is optional. When it is non-empty it is sent as the ActivityId request parameter
     * and is built into the share link. openStationDetail passes null for it.
     */
    @AutoParam(key = "activityId")
    private String activityId;

    /**
     * These hold the number of banner pages in each photo category, in banner order: VR, road,
     * device, around. vrCount is at most 1 because only the single front image counts. The page
     * listener and the tab clicks find each category's first page from running sums of these
     * values.
     */
    private int vrCount = 0;
    private int roadCount = 0;
    private int deviceCount = 0;
    private int aroundCount = 0;

    /**
     * loadStationData clears and rebuilds this map on every load and every retry.
     */
    private HashMap<String,Object> requestParams = new HashMap<>();
    private final StationActiveAdapter activeAdapter = new StationActiveAdapter(new ArrayList<>());
    private final EquitySupportAdapter equitySupportAdapter = new EquitySupportAdapter(new ArrayList<>());
    /**
     * bindActiveList never leaves this null: a null response list becomes an empty list.
     */
    private List<StationDetailBean.StationDetailActiveResponseListBean> activeList;

    /**
     * Per-kWh prices use four decimal places, so 1.25 shows as 1.2500. The share title uses
     * scoreFormat instead and shows 1.25.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.0000");

    // 当前场站ID
    @AutoParam(key = "stationInfoId")
    private String stationInfoId;

    @AutoParam(key = "otherStationsJson")
    private String otherStationsJson;  // JSON格式的其他场站列表

    /**
     * showStationDetail sets this, and sets it to null when the response is null. Click handlers
     * check it and show a retry toast while it is null.
     */
    private StationDetailBean stationDetail;

    /**
     * onCreate reads this from the optional bottomSheetClosing extra. True starts the sheet
     * collapsed; false or a missing extra starts it expanded.
     */
    private boolean bottomSheetClosing;

    /**
     * This records whether the app bar has scrolled to within the threshold of full collapse, as
     * computed in onAppBarOffsetChanged.
     */
    private enum BAR_STATUS {
        BAR_COLLAPSING,
        BAR_EXPANDED
    }

    /**
     * The sheet counts as SHEET_COLLAPSING only at a slide offset of exactly 0. Any other offset
     * counts as expanded.
     */
    private enum SHEET_STATUS {
        SHEET_COLLAPSING,
        SHEET_EXPANDED
    }

    // 单个运营商图标宽度
    private final int itemWidth = SizeUtils.dp2px(35f);

    // 运营商最大显示个数(动态取值)
    private int maxProviderCount;

    /**
     * Each current state is compared with its last-seen state so the toolbar repaints once per
     * transition, not on every scroll or slide frame. The initial pair (bar collapsing, sheet
     * expanded) gives the transparent toolbar.
     */
    private BAR_STATUS barStatus = BAR_STATUS.BAR_COLLAPSING;
    private BAR_STATUS lastBarStatus = BAR_STATUS.BAR_COLLAPSING;
    private SHEET_STATUS sheetStatus = SHEET_STATUS.SHEET_EXPANDED;
    private SHEET_STATUS lastSheetStatus = SHEET_STATUS.SHEET_EXPANDED;
    private DecimalFormat scoreFormat = new DecimalFormat("0.00");

    /**
     * onPostCreate creates this adapter, but it is attached to rvServiceProvider only in the
     * posted setupProviderList.
     */
    private ServiceProviderImageAdapter providerAdapter;

    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * This adapter holds mixed rows typed by StationDetailSheetBottomEntity. The position-based
     * click handlers read the clicked row back from it, so positions refer to the list that
     * bindActivityFee last built.
     */
    private StationDetailSheetBottomMutiAdapter bottomSheetAdapter = new StationDetailSheetBottomMutiAdapter(new ArrayList<>(), false);

    // 存储其他场站数据
    private List<NearStationBean.RecordsBean> nearStations;

    private NavigationHelper navigationHelper;

    /**
     * Hot station ids from the presenter. refreshHotStations marks a nearby row as hot when
     * its numeric stationInfoId appears in this list.
     */
    private List<Integer> hotStationIds = new ArrayList<>();

    // 启动登录
    private void loginAndJump(List<JumpUtil.AppSkipTypeData> appSkipTypeDataList) {
        // Six callbacks go to LoginStatusHelper in this order: plain jump, WeChat-only notice, a
        // no-op, login status, user info, and phone binding. Each outcome that ends in a jump
        // captures the skip list, so it still knows where to go.
        LoginStatusHelper.instance.startLogin(
            this,
            () -> onJumpResult(appSkipTypeDataList),
            () -> onWechatOnlyResult(),
            () -> null,
            (isLogin, isSuccess) -> onLoginStatusResult(isLogin, isSuccess),
            userInfo -> onUserInfoResult(appSkipTypeDataList, userInfo),
            needBind -> onBindPhoneResult(appSkipTypeDataList, needBind)
        );
    }

    

    // 初始化环境banner
    private void initEnvironmentBanner(
        AppCompatActivity activity,
        HashMap<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> data,
        OnBannerListener listener,
        AtomicInteger tflEnvironmentSelectedTag
    ) {

        // Each tag's photo list is flattened into one banner list, and the size of each tag's list
        // is recorded in counts so a page position can be mapped back to its tag. A null or empty
        // map returns without touching the banner.
        if (data == null || data.isEmpty()) return;

        List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean> mDatas = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();

        // The map's insertion order, which is the tag order, decides the banner order. counts is
        // filled in the same loop, so it always follows the same order as mDatas.
        for (Map.Entry<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> entry : data.entrySet()) {
            mDatas.addAll(entry.getValue());
            counts.add(entry.getValue().size());
        }

        binding.bannerEnvironment.addBannerLifecycleObserver(activity);
        binding.bannerEnvironment.setAdapter(new BannerEnvironmentAdapter(mDatas));
        binding.bannerEnvironment.setIndicatorNormalColor(Color.WHITE);
        binding.bannerEnvironment.setIndicatorSelectedColor(Color.parseColor("#666666"));
        binding.bannerEnvironment.setIndicatorNormalWidth(SizeUtils.dp2px(5f));
        binding.bannerEnvironment.setIndicatorSelectedWidth(SizeUtils.dp2px(6f));
        binding.bannerEnvironment.setIndicatorSpace(SizeUtils.dp2px(6f));
        // With looping off (the layout's banner_infinite_loop), positions run from 0 to
        // mDatas.size() - 1 and the range lookup below works on plain indexes.
        binding.bannerEnvironment.isAutoLoop(false);
        if (listener != null) {
            binding.bannerEnvironment.setOnBannerListener(listener);
        }
        binding.bannerEnvironment.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This finds the tag whose 1-based page range contains position + 1. With counts
                // [3, 2, 4] and position 4, the first range (1-3) misses and currentSize becomes
                // 3. The second range (4-5) holds 5, so index is 1. If no range matches, index
                // stays 0.
                int index = 0;
                int currentSize = 0;
                for (int i = 0; i < counts.size(); i++) {
                    if (currentSize < position + 1 && position + 1 <= currentSize + counts.get(i)) {
                        index = i;
                        break;
                    } else {
                        currentSize += counts.get(i);
                    }
                }
                if (index > counts.size() - 1) {
                    index = 0;
                }
                int finalIndex = index;
                // getView in bindEnvironment reads this shared counter to pick the highlighted
                // tag, so it is updated before the tag adapter call that follows.
                tflEnvironmentSelectedTag.set(finalIndex);
                binding.tflEnvironment.getAdapter().notifyDataChanged();
                // The indicator is 1-based over all photos. For example, position 4 with counts
                // [3, 2, 4] shows 5/9.
                binding.tvEnvironmentIndicatorText.setText(String.format("%s/%s", position + 1, mDatas.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Moves the error-feedback button along X by the SizeUtils.a(95f) value over 800 ms, slowing
     * toward the end. Once moved, its translationX is no longer 0, so onAppBarOffsetChanged does
     * not start the animation again.
     */
    private void animateErrorButton() {
        float translationX = SizeUtils.dp2px(95f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.btnErrorCollection, "translationX", translationX);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Builds start and end POIs and hands them to NavigationHelper, together with this screen's
     * city, origin and the target station id. The start POI is null when navName is empty, and the
     * current coordinates are parsed only when it is not.
     */
    private void startNavigation(String stationSimpleName, String stationInfoId, String address, Double stationLat, Double stationLng) {
        // Any exception, such as a coordinate string that does not parse, ends the method with no
        // navigation and no message.
        try {
            Poi start = TextUtils.isEmpty(navName) ? null : new Poi(
                navName,
                new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng)),
                null
            );
            Poi end = new Poi(
                address,
                new LatLng(stationLat, stationLng),
                null
            );

            NavigationHelper.NavEndPageParams extraParams = new NavigationHelper.NavEndPageParams();
            extraParams.setCityCode(this.areaCode);
            extraParams.setNavName(this.navName);
            extraParams.setStationInfoId(stationInfoId);
            extraParams.setCurrentLat(this.currentLat);
            extraParams.setCurrentLng(this.currentLng);

            navigationHelper.startNavigation(
                this,
                CommonDataSender.NavEventType.DETAIL,
                stationInfoId,
                stationSimpleName,
                start,
                end,
                extraParams,
                null
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * A null user shows a failure toast. Otherwise the user is saved first; a user with a phone
     * then continues to the skip targets, and one without a phone is sent to SetPhoneActivity.
     */
    private void handleLoginResult(UserInfoBean userInfo, List<JumpUtil.AppSkipTypeData> appSkipTypeDataList) {
        if (userInfo == null) {
            getToast().show("登录失败,请重试");
            return;
        }
        LoginHelper.getInstance().saveUserInfo(userInfo);
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            JumpUtil.jumpByAppSkipTypes(this, appSkipTypeDataList);
        } else {
            navigateTo(SetPhoneActivity.class);
        }
    }

    /**
     * Opens a new instance of this screen for a different station, keeping the current origin,
     * city and navName. activityId is null and no sheet flag or other-stations JSON is passed, so
     * the new screen starts with its sheet expanded and no other-stations section.
     */
    private void openStationDetail(String stationInfoId) {
        startActivity(
            createIntent(
                this,
                fromTitle,
                areaCode,
                navName,
                stationInfoId,
                currentLng,
                currentLat,
                null
            )
        );
    }

    /**
     * Only a failed login is reported; isLogin is not read. Returning null satisfies the Kotlin
     * Unit callback type when called from Java.
     */
    private Unit handleLoginStatus(Boolean isLogin, Boolean isSuccess) {
        if (!isSuccess) {
            getToast().show("登录失败,请重试");
        }
        return null;
    }

    private Unit handleUserInfo(List<JumpUtil.AppSkipTypeData> skipTypeData, UserInfoBean data) {
        handleLoginResult(data, skipTypeData);
        return null;
    }

    private Unit handleBindPhone(List<JumpUtil.AppSkipTypeData> skipTypeData, Boolean needBind) {
        if (needBind) {
            JumpUtil.jumpByAppSkipTypes(this, skipTypeData);
        } else {
            getToast().show("请绑定手机号后使用");
        }
        return null;
    }

    private Unit jumpToSkipList(List<JumpUtil.AppSkipTypeData> skipTypeData) {
        JumpUtil.jumpByAppSkipTypes(this, skipTypeData);
        return null;
    }

    private Unit showWechatOnlyTip() {
        getToast().show("暂仅支持微信登录");
        return null;
    }

    /**
     * halfTotal is the threshold passed in from onPostCreate. The bar counts as collapsing once
     * the remaining scroll (total range minus |offset|) is at or below it. For example, with a
     * range of 600 and a threshold of 240, offset -400 leaves 200 and collapses, while -300 leaves
     * 300 and stays expanded.
     */
    private void onAppBarOffsetChanged(int halfTotal, AppBarLayout appBarLayout, int offset) {
        Timber.d("滚动距离%s", Math.abs(offset));
        // The button animation runs only on the first non-zero offset, because afterwards the
        // button's translationX is no longer 0.
        if (Math.abs(offset) > 0 && binding.btnErrorCollection.getTranslationX() == 0) {
            animateErrorButton();
        }
        barStatus = (appBarLayout.getTotalScrollRange() - Math.abs(offset)) <= halfTotal
            ? BAR_STATUS.BAR_COLLAPSING
            : BAR_STATUS.BAR_EXPANDED;
        // The toolbar repaints only when the state changes, and the new state is then remembered
        // for the next offset callback.
        if (lastBarStatus != barStatus) {
            updateToolbarStyle();
        }
        lastBarStatus = barStatus;
    }

    /**
     * onPostCreate posts this method so that viewBottomSheetContent has a measured width. Capacity
     * is that width minus a dp20 margin on each side, divided by one logo's itemWidth and
     * truncated. For example, a width of 1000, dp20 of 50 and itemWidth of 100 give 900 / 100 = 9
     * logos.
     */
    private void setupProviderList() {
        int dp20 = SizeUtils.dp2px(20f);
        int measuredWidth = (binding.viewBottomSheetContent.getMeasuredWidth() - dp20) - dp20;
        maxProviderCount = measuredWidth / itemWidth;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvServiceProvider.getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvServiceProvider.setLayoutManager(linearLayoutManager);
        binding.rvServiceProvider.setAdapter(providerAdapter);
    }

    /**
     * Moves the environment banner to the first photo of the tapped tag by summing the photo
     * counts of all tags before it. For example, counts [3, 2, 4] and pos 2 give 3 + 2 = 5. The
     * method always returns false.
     */
    private boolean onEnvironmentTagClick(
        List<Integer> counts,
        int total,
        View v,
        int pos,
        FlowLayout parent
    ) {
        // Empty counts means no tag had photo content, so the banner stays where it is.
        if (!counts.isEmpty()) {
            int targetPos = 0;
            int i = 0;
            for (; i < counts.size(); i++) {
                if (i != pos) {
                    targetPos += counts.get(i);
                } else {
                    break;
                }
            }
            // 未找到对应标签时回到第一页
            if (i >= counts.size()) {
                targetPos = 0;
            }
            if (targetPos > total) {
                targetPos = 0;
            }
            binding.bannerEnvironment.setCurrentItem(targetPos);
        }
        return false;
    }

    /**
     * Nothing opens here directly. The click asks the presenter for this station's prices, and
     * showStationPrices opens the dialog when the list arrives. The request uses stationInfoId as
     * last set by showStationDetail.
     */
    private void openPriceDetail(View view) {
        presenter.requestStationPrices(stationInfoId);
    }

    /**
     * position indexes the adapter's own list, so the activity id passed on belongs to the clicked
     * row.
     */
    private void onActiveItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        startActivity(CommonActiveDetailActivity.createIntent(this, activeAdapter.getData().get(position).getActiveId()));
    }

    private void onAuthorityItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        startActivity(CommonActiveDetailActivity.createIntent(this, equitySupportAdapter.getData().get(position).getId()));
    }

    private void onNearStationClick(NearStationBean.RecordsBean data) {
        openStationDetail(data.getStationInfoId());
    }

    /**
     * Rows whose getNearStation returns null do not react to item clicks.
     */
    private void onSheetStationClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NearStationBean.RecordsBean nearBean = bottomSheetAdapter.getData().get(position).getRecord();
        if (nearBean != null) {
            openStationDetail(nearBean.getStationInfoId());
        }
    }

    /**
     * Child clicks are told apart by view id. tvNavDistance navigates to the row's nearby station,
     * and shadowLayoutRoot runs the row's operator skip links.
     */
    private void onSheetChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tvNavDistance) {
            NearStationBean.RecordsBean nearBean = bottomSheetAdapter.getData().get(position).getRecord();
            if (nearBean != null) {
                startNavigation(nearBean.getStationName(), nearBean.getStationInfoId(), nearBean.getAddress(), nearBean.getStationLat(), nearBean.getStationLng());
            }
        } else if (view.getId() == R.id.shadowLayoutRoot) {
            StationDetailBean.ActivityFeeListBean feeBean = bottomSheetAdapter.getData().get(position).getActivityFee();
            if (feeBean != null) {
                // Each skip link and skip type is copied into a JumpUtil.AppSkipTypeData, keeping
                // the server's order, and that order is what jumpByAppSkipTypes receives.
                List<JumpUtil.AppSkipTypeData> jumpList = new ArrayList<>();
                for (int i = 0; i < feeBean.getAppSkipTypeResponseList().size(); i++) {
                    JumpUtil.AppSkipTypeData data = new JumpUtil.AppSkipTypeData();
                    data.setSkipLink(feeBean.getAppSkipTypeResponseList().get(i).getSkipLink());
                    data.setSkipType(feeBean.getAppSkipTypeResponseList().get(i).getSkipType());
                    jumpList.add(data);
                }
                // Rows marked isChongdm go through loginAndJump, so their jump happens only from a
                // login callback. Other rows jump at once.
                if (feeBean.isChongdm()) {
                    loginAndJump(jumpList);
                } else {
                    JumpUtil.jumpByAppSkipTypes(this, jumpList);
                }
            }
        }
    }

    /**
     * Passes the tapped banner index together with the front image, the VR value and the three
     * image lists, which are the same sources bindImages used to build the banner, in the same
     * order.
     */
    private void openBannerDetail(StationDetailBean stationDetailBean, String item, int index) {
        startActivity(StationBannerDetailActivity.createIntent(
                getSelf(), index, stationDetailBean.getFront(), stationDetailBean.getVr(),
                (ArrayList<String>) stationDetailBean.getMapImage(),
                (ArrayList<String>) stationDetailBean.getInstallationImage(),
                (ArrayList<String>) stationDetailBean.getArroundImage()));
    }

    /**
     * Reports one show entry per activity, in list order, as a single batch. bindActiveList calls
     * this only for non-empty lists.
     */
    private void reportActiveShow(List<StationDetailBean.StationDetailActiveResponseListBean> activeResponseList) {
        List<ActiveCommonShowSenderEntry> senderEntries = new ArrayList<>();
        for (int i = 0; i<activeResponseList.size(); i++) {
            senderEntries.add(new ActiveCommonShowSenderEntry(activeResponseList.get(i).getType(), activeResponseList.get(i).getActiveId())) ;
        }
        ActiveDataSender.getInstance().sendActiveShow(senderEntries);
    }

    public static Intent createIntent(
        Context context,
        String fromTitle,
        String areaCode,
        String navName,
        String stationInfoId,
        String currentLng,
        String currentLat,
        String activityId,
        boolean... bottomSheetClosing
    ) {
        Intent intent = new Intent(context, StationDetailActivity.class);
        intent.putExtra("fromTitle", fromTitle);
        intent.putExtra("navName", navName);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("stationInfoId", stationInfoId);
        intent.putExtra("currentLng", currentLng);
        intent.putExtra("currentLat", currentLat);
        intent.putExtra("activityId", activityId);
        if (bottomSheetClosing != null && bottomSheetClosing.length > 0) {
            intent.putExtra("bottomSheetClosing", bottomSheetClosing[0]);
        }
        return intent;
    }

    @Override
    protected StationDetailActivityContract.Presenter createPresenter() {
        return new StationDetailActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The screen uses its own toolbar, rlRealToolBar, which updateToolbarStyle recolors.
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        // This is the same status bar call as the transparent branch of updateToolbarStyle. It
        // matches the initial states: bar collapsing, sheet expanded.
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .init();
        navigationHelper = new NavigationHelper();
        // This is read here, before onPostCreate uses it to choose the sheet's starting state.
        bottomSheetClosing = getIntent().getBooleanExtra("bottomSheetClosing", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBindProcessEvent(Event.PhoneBindProcessEvent event) {
        if (event.isBindSuccess() && event.getFrom() == APPTYPE.BIND_PHONE_FROM.STATION_DETAIL) {
            // 暂无处理
        }
    }

    @Override
    @SuppressLint({ "SetTextI18n", "ClickableViewAccessibility" })
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Station requests go out before the lists, sheet and listeners below are set up.
        loadStationData();

        // Nested scrolling is disabled on the inner lists so they do not take part in the outer
        // app bar's scrolling.
        binding.rvData.setNestedScrollingEnabled(false);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(activeAdapter);

        binding.rvEquitySupportData.setNestedScrollingEnabled(false);
        binding.rvEquitySupportData.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvEquitySupportData.setAdapter(equitySupportAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the app bar's outline removes its elevation shadow. The collapsing layout
            // gets a bounds outline instead.
            binding.appBarLayout.setOutlineProvider(null);
            binding.coolapsingBarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // This value becomes the collapse threshold that onAppBarOffsetChanged receives as
        // halfTotal.
        int offset = SizeUtils.dp2px(80f);
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> 
            onAppBarOffsetChanged(offset, appBarLayout, verticalOffset));

        // The adapter is created here, attached in setupProviderList once the sheet has been
        // measured, and filled by bindActivityFee.
        providerAdapter = new ServiceProviderImageAdapter(R.layout.rv_item_service_provider_image_right_margin, new ArrayList<>());
        ArgbEvaluator evaluator = new ArgbEvaluator();

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        binding.viewBannerMantle.setVisibility(View.VISIBLE);
        
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // alpha is the ArgbEvaluator fraction from white to purple, and it falls three
                // times as fast as the sheet rises. Offset 0 gives 1 (purple), offset 0.2 gives
                // 0.4, and offsets of 1/3 or more clamp to 0 (white). So the collapsed bar is
                // fully purple and the open sheet is white.
                float alpha = 1 - slideOffset * 3;
                if (alpha < 0) alpha = 0;
                int evaluate = (int) evaluator.evaluate(alpha, 
                    Color.parseColor("#FFFFFF"), Color.parseColor("#6A43D1"));
                
                // The sheet list and the banner mantle fade in linearly with the slide, from 0
                // when collapsed to 1 when fully expanded.
                binding.rvSheetBottomList.setAlpha(slideOffset);
                binding.viewBottomSheetContent.setNormalColor(evaluate);
                binding.viewBannerMantle.setAlpha(slideOffset);
                
                // At offset 0 the mantle becomes GONE, so taps reach the banner beneath it instead
                // of the mantle's collapse handler. Visibility changes only when it differs from
                // the current value.
                if (slideOffset == 0f) {
                    if (binding.viewBannerMantle.getVisibility() != View.GONE) {
                        binding.viewBannerMantle.setVisibility(View.GONE);
                    }
                } else if (binding.viewBannerMantle.getVisibility() != View.VISIBLE) {
                    binding.viewBannerMantle.setVisibility(View.VISIBLE);
                }
                
                // The collapsed header shows only at an offset of exactly 0; any partial slide
                // already switches to the expanded header.
                binding.rlSheetBottomCollapsed.setVisibility(slideOffset == 0f ? View.VISIBLE : View.GONE);
                binding.rlSheetBottomExpanded.setVisibility(slideOffset == 0f ? View.GONE : View.VISIBLE);

                sheetStatus = slideOffset == 0f ? SHEET_STATUS.SHEET_COLLAPSING : SHEET_STATUS.SHEET_EXPANDED;
                if (lastSheetStatus != sheetStatus) {
                    updateToolbarStyle();
                }
                lastSheetStatus = sheetStatus;
            }
        });

        // The slide callback is registered first so later slides are tracked. For a sheet that
        // starts collapsed, the block below sets the same look that onSlide applies at offset 0.
        bottomSheetBehavior.setState(bottomSheetClosing ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        if (bottomSheetClosing) {
            // 底部面板初始收起时的样式
            binding.viewBannerMantle.setVisibility(View.GONE);
            binding.rlSheetBottomCollapsed.setVisibility(View.VISIBLE);
            binding.rlSheetBottomExpanded.setVisibility(View.GONE);
            binding.viewBottomSheetContent.setNormalColor(Color.parseColor("#6A43D1"));
        }

        binding.rvServiceProvider.setNestedScrollingEnabled(false);
        // This waits until after layout because setupProviderList divides the measured width of
        // viewBottomSheetContent.
        binding.rvServiceProvider.post(() -> setupProviderList());

        binding.rvSheetBottomList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSheetBottomList.setAdapter(bottomSheetAdapter);

        initListeners();
    }

    private void loadStationData() {
        // The map is cleared first so that keys from a previous load, such as a stationInfoId or
        // ActivityId that is now empty, are not sent again. Empty id values are left out rather
        // than sent blank.
        requestParams.clear();
        requestParams.put("stationLng", currentLng);
        requestParams.put("stationLat", currentLat);
        requestParams.put("areaCode", areaCode);
        if (!TextUtils.isEmpty(stationInfoId)) requestParams.put("stationInfoId", stationInfoId);
        if (!TextUtils.isEmpty(activityId)) requestParams.put("ActivityId", activityId);
        // Two separate presenter requests go out: one for the station detail with these
        // parameters, and one for the hot station ids using the same position and city.
        presenter.requestStationDetail(requestParams);
        presenter.requestHotStationIds(currentLng, currentLat, areaCode);
    }

    /**
     * The list is kept in a field, with null replaced by an empty list. An empty list skips both
     * the adapter call and the show report.
     */
    private void bindActiveList(List<StationDetailBean.StationDetailActiveResponseListBean> activeList) {
        this.activeList = activeList;
        if (this.activeList == null) {
            this.activeList = new ArrayList<>();
        }
        if (this.activeList.isEmpty()) return;
        activeAdapter.setList(this.activeList);
        reportActiveShow(this.activeList);
    }

    /**
     * Fills the price block and the contact rows, and null strings show as empty text. The phone
     * rows start a call only for a non-empty number, and each listener reads the bean it captured,
     * so a later bind replaces both the text and the listener.
     */
    private void bindBaseInfo(StationDetailBean.StaionBaseInfoResponseBean bean) {
        binding.tvBillingTime.setText(String.format("当前时段　%s", TextUtils.isEmpty(bean.getCurrentTime()) ? "" : bean.getCurrentTime()));
        binding.tvStandardPrice.setText(String.format("%s元/度", priceFormat.format(bean.getBaseFee())));
        binding.tvStandardPriceDesp.setText(String.format("电费：%s元/度     服务费%s元/度", priceFormat.format(bean.getElectricityFee()), priceFormat.format(bean.getServiceFee())));
        SpanUtils.with(binding.tvServerName).append("服务提供　").append(bean.getPlatformAccountName() == null ? "" : bean.getPlatformAccountName()).create();
        SpanUtils.with(binding.tvServerPhone).append("服务电话　").append(bean.getServiceTel() == null ? "" : bean.getServiceTel()).setForegroundColor(Color.parseColor("#6A43D1")).create();
        SpanUtils.with(binding.tvLocationPhone).append("现场电话　").append(bean.getStationTel() == null ? "" : bean.getStationTel()).setForegroundColor(Color.parseColor("#6A43D1")).create();
        binding.tvLocationPhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getStationTel())) PhoneUtils.dial(bean.getStationTel());
        });
        binding.tvServerPhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getServiceTel())) PhoneUtils.dial(bean.getServiceTel());
        });
        // Spaces are stripped from the business hours, so "08:00 - 22:00" shows as "08:00-22:00".
        binding.tvServerOnTime.setText(String.format("营业时间　%s", bean.getBusineHours() == null ? "" : bean.getBusineHours().replaceAll(" ", "")));
        binding.tvPCarDesp.setText(bean.getParkFee() != null ? bean.getParkFee() : "");
    }

    /**
     * Builds the whole bottom sheet in this order: other stations from the launch JSON, an
     * operator title, one row per operator fee, a nearby title, then the nearby stations. With no
     * operator fees it returns before any of this and leaves the sheet and the provider logos
     * untouched.
     */
    private void bindActivityFee(StationDetailBean stationDetailBean) {
        if (stationDetailBean.getActivityFeeList() == null || stationDetailBean.getActivityFeeList().isEmpty()) return;
        // The lowest price starts at the first fee and keeps the minimum over all fees. For
        // example, fees 1.2, 0.9 and 1.1 give 0.9.
        double lowestPrice = stationDetailBean.getActivityFeeList().get(0).getFee();
        List<String> images = new ArrayList<>();
        List<StationDetailSheetBottomEntity> bottomEntityList = new ArrayList<>();

        if (!TextUtils.isEmpty(otherStationsJson)) {
            try {
                // The JSON is parsed again on every bind. A parse failure skips only the
                // other-stations section, and the rest of the sheet is still built.
                nearStations = GsonUtil.getGson().fromJson(otherStationsJson, 
                    new TypeToken<List<NearStationBean.RecordsBean>>(){}.getType());
                
                if (nearStations != null && !nearStations.isEmpty()) {
                    StationDetailSheetBottomEntity nearTitleEntity = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_HEADER, nearStations);
                    bottomEntityList.add(nearTitleEntity);
                    List<StationNameIDParam> stationIDNames = new ArrayList<>();
                    for (int i = 0;i<nearStations.size(); i++) {
                        String fSID = nearStations.get(i).getStationInfoId();
                        String fSName = nearStations.get(i).getStationName();
                        StationNameIDParam stationNameID = new StationNameIDParam(fSID, fSName);
                        stationIDNames.add(stationNameID);
                    }
                    // Once the section is added, the id and name of every station in it are
                    // reported.
                    DataSender.INSTANCE.reportAutoPopStations(stationIDNames);
                }
            } catch (Exception ignored) {
            }
        }

        StationDetailSheetBottomEntity providerTitleEntity = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_ACTIVITY_FEE, stationDetailBean.getActivityFeeList().size(), stationDetailBean.getStationName());
        bottomEntityList.add(providerTitleEntity);

        for (StationDetailBean.ActivityFeeListBean itemBean : stationDetailBean.getActivityFeeList()) {
            if (lowestPrice > itemBean.getFee()) lowestPrice = itemBean.getFee();
            if (!TextUtils.isEmpty(itemBean.getLogo())) images.add(itemBean.getLogo());

            StationDetailSheetBottomEntity providerEntity = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_STATION, itemBean);
            bottomEntityList.add(providerEntity);
        }
        // Logos are capped at the capacity computed in setupProviderList; while maxProviderCount
        // is still 0, the list is cut to empty. Operators without a logo are skipped, so there can
        // be fewer logos than fees.
        if (images.size() > maxProviderCount) {
            images = images.subList(0, maxProviderCount);
        }
        providerAdapter.setList(images);

        // The nearby title is added even when the response has no nearby stations.
        StationDetailSheetBottomEntity nearTitle = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_NEARBY);
        bottomEntityList.add(nearTitle);
        if (stationDetailBean.getNearStationInfoResList() != null && !stationDetailBean.getNearStationInfoResList().isEmpty()) {
            for (NearStationBean.RecordsBean itemBean : stationDetailBean.getNearStationInfoResList()) {
                StationDetailSheetBottomEntity nearEntity = new StationDetailSheetBottomEntity(StationDetailSheetBottomEntity.TYPE_TITLE, itemBean);
                bottomEntityList.add(nearEntity);
            }
        }
        bottomSheetAdapter.setList(bottomEntityList);

        // The headline text shows the operator count, then the lowest fee in four decimals with
        // its own styling, followed by the unit.
        SpanUtils.with(binding.tvLowPrice)
            .append(String.format("共比价%s家运营商,最低", stationDetailBean.getActivityFeeList().size()))
            .append(priceFormat.format(lowestPrice)).setBold().setFontSize(SizeUtils.dp2px(22f))
            .append("元/度").create();

        // Hot marks are re-applied to the new rows, because showStationIds may have run before
        // this list existed.
        refreshHotStations();
    }

    /**
     * The environment section shows only for a non-empty list. The highlighted tag is held in an
     * AtomicInteger shared by the tag views and the banner's page listener, starting at tag 0.
     */
    private void bindEnvironment(List<StationDetailBean.StationDetailEnvironmentInstallationListBean> stationDetailEnvironmentInstallationList) {
        AtomicInteger tflEnvironmentSelectedTag = new AtomicInteger();

        if (stationDetailEnvironmentInstallationList == null || stationDetailEnvironmentInstallationList.isEmpty()) {
            binding.llEnvironmentRoot.setVisibility(View.GONE);
            return;
        }

        binding.llEnvironmentRoot.setVisibility(View.VISIBLE);
        binding.tflEnvironment.setAdapter(new TagAdapter<StationDetailBean.StationDetailEnvironmentInstallationListBean>(stationDetailEnvironmentInstallationList) {
            @Override
            public View getView(FlowLayout parent, int position, StationDetailBean.StationDetailEnvironmentInstallationListBean bean) {
                View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tfl_environment_tag, binding.tflEnvironment, false);
                TextView textView = tagView.findViewById(R.id.tvTag);
                textView.setText(bean.getTypeName());
                if (tflEnvironmentSelectedTag.get() == position) {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.shape_fl_text_select);
                } else {
                    textView.setTextColor(Color.parseColor("#CC000000"));
                    textView.setBackgroundResource(R.drawable.shape_fl_text_un_select);
                }
                return tagView;
            }
        });
        binding.tflEnvironment.getAdapter().setSelectedList(0);

        // Keys are the tag positions as strings. Entries with null content are left out of data
        // and counts, and total is the photo count across the rest. For example, content sizes 3,
        // 2 and 4 give a total of 9 and a first indicator text of 1/9.
        HashMap<String, List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean>> data = new LinkedHashMap<>();
        List<Integer> counts = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < stationDetailEnvironmentInstallationList.size(); i++) {
            if (stationDetailEnvironmentInstallationList.get(i) != null && stationDetailEnvironmentInstallationList.get(i).getContentResponseList() != null) {
                data.put(String.valueOf(i), stationDetailEnvironmentInstallationList.get(i).getContentResponseList());
                total += stationDetailEnvironmentInstallationList.get(i).getContentResponseList().size();
                counts.add(stationDetailEnvironmentInstallationList.get(i).getContentResponseList().size());
            }
        }
        if (!data.isEmpty()) {
            binding.tvEnvironmentIndicatorText.setText(String.format("1/%s", total));
            initEnvironmentBanner(getSelf(), data, null, tflEnvironmentSelectedTag);
        }
        int finalTotal = total;
        // counts and total are captured so that a tag tap can jump to that tag's first photo
        // through onEnvironmentTagClick.
        binding.tflEnvironment.setOnTagClickListener((view, position, parent) -> 
            onEnvironmentTagClick(counts, finalTotal, view, position, parent));
    }

    /**
     * A null or empty list hides the whole section.
     */
    private void bindEquitySupport(List<StationDetailBean.AuthorityListBean> authorityList) {
        if (authorityList == null || authorityList.isEmpty()) {
            binding.llEquitySupport.setVisibility(View.GONE);
            return;
        }
        binding.llEquitySupport.setVisibility(View.VISIBLE);
        equitySupportAdapter.setList(authorityList);
    }

    private void initListeners() {
        ClickUtils.applySingleDebouncing(
            binding.btnPriceDetail,
            600,
            view -> openPriceDetail(view)
        );
        activeAdapter.setOnItemClickListener((adapter, v, position) -> 
            onActiveItemClick(adapter, v, position));
        equitySupportAdapter.setOnItemClickListener((adapter, v, position) -> 
            onAuthorityItemClick(adapter, v, position));
        
        bottomSheetAdapter.setImageListClickListener(data -> onNearStationClick(data));
        bottomSheetAdapter.setOnItemClickListener((adapter, v, position) -> 
            onSheetStationClick(adapter, v, position));
        bottomSheetAdapter.setOnItemChildClickListener((adapter, v, position) -> 
            onSheetChildClick(adapter, v, position));

        // A station picked from this row opens its detail screen and is reported with its
        // stationId and name.
        bottomSheetAdapter.setErrorStationClickListener(new StationDetailSheetBottomMutiAdapter.OnErrorStationClick() {
            @Override
            public void onStationClick(NearStationBean.RecordsBean stationInfo) {
                if (stationInfo != null) {
                    openStationDetail(stationInfo.getStationInfoId());
                    DataSender.INSTANCE.reportStationClick(stationInfo.getStationId(), stationInfo.getStationName());
                }
            }

            @Override
            public void onClose() {
                bottomSheetAdapter.removeAt(0);
            }
        });
    }

    /**
     * The toolbar is opaque white, with dark icons, title and divider, only when the app bar is
     * collapsed and the sheet is down. Any other combination gives a transparent toolbar with
     * light icons and no title or divider.
     */
    private void updateToolbarStyle() {
        if (barStatus == BAR_STATUS.BAR_COLLAPSING && sheetStatus == SHEET_STATUS.SHEET_COLLAPSING) {
            binding.rlRealToolBar.setBackgroundColor(Color.WHITE);
            binding.ivShare.setImageResource(R.mipmap.ic_share_black);
            binding.ivClose.setImageResource(R.mipmap.ic_back_black);
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
            binding.tvToolBarText.setVisibility(View.VISIBLE);
            binding.viewToobarDivider.setVisibility(View.VISIBLE);
        } else {
            binding.rlRealToolBar.setBackgroundColor(Color.TRANSPARENT);
            binding.ivShare.setImageResource(R.mipmap.ic_share_white);
            binding.ivClose.setImageResource(R.mipmap.ic_back_white_light);
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
            binding.tvToolBarText.setVisibility(View.GONE);
            binding.viewToobarDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the top banner from the front image followed by the map, installation and around
     * images, and shows a tab for each category present. itemCount counts categories, not images.
     */
    private void bindImages(StationDetailBean stationDetailBean) {
        int itemCount = 0;
        List<String> pics = new ArrayList<>();
        int itemWidth = SizeUtils.dp2px(176f);
        if (!TextUtils.isEmpty(stationDetailBean.getFront())) {
            // A front image counts as the single VR page, and the VR cover and center tap area are
            // shown along with it.
            vrCount = 1;
            binding.tvVR.setVisibility(View.VISIBLE);
            binding.ivVRCover.setVisibility(View.VISIBLE);
            binding.viewBannerVrCenter.setVisibility(View.VISIBLE);
            itemCount += 1;
            pics.add(stationDetailBean.getFront());
        } else {
            binding.tvVR.setVisibility(View.GONE);
            binding.ivVRCover.setVisibility(View.GONE);
            binding.viewBannerVrCenter.setVisibility(View.GONE);
        }

        if (stationDetailBean.getMapImage() != null && !stationDetailBean.getMapImage().isEmpty()) {
            roadCount = stationDetailBean.getMapImage().size();
            itemCount += 1;
            binding.tvRoad.setVisibility(View.VISIBLE);
            pics.addAll(stationDetailBean.getMapImage());
        } else {
            binding.tvRoad.setVisibility(View.GONE);
        }

        if (stationDetailBean.getInstallationImage() != null && !stationDetailBean.getInstallationImage().isEmpty()) {
            deviceCount = stationDetailBean.getInstallationImage().size();
            itemCount += 1;
            binding.tvDevice.setVisibility(View.VISIBLE);
            pics.addAll(stationDetailBean.getInstallationImage());
        } else {
            binding.tvDevice.setVisibility(View.GONE);
        }

        if (stationDetailBean.getArroundImage() != null && !stationDetailBean.getArroundImage().isEmpty()) {
            aroundCount = stationDetailBean.getArroundImage().size();
            itemCount += 1;
            binding.tvAround.setVisibility(View.VISIBLE);
            pics.addAll(stationDetailBean.getArroundImage());
        } else {
            binding.tvAround.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = binding.llTypeIndicator.getLayoutParams();
        // The indicator gets a quarter of the local itemWidth per category, floored. For example,
        // a local itemWidth of 530 gives 132 per tab, so three categories make 396.
        params.width = (int) (Math.floor((float) itemWidth / 4) * itemCount);
        // count is the number of banner pages. When it is 0, no banner, tab selection or page
        // listener is set.
        int count = vrCount + roadCount + deviceCount + aroundCount;
        if (count > 0) {
            initTopBanner(
                this,
                pics,
                (OnBannerListener<String>) (item, index) -> openBannerDetail(stationDetailBean, item, index)
            );
            // The first tab selected is the first non-empty category in banner order.
            if (vrCount != 0) {
                selectImageTab(R.id.tvVR);
            } else if (roadCount != 0) {
                selectImageTab(R.id.tvRoad);
            } else if (deviceCount != 0) {
                selectImageTab(R.id.tvDevice);
            } else if (aroundCount != 0) {
                selectImageTab(R.id.tvAround);
            }
            binding.tvIndictor.setText(String.format("%s/%s", 1, count));
            binding.bannerContent.setCurrentItem(0);
            binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the page to its category by cumulative ranges. With vr 1, road 2,
                    // device 3 and around 1, pages 1, 2-3, 4-6 and 7 belong to VR, road, device
                    // and around, so position 3 (page 4) selects device. The VR cover and tap area
                    // show only on the VR page.
                    binding.tvIndictor.setText(String.format("%s/%s", position + 1, count));
                    if (position + 1 <= vrCount) {
                        selectImageTab(R.id.tvVR);
                        binding.ivVRCover.setVisibility(View.VISIBLE);
                        binding.viewBannerVrCenter.setVisibility(View.VISIBLE);
                    } else if (position + 1 <= vrCount + roadCount && position + 1 > vrCount) {
                        selectImageTab(R.id.tvRoad);
                        binding.ivVRCover.setVisibility(View.GONE);
                        binding.viewBannerVrCenter.setVisibility(View.GONE);
                    } else if (position + 1 <= vrCount + roadCount + deviceCount && position + 1 > vrCount + roadCount) {
                        selectImageTab(R.id.tvDevice);
                        binding.ivVRCover.setVisibility(View.GONE);
                        binding.viewBannerVrCenter.setVisibility(View.GONE);
                    } else if (position + 1 > vrCount + roadCount + deviceCount) {
                        selectImageTab(R.id.tvAround);
                        binding.ivVRCover.setVisibility(View.GONE);
                        binding.viewBannerVrCenter.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    private void selectImageTab(int id) {
        // The chosen tab gets white text on the selected background, and the other three get the
        // unselected text color and no background.
        switch (id) {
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
        }
    }

    // 带其他场站数据的创建Intent方法
    public static Intent createIntentWithOtherStations(
        Context context,
        String fromTitle,
        String areaCode,
        String navName,
        String stationInfoId,
        String currentLng,
        String currentLat,
        String activityId,
        String otherStationsJson
    ) {
        // Works like createIntent without the sheet flag, so the screen starts with its sheet
        // expanded. The added JSON feeds the other-stations section built in bindActivityFee.
        Intent intent = createIntent(context, fromTitle, areaCode, navName, stationInfoId, currentLng, currentLat, activityId);
        intent.putExtra("otherStationsJson", otherStationsJson);
        return intent;
    }

    @OnClick({
            R.id.ivShare,
            R.id.llScore,
            R.id.ivClose,
            R.id.tvVR,
            R.id.tvRoad,
            R.id.tvDevice,
            R.id.tvAround,
            R.id.shadowNav,
            R.id.viewBannerMantle,
            R.id.toolbar,
            R.id.ivSheetBottomDown,
            R.id.ivSheetBottomUp,
            R.id.rlSheetBottomCollapsed,
            R.id.btnErrorCollection,
            R.id.viewBannerVrCenter
    })
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnErrorCollection:
                // Opening the feedback screen needs both a loaded station and a city code; if
                // either is missing, a toast shows instead.
                if (stationDetail == null) {
                    getToast().show("获取场站信息失败,请重试");
                    return;
                } else if (TextUtils.isEmpty(areaCode)) {
                    getToast().show("获取当前城市数据失败,请稍后重试");
                    return;
                }
                startActivity(
                    MessageErrorFeedbackActivity
                        .newIntent(this, stationDetail.getStationInfoId(), "信息错误有奖反馈", stationDetail.getStationName(), false)
                );
                return;
            case R.id.ivClose:
                onBackPressed();
                return;
            case R.id.ivShare:
                shareStation();
                return;
            case R.id.llScore:
                startActivity(StationMakeScoreActivity.createIntent(this, stationInfoId));
                return;
            case R.id.shadowNav:
                if (stationDetail == null) return;
                startNavigation(stationDetail.getStationName(),
                    stationDetail.getStationInfoId(),
                    stationDetail.getAddress(),
                    stationDetail.getStationLat(),
                    stationDetail.getStationLng());
                return;
            // Each tab click jumps to the first page of its category using the running sums from
            // bindImages. For example, around starts after vr + road + device pages, which is 1 +
            // 2 + 3 = 6.
            case R.id.tvAround:
                binding.bannerContent.setCurrentItem(vrCount + roadCount + deviceCount);
                selectImageTab(v.getId());
                return;
            case R.id.tvDevice:
                binding.bannerContent.setCurrentItem(vrCount + roadCount);
                selectImageTab(v.getId());
                return;
            case R.id.tvRoad:
                binding.bannerContent.setCurrentItem(vrCount);
                selectImageTab(v.getId());
                return;
            case R.id.tvVR:
                binding.bannerContent.setCurrentItem(0);
                selectImageTab(v.getId());
                return;
            // These three ids collapse the sheet and the two below expand it. Each checks the
            // current state first, so setState is never called for the state already held.
            case R.id.viewBannerMantle:
            case R.id.ivSheetBottomDown:
            case R.id.toolbar:
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            case R.id.ivSheetBottomUp:
            case R.id.rlSheetBottomCollapsed:
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            case R.id.viewBannerVrCenter:
                // The VR view opens only when a VR value exists and the cover is visible, and
                // bindImages and the page listener show the cover only on the VR page.
                if (stationDetail == null || TextUtils.isEmpty(stationDetail.getVr()) || binding.ivVRCover.getVisibility() == View.GONE) return;
                startActivity(VRShowActivity.newIntent(this, stationDetail.getVr()));
                return;
            default:
                return;
        }
    }

    /**
     * Shares a mini program link for this station, with its cover image and a title built from the
     * valley time, a price and the station name, then reports the share.
     */
    private void shareStation() {
        if (stationDetail == null) {
            getToast().show("获取场站信息失败,请重试");
            return;
        }
        String content = AppShareLink.buildStationLinkWithActivity(currentLng, currentLat, stationInfoId, activityId, areaCode);
        String cover = stationDetail.getFront();
        if (!TextUtils.isEmpty(stationDetail.getFront())) {
            cover = cover + "/resize,w_800/auto-orient,0/format,jpg"; // 图片缩放为800像素宽
        }
        String price;
        // The price is the first operator fee as listed, not the lowest one computed in
        // bindActivityFee. With no fees it falls back to the base fee from
        // getStaionBaseInfoResponse, and without that the price is left empty.
        if (stationDetail.getActivityFeeList() != null && !stationDetail.getActivityFeeList().isEmpty()) {
            price = scoreFormat.format(stationDetail.getActivityFeeList().get(0).getFee()) + "元/度";
        } else if (stationDetail.getStaionBaseInfoResponse() != null) {
            price = scoreFormat.format(stationDetail.getStaionBaseInfoResponse().getBaseFee()) + "元/度";
        } else {
            price = "";
        }
        String title = String.format("%s低至%s,全景查看%s",
            stationDetail.getValleyTime(),
            price,
            stationDetail.getStationName());
        WXHelper.Companion.shareMiniProgram("YOUR_MINI_PROGRAM_ID", content, title, title, cover);
        ShareDataSender.getInstance().shareStation(stationDetail.getStationInfoId(), title);
    }

    /**
     * Marks nearby rows as hot when their station id, parsed as an integer, is in
     * hotStationIds, and refreshes each such row on its own. It does nothing until both the
     * hot ids and the rows exist, which is why it runs after each of the two arrives.
     */
    private void refreshHotStations() {
        if (hotStationIds == null || hotStationIds.isEmpty()) return;
        if (bottomSheetAdapter == null || bottomSheetAdapter.getData().isEmpty()) return;
        for (int i = 0; i < bottomSheetAdapter.getData().size(); i++) {
            if (bottomSheetAdapter.getData().get(i).getItemType() == StationDetailSheetBottomEntity.TYPE_TITLE
                    && hotStationIds.contains(Integer.valueOf(bottomSheetAdapter.getData().get(i).getRecord().getStationInfoId()))) {
                bottomSheetAdapter.getData().get(i).getRecord().setHot(true);
                bottomSheetAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onRetry(View view) {
        super.onRetry(view);
        loadStationData();
    }

    // 创建顶部Banner
    private void initTopBanner(AppCompatActivity activity, List<String> picList, OnBannerListener listener) {
        // Sets up the top photo banner the same way as the environment banner, with auto loop off.
        binding.bannerContent.addBannerLifecycleObserver(activity);
        binding.bannerContent.setAdapter(new StationTopBannerAdapter(picList, true));
        binding.bannerContent.setIndicatorNormalColor(Color.WHITE);
        binding.bannerContent.setIndicatorSelectedColor(Color.parseColor("#666666"));
        binding.bannerContent.setIndicatorNormalWidth(SizeUtils.dp2px(5f));
        binding.bannerContent.setIndicatorSelectedWidth(SizeUtils.dp2px(6f));
        binding.bannerContent.setIndicatorSpace(SizeUtils.dp2px(6f));
        binding.bannerContent.isAutoLoop(false);
        if (listener != null) {
            binding.bannerContent.setOnBannerListener(listener);
        }
    }

    @Override
    public void showStationDetail(StationDetailBean stationDetailBean) {
        // The station is stored before the null check, so a null response also clears the previous
        // station and makes the click guards fail.
        this.stationDetail = stationDetailBean;
        if (stationDetailBean == null) return;
        // 保存当前场站ID
        this.stationInfoId = String.valueOf(stationDetailBean.getStationInfoId());

        // Entry is reported with the source title and the id just taken from the response.
        CommonDataSender.getInstance().sendStationDetailEnter(fromTitle, stationInfoId, stationDetailBean.getStationName());

        bindImages(stationDetailBean);
        if (TextUtils.isEmpty(stationDetailBean.getEndBusineHour())) {
            binding.tvStopTime.setVisibility(View.GONE);
        } else {
            binding.tvStopTime.setVisibility(View.VISIBLE);
            binding.tvStopTime.setText(stationDetailBean.getEndBusineHour());
        }
        binding.tvStationName.setText(stationDetailBean.getStationName());
        binding.tvScore.setText(scoreFormat.format(stationDetailBean.getEvaluateScope()));
        binding.tvEvaluate.setText(String.format("%s人评价", stationDetailBean.getCommentCount()));
        // The pile description shows only when power pile data exists. Only the leisure count,
        // pile number and power text are copied into the wrapper.
        binding.tvStationDesp.setVisibility(stationDetailBean.getPowerPile() != null ? View.VISIBLE : View.GONE);
        if (stationDetailBean.getPowerPile() != null) {
            PileWrapperEntity pileWrapperEntity = new PileWrapperEntity();
            pileWrapperEntity.setCode(null);
            pileWrapperEntity.setPosition(stationDetailBean.getPowerPile().getLeisurePile());
            pileWrapperEntity.setCount(stationDetailBean.getPowerPile().getPileNumber());
            pileWrapperEntity.setLabel(stationDetailBean.getPowerPile().getPowerStr());
            PowerPileStyle.fillPileView(binding.tvStationDesp, pileWrapperEntity);
        }
        SpanUtils s = SpanUtils.with(binding.tvDuty);
        s.append(stationDetailBean.getOnDuty());
        // The separator and grey text are added only when a height limit or a voltage range is
        // present, giving text such as "duty | limit voltage".
        if (!TextUtils.isEmpty(stationDetailBean.getHeightLimit()) || !TextUtils.isEmpty(stationDetailBean.getVoltageRange())) {
            s.append(" | ");
            s.setForegroundColor(Color.parseColor("#99000000"));
            if (!TextUtils.isEmpty(stationDetailBean.getHeightLimit())) {
                s.append(stationDetailBean.getHeightLimit());
                s.setForegroundColor(Color.parseColor("#99000000"));
                s.append(" ");
            }
            if (!TextUtils.isEmpty(stationDetailBean.getVoltageRange())) {
                s.append(stationDetailBean.getVoltageRange());
                s.setForegroundColor(Color.parseColor("#99000000"));
            }
        }
        s.create();
        binding.tvLocation.setText(stationDetailBean.getAddress());
        binding.tvNavigationDesp.setText(String.format("导航距离：%skm，约%s到达", stationDetailBean.getDistance(), stationDetailBean.getTime()));
        // The section binders run in this order; bindActivityFee runs last and ends by re-applying
        // the hot marks.
        bindActiveList(stationDetailBean.getStationDetailActiveResponseList());
        bindEquitySupport(stationDetailBean.getAuthorityList());
        if (stationDetailBean.getStaionBaseInfoResponse() != null) {
            bindBaseInfo(stationDetailBean.getStaionBaseInfoResponse());
        }
        bindEnvironment(stationDetailBean.getStationDetailEnvironmentInstallationList());
        bindActivityFee(stationDetailBean);
    }

    @Override
    public void showStationPrices(List<StationPriceBean> priceList) {
        // A null list shows nothing. Any other list, even an empty one, opens the dialog under the
        // tag priceListDialog.
        if (priceList != null) {
            PriceDetailDialog.newInstance(priceList).show(getSupportFragmentManager(), "priceListDialog");
        }
    }

    @Override
    public void showStationIds(List<Integer> hotStationIds) {
        // The ids are copied into the existing list rather than replacing it, so the field is
        // never null. Rows already in the sheet are then marked again.
        this.hotStationIds.clear();
        if (hotStationIds != null) {
            this.hotStationIds.addAll(hotStationIds);
        }
        refreshHotStations();
    }

    @Override
    public boolean shouldUseImmersionBar() {
        return true;
    }

    // 登录状态回调处理
    public Unit onLoginStatusResult(Boolean isLogin, Boolean isSuccess) {
        // These public entry points are used by the lambdas in loginAndJump. Each delegates to its
        // private handler and returns that handler's null Unit result.
        return handleLoginStatus(isLogin, isSuccess);
    }

    // 用户信息回调处理
    public Unit onUserInfoResult(List<JumpUtil.AppSkipTypeData> skipTypeData, UserInfoBean data) {
        return handleUserInfo(skipTypeData, data);
    }

    // 绑定手机号回调处理
    public Unit onBindPhoneResult(List<JumpUtil.AppSkipTypeData> skipTypeData, Boolean needBind) {
        return handleBindPhone(skipTypeData, needBind);
    }

    // 跳转回调处理
    public Unit onJumpResult(List<JumpUtil.AppSkipTypeData> skipTypeData) {
        return jumpToSkipList(skipTypeData);
    }

    // 仅微信登录提示处理
    public Unit onWechatOnlyResult() {
        return showWechatOnlyTip();
    }

}
