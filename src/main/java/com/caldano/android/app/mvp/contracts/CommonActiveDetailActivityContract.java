/*
 * Presenter loads one detail record by a string id and passes it to showActiveDetail. createHost
 * sends a CreateHostReq, and this contract declares no matching view callback for its result.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.CommonActiveDetailBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface CommonActiveDetailActivityContract {

    interface View extends IBaseView{
        void showActiveDetail(CommonActiveDetailBean bean);
    }

    interface Presenter extends IBasePresenter<View>{
        void loadActiveDetail(String commonActiveId);
        void createHost(CreateHostReq createHostReq);
    }
}
