/*
 * Shows a Dialog while an observable runs. Upstream work runs on the io scheduler and items arrive
 * on the main thread. The dialog is shown when the subscription starts and dismissed when the
 * stream completes, fails or is disposed. Cancelling the dialog disposes the subscription.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import android.app.Dialog;
import android.content.DialogInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class DialogTransformer<T> implements ObservableTransformer<T, T> {
    /**
     * When this is null, the transformer only changes threads.
     */
    private Dialog dialog;

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The later subscribeOn(mainThread) runs the subscription, and so dialog.show, on the main
        // thread. The inner subscribeOn(io) still places the upstream on io, because the
        // subscribeOn nearest the source decides where it runs.
        return upstream.compose(new SchedulersIoMainTransformer<T>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (dialog != null) {
                            dialog.show();
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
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
                        // doFinally runs on completion, error or disposal, and the isShowing check
                        // skips a dialog that is already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
