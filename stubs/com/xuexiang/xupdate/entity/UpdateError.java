// Stand-in for XUpdate's UpdateError (com.github.xuexiangjys:XUpdate, not on Maven Central): why an update check ended without an offer.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_SERVICE = 2001;
    public static final int CHECK_PARSE = 2003;
    public static final int CHECK_NO_NEW_VERSION = 2004;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
