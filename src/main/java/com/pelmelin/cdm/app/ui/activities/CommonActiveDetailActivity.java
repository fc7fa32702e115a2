/*
 * Shows an activity's detail page. onPostCreate asks the presenter for the detail by activityId,
 * and showActiveDetail stores the bean, renders its HTML content in a WebView and sets up the
 * bottom buttons by activity type. Offline activities offer a nearby-stations view that needs a
 * location, which is fetched once through LocationUtils and cached in the latitude, longitude,
 * adCode and addressName fields. Other types offer a not-interested button that goes back and a
 * join button that registers through the presenter and jumps to the configured targets. Share and
 * error feedback need the detail to have loaded, because activeDetail is null until then.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.common.ActvieCommonRequest;
import com.pelmelin.cdm.api.req.CreateHostReq;
import com.pelmelin.cdm.api.resp.CommonActiveDetailBean;
import com.pelmelin.cdm.app.mvp.contracts.CommonActiveDetailActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.CommonActiveDetailActivityPresenter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityCommonActiveDetailBinding;
import com.pelmelin.cdm.utils.AppShareLink;
import com.pelmelin.cdm.utils.JumpUtil;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.ShareDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public class CommonActiveDetailActivity extends BaseMvpActivity<CommonActiveDetailActivityContract.Presenter, ActivityCommonActiveDetailBinding> implements CommonActiveDetailActivityContract.View {

    /**
     * Read from the extra that both createIntent factories write; it keys the detail request, the
     * share link and the host registration.
     */
    @AutoParam(key = "activityId")
    private String activityId;

    /**
     * True only when the screen is launched through createOfflinePushIntent; it changes back
     * navigation.
     */
    @AutoParam(key = "fromOffLinePush")
    private boolean fromOffLinePush = false;

    private IDialog loadingDialog;

    private IDialog webLoadingDialog;

    /**
     * These four fields stay null until the first successful location fix and are then reused, so
     * later nearby-stations clicks open directly without locating again.
     */
    private String longitude;

    private String latitude;

    private String adCode;

    private String addressName;

    /**
     * Sent as the skip location on every host registration made from this screen.
     */
    private String skipLocation = CreateHostReq.ACTIVITYDETAIL;

    /**
     * Null until showActiveDetail runs, and also if the presenter delivers null; the click
     * handlers check it.
     */
    private CommonActiveDetailBean activeDetail;

    @Override
    public View getLoadTargetView() {
        return binding.llContentRoot;
    }

    @Override
    protected CommonActiveDetailActivityContract.Presenter createPresenter() {
        return new CommonActiveDetailActivityPresenter();
    }

    private LocationUtils locationUtils = new LocationUtils();

    @Override
    public void onBackPressed() {
        // When the screen was opened from a push, back opens MainActivity and finishes this screen
        // instead of taking the default back path.
        if (fromOffLinePush) {
            navigateTo(MainActivity.class);
            finish();
            return;
        }
        super.onBackPressed();
    }

    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, CommonActiveDetailActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    public static Intent createOfflinePushIntent(Context context, String activityId) {
        Intent intent = new Intent(context, CommonActiveDetailActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("fromOffLinePush", true);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and stopped, with JavaScript turned off and
        // history cleared, before destroy is called. All of this happens before super.onDestroy.
        if (binding.wbContent != null) {
            ViewParent parent = binding.wbContent.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.wbContent);
            }
            binding.wbContent.stopLoading();
            binding.wbContent.getSettings().setJavaScriptEnabled(false);
            binding.wbContent.clearHistory();
            binding.wbContent.removeAllViews();
            binding.wbContent.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript is enabled for the HTML content; the single-column layout and disabled zoom
        // keep the page fitted to the screen width.
        binding.wbContent.getSettings().setJavaScriptEnabled(true);
        binding.wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wbContent.getSettings().setBuiltInZoomControls(false);
        binding.wbContent.getSettings().setSupportZoom(false);
        binding.wbContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reaching 100 marks the end of loading and closes the dialog shown in
                // showActiveDetail.
                if (newProgress >= 100) {
                    webLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadingDialog = uiProvider.createLoadingDialog(this);
        // The bottom bar stays hidden until the detail arrives and its type is known.
        binding.llBottomRoot.setVisibility(View.GONE);
        initWebView();
        presenter.requestActiveDetail(activityId);
        webLoadingDialog = uiProvider.createLoadingDialog(this);
    }

    /**
     * Reached through onLocationResult after onViewStationsClick starts a request. On success it
     * caches the fix, preferring the AOI name over the street address for addressName, and opens
     * the station list for this activity. An error shows a retry toast. Any other result type
     * falls through to the null return.
     */
    private Unit handleLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        if (type == APPTYPE.LOCATION_TYPE.SUCCESS) {
            loadingDialog.dismiss();
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            Timber.d("定位成功,城市：名称:%s：地区编码%s，经纬度:%s：%s", location.getCity(), location.getAdCode(), location.getLongitude(), location.getLatitude());
            addressName = TextUtils.isEmpty(location.getAoiName()) ? location.getAddress() : location.getAoiName();
            adCode = location.getAdCode();
            startActivity(StationDetailActivity.createIntent(getContext(), "活动详情", adCode, addressName, null, longitude, latitude, activityId));
        } else if (type == APPTYPE.LOCATION_TYPE.ERROR) {
            loadingDialog.dismiss();
            getToast().show("获取位置信息失败,请重试");
        }
        return null;
    }

    @OnClick({R.id.ivBack,
            R.id.ivWarn,
            R.id.ivShare})
    public void onClick(View view) {
        // Back goes through onBackPressed so that the push case is honoured.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivShare:
                // Sharing needs the loaded name and picture; without them only a toast appears.
                if (activeDetail == null) {
                    getToast().show("获取活动失败,请重试");
                    return;
                }
                String url = AppShareLink.buildActiveShareLink(activityId);
                WXHelper.Companion.shareMiniProgram("YOUR_MINI_PROGRAM_ID", url, activeDetail.getName(), activeDetail.getName(), activeDetail.getPicture());
                // The share is reported separately through ShareDataSender after the share call is
                // made.
                ShareDataSender.getInstance().shareActivity(String.valueOf(activeDetail.getId()), activeDetail.getName());
                break;
            case R.id.ivWarn:
                if (activeDetail == null) {
                    getToast().show("获取活动失败,请重试");
                    return;
                } else if (TextUtils.isEmpty(AppLocationSaver.INSTANCE.getAppLocation().getAreaCode())) {
                    getToast().show("获取当前城市数据失败,请稍后重试");
                    return;
                }
                startActivity(MessageErrorFeedbackActivity.newIntent(this, String.valueOf(activeDetail.getId()), "信息错误反馈", activeDetail.getName(), true));
                break;
        }
    }

    /**
     * Locates only when no coordinates are cached; otherwise it opens the station list at once
     * with the cached values.
     */
    private void onViewStationsClick(View view) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            loadingDialog.show();
            locationUtils.requestLocationFromActivity(this, true, new CommonActiveLocationCallback(this));
        } else {
            startActivity(StationDetailActivity.createIntent(getContext(), "活动详情", adCode, addressName, null, longitude, latitude, activityId));
        }
    }

    /**
     * Reports the refusal with the activity id and name, then leaves through onBackPressed.
     */
    private void onNotInterestedClick(CommonActiveDetailBean activeDetail, View view) {
        CommonDataSender.getInstance().sendActiveRefuse(String.valueOf(activeDetail.getId()), activeDetail.getName());
        onBackPressed();
    }

    /**
     * Refuses when there are no skip targets, before anything is reported or registered. Otherwise
     * it reports the join and asks the presenter to register a host keyed by app code, activityId
     * and skipLocation. It then copies each skip link and type, in order, into JumpUtil's own data
     * type and passes the list to jumpByAppSkipTypes.
     */
    private void onJoinClick(CommonActiveDetailBean activeDetail, View view) {
        if (activeDetail.getAppSkipTypeResponseList() == null || activeDetail.getAppSkipTypeResponseList().isEmpty()) {
            getToast().show("获取信息失败");
            return;
        }
        CommonDataSender.getInstance().sendActiveJoin(String.valueOf(activeDetail.getId()), activeDetail.getName());
        CreateHostReq createHostReq = new CreateHostReq();
        createHostReq.setAppCode(activeDetail.getAppCode());
        createHostReq.setSkipId(activityId);
        createHostReq.setSkipLocation(skipLocation);
        presenter.createHost(createHostReq);
        List<JumpUtil.AppSkipTypeData> appSkipTypeDataList = new ArrayList<>();
        for (int i = 0; i < activeDetail.getAppSkipTypeResponseList().size(); i++) {
            JumpUtil.AppSkipTypeData appSkipData = new JumpUtil.AppSkipTypeData();
            appSkipData.setSkipLink(activeDetail.getAppSkipTypeResponseList().get(i).getSkipLink());
            appSkipData.setSkipType(activeDetail.getAppSkipTypeResponseList().get(i).getSkipType());
            appSkipTypeDataList.add(appSkipData);
        }
        JumpUtil.jumpByAppSkipTypes(getSelf(), appSkipTypeDataList);
    }

    @Override
    public void showActiveDetail(CommonActiveDetailBean activeDetail) {
        this.activeDetail = activeDetail;
        if (activeDetail != null) {
            ActvieCommonRequest.ACTIVE_LIST_TYPE activeType = ActvieCommonRequest.ACTIVE_LIST_TYPE.findTypeByCode(activeDetail.getActiveType());
            // The click is reported even when the type is unknown, in which case the type passed
            // is null.
            ActiveDataSender.getInstance().sendActiveClick(activeType, String.valueOf(activeDetail.getId()), activeDetail.getName());
            binding.llBottomRoot.setVisibility(activeType == null ? View.GONE : View.VISIBLE);
            if (activeType != null) {
                if (activeType == ActvieCommonRequest.ACTIVE_LIST_TYPE.OFFLINE) {
                    binding.btnStart.setVisibility(View.GONE);
                    binding.viewSpace.setVisibility(View.GONE);
                    binding.btnEnd.setVisibility(View.VISIBLE);
                    binding.btnEnd.setText("查看附近场站");
                    // Listeners are set on each call, so a repeated delivery of the detail
                    // replaces them.
                    binding.btnEnd.setOnClickListener(view -> onViewStationsClick(view));
                } else {
                    binding.viewSpace.setVisibility(View.VISIBLE);
                    binding.btnStart.setVisibility(View.VISIBLE);
                    binding.btnEnd.setVisibility(View.VISIBLE);
                    binding.btnStart.setText("不感兴趣");
                    // The lambdas capture the bean passed in, which is the same one just stored in
                    // the field.
                    binding.btnStart.setOnClickListener(view -> onNotInterestedClick(activeDetail, view));
                    binding.btnEnd.setText("前往参与");
                    binding.btnEnd.setOnClickListener(view -> onJoinClick(activeDetail, view));
                }
            }
            // Empty content loads nothing and never shows the web loading dialog. With a null base
            // URL, relative links in the content have nothing to resolve against.
            if (!TextUtils.isEmpty(activeDetail.getContent())) {
                webLoadingDialog.show();
                binding.wbContent.loadDataWithBaseURL(null, activeDetail.getContent(), "text/html", "UTF-8", null);
            }
        }
    }

    // Entry point for the location callback passed to LocationUtils.
    public Unit onLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        handleLocationResult(type, location);
        return null;
    }
}
