/*
 * Shows a framework DialogFragment as a loading indicator for the life of a subscription. Work
 * runs on io and results arrive on the main thread. The fragment is shown when the subscription
 * starts and dismissed when the stream ends or is disposed, and cancelling its dialog disposes the
 * subscription. With the no-argument constructor both fields stay null, and only the thread change
 * is applied.
 */
package com.pelmelin.framework.common.util.transformers.rx2;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class FragmentDialogTransformer<T> implements ObservableTransformer<T, T> {
    private FragmentManager fragmentManager;
    /**
     * Used with fragmentManager: whenever this is non-null, show is called on that manager.
     */
    private DialogFragment dialogFragment;

    public FragmentDialogTransformer() {
    }

    public FragmentDialogTransformer(FragmentManager fragmentManager, DialogFragment dialogFragment) {
        this.fragmentManager = fragmentManager;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Because subscribeOn(mainThread) comes after doOnSubscribe, the fragment transaction in
        // doOnSubscribe runs on the main thread, while the upstream keeps the io scheduler from
        // the inner subscribeOn.
        return upstream.compose(new SchedulersIoMainTransformer<T>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (dialogFragment != null) {
                            dialogFragment.show(fragmentManager, "transformerLoadingDialog");
                            // show() only commits the transaction. Executing it here is what lets
                            // the cancel listener be attached in the same call.
                            fragmentManager.executePendingTransactions();
                            // the dialog only exists while the fragment is shown
                            if (dialogFragment.getDialog() != null) {
                                // the transaction has run, so the dialog created by show() is
                                // available here.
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
                        // Whenever a fragment was supplied, it is dismissed on completion, error
                        // and disposal alike, with no check that it is still shown.
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                    }
                });
    }
}
