/*
 * Wraps a reply's code, payload and message, and turns the code into a success check or a
 * CodeException; setters return this so they can be chained.
 */
package com.pelmelin.cdm.api.resp;

import android.text.TextUtils;

import com.pelmelin.framework.common.error.CodeException;

/**
 * <p>
 * 用于存放服务端接口的返回数据：具有 code、data、message
 * </p>
 */
public class Resp<T> {

    public static final String CODE_200 = "200";
    public static final String CODE_0 = "0";
    private String code;
    private T data;
    /**
     * Two message fields are kept; getMessage prefers message and falls back to msg when message
     * is null or empty.
     */
    private String message;
    private String msg;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public CodeException getException() {
        // String.valueOf turns a null code into the text "null" rather than failing.
        return new CodeException(String.valueOf(code), getMessage());
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? msg : message;
    }

    public boolean isSuccess() {
        // Only the exact strings "0" and "200" count as success; calling equals on the constants
        // means a null code simply yields false.
        return CODE_0.equals(code) || CODE_200.equals(code);
    }

    public Resp<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public Resp<T> setData(T data) {
        this.data = data;
        return this;
    }

    public Resp<T> setMessage(String message) {
        this.message = message;
        return this;
    }


}
