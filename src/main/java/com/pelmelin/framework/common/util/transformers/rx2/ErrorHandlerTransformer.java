/*
 * Reports stream errors to the app-wide error listener on the main thread without consuming them,
 * so the error still reaches the subscriber. EmptyDataException and UpdateAppException pass
 * through without being reported.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.error.EmptyDataException;
import com.pelmelin.framework.common.error.ErrorHandlerManager;
import com.pelmelin.framework.common.error.UpdateAppException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ErrorHandlerTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    if (!(e instanceof EmptyDataException) && !(e instanceof UpdateAppException)) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // ErrorHandlerManager turns the throwable into the value that the listener
                        // from Config receives.
                        Config.getInstance().getErrorListener().onError(ErrorHandlerManager.getInstance().handleError(e));
                    }
                });
    }
}
