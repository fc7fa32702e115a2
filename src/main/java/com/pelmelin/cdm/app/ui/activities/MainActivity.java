/*
 * Hosts the four-page main screen, a ViewPager of station, map, activity and mine fragments kept
 * in step with a bottom radio group. A page change checks the matching button, and a tab tap or
 * check runs selectTab to recolor labels, bounce the button and switch pages. The screen also
 * shows a one-time animated guide whose dismissal is stored in Config, and checks for updates on
 * every resume. It routes Umeng deep links and in-app messages, and hands location results to
 * fragments through locationLiveData.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.advert.ADCounter;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.app.mvp.contracts.MainActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MainActivityPresenter;
import com.pelmelin.cdm.app.ui.callback.IUMManual;
import com.pelmelin.cdm.app.ui.fragments.ActiveHomeFragment;
import com.pelmelin.cdm.app.ui.fragments.MineFragment;
import com.pelmelin.cdm.app.ui.fragments.StationHomeFragment;
import com.pelmelin.cdm.app.ui.fragments.StationMapFragment;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityMainBinding;
import com.pelmelin.cdm.utils.CityListHelper;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.data.MapDataSender;
import com.pelmelin.cdm.utils.update.AppUpdateParser;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.widgets.NestRadioGroup;
import com.umeng.message.entity.UInAppMessage;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MainActivity extends BaseMvpActivity<MainActivityContract.Presenter, ActivityMainBinding> implements MainActivityContract.View, IUMManual {

    /**
     * Fragments observe this to receive location results. Because postLocation uses postValue,
     * delivery happens on the main thread from any calling thread, and if several posts land
     * before dispatch only the last is delivered.
     */
    public MutableLiveData<LocationParams> locationLiveData = new MutableLiveData<>();
    private LocationUtils locationUtils = new LocationUtils();
    private ValueAnimator guideAnimatorXY;
    private ObjectAnimator guideAnimatorAlpha;

    @Override
    protected MainActivityContract.Presenter createPresenter() {
        return new MainActivityPresenter();
    }

    /**
     * Part of the View contract; updateModel feeds only the log line, and the update flow itself
     * is started through XUpdate against the server's update endpoint, whose response AppUpdateParser
     * interprets.
     */
    @Override
    public void showUpdateDialog(UpdateModel updateModel) {
        Timber.d("有版本需要更新拉：%s", updateModel.getVersionName());
        XUpdate.newBuild(this)
                .updateUrl(ApiHelper.serverUrl("https://prod.backend.example/") + "shopcentreapi/constant/selectByType")
                .updateParser(new AppUpdateParser())
                .update();
    }

    /**
     * The stored flag key_show_main_guide defaults to true, so the guide shows until onGuideClick
     * or the tvNext/ivGuide clicks write false, after which later calls hide it.
     */
    public void showGuideIfNeeded() {
        if (Config.getInstance().getBoolean("key_show_main_guide", true)) {
            binding.rlGuideFrame.setVisibility(View.VISIBLE);
            binding.rlGuideFrame.setOnClickListener(this::onGuideClick);
            startGuideAnimation();
        } else {
            binding.rlGuideFrame.setVisibility(View.GONE);
        }
    }
    /**
     * Runs two endless 1800 ms loops on the finger image, one moving it along a quadratic curve
     * from (0,0) toward endPoint and one fading it from opaque to transparent, so each cycle reads
     * as a swipe that vanishes.
     */
    private void startGuideAnimation() {
        stopGuideAnimation();
        Point startPoint = new Point();
        Point controlPoint = new Point();
        Point endPoint = new Point();
        startPoint.set(0, 0);
        // Because the control point shares startPoint's x, the curve leaves the start moving
        // purely along y before bending toward endPoint.
        controlPoint.set(0, -(SizeUtils.dp2px(13)));
        endPoint.set(SizeUtils.dp2px(50), -(SizeUtils.dp2px(40)));
        // ofObject needs the custom evaluator because Point is this class's own type; every frame
        // yields a new Point that updateGuideFinger applies.
        ValueAnimator valueAnimatorXY = ValueAnimator.ofObject(new BezierEvaluator(controlPoint), startPoint, endPoint);
        valueAnimatorXY.setDuration(1800);
        valueAnimatorXY.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorXY.setInterpolator(new DecelerateInterpolator());
        valueAnimatorXY.addUpdateListener(this::updateGuideFinger);
        valueAnimatorXY.start();
        guideAnimatorXY = valueAnimatorXY;

        // The property animation already drives ivGuideFinger's alpha; the listener copies the
        // same value onto ivGuideLine as well, so both fade together.
        ObjectAnimator valueAnimatorAlpha = ObjectAnimator.ofFloat(binding.ivGuideFinger, "alpha", 1f, 0f);
        valueAnimatorAlpha.setDuration(1800);
        valueAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorAlpha.addUpdateListener(this::updateGuideAlpha);
        valueAnimatorAlpha.start();
        guideAnimatorAlpha = valueAnimatorAlpha; }

    /**
     * Umeng link handling starts for both the launching URI and deferred install parameters, with
     * results going to umLinkListener. That field is already set here because field initializers
     * run at construction, before onCreate. The guide frame starts hidden, and only
     * showGuideIfNeeded reveals it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        binding.rlGuideFrame.setVisibility(View.GONE);
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umLinkListener);
        MobclickLink.getInstallParams(this, umLinkListener);
        CityListHelper.newInstance().fetchCityList();
        InAppMessageManager.getInstance(this).showCardMessage(
                this, // activity实例
                "main", // 入口参数
                () -> {}
        );
        InAppMessageManager.getInstance(this).setInAppHandler(this::handleInAppMessage);
    }

    /**
     * Also taken by the tvNext and ivGuide branches of onClick: hide the overlay and store false
     * so showGuideIfNeeded keeps it hidden.
     */
    private void onGuideClick(View v) {
        binding.rlGuideFrame.setVisibility(View.GONE);
        Config.getInstance().putBoolean("key_show_main_guide", false);
        stopGuideAnimation();
    }

    private void stopGuideAnimation() {
        if (guideAnimatorXY != null) {
            guideAnimatorXY.removeAllUpdateListeners();
            guideAnimatorXY.cancel();
            guideAnimatorXY = null;
        }
        if (guideAnimatorAlpha != null) {
            guideAnimatorAlpha.removeAllUpdateListeners();
            guideAnimatorAlpha.cancel();
            guideAnimatorAlpha = null;
        }
    }

    /**
     * The values are translations from the view's laid-out position, so each repeat restarts at
     * (0,0), its resting place.
     */
    private void updateGuideFinger(ValueAnimator valueAnimator) {
        Point pointF = (Point) valueAnimator.getAnimatedValue();
        binding.ivGuideFinger.setTranslationX(pointF.x);
        binding.ivGuideFinger.setTranslationY(pointF.y);

    }
    private void updateGuideAlpha(ValueAnimator valueAnimator) {
        binding.ivGuideFinger.setAlpha((Float) valueAnimator.getAnimatedValue());
        binding.ivGuideLine.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setupViewPager();
    }

    /**
     * Runs when an existing instance receives a new intent. A position extra other than -1 (the
     * default when absent) jumps straight to that page, and the new URI goes through the same
     * Umeng link handling as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int position = intent.getIntExtra("position", -1);
            if (position != -1) {
                binding.pagerContent.setCurrentItem(position, false);
            }
        }
        intent.getData();

        MobclickLink.handleUMLinkURI(this, intent.getData(), umLinkListener);
        MobclickLink.getInstallParams(this, umLinkListener);
    }
    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // Checked before the listener is attached, so the initial selection does not run
        // selectTab; index 0 is already the pager's starting page.
        binding.rbStation.setChecked(true);
        binding.rbBottom.setOnCheckedChangeListener(this::onBottomTabChecked);
        // Checking a button here fires onBottomTabChecked, which calls selectTab for the same
        // index, so label colors and background follow a swipe too. Selecting the map page also
        // notifies MapDataSender.
        binding.pagerContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case POSITION_STATION:
                        binding.rbStation.setChecked(true);
                        break;
                    case POSITION_MAP:
                        binding.rbMap.setChecked(true);
                        MapDataSender.getInstance().sendTableClick();
                        break;
                    case POSITION_ACTIVITY:
                        binding.rbActive.setChecked(true);
                        break;
                    case POSITION_MINE:
                        binding.rbMine.setChecked(true);
                        break;
                }
            }
        });
        // With four pages, a limit of 4 keeps every created fragment alive, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible one reach resumed.
        binding.pagerContent.setOffscreenPageLimit(4);
        binding.pagerContent.setAdapter(new FragmentPagerAdapter (getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 4;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position above 2 yields MineFragment; getCount of 4 keeps positions within 0
                // to 3, matching the POSITION_ constants.
                if (position == POSITION_STATION) {
                    return new StationHomeFragment();
                } else if (position == POSITION_MAP) {
                    return new StationMapFragment();
                } else if (position == POSITION_ACTIVITY) {
                    return new ActiveHomeFragment();
                } else {
                    return new MineFragment();
                }
            }
        });
    }

    /**
     * 处理底部按钮选中事件
     */
    private void onBottomTabChecked(NestRadioGroup group, int checkedId) {
        // Each branch passes the chosen button, then the four label colors in station, map,
        // active, mine order with only its own set to SELECT, then its page index and background
        // color. For example, rbMap gives page 1 with MAP_COLOR_KEY.
        switch (checkedId) {
            case R.id.rbStation:
                selectTab(binding.rbStation, STATION_BUTTON_TEXT_SELECT, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_NORMAL, POSITION_STATION,
                        STATION_COLOR_KEY);
                break;
            case R.id.rbActive:
                selectTab(binding.rbActive, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_SELECT, MINE_BUTTON_TEXT_NORMAL, POSITION_ACTIVITY,
                        ACTIVITY_COLOR_KEY);
                break;
            case R.id.rbMap:
                selectTab(binding.rbMap, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_SELECT,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_NORMAL, POSITION_MAP,
                        MAP_COLOR_KEY);
                break;
            case R.id.rbMine:
                selectTab(binding.rbMine, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_SELECT, POSITION_MINE,
                        MINE_COLOR_KEY);
                break;
        }
    }

    /**
     * Taps on the layout around a tab go straight to selectTab. The resulting page change then
     * checks the radio button through onPageSelected.
     */
    @OnClick({R.id.llStation, R.id.llMap, R.id.llActive, R.id.llMine, R.id.tvNext,R.id.ivGuide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
            case R.id.ivGuide:
                onGuideClick(view);
                break;
            case R.id.llStation:
                selectTab(binding.rbStation, STATION_BUTTON_TEXT_SELECT, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_NORMAL, POSITION_STATION,
                        STATION_COLOR_KEY);
                break;
            case R.id.llActive:
                selectTab(binding.rbActive, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_SELECT, MINE_BUTTON_TEXT_NORMAL, POSITION_ACTIVITY,
                        ACTIVITY_COLOR_KEY);
                break;
            case R.id.llMap:
                selectTab(binding.rbMap, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_SELECT,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_NORMAL, POSITION_MAP,
                        MAP_COLOR_KEY);
                break;
            case R.id.llMine:
                selectTab(binding.rbMine, STATION_BUTTON_TEXT_NORMAL, OFFER_BUTTON_TEXT_NORMAL,
                        ACTIVE_BUTTON_TEXT_NORMAL, MINE_BUTTON_TEXT_SELECT, POSITION_MINE,
                        MINE_COLOR_KEY);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkAppUpdate();
    }

    /**
     * Label colors for selectTab; every tab shares the same NORMAL and SELECT pair, each parsed by
     * Color.parseColor.
     */
    private static final String STATION_BUTTON_TEXT_NORMAL = "#CC000000";
    private static final String STATION_BUTTON_TEXT_SELECT = "#6A43D1";
    private static final String OFFER_BUTTON_TEXT_NORMAL = "#CC000000";
    private static final String OFFER_BUTTON_TEXT_SELECT = "#6A43D1";
    private static final String ACTIVE_BUTTON_TEXT_NORMAL = "#CC000000";
    private static final String ACTIVE_BUTTON_TEXT_SELECT = "#6A43D1";
    private static final String MINE_BUTTON_TEXT_NORMAL = "#CC000000";
    private static final String MINE_BUTTON_TEXT_SELECT = "#6A43D1";

    private static final String STATION_COLOR_KEY = "#F3F3F5";
    private static final String MAP_COLOR_KEY = "#F3F3F5";
    private static final String ACTIVITY_COLOR_KEY = "#FFFFFF";
    private static final String MINE_COLOR_KEY = "#FFFFFF";

    /**
     * Pager indices; they must match the fragment order in getItem and the cases in
     * onPageSelected.
     */
    private static final int POSITION_STATION = 0;
    private static final int POSITION_MAP = 1;
    private static final int POSITION_ACTIVITY = 2;
    private static final int POSITION_MINE = 3;

    /**
     * The first parameter is the chosen button and is used only for the bounce. Colors go to the
     * four labels in fixed order, the pager switches without smooth scrolling, the status bar
     * style is reapplied and clRoot takes the page's background. Color.parseColor throws
     * IllegalArgumentException on a malformed string, so the constants must stay valid color
     * strings.
     */
    private void selectTab(RadioButton rbStation, String stationTextNormal, String offerTextNormal, String activeTextNormal, String mineTextNormal, int pagerContent, String statusBarBackgroundKey) {
        playBounceAnimation(rbStation);
        binding.tvStationText.setTextColor(Color.parseColor(stationTextNormal));
        binding.tvMapText.setTextColor(Color.parseColor(offerTextNormal));
        binding.tvActiveText.setTextColor(Color.parseColor(activeTextNormal));
        binding.tvMineText.setTextColor(Color.parseColor(mineTextNormal));
        binding.pagerContent.setCurrentItem(pagerContent, false);
        ImmersionBar.with(getSelf()).statusBarDarkFont(true).init();
        binding.clRoot.setBackgroundColor(Color.parseColor(statusBarBackgroundKey));
    }

    /**
     * Scales 1 to 1.2 and back to 1 on both axes in one 200 ms set, so repeated taps leave no
     * lasting scale.
     */
    private void playBounceAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * The fragment and isOpenGPS go to the shared LocationUtils. The result returns through
     * onLocationResult and reaches every observer of locationLiveData, not only the requesting
     * fragment.
     */
    public void requestLocation(Fragment fragment, boolean isOpenGPS) {
        locationUtils.requestLocationFromFragment(fragment, isOpenGPS, this::onLocationResult);
    }


    /**
     * The Unit return type lets this method reference serve as a Kotlin function-typed callback.
     */
    public Unit onLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        return postLocation(type, location);
    }

    private Unit postLocation(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        locationLiveData.postValue(new LocationParams(type,location));
        return null;
    }

    /**
     * msg_type 2 or 3 reads the link from msg_info.image.activity, and 5 or 6 from
     * msg_info.plain_text.activity; other types are ignored. A non-empty link opens
     * CommonActiveDetailActivity. A missing key makes getJSONObject or getString throw
     * JSONException, which is only printed, so nothing opens.
     */
    private void handleInAppMessage(Activity activity, UInAppMessage message, int action) {
        Timber.d("获取到应用内消息%s", message.getRaw().toString());
        try {
            JSONObject msgInfo = message.getRaw().getJSONObject("msg_info");
            int type = message.getRaw().getInt("msg_type");
            String url;
            switch (type) {
                case 2:
                case 3:
                    url = msgInfo.getJSONObject("image").getString("activity");
                    if (!TextUtils.isEmpty(url)) {
                        startActivity(CommonActiveDetailActivity.createIntent(this, url));
                    }
                    break;
                case 5:
                case 6:
                    url = msgInfo.getJSONObject("plain_text").getString("activity");
                    if (!TextUtils.isEmpty(url)) {
                        startActivity(CommonActiveDetailActivity.createIntent(this, url));
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ADCounter.INSTANCE outlives this activity, so its count restarts at 0 once the main
        // screen is destroyed.
        ADCounter.INSTANCE.setCount(0);
        stopGuideAnimation();
    }
    /**
     * Quadratic Bezier per axis: (1-t)²·start + 2t(1-t)·control + t²·end, with t the interpolated
     * fraction. At t = 0.5 the weights are 0.25, 0.5 and 0.25, so x = 0.25·endPoint.x because the
     * other two x values are 0. The int cast drops fractional pixels before storing the result
     * back as float.
     */
    private class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controlPoint;

        public BezierEvaluator(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Point evaluate(float fraction, Point startValue, Point endValue) {
            float leftFraction = 1 - fraction;
            return new Point((int) (leftFraction * leftFraction * startValue.x + 2 * fraction * leftFraction * controlPoint.x + fraction * fraction * endValue.x),
                    (int) (leftFraction * leftFraction * startValue.y + 2 * fraction * leftFraction * controlPoint.y + fraction * fraction * endValue.y));
        }
    }
    /**
     * Float pair used only by the guide animation; evaluate creates a fresh instance each frame,
     * so frames never share one.
     */
    private class Point {
        public float x,y;
        public Point() {

        }
        public void set(float x, float y) {
            this.x = x;
            this.y = y;
        }
        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
    /**
     * Receives results from handleUMLinkURI and getInstallParams. onLink only logs, and errors are
     * ignored. onInstall feeds a non-empty install URI back into handleUMLinkURI, so a link
     * captured at install time is handled like a direct one.
     */
    UMLinkListener umLinkListener = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> params) {
            Timber.d("打开");
            if (path.isEmpty()) {
            }
            if (params.isEmpty()){

            }
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            if (params.isEmpty()) {
            }
            if (uri.toString().isEmpty()) {

            } else {
                MobclickLink.handleUMLinkURI(MainActivity.this, uri, umLinkListener);
            }
        }

        @Override
        public void onError(String error) {
        }
    };
}
