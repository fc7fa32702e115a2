/*
 * Displays one activity's detail, fetched by id through the presenter, as HTML in a WebView, with
 * bottom buttons that depend on the activity type. onPostCreate builds the location helper and
 * dialogs, sets up the WebView and requests the detail. The presenter returns the result to
 * showActiveDetail, which stores it, wires the bottom buttons and loads the HTML. Offline
 * activities get a single button that resolves the device location once, caches it, and opens the
 * station screen. Other types report a host record and then jump through the activity's skip
 * links. onDestroy tears the WebView down.
 */
package com.caldano.android.app.ui.activities;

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
import com.caldano.android.R;
import com.caldano.android.api.common.ActvieCommonRequest;
import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.CommonActiveDetailBean;
import com.caldano.android.app.mvp.contracts.CommonActiveDetailActivityContract;
import com.caldano.android.app.mvp.presenters.CommonActiveDetailActivityPresenter;
import com.caldano.android.databinding.ActivityCommonActiveDetailBinding;
import com.caldano.android.utils.JumpUtil;
import com.caldano.android.utils.LocationUtil;
import com.caldano.android.utils.WeChatHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CommonActiveDetailActivity extends BaseMvpActivity<CommonActiveDetailActivityContract.Presenter
        , ActivityCommonActiveDetailBinding> implements CommonActiveDetailActivityContract.View {

    /**
     * Filled from the intent extra with the same key that newIntent writes. It is used for the
     * detail request, the share URL, the station screen and the host report's skip id.
     */
    @AutoParam(key = "activityId")
    String activityId;

    /**
     * Null until showActiveDetail runs, and stays null if the detail was null; the share button
     * checks this before sharing.
     */
    private CommonActiveDetailBean activityDetail;


    /**
     * Shown while a location is being requested for the offline button, and dismissed on success
     * or when the request limit is reached.
     */
    IDialog locationDialog;
    private LocationUtil locationUtil;
    /**
     * 活动来源
     */
    private String skipLocation = CreateHostReq.ACTIVITYDETAIL;

    /**
     * Cached as strings after the first successful location, so later taps on the offline button
     * open the station screen without a new request.
     */
    String latitude , longitude;

    /**
     * Shown just before HTML content is loaded and dismissed by the WebView progress callback. It
     * is also handed to the share helper.
     */
    private IDialog webLoadingDialog;

    /**
     * Builds the launch intent, storing activityId under the key that the AutoParam field reads.
     */
    public static Intent newIntent(Context context, String activityId) {
        Intent intent = new Intent(context, CommonActiveDetailActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript is switched on for the served HTML content, and switched off again in
        // onDestroy.
        binding.wbContent.getSettings().setJavaScriptEnabled(true);
        //保证加载数据时格式端正
        binding.wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示缩放控件
        binding.wbContent.getSettings().setBuiltInZoomControls(false);
        //是否支持缩放
        binding.wbContent.getSettings().setSupportZoom(false);
        // Progress of 100 marks the page as fully loaded, which closes the loading dialog opened
        // in showActiveDetail.
        binding.wbContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                //加载完成
                if (i >= 100) {
                    webLoadingDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected CommonActiveDetailActivityContract.Presenter createPresenter() {
        return new CommonActiveDetailActivityPresenter();
    }

    @OnClick({R.id.ivBack, R.id.ivShare})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.ivBack: {
                onBackPressed();
            }
            break;
            case R.id.ivShare: {
                // Sharing needs the activity name, so it is refused with a toast until a non-null
                // detail has arrived.
                if (activityDetail == null) {
                    getToast().show("获取活动失败,请重试");
                    return;
                }
                // The share URL comes from the activity id, and the activity name is passed as
                // both of the two text arguments.
                WeChatHelper.
                        shareMiniProgram(WeChatHelper.getActivityShareUrl(activityId), null, activityDetail.getName()
                                , activityDetail.getName(), webLoadingDialog);
            }
            break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen has no toolbar, so the base toolbar is hidden right after creation.
        setToolbarVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {

        // The WebView is removed from its parent first, so the layout no longer holds it. Loading
        // is then stopped, JavaScript disabled, history and child views cleared, and the view
        // destroyed before the base teardown runs.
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

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        // Registering the helper as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        locationUtil = new LocationUtil();
        getLifecycle().addObserver(locationUtil);
        locationDialog = DialogFactory.createLoadingDialog(this);

        // The bottom bar stays hidden until a detail with a known activity type arrives.
        binding.llBottomRoot.setVisibility(View.GONE);
        initWebView();
        // 请求活动详情
        presenter.loadActiveDetail(activityId);
        webLoadingDialog = DialogFactory.createLoadingDialog(this);
    }

    @Override
    public View getLoadTargetView() {
        return binding.llContentRoot;
    }

    @Override
    public void showActiveDetail(CommonActiveDetailBean detail) {
        // The detail is stored before the null check, so a null result also resets it and the
        // share button then refuses.
        this.activityDetail = detail;
        if (detail != null) {
            // 根据活动类型判断底部按钮的显示
            ActvieCommonRequest.ACTIVE_LIST_TYPE actvieType =
                    ActvieCommonRequest.ACTIVE_LIST_TYPE.fromType(detail.getActiveType());
            // 为空时底部不显示
            binding.llBottomRoot.setVisibility(actvieType == null ? View.GONE : View.VISIBLE);
            if (actvieType != null) {
                // Offline activities get only the end button, which leads to nearby stations.
                if (actvieType == ActvieCommonRequest.ACTIVE_LIST_TYPE.OFFLINE) {
                    binding.btnStart.setVisibility(View.GONE);
                    binding.btnEnd.setVisibility(View.VISIBLE);
                    binding.btnEnd.setText("查看附近场站");
                    binding.btnEnd.setOnClickListener(v -> {
                        // Coordinates are reused only when both are non-empty, which is only after
                        // an earlier onSuccess.
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                            startActivity(StationDetailActivity.newIntent(getAppCompatActivity(), null, longitude, latitude
                                    , activityId));
                            return;
                        }
                        locationDialog.show();
                        // onSuccess caches the coordinates and opens the station screen. onFailure
                        // only shows a toast. onLimitReached closes the dialog and asks the user
                        // to retry.
                        locationUtil.requestLocation(3, new LocationUtil.WrapperLocationListener() {
                            @Override
                            public void onFailure() {
                                getToast().show("正在获取位置信息");
                            }

                            @Override
                            public void onSuccess(AMapLocation amapLocation) {
                                locationDialog.dismiss();
                                latitude = String.valueOf(amapLocation.getLatitude());
                                longitude = String.valueOf(amapLocation.getLongitude());
                                Timber.a("定位成功,城市：名称:%s：地区编码%s" +
                                                "，经纬度:%s：%s"
                                        , amapLocation.getCity()
                                        , amapLocation.getAdCode(), amapLocation.getLongitude()
                                        , amapLocation.getLatitude());
                                // The arguments are passed in the order null, longitude, latitude,
                                // activity id, the same as in the cached path above.
                                startActivity(StationDetailActivity.newIntent(getAppCompatActivity(), null, longitude, latitude
                                        , activityId));
                            }

                            @Override
                            public void onLimitReached() {
                                locationDialog.dismiss();
                                getToast().show("获取位置信息失败,请重试");
                            }

                        });
                    });
                } else {
                    // All other types show two buttons: the left one closes the page like back,
                    // and the right one joins the activity.
                    binding.btnStart.setVisibility(View.VISIBLE);
                    binding.btnEnd.setVisibility(View.VISIBLE);
                    binding.btnStart.setText("不感兴趣");
                    binding.btnStart.setOnClickListener(v -> onBackPressed());
                    binding.btnEnd.setText("前往参与");
                    binding.btnEnd.setOnClickListener(v -> {
                        // Without any skip entry there is nowhere to jump to, so nothing is
                        // reported and a toast is shown.
                        if (detail.getAppSkipTypeResponseList() == null
                                || detail.getAppSkipTypeResponseList().isEmpty()) {
                            getToast().show("获取信息失败");
                            return;
                        }
                        // 上传活动链接跳转链接
                        CreateHostReq req = new CreateHostReq();
                        req.setAppCode(detail.getAppCode());
                        req.setSkipId(activityId);
                        req.setSkipLocation(skipLocation);
                        presenter.createHost(req);
                        // 跳转到目标页面
                        List<JumpUtil.AppSkipTypeData> appSkipTypeData = new ArrayList<>();
                        // Each skip response is copied into a JumpUtil entry in the same order,
                        // keeping only its link and type.
                        for (int i = 0; i < detail.getAppSkipTypeResponseList().size(); i++) {
                            JumpUtil.AppSkipTypeData appSkipTypeDataItem = new JumpUtil.AppSkipTypeData();
                            appSkipTypeDataItem.setLink(detail.getAppSkipTypeResponseList().get(i).getSkipLink());
                            appSkipTypeDataItem.setType(detail.getAppSkipTypeResponseList().get(i).getSkipType());
                            appSkipTypeData.add(appSkipTypeDataItem);
                        }
                        JumpUtil.skipToTarget(getAppCompatActivity(), appSkipTypeData);
                    });
                }
            }

            // Empty content loads nothing, so the loading dialog is not shown and nothing has to
            // dismiss it.
            if (!TextUtils.isEmpty(detail.getContent())) {
                // 加载完成后消失
                webLoadingDialog.show();
                // The HTML string is loaded with a null base URL and null history URL, as UTF-8
                // text/html.
                binding.wbContent.loadDataWithBaseURL(null, detail.getContent(), "text/html", "UTF-8", null);
            }
        }
    }

}
