/*
 * Every Observer callback here is empty, so subclasses override only what they need. Errors are
 * ignored unless onError is overridden.
 */
package com.pelmelin.framework.common.compat.rx2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks are all optional.
 */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
