package com.pelmelin.framework.base.mvp;

import com.pelmelin.framework.common.compat.rx2.ILifeCycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter may ask of its screen: lifecycle binding, and a loading page or dialog around a
 * request.
 */
public interface IBaseView extends ILifeCycleProvider {

    <T> LifecycleTransformer<T> bindUntilDestroy();

    /** Streams bound to a screen end when it is destroyed. */
    @Override
    default <T> ObservableTransformer<T, T> bindToLifecycle() {
        return bindUntilDestroy();
    }

    <S> ObservableTransformer<S, S> loadingTransformer();

    <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable);
}
