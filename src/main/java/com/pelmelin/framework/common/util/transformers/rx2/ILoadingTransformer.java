/*
 * Drives a LoadSir LoadService through a request. It shows the progress layout on subscription; on
 * failure it shows the network, empty or error layout; and when the stream ends it shows the
 * success layout if progress is still shown. Upstream can be bound to a lifecycle, runs on io and
 * delivers on the main thread. The progress and error layouts are therefore switched on the main
 * thread.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import com.blankj.utilcode.util.NetworkUtils;
import com.kingja.loadsir.core.LoadService;
import com.pelmelin.framework.common.compat.rx2.ILifeCycleProvider;
import com.pelmelin.framework.common.error.EmptyDataException;
import com.pelmelin.framework.common.error.UpdateAppException;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ErrorCallback;
import com.pelmelin.framework.common.util.paging.callback.NetworkCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ILoadingTransformer<T> implements ObservableTransformer<T, T> {
    private LoadService loadService;
    private ILifeCycleProvider lifeCycleProvider;

    public ILoadingTransformer(LoadService loadService, ILifeCycleProvider lifeCycleProvider) {
        this.loadService = loadService;
        this.lifeCycleProvider = lifeCycleProvider;
    }

    private void showProgress(Disposable disposable) throws Exception {
        if (loadService != null) {
            // Needs ProgressLoadingCallback to be registered with the LoadSir behind this service,
            // as LoadSirHelper.createBuilder does.
            loadService.showCallback(ProgressLoadingCallback.class);
        }
    }

    private void showErrorState(Throwable throwable) throws Exception {
        // An UpdateAppException changes no layout and is not printed.
        if (throwable instanceof UpdateAppException) {
            return;
        }
        if (throwable != null) {
            throwable.printStackTrace();
        }
        if (loadService == null) {
            return;
        }

        // Connectivity is checked first, so with no network even an EmptyDataException shows the
        // network layout rather than the empty one.
        if(!NetworkUtils.isConnected()){
            loadService.showCallback(NetworkCallback.class);
        }else if (throwable instanceof EmptyDataException) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    private void showSuccessIfLoading() throws Exception {
        // After an error the current callback is the error layout, so nothing changes here. After
        // success, or disposal while still loading, progress is replaced by the content.
        if (loadService != null && loadService.getCurrentCallback() == ProgressLoadingCallback.class) {
            loadService.showSuccess();
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {

        Observable<T> lifeCycleSource = lifeCycleProvider != null ? upstream.compose(lifeCycleProvider.bindToLifecycle())
                : upstream;

        // doOnError sits after the main-thread observeOn, so showErrorState runs on the main
        // thread. doFinally runs last, after the error layout has been chosen.
        return lifeCycleSource
                .compose(new SchedulersIoMainTransformer<T>())
                .doOnSubscribe(disposable -> showProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> showErrorState(e))
                .doFinally(() -> showSuccessIfLoading());
    }
}
