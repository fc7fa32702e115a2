/*
 * Pairs a view that shows one activity detail bean with a presenter that fetches that detail by
 * event id and, separately, submits a create-host request.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.req.CreateHostReq;
import com.pelmelin.cdm.api.resp.CommonActiveDetailBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface CommonActiveDetailActivityContract {
    interface View extends IBaseView{
        void showActiveDetail(CommonActiveDetailBean detail);
    }

    interface Presenter extends IBasePresenter<CommonActiveDetailActivityContract.View> {
        void requestActiveDetail(String eventId);

        void createHost(CreateHostReq createHostReq);
    }
}
