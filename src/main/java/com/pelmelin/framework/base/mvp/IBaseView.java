package com.pelmelin.framework.base.mvp;

import com.pelmelin.framework.common.compat.rx2.ILifeCycleProvider;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter may ask of its screen: lifecycle binding, and a loading page or dialog around a
 * request.
 */
public interface IBaseView extends ILifeCycleProvider {

    <T> LifecycleTransformer<T> bindUntilDestroy();

    /** A request bound to a screen runs on the io threads, answers on the main thread and ends when the screen is destroyed. */
    @Override
    default <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.compose(new SchedulersIoMainTransformer<T>()).compose(bindUntilDestroy());
    }

    <S> ObservableTransformer<S, S> loadingTransformer();

    <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable);
}
