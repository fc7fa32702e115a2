/*
 * Subscribes the upstream on the io scheduler and delivers its items on the Android main thread.
 * create() infers T, so callers can write compose(SchedulersIoMainTransformer.create()).
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulersIoMainTransformer<T> implements ObservableTransformer<T, T> {

    public static <T> SchedulersIoMainTransformer<T> create() {
        return new SchedulersIoMainTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
