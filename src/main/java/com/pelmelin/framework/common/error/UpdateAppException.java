package com.pelmelin.framework.common.error;

/**
 * The server asks for a newer app version; the update check handles it, not the error pages.
 */
public class UpdateAppException extends RuntimeException {

    public UpdateAppException(String message) {
        super(message);
    }
}
