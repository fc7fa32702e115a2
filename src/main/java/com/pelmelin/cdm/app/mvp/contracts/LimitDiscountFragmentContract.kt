package com.pelmelin.cdm.app.mvp.contracts

import com.pelmelin.cdm.api.resp.NearStationBean
import com.pelmelin.framework.base.mvp.IBasePresenter
import com.pelmelin.framework.base.mvp.IBaseView

interface LimitDiscountFragmentContract {

    interface View : IBaseView {

        fun showDiscountIds(ids: List<Int>?)

        fun showNearStation(nearStation: NearStationBean?)

        fun showLoading(really:Boolean)

    }

    interface Presenter : IBasePresenter<View> {

        fun loadNearStation(city:String?,cityCode:String?,areaCode: String?)

        /**
         * When reset is true the caller starts the list over; pageNum selects the page to fetch,
         * and every location argument may be null.
         */
        fun requestLimitDiscount(reset:Boolean,lat: String?, lng:  String?, areaCode: String?,pageNum:Int)
    }


}
