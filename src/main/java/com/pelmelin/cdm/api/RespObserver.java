package com.pelmelin.cdm.api;

import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.error.ErrorHandlerManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one server response (a Resp that ResponseTransformer let through) in onSuccess; an error
 * goes to onError, which shows the registered handlers' message unless the constructor turned the
 * toast off.
 */
public class RespObserver<T> implements Observer<T> {

    private final boolean showErrorToast;

    public RespObserver() {
        this(true);
    }

    public RespObserver(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        String message = ErrorHandlerManager.getInstance().handleError(e);
        if (showErrorToast) {
            Config.getInstance().getErrorListener().onError(message);
        }
    }

    @Override
    public void onComplete() {
    }
}
