/*
 * Checks for an app update and answers the view with showSystemUpdateDialog, passing either an
 * UpdateModel or null. The update comes from the first item of getUpdateListByType, whose
 * constantName holds JSON that Gson turns into an UpdateModel.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import android.text.TextUtils;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UpdateListModel;
import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.SystemSettingActivityContract;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class SystemSettingActivityPresenter extends BasePresenter<SystemSettingActivityContract.View> implements SystemSettingActivityContract.Presenter {
    @Override
    public void checkSystemUpdate() {
        ApiHelper.getApi().getUpdateListByType()
                .compose(ResponseTransformer.<List<UpdateListModel>>create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.<Resp<List<UpdateListModel>>>create())
                .subscribe(new RespObserver<Resp<List<UpdateListModel>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<UpdateListModel>> listResp) {
                        super.onSuccess(listResp);
                        // A null or empty list means there is no update info, and this is reported
                        // as null.
                        if(listResp.getData() != null
                            && !listResp.getData().isEmpty()){
                            // Only the first entry is read, and any further entries are ignored.
                            String constantName = listResp.getData().get(0).getConstantName();
                            if(!TextUtils.isEmpty(constantName)){
                                try{
                                    // The view call sits inside the try. A parse failure ends in
                                    // the catch with null. An exception thrown by
                                    // showSystemUpdateDialog itself also lands there, which leads
                                    // to a second call with null.
                                    UpdateModel updateModel = GsonUtil.getGson().fromJson(constantName, UpdateModel.class);
                                    view.showSystemUpdateDialog(updateModel);
                                }catch(Exception e){
                                    view.showSystemUpdateDialog(null);
                                }

                            }else{
                                // An empty or null constantName is also reported as null.
                                view.showSystemUpdateDialog(null);
                            }
                        }else{
                            view.showSystemUpdateDialog(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request errors also give null, the same answer as having no update data.
                        view.showSystemUpdateDialog(null);
                    }
                });
    }
}
