/*
 * Does the same work as the other dialog transformers, but for the app's IDialog type and with
 * optional lifecycle binding. If a provider is given, upstream is first composed with its
 * bindToLifecycle transformer and then moved to io with delivery on the main thread. The dialog is
 * shown at subscription, cancelling it disposes the subscription, and doFinally dismisses it if it
 * is still showing.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import com.pelmelin.framework.common.compat.rx2.ILifeCycleProvider;
import com.pelmelin.framework.common.ui.dialog.OnCancelListener;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class IDialogTransformer<T> implements ObservableTransformer<T, T> {
    private IDialog dialog;
    /**
     * May be null, in which case no lifecycle binding is applied.
     */
    private ILifeCycleProvider lifeCycleProvider;

    public IDialogTransformer(IDialog customAlertDialogFragment, ILifeCycleProvider lifeCycleProvider) {
        dialog = customAlertDialogFragment;
        this.lifeCycleProvider = lifeCycleProvider;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {

        // The provider's transformer is applied to the raw upstream, before the scheduling and
        // dialog operators are added.
        Observable<T> lifeCycleSource = lifeCycleProvider != null ? upstream.compose(lifeCycleProvider.bindToLifecycle())
        : upstream;

        return lifeCycleSource
                .compose(new SchedulersIoMainTransformer<T>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (dialog != null) {
                            // The dialog is shown before its cancel listener is set, and both
                            // happen on the main thread because of the later
                            // subscribeOn(mainThread).
                            dialog.show();
                            dialog.setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Checking isDisposed skips a second dispose when the dialog
                                    // is cancelled after the stream has already ended.
                                    if (!disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                }
                            });
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally covers completion, error and disposal, and isShowing skips a
                        // dialog that is already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
