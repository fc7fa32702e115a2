package com.pelmelin.framework.common.error;

/**
 * A request succeeded with no data to show.
 */
public class EmptyDataException extends RuntimeException {

    public EmptyDataException() {
        super("empty data");
    }
}
