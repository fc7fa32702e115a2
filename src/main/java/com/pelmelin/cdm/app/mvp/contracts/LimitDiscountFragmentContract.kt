package com.pelmelin.cdm.app.mvp.contracts

import com.pelmelin.cdm.api.resp.NearStationBean
import com.pelmelin.framework.base.mvp.IBasePresenter
import com.pelmelin.framework.base.mvp.IBaseView

interface LimitDiscountFragmentContract {

    interface View : IBaseView {

        fun showHotStationIds(ids: List<Int>?)

        fun showNearStation(nearStation: NearStationBean?)

        fun finishLoadMore(noMoreData:Boolean)

    }

    interface Presenter : IBasePresenter<View> {

        fun requestHotStationIds(longitude:String?,latitude:String?,areaCode: String?)

        /**
         * When showLoading is true the request shows the loading page; page selects the page to
         * fetch, and every location argument may be null.
         */
        fun requestLimitDiscount(showLoading:Boolean,longitude: String?, latitude:  String?, areaCode: String?,page:Int)
    }


}
