/*
 * Checks whether a newer app version is offered and asks the view to show an update dialog. The
 * server returns a list whose first entry carries, in its constantName field, JSON text that Gson
 * parses into an UpdateModel. The dialog appears only when that model's update status is non-zero
 * and its version code is above the installed one.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UpdateListModel;
import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MainActivityContract;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class MainActivityPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    @Override
    public void checkAppUpdate() {
        ApiHelper.getApi().getUpdateListByType()
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<UpdateListModel>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<UpdateListModel>> resp) {
                        super.onSuccess(resp);
                        if (resp.getData() != null && !resp.getData().isEmpty()) {
                            // Only the first list entry is read, and any later entries are
                            // ignored.
                            String constantName = resp.getData().get(0).getConstantName();
                            // A null or empty string is skipped before any parsing is attempted.
                            if (!TextUtils.isEmpty(constantName)) {
                                try {
                                    UpdateModel model = GsonUtil.getGson().fromJson(constantName, UpdateModel.class);
                                    // Worked example: with installed version code 12, a model with
                                    // status 1 and version code 13 shows the dialog. Status 0, or
                                    // a version code of 12 or lower, shows nothing.
                                    if (model.getUpdateStatus() != 0 && AppUtils.getAppVersionCode() < model.getVersionCode()) {
                                        view.showUpdateDialog(model);
                                    }
                                } catch (Exception e) {
                                    // a malformed update config is ignored
                                }
                            }
                        }
                    }
                });
    }
}
