/*
 * Drives the personal-center screen: the login state, avatar, nickname, sex and age, the coupon
 * and message counts, and a short menu list whose first row can be an extra privileged-charge
 * entry. On each page entry it shows cached login info and reloads user info through the presenter
 * unless a login check is pending. It also fetches the recent purchase for the saved area code,
 * which adds, updates or removes that extra row. Tapping the header or coupon area starts a login
 * check whose callbacks clear loginInProgress, update the header and navigate. A logout event from
 * EventBus switches the header to the logged-out look.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.advert.ADCounter;
import com.pelmelin.cdm.advert.AppNoticeManager;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.ChargeRecentBuyInfo;
import com.pelmelin.cdm.api.resp.NotificationMessageBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.MineFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.MineFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.BrowserActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeMealDetailActivity;
import com.pelmelin.cdm.app.ui.activities.MyAccountActivity;
import com.pelmelin.cdm.app.ui.activities.MyCouponActivity;
import com.pelmelin.cdm.app.ui.activities.MyMessageActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.SystemSettingActivity;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.cache.module.AppLocationParams;
import com.pelmelin.cdm.databinding.FragmentMineBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.NotificationDataHelper;
import com.pelmelin.cdm.utils.SHARESCENE;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * 我的-个人中心
 */
public class MineFragment extends BaseMvpFragment<MineFragmentContract.Presenter, FragmentMineBinding> implements MineFragmentContract.View {

    /**
     * Last user info shown. Set by showUserInfo, or taken from the LoginHelper cache on login
     * success, and handed to the account screen.
     */
    private UserInfoBean userInfo;
    /**
     * Created in onViewCreated. It holds the three menu titles, plus an optional charge row at
     * index 0; an item count of 4 is the signal used throughout that this row is present.
     */
    private MineItemAdapter adapter;
    private final String[] menuTitles = {"常见问题", "系统设置", "推荐给好友"};
    /**
     * True from startLogin until one of the login callbacks clears it. While it is set,
     * onPageEnter skips presenter.loadUserInfo.
     */
    private boolean loginInProgress = false;
    /**
     * Data behind the charge row. It is null when there is no purchase or the fetch failed, and
     * tapping the row then shows a toast instead of opening details.
     */
    private ChargeRecentBuyInfo recentBuyInfo;


    /**
     * 刷新特权充电项
     *
     * @param loginFlag    是否引导充电
     * @param rightEndText 右侧显示数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateChargeItem(boolean loginFlag, String rightEndText) {
        // 是否显示充电
        if (LoginHelper.getInstance().isLoggedIn() && loginFlag) {
            // MineItemAdapter splits items on the colon, so "特权充电" becomes the row title and the
            // flag text becomes the right-hand text. For example, flag "X" gives the title "特权充电"
            // and the end text "X".
            rightEndText = "特权充电:" + rightEndText;
            // Four items means the charge row already sits at index 0, so it is replaced rather
            // than inserted a second time. Otherwise it is inserted ahead of the three menu
            // titles.
            if (adapter.getItemCount() == 4) {
                adapter.setData(0, rightEndText);
            } else {
                adapter.addData(0, rightEndText);
            }
        } else {
            // The row is removed only when the count shows it is present, so the three menu titles
            // are never dropped. It is removed from the backing list directly, then the whole list
            // is refreshed.
            if (adapter.getItemCount() == 4) {
                adapter.getData().remove(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 登录逻辑
     *
     * @param isCouponNav 优惠券or个人信息
     */
    private void startLogin(boolean isCouponNav) {
        // Cleared again by the success, WeChat-only, cancel, failed-result, user-info and relogin
        // paths.
        loginInProgress = true;
        // Each Kotlin callback forwards to a public Unit-returning method that delegates to a
        // private handler. The captured isCouponNav picks the destination screen, coupons or
        // account.
        LoginStatusHelper.INSTANCE.checkLogin(
                this,
                () -> onLoginSuccessCallback(isCouponNav),
                () -> onWeChatOnlyCallback(),
                () -> onLoginCancelCallback(),
                (isOauthAuth, isLoginSuccess) -> onLoginResultCallback(isOauthAuth, isLoginSuccess),
                bean -> onUserInfoCallback(isCouponNav, bean),
                loggedIn -> onReloginCallback(isCouponNav, loggedIn));
    }

    /**
     * 获取到充电数据
     */
    private void fetchRecentBuyInfo() {
        // An empty area code means no saved location, so the charge row is hidden without making a
        // request.
        final AppLocationParams locationParams = AppLocationSaver.INSTANCE.getAppLocation();
        if (locationParams.getAreaCode().isEmpty()) {
            recentBuyInfo = null;
            updateChargeItem(false, "");
            return;
        }
        // The response is unwrapped by ResponseTransformer, run on the IO scheduler and delivered
        // on the main thread, because updateChargeItem touches the adapter.
        ApiHelper.getApi()
                .recentlyPurchasedPackageData(locationParams.getAreaCode())
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<ChargeRecentBuyInfo>>(false) {
                    @Override
                    public void onSuccess(Resp<ChargeRecentBuyInfo> callback) {
                        super.onSuccess(callback);
                        // 更新
                        if (callback.getData()!=null) {
                            // A non-null payload is stored and shows the row with its flag. A null
                            // payload clears the stored info and hides the row.
                            recentBuyInfo = callback.getData();
                            updateChargeItem(true, callback.getData().getFlag());
                        }else {
                            recentBuyInfo = null;
                            updateChargeItem(false, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any failure the row is hidden and the stored info cleared, so tapping
                        // never opens stale purchase details.
                        recentBuyInfo = null;
                        updateChargeItem(false, "");
                    }
                });
    }

    /**
     * 登录成功后跳转
     */
    private Unit onLoginSuccess(boolean isCouponNav) {
        // Refreshes the charge row now that the user is logged in. userInfo falls back to the
        // LoginHelper cache when showUserInfo has not set it yet.
        fetchRecentBuyInfo();
        if (userInfo==null){
            userInfo= LoginHelper.getInstance().getUserInfo();
        }
        if (isCouponNav) {
            navigateTo(MyCouponActivity.class);
        } else {
            startActivity(MyAccountActivity.newIntent(activity, userInfo));
        }
        loginInProgress = false;
        return null;
    }

    private Unit onWeChatOnlyLogin() {
        getToast().show("暂仅支持微信登录");
        loginInProgress = false;
        return null;
    }

    private Unit onLoginCancelled() {
        loginInProgress = false;
        return null;
    }

    private Unit onLoginResult(Boolean isOauthAuth, Boolean isLoginSuccess) {
        // Only a failed result is handled here. On success the flag is left set for the success or
        // user-info callback to clear.
        if (!isLoginSuccess) {
            loginInProgress = false;
            showNotLoggedIn();
            getToast().show("登录失败");
        }
        return null;
    }

    private Unit onUserInfoLoaded(boolean isCouponNav, UserInfoBean userInfo) {
        loginInProgress = false;
        showUserInfo(userInfo);
        // A user with no phone number is sent to the phone-setup screen first, even when coupon
        // navigation was requested. A null userInfo skips the phone check and still honours the
        // coupon navigation.
        if (userInfo!=null&& TextUtils.isEmpty(userInfo.getPhone())){
            navigateTo(SetPhoneActivity.class);
        }else {
            if (isCouponNav) {
                navigateTo(MyCouponActivity.class);
            }
        }
        return null;
    }

    private Unit onCouponRecheck() {
        Timber.d("优惠劵再次查询");
        // The recheck triggered by the notice fetches the coupon count again.
        presenter.requestCouponCount();
        return null;
    }

    private Unit onRelogin(boolean isCouponNav, Boolean loggedIn) {
        loginInProgress = false;
        // Apart from clearing the flag, nothing happens unless the relogin reports logged in.
        if (loggedIn) {
            fetchRecentBuyInfo();
            if (isCouponNav) {
                navigateTo(MyCouponActivity.class);
            } else if (isAdded()) {
                // 手动请求一次公告
                AppNoticeManager appNoticeManager = new AppNoticeManager();
                // Resets the counter to zero before requesting the notice manually with the first
                // argument set to true. The notice request is given the saved area code and
                // onCouponRecheckCallback to run afterwards. The surrounding isAdded check guards
                // the use of getChildFragmentManager.
                ADCounter.INSTANCE.setCount(0);
                appNoticeManager.getAppNotice(true, activity, getChildFragmentManager(), this, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), () -> onCouponRecheckCallback(), null);
            }
        }
        return null;
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shifts the position so the menu titles keep indices 0–2 whether or not the charge row
        // exists. With four items, tapping position 0 gives -1 (the charge row) and position 1
        // gives 0 (常见问题); with three items, positions map directly.
        int newPosition = position - (this.adapter.getItemCount() == 4 ? 1 : 0);
        switch (newPosition) {
            case -1:
                if (recentBuyInfo != null) {
                    ChargeMealDetailActivity.Companion.launch(activity, recentBuyInfo.getId());
                } else {
                    getToast().show("暂未获取到您的套餐购买信息");
                }
                break;
            case 0:
                // 常见问题
                startActivity(BrowserActivity.createIntent(activity, "http://app-host.example/activity/#/problem", "常见问题"));
                break;
            case 1:
                // 系统设置
                navigateTo(SystemSettingActivity.class);
                break;
            case 2:
                // 推荐给好友
                WXHelper.Companion.shareWebPage(
                        "http://app-host.example/activity/?um_chnnl=share&um_from_appkey=YOUR_UMENG_APPKEY#/zhaozlink?linkId=usr171iuj8dvl9f4",
                        null, "找桩-充电只用看这里", "对每一个场站实地勘察，提供全景预览，并告诉你用什么app最便宜", SHARESCENE.WX_SCENE_SESSION);
                break;
        }
    }


    /**
     * 格式化出生年
     *
     * @param year 年
     */
    private String formatBirthYear(int year) {
        // Years up to 1920 are shown as-is. Later years show their decade digit followed by "0后":
        // 1995 gives 199 % 10 = 9, so "90后", and 2003 gives 200 % 10 = 0, so "00后".
        if (year <= 1920) {
            return String.valueOf(year);
        }
        return ((year / 10) % 10) + "0后";
    }

    /**
     * 显示已登录状态
     *
     * @param userInfo 用户信息
     */
    private void showLoggedIn(UserInfoBean userInfo) {
        // Zero and negative counts both display as "0".
        if (userInfo.getUserCouponCount() > 0) {
            binding.tvCouponCount.setText(String.valueOf(userInfo.getUserCouponCount()));
        } else {
            binding.tvCouponCount.setText("0");
        }
        // Rebinds row 0, which is the charge row when it is present.
        adapter.notifyItemChanged(0);
        // 切换显示控件
        binding.tvLogin.setVisibility(View.GONE);
        binding.tvUserName.setVisibility(View.VISIBLE);
        // 头像
        if (TextUtils.isEmpty(userInfo.getPortrait())) {
            // With no portrait, sex 2 gets the woman's default image and every other value gets
            // the man's.
            if (userInfo.getSex() == 2) {
                binding.ivHeader.setImageResource(R.mipmap.ic_header_login_woman);
            } else {
                binding.ivHeader.setImageResource(R.mipmap.ic_header_login_man);
            }
        } else {
            ImageLoaderHelper.getInstance().loadCenterCrop(userInfo.getPortrait(), binding.ivHeader);
        }
        // 昵称
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            binding.tvUserName.setText(String.format("用户_%s", userInfo.getId()));
        } else {
            binding.tvUserName.setText(userInfo.getNickName());
        }
        // 性别、年龄
        if (userInfo.getSex() <= 0 && TextUtils.isEmpty(userInfo.getBirthday())) {
            // The "not set" tip replaces the info row only when neither a positive sex nor a
            // birthday is present.
            binding.tvUserNotSetInfoTip.setVisibility(View.VISIBLE);
            binding.llInfoRoot.setVisibility(View.GONE);
        } else {
            binding.tvUserNotSetInfoTip.setVisibility(View.GONE);
            binding.llInfoRoot.setVisibility(View.VISIBLE);
            // 性别
            if (userInfo.getSex() > 0) {
                binding.tvSex.setVisibility(View.VISIBLE);
                // Sex 1 shows 男; any other positive value shows 女.
                binding.tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
            } else {
                binding.tvSex.setVisibility(View.GONE);
            }
            // 年龄
            if (TextUtils.isEmpty(userInfo.getBirthday())) {
                binding.tvAag.setVisibility(View.GONE);
                // The sex label keeps its 15dp right padding only when the age label follows it.
                binding.tvSex.setPadding(0, 0, 0, 0);
            } else {
                binding.tvAag.setVisibility(View.VISIBLE);
                binding.tvSex.setPadding(0, 0, SizeUtils.dp2px(15f), 0);
                // The first four characters are taken as the year; for example, "1995-03-01" gives
                // 1995, shown as "90后". Shorter strings are shown unchanged.
                if (userInfo.getBirthday().length() >= 4) {
                    binding.tvAag.setText(formatBirthYear(Integer.parseInt(userInfo.getBirthday().substring(0, 4))));
                } else {
                    binding.tvAag.setText(userInfo.getBirthday());
                }
            }
        }
    }

    /**
     * 显示未登录状态
     */
    private void showNotLoggedIn() {
        // 优惠券
        binding.tvCouponCount.setText("0");
        // 头像
        binding.ivHeader.setImageResource(R.mipmap.ic_header_not_login);
        // 昵称|status
        binding.tvLogin.setVisibility(View.VISIBLE);
        // The logged-out look leaves only the login prompt, hiding the name, the not-set tip and
        // the info row.
        binding.tvUserName.setVisibility(View.GONE);
        binding.tvUserNotSetInfoTip.setVisibility(View.GONE);
        binding.llInfoRoot.setVisibility(View.GONE);
    }


    @Override
    protected void onPageEnter(boolean isFirstEnter) {
        super.onPageEnter(isFirstEnter);
        // The message badge shows the number of stored notifications, or 0 when there are none.
        List<NotificationMessageBean> notificationMessageBeans = NotificationDataHelper.getNotificationMessages();
        if (notificationMessageBeans==null){
            binding.tvMessageCount.setText("0");
        }else {
            binding.tvMessageCount.setText(String.valueOf(notificationMessageBeans.size()));
        }
        // 读取登录状态，判断显示
        if (LoginHelper.getInstance().isLoggedIn()) {
            // Cached state is shown immediately; presenter.loadUserInfo may then update it through
            // showUserInfo.
            showLoggedIn(LoginHelper.getInstance().getUserInfo());
        } else {
            showNotLoggedIn();
        }
        // Skipped while a login check is pending, because that check's user-info callback calls
        // showUserInfo itself.
        if (!loginInProgress){
            // 更新用户信息
            presenter.loadUserInfo();
        }
        // Page-view tracking starts here and ends in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        fetchRecentBuyInfo();
    }

    /**
     * 创建 Presenter
     *
     * @return 创建的 Presenter 实例
     */
    @Override
    protected MineFragmentContract.Presenter createPresenter() {
        return new MineFragmentPresenter();
    }

    /**
     * 显示优惠券消息数量
     *
     * @param count 数量
     */
    @Override
    public void showCouponCount(int count) {
        // 更新文字
        binding.tvCouponCount.setText(String.valueOf(count));
    }


    /**
     * 显示用户个人信息
     *
     * @param userInfo 用户个人信息
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // A non-null result is cached in LoginHelper and displayed according to its own login
        // flag. A null result is treated as a load failure, so the cached login state decides what
        // is shown.
        if (userInfo != null) {
            this.userInfo = userInfo;
            // 保存个人信息
            LoginHelper.getInstance().saveUserInfo(userInfo);
            // 显示登录状态
            if (userInfo._isLogin()) {
                // Only a logged-in result refreshes the charge row.
                fetchRecentBuyInfo();
                // 刷新UI
                showLoggedIn(userInfo);
            } else {
                // 未登录
                // 取消登录状态
                showNotLoggedIn();
            }
        } else {
            // 加载异常
            if (LoginHelper.getInstance().isLoggedIn()) {
                // 展示本地缓存
                showLoggedIn(LoginHelper.getInstance().getUserInfo());
            } else {
                showNotLoggedIn();
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view 事件控件
     */
    @OnClick({R.id.ivHeader, R.id.llInfoContent, R.id.llMyMessage, R.id.llMyCoupon})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The header and info area start the account flow and the coupon block starts the coupon
        // flow, both through startLogin. Messages open directly, without a login check.
        switch (view.getId()) {
            case R.id.ivHeader:
            case R.id.llInfoContent:
                // 跳转个人信息页面
                startLogin(false);
                break;
            case R.id.llMyCoupon:
                // 跳转优惠券页面
                startLogin(true);
                break;
            case R.id.llMyMessage:
                // 跳转我的消息
                navigateTo(MyMessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutUnRegisterEvent(Event.LoginOutUnRegisterEvent event) {
        showNotLoggedIn();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 集合
        adapter = new MineItemAdapter(new ArrayList<>(Arrays.asList(menuTitles)));
        // 根据登录、未登录状态显示
        if (LoginHelper.getInstance().isLoggedIn()) {
            // The adapter built just above wraps a resizable ArrayList copy, since Arrays.asList
            // alone cannot grow for the charge row. It must exist before showLoggedIn runs,
            // because showLoggedIn notifies it.
            showLoggedIn(LoginHelper.getInstance().getUserInfo());
        } else {
            showNotLoggedIn();
        }
        // 功能项list
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onMenuItemClick(adapter, view1, position);
        });
    }

    /**
     * 是否使用EventBus
     *
     * @return 是否使用 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * These public methods return Unit (null) so they can act as Kotlin function callbacks, and
     * each delegates to its private handler.
     */
    public Unit onLoginSuccessCallback(boolean isCouponNav) {
        // 进行页面跳转
        onLoginSuccess(isCouponNav);
        return null;
    }

    public Unit onWeChatOnlyCallback() {
        // 提示暂时只支持微信登录
        onWeChatOnlyLogin();
        return null;
    }

    public Unit onLoginCancelCallback() {
        // 重置登录状态
        onLoginCancelled();
        return null;
    }

    public Unit onLoginResultCallback(Boolean isOauthAuth, Boolean isLoginSuccess) {
        // 显示未登录状态并提示登录失败
        onLoginResult(isOauthAuth, isLoginSuccess);
        return null;
    }

    public Unit onUserInfoCallback(boolean isCouponNav, UserInfoBean userInfo) {
        // 显示用户信息，并跳转到绑定手机或优惠券页面
        onUserInfoLoaded(isCouponNav, userInfo);
        return null;
    }

    public Unit onCouponRecheckCallback() {
        // 重新检查优惠券
        onCouponRecheck();
        return null;
    }

    public Unit onReloginCallback(boolean isCouponNav, Boolean loggedIn) {
        // 重新登录后进行的操作
        onRelogin(isCouponNav, loggedIn);
        return null;
    }

    private static class MineItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MineItemAdapter(@org.jetbrains.annotations.Nullable List<String> data) {
            super(R.layout.item_mine_list, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            TextView tvEndText = helper.getView(R.id.tvEndText);
            // Items containing a colon split into a title and right-hand text; plain menu titles
            // get empty end text. For example, "特权充电:X" gives the title "特权充电" and the end text
            // "X".
            if (item.contains(":")) {
                tvTitle.setText(item.split(":")[0]);
                tvEndText.setText(item.split(":")[1]);
            } else {
                tvTitle.setText(item);
                tvEndText.setText("");
            }
        }
    }
}
