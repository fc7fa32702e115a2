package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Home tab contract linking refresh availability and state.
 */
public interface StationHomeFragmentContract {
    interface View extends IBaseView{
        /**
         * Both flags go together so enabling and spinning stay in step.
         */
        void showRefreshState(boolean enabled, boolean isRefreshing);
    }

    interface Presenter extends IBasePresenter<StationHomeFragmentContract.View> {
        void setRefreshing(boolean enabled);
    }
}
