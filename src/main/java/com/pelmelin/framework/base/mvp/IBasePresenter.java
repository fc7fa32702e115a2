package com.pelmelin.framework.base.mvp;

public interface IBasePresenter<V> {

    void attachView(V view);

    /** Called once the view is ready. */
    void init();
}
