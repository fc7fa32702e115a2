/*
 * Fetches one page of activity records from the API for a given activity type and area code, and
 * passes the records to a callback that the caller supplies. The request is run through a response
 * transformer and a scheduler transformer, and is bound to a view's lifecycle only when the static
 * view field is non-null. create() always passes null, so the unbound branch runs whenever
 * instances come only from create(). The nested enum maps the numeric type codes sent to the API
 * to their labels, and maps codes back to types.
 */
package com.pelmelin.cdm.api.common;

import androidx.annotation.NonNull;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.framework.base.mvp.IBaseView;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;
import java.util.List;

public class ActvieCommonRequest {
    public interface OnResult {
        void onResult(List<ActiveListBean.RecordsBean> recordsBeans);
    }

    /**
     * This field is static, so every instance shares it, and each construction overwrites it;
     * create() writes null into it on every call.
     */
    private static IBaseView baseView;

    private ActvieCommonRequest(IBaseView baseView) {
        this.baseView = baseView;
    }

    public static ActvieCommonRequest create() {
        return new ActvieCommonRequest(null);
    }

    /**
     * The page size is fixed at 10 and the enum's numeric code is sent as the type, so
     * loadActiveList(2, OFFLINE, area, cb) requests page 2, ten per page, with type 3.
     */
    public void loadActiveList(int page, ACTIVE_LIST_TYPE type, String areaCode, @NonNull final OnResult callback) {
        ApiHelper.getApi().findByType(page, 10, type.code, areaCode)
                .compose(ResponseTransformer.create())
                .compose(observable -> {
                    // bind to the view's lifecycle when a view is attached
                    if (baseView != null) {
                        return observable.compose(baseView.bindToLifecycle())
                                .compose(SchedulersIoMainTransformer.create());
                    } else {
                        return observable.compose(SchedulersIoMainTransformer.create());
                    }
                })
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<ActiveListBean>>(false) {
                    @Override
                    public void onSuccess(Resp<ActiveListBean> respContainer) {
                        super.onSuccess(respContainer);
                        // A null body or null records both become an empty list, so the callback
                        // never has to check for null on this path.
                        if (respContainer.getData() == null || respContainer.getData().getRecords() == null) {
                            callback.onResult(new ArrayList<>());
                        } else {
                            callback.onResult(respContainer.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is handled by the superclass first, then turned into an empty
                        // list, so the callback cannot tell a failed request from an empty page.
                        callback.onResult(new ArrayList<>());
                    }
                });
    }

    public enum ACTIVE_LIST_TYPE {
        NEW_USER(1, "新人福利"),
        DISCOUNT_PKG(2, "优惠包购买"),
        OFFLINE(3, "线下活动"),
        NEW_COUPON(4, "最新领劵"),
        OTHER(5, "其他");

        private int code;
        private String lable;

        ACTIVE_LIST_TYPE(int code, String lable) {
            this.code = code;
            this.lable = lable;
        }

        public int getCode() {
            return code;
        }

        public String getLable() {
            return lable;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        /**
         * Linear scan over the constants; an unknown code such as 9 returns OTHER (code 5) instead
         * of null. Because setCode changes a shared enum constant, any call to it changes both
         * this lookup and the code sent by loadActiveList for all callers.
         */
        public static ACTIVE_LIST_TYPE findTypeByCode(int code) {
            for (ACTIVE_LIST_TYPE type : ACTIVE_LIST_TYPE.values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return ACTIVE_LIST_TYPE.OTHER;
        }

    }
}
