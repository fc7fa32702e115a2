/*
 * The androidx version of the loading-dialog transformer. While a subscription runs, a
 * DialogFragment is shown with showNow so that its dialog exists at once. Cancelling that dialog
 * disposes the subscription, and doFinally dismisses the fragment. Upstream runs on io and
 * delivers on the main thread, and the later subscribeOn runs the showing step on the main thread.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SupportFragmentDialogTransformer<T> implements ObservableTransformer<T, T> {
    private FragmentManager fragmentManager;
    /**
     * With the no-argument constructor both fields stay null, and the transformer only changes
     * threads.
     */
    private DialogFragment dialogFragment;

    public SupportFragmentDialogTransformer() {
    }

    public SupportFragmentDialogTransformer(FragmentManager fragmentManager, DialogFragment dialogFragment) {
        this.fragmentManager = fragmentManager;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The outer subscribeOn(mainThread) places the fragment transaction in doOnSubscribe on
        // the main thread. The inner subscribeOn(io) keeps the upstream work on io.
        return upstream.compose(new SchedulersIoMainTransformer<T>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (dialogFragment != null) {
                            // showNow() commits a transaction, so the fragment manager must not have
                            // saved its state yet.
                            dialogFragment.showNow(fragmentManager, "transformerLoadingDialog");
                            // the dialog only exists while the fragment is shown
                            if (dialogFragment.getDialog() != null) {
                                // getDialog() is checked after showNow(), so the dialog created
                                // by the synchronous commit gets the listener.
                                dialogFragment.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        // Checking isDisposed skips a second dispose when the
                                        // dialog is cancelled after the stream has already ended.
                                        if (!disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    }
                                });
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Whenever a fragment was supplied, it is dismissed for every completion,
                        // error or disposal, with no check that it is still shown.
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                    }
                });
    }
}
