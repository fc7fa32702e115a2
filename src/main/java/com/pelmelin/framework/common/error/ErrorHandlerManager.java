package com.pelmelin.framework.common.error;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns an error into the message the user sees: the registered handlers are asked in order, the
 * first that knows the error gives its message.
 */
public class ErrorHandlerManager {

    public interface ErrorHandler {
        /** The message for this error, or null when this handler does not know it. */
        String handle(Throwable e);
    }

    private static final ErrorHandlerManager INSTANCE = new ErrorHandlerManager();

    private final List<ErrorHandler> handlers = new CopyOnWriteArrayList<>();

    public static ErrorHandlerManager getInstance() {
        return INSTANCE;
    }

    public void addHandler(ErrorHandler handler) {
        handlers.add(handler);
    }

    public String handleError(Throwable e) {
        for (ErrorHandler handler : handlers) {
            String message = handler.handle(e);
            if (message != null) {
                return message;
            }
        }
        return e == null ? null : e.getMessage();
    }
}
