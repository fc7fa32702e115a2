/*
 * LifecycleProvider backed by a BehaviorSubject that the caller supplies. Whoever pushes lifecycle
 * events into that subject drives the transformers handed out here. Subclasses supply the rest of
 * the provider methods.
 */
package com.pelmelin.framework.common.util.lifecycle.rx2;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class LifeCycleProviderProxy<T> implements LifecycleProvider<T> {
    protected BehaviorSubject<T> subject;

    public LifeCycleProviderProxy(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    @NonNull
    @Override
    public Observable<T> lifecycle() {
        return subject.hide();
    }

    @NonNull
    @Override
    public <T1> LifecycleTransformer<T1> bindUntilEvent(@NonNull T event) {
        // The transformer ends the bound stream once the subject emits the given event.
        return RxLifecycle.bindUntilEvent(subject, event);
    }

    public BehaviorSubject<T> getSubject() {
        return subject;
    }
}
