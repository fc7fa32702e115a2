package com.pelmelin.cdm.api;

import com.google.gson.JsonParseException;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.framework.common.error.CodeException;
import com.pelmelin.framework.common.error.ErrorHandlerManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * The message for a failed request. A Resp whose code is not a success arrives as a CodeException
 * and shows the server's message; CODE_LOGIN_INVALID also ends the login: the stored user is
 * cleared and the pages that show it are told, as on logging out.
 */
public class ApiErrorHandler implements ErrorHandlerManager.ErrorHandler {

    /**
     * The code of a Resp whose request needed a login that is missing or expired.
     */
    public static final String CODE_LOGIN_INVALID = "401";

    @Override
    public String handle(Throwable e) {
        if (e instanceof CodeException) {
            if (CODE_LOGIN_INVALID.equals(((CodeException) e).getCode())) {
                LoginHelper.getInstance().saveUserInfo(null);
                EventBus.getDefault().post(new Event.LoginOutUnRegisterEvent(true));
                return "登录已失效，请重新登录";
            }
            return e.getMessage() == null || e.getMessage().isEmpty() ? "请求失败" : e.getMessage();
        }
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return null;
    }
}
