/*
 * Declares a view and presenter pair that add nothing beyond the base MVP view and presenter
 * interfaces.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface StationBannerDetailActivityContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }

}
