/*
 * Stores the logged-in user as a JSON string in preferences under "user_info". saveUserInfo writes
 * it with Gson, and getUserInfo parses it again on every call, returning null when nothing is
 * stored or parsing fails. isLoggedIn is built on getUserInfo. The helper is a singleton created
 * on first access, and CallbackClearer removes the stored callback when its owner resumes after a
 * pause.
 */
package com.pelmelin.cdm.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.framework.common.Config;

import timber.log.Timber;

/**
 * 说明：登录信息辅助类
 * 包名： com.pelmelin.cdm.utils
 */
public class LoginHelper {
    /**
     * Visible within the package so that CallbackClearer can set it to null; read through
     * getCallback.
     */
    LoginDoCallBack callback;


    /**
     * The holder class is initialised only when getInstance first reads it, and the JVM
     * initialises a class once, so a single instance is created.
     */
    private static class SingleHoler {
        private static final LoginHelper instance = new LoginHelper();
    }

    private LoginHelper() {}

    public static LoginHelper getInstance() {
        return LoginHelper.SingleHoler.instance;
    }

    public UserInfoBean getUserInfo() {
        String userInfoStr = Config.getPreferences().getString("user_info", null);
        if (TextUtils.isEmpty(userInfoStr)) {
            return null;
        }
        try {
            return GsonUtil.getGson().fromJson(userInfoStr, UserInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public LoginDoCallBack getCallback() {
        return callback;
    }


    public boolean isLoggedIn() {
        UserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean == null) return false;
        return !TextUtils.isEmpty(userInfoBean.getPhone())
                && !TextUtils.isEmpty(userInfoBean.getOpenId());
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            // Null clears the stored user by writing an empty string, which getUserInfo then reads
            // as null.
            Config.getPreferences().putString("user_info", "");
        } else {
            String value = GsonUtil.getGson().toJson(userInfoBean);
            Timber.tag("用户信息").d("保存到本地的值为:%s", value);
            Config.getPreferences().putString("user_info", value);

        }
    }


    public interface LoginDoCallBack {
        void onFinish();
    }

    /**
     * paused is a one-element array used as a mutable flag. The first resume after a pause clears
     * the callback, unregisters this observer and resets the flag. A resume with no earlier pause
     * does nothing.
     */
    static class CallbackClearer implements LifecycleEventObserver {
        boolean[] paused;
        LifecycleOwner owner;
        LoginHelper helper;
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (paused[0]) {
                    helper.callback = null;
                    owner.getLifecycle().removeObserver(this);
                    paused[0] = false;
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                paused[0] = true;
            }
        }
    }
}
