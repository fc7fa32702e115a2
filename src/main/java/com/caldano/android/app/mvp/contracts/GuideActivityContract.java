/*
 * The view adds nothing. The presenter's single action is addImei with an AddImeiReq, and no
 * result callback is declared for the view.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.req.AddImeiReq;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface GuideActivityContract {

    interface View extends IBaseView {}

    interface Presenter extends IBasePresenter<View> {

        void addImei(AddImeiReq req);

    }
}
