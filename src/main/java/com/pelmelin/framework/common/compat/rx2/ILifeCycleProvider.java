/*
 * Supplies a transformer that ties an Observable to its owner's lifecycle. IBaseView gives a
 * default that also switches threads.
 */
package com.pelmelin.framework.common.compat.rx2;

import io.reactivex.ObservableTransformer;

public interface ILifeCycleProvider {

    <T> ObservableTransformer<T, T> bindToLifecycle();
}
