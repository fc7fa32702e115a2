/*
 * All state is static and holds one login at a time. startLogin stores the caller's owner and
 * callbacks, registers with EventBus and watches the owner's lifecycle, and clear drops all of it.
 * Each end of the flow copies the callback it needs into a local, calls clear, then calls the
 * callback, so the callback runs after the helper is reset. A second startLogin before the first
 * ends calls clear, so the earlier caller's callbacks are never called. Destroying the owner ends
 * the flow the same way.
 */
package com.pelmelin.cdm.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 说明：登录状态辅助类
 * The WeChat login gate. A logged-in user's action runs at once; otherwise WeChat auth starts, and
 * its WeChatAuthEvent is carried through weChatLogin and findUserInfo to the caller's callbacks.
 * The phone binding screens end the flow through getHandler(): message 20 bound, 19 not bound.
 */
public class LoginStatusHelper {

    /**
     * Two names for one object; the EventBus registration uses INSTANCE.
     */
    public static final LoginStatusHelper INSTANCE = new LoginStatusHelper();
    public static final LoginStatusHelper instance = INSTANCE;

    private static final int MSG_BIND_CANCELLED = 19;
    private static final int MSG_BIND_SUCCESS = 20;

    /**
     * Bound to the main looper. startLogin reposts onto it, and the binding screens send their
     * results to it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper(), LoginStatusHelper::handleMessage);

    /**
     * Set only while a login is open, so the owner's ON_DESTROY can end it; clear sets it back to
     * null.
     */
    private static LifecycleOwner owner;
    private static Function0<Unit> onAuthFailed;
    private static Function2<Boolean, Boolean, Unit> onLoginResult;
    private static Function1<UserInfoBean, Unit> onUserInfo;
    private static Function1<Boolean, Unit> onPhoneBound;

    /**
     * When the owner is destroyed mid-login, clear drops the callbacks, so none of them runs for a
     * destroyed screen.
     */
    private static final LifecycleEventObserver ownerObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            clear();
        }
    };

    private LoginStatusHelper() {
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Passes its arguments to startLogin unchanged and in the same order.
     */
    public static void checkLogin(LifecycleOwner owner,
                                  Function0<Unit> onLoggedIn,
                                  Function0<Unit> onWeChatOnly,
                                  Function0<Unit> onAuthFailed,
                                  Function2<Boolean, Boolean, Unit> onLoginResult,
                                  Function1<UserInfoBean, Unit> onUserInfo,
                                  Function1<Boolean, Unit> onPhoneBound) {
        startLogin(owner, onLoggedIn, onWeChatOnly, onAuthFailed, onLoginResult, onUserInfo, onPhoneBound);
    }

    /**
     * onLoginResult gets (auth passed, login succeeded); after a successful login onUserInfo gets
     * the stored user (null when it could not be read), and onPhoneBound the phone binding's end.
     */
    public static void startLogin(LifecycleOwner owner,
                                  Function0<Unit> onLoggedIn,
                                  Function0<Unit> onWeChatOnly,
                                  Function0<Unit> onAuthFailed,
                                  Function2<Boolean, Boolean, Unit> onLoginResult,
                                  Function1<UserInfoBean, Unit> onUserInfo,
                                  Function1<Boolean, Unit> onPhoneBound) {
        // A WebView's JavaScript bridge calls in on its own thread: the work and callbacks run on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters with the same arguments once on the main thread, where the checks below
            // run.
            handler.post(() -> startLogin(owner, onLoggedIn, onWeChatOnly, onAuthFailed, onLoginResult, onUserInfo, onPhoneBound));
            return;
        }
        if (LoginHelper.getInstance().isLoggedIn()) {
            onLoggedIn.invoke();
            return;
        }
        // Drops any earlier flow's callbacks and registrations before a new one starts.
        clear();
        // If WeChat is not installed or the auth request cannot be sent, the caller is told at
        // once and nothing is stored.
        if (!AppUtils.isAppInstalled("com.tencent.mm")
                || !WXHelper.Companion.sendAuthRequest(APPTYPE.WECHAT_AUTH_FROM.COMMON)) {
            onWeChatOnly.invoke();
            return;
        }
        // Stored only after the request went out, so the event handler finds them.
        LoginStatusHelper.owner = owner;
        LoginStatusHelper.onAuthFailed = onAuthFailed;
        LoginStatusHelper.onLoginResult = onLoginResult;
        LoginStatusHelper.onUserInfo = onUserInfo;
        LoginStatusHelper.onPhoneBound = onPhoneBound;
        owner.getLifecycle().addObserver(ownerObserver);
        // Registered last. onWeChatAuthEvent unregisters on the first event it gets, so each start
        // handles one auth answer.
        EventBus.getDefault().register(INSTANCE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatAuthEvent(Event.WeChatAuthEvent event) {
        // Unregisters before anything else, so a late or repeated auth event reaches no stale
        // callbacks.
        EventBus.getDefault().unregister(this);
        // Null means the flow was cleared, e.g. when the owner was destroyed, so the event is
        // dropped.
        if (onLoginResult == null) {
            return;
        }
        if (!event.isSuccess()) {
            // Read before clear, since clear sets the field to null.
            Function0<Unit> failed = onAuthFailed;
            clear();
            failed.invoke();
            return;
        }
        // Sends the auth code to weChatLogin; only a Resp that ResponseTransformer let through
        // reaches onSuccess.
        ApiHelper.getApi().weChatLogin(event.getCode())
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Boolean>>() {
                    @Override
                    public void onSuccess(Resp<Boolean> resp) {
                        super.onSuccess(resp);
                        if (onLoginResult != null) {
                            // (true, true) means auth passed and the login succeeded; the flow
                            // stays open for findUserInfo.
                            onLoginResult.invoke(true, true);
                        }
                        findUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super shows the error message, then the caller gets (true, false) after
                        // the reset.
                        super.onError(e);
                        Function2<Boolean, Boolean, Unit> result = onLoginResult;
                        clear();
                        if (result != null) {
                            result.invoke(true, false);
                        }
                    }
                });
    }

    private static void findUserInfo() {
        ApiHelper.getApi().findUserInfo()
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<UserInfoBean>>(false) {
                    @Override
                    public void onSuccess(Resp<UserInfoBean> resp) {
                        super.onSuccess(resp);
                        // Saved before the callback, so a caller reading LoginHelper in onUserInfo
                        // sees the new user.
                        LoginHelper.getInstance().saveUserInfo(resp.getData());
                        userInfoLoaded(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        userInfoLoaded(null);
                    }
                });
    }

    private static void userInfoLoaded(UserInfoBean userInfo) {
        Function1<UserInfoBean, Unit> loaded = onUserInfo;
        // Only a user who still has to bind a phone keeps the flow open for the binding screens.
        if (userInfo == null || !TextUtils.isEmpty(userInfo.getPhone())) {
            // For example, a user whose phone is set ends the flow here, while one with an empty
            // phone keeps onPhoneBound for the binding screens.
            clear();
        }
        if (loaded != null) {
            loaded.invoke(userInfo);
        }
    }

    private static boolean handleMessage(Message msg) {
        Function1<Boolean, Unit> bound = onPhoneBound;
        // Other message codes return false, so the Handler leaves them unhandled and the flow
        // stays open.
        if (msg.what != MSG_BIND_SUCCESS && msg.what != MSG_BIND_CANCELLED) {
            return false;
        }
        // The reset comes first, so a second bind message finds onPhoneBound null and calls
        // nothing.
        clear();
        if (bound != null) {
            bound.invoke(msg.what == MSG_BIND_SUCCESS);
        }
        return true;
    }

    private static void clear() {
        // Stops watching the owner, so its later ON_DESTROY no longer calls clear.
        if (owner != null) {
            owner.getLifecycle().removeObserver(ownerObserver);
        }
        // Checked first, since clear also runs when nothing is registered.
        if (EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().unregister(INSTANCE);
        }
        owner = null;
        onAuthFailed = null;
        onLoginResult = null;
        onUserInfo = null;
        onPhoneBound = null;
    }
}
