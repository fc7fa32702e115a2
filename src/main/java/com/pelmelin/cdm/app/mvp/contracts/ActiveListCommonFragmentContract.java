package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

/**
 * List screen contract shared by several active tabs; the type argument distinguishes them.
 */
public interface ActiveListCommonFragmentContract {
    interface View extends IBaseView{
        void showActiveList(List<ActiveListBean.RecordsBean> records);
        /**
         * Called after a load ends so the pull-to-refresh indicator stops even when no records
         * arrive.
         */
        void finishRefreshing();
    }

    interface Presenter extends IBasePresenter<ActiveListCommonFragmentContract.View> {
        void requestActiveList(int page, int type, String areaCode);
    }
}
