/*
 * Keeps the view passed to attachView in a public field. init does nothing unless a subclass
 * overrides it.
 */
package com.pelmelin.framework.base.mvp;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    public V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
