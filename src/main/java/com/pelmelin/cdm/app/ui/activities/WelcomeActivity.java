/*
 * Welcome screen that offers either register-login plus try-without-registering, or a single
 * start-new-version button, and then logs in through WeChat or goes straight to MainActivity. A
 * click sets authType and calls startWechatAuth. A WeChatAuthEvent then reaches onAuthEvent, and
 * the presenter answers with showWechatAuthResult and then showWechatLogin. Register and
 * new-version logins continue to phone binding, whose PhoneBindProcessEvent ends the flow.
 * authType and newUser carry state across these asynchronous steps, and every failure path ends in
 * goToMain.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.WelcomeActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.WelcomeActivityPresenter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityWelcomeBinding;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class WelcomeActivity extends BaseMvpActivity<WelcomeActivityContract.Presenter, ActivityWelcomeBinding> implements WelcomeActivityContract.View {


    /**
     * Chooses which button layout onCreate shows.
     */
    @AutoParam(key = "openNewVersion")
    private boolean openNewVersion;

    /**
     * Records which button started the flow; showWechatLogin picks the next screen by it.
     */
    public enum WECHAT_AUTH_TYPE {
        OPEN_NEW, REGISTER_LOGIN, NOT_REGISTER_USE,
    }

    /**
     * Each click overwrites it before auth starts; onAuthEvent forwards whatever value it holds
     * then.
     */
    private WECHAT_AUTH_TYPE authType = WECHAT_AUTH_TYPE.REGISTER_LOGIN;

    /**
     * Set in showWechatAuthResult. It is read later to decide whether new users see the coupon
     * guide toast.
     */
    private boolean newUser = false;


    /**
     * Runs on both button clicks before any branching. goToMain writes the same "versionCode" key
     * again.
     */
    private void saveVersionCode() {
        Config.getPreferences().putInt("versionCode", AppUtils.getAppVersionCode());
    }

    private void startWechatAuth() {
        // An auth request is sent only when AppUtils.isAppInstalled returns true for the WeChat package name;
        // otherwise the screen goes straight to main.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            WXHelper.Companion.sendAuthRequest(APPTYPE.WECHAT_AUTH_FROM.WELCOME);
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        Config.getPreferences().putInt("versionCode", AppUtils.getAppVersionCode());
        navigateTo(MainActivity.class);
        // Finishing removes the welcome screen from the back stack.
        finish();
    }

    private void onRegisterClick(View view) {
        saveVersionCode();
        // 第一个按钮是注册
        authType = WECHAT_AUTH_TYPE.REGISTER_LOGIN;
        startWechatAuth();
    }

    private void onExperienceClick(View view) {
        saveVersionCode();
        // btnWelcomeEnd serves two layouts. When the start button is visible this is the normal
        // layout, so it means NOT_REGISTER_USE; when hidden, openNewVersion was set, so it means
        // OPEN_NEW.
        if (binding.btnWelcomeStart.getVisibility() == View.VISIBLE) {
            authType = WECHAT_AUTH_TYPE.NOT_REGISTER_USE;
        } else {
            authType = WECHAT_AUTH_TYPE.OPEN_NEW;
        }
        startWechatAuth();
    }

    public static Intent newIntent(Context ctx, boolean openNewVersion) {
        Intent intent = new Intent(ctx, WelcomeActivity.class);
        intent.putExtra("openNewVersion", openNewVersion);
        return intent;
    }

    private void bindClickListeners() {
        binding.btnWelcomeStart.setOnClickListener(v -> onRegisterClick(v));
        binding.btnWelcomeEnd.setOnClickListener(v -> onExperienceClick(v));
    }

    @Override
    protected WelcomeActivityContract.Presenter createPresenter() {
        return new WelcomeActivityPresenter();
    }

    @Override
    public void showWechatAuthResult(boolean newUser, WECHAT_AUTH_TYPE authType, boolean isSuccess) {
        // Stored before the login request so onPhoneBindProcessEvent can read it after the phone
        // step.
        this.newUser = newUser;
        Timber.tag("登录是否新用户").d(String.valueOf(newUser));
        EventBus.getDefault().postSticky(new Event.NewUserEvent(newUser));
        presenter.requestWechatLogin(newUser, authType, isSuccess);
    }

    @Override
    public void showWechatLogin(boolean newUser, WECHAT_AUTH_TYPE authType, boolean isSuccess) {
        // Register and new-version logins open phone binding without finishing, so this screen
        // stays alive to receive the bind event. Try-without-registering goes straight to main,
        // and a failed login always does.
        if (isSuccess) {
            switch (authType) {
                case REGISTER_LOGIN:
                case OPEN_NEW:
                    startActivity(SetPhoneActivity.createIntent(this, APPTYPE.BIND_PHONE_FROM.WELCOME_ACTIVITY));
                    break;
                case NOT_REGISTER_USE:
                    if (newUser) {
                        EventBus.getDefault().postSticky(new Event.AppDialogToastEvent(APPTYPE.APP_DIALOG_TOAST.COUPON_GUIDE_TO_LOGIN));
                    }
                    goToMain();
                    break;
            }
        } else {
            goToMain();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true asks the base activity to put this screen on the EventBus; the two
        // @Subscribe handlers depend on that.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthEvent(Event.WeChatAuthEvent event) {
        // Uses the authType set by the last click, together with the code from the event.
        if (event.isSuccess()) {
            presenter.requestWechatAuth(authType, event.getCode());
        } else {
            goToMain();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBindProcessEvent(Event.PhoneBindProcessEvent event) {
        // Ignores bind results that came from other screens.
        if (APPTYPE.BIND_PHONE_FROM.WELCOME_ACTIVITY != event.getFrom()) {
            return;
        }
        if (!event.isBindSuccess()) {
            //如果没有绑定手机号码，从欢迎页面去那种登陆也是跳转到主界面
            if (newUser) {
                //新用户显示提示
                EventBus.getDefault().postSticky(new Event.AppDialogToastEvent(APPTYPE.APP_DIALOG_TOAST.COUPON_GUIDE_TO_LOGIN));
            }
        }
        // Reached whether or not binding succeeded; only new users who did not bind get the coupon
        // guide toast first.
        goToMain();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the content view is set, so it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        if (openNewVersion) {
            // 显示按钮
            binding.btnWelcomeStart.setVisibility(View.GONE);
            binding.btnWelcomeEnd.setVisibility(View.VISIBLE);
            binding.btnWelcomeEnd.setText("开始新版本");
        } else {
            binding.btnWelcomeStart.setText("注册登陆");
            binding.btnWelcomeStart.setVisibility(View.VISIBLE);
            binding.btnWelcomeEnd.setText("免注册体验");
            binding.btnWelcomeEnd.setVisibility(View.VISIBLE);
        }
        // Listeners are bound after visibility is set, since onExperienceClick reads
        // btnWelcomeStart's visibility to pick its auth type.
        this.bindClickListeners();
    }
}
