/*
 * Pairs a view and presenter for a paged list. loadActiveList takes a type and a page number, and
 * the view has two outcomes: a list of records or an empty state.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;

public interface ActiveListCommonFragmentContract {

    interface View extends IBaseView{
        void showActiveList(List<ActiveListBean.RecordsBean> records);
        void showEmptyView();
    }

    interface Presenter extends IBasePresenter<View>{
        void loadActiveList(int activeType,int currentPage);
    }
}
