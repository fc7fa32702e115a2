package com.pelmelin.framework.common.error;

/**
 * A request the server answered with a failure code.
 */
public class CodeException extends RuntimeException {

    private final String code;

    public CodeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
