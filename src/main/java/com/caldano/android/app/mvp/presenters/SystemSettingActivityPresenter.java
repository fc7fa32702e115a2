/*
 * Checks for an app update by fetching the update list and parsing the first entry's constant name
 * as a JSON UpdateModel. Every outcome ends in exactly one showUpdateDialog call: the parsed model
 * on success, or null when the request fails, the list is null or empty, the string is empty, or
 * parsing throws. The view must therefore accept null as a result.
 */
package com.caldano.android.app.mvp.presenters;

import android.text.TextUtils;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.UpdateListModel;
import com.caldano.android.api.resp.UpdateModel;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.SystemSettingActivityContract;
import com.caldano.android.utils.GsonUtil;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class SystemSettingActivityPresenter extends BasePresenter<SystemSettingActivityContract.View> implements SystemSettingActivityContract.Presenter {

    @Override
    public void checkUpdate() {
        ApiHelper.getCommonApi().getUpdateList()
                .compose(ResponseTransformer.create())
                .compose(view.bindLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<UpdateListModel>>>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showUpdateDialog(null);
                    }

                    @Override
                    public void onSuccess(Resp<List<UpdateListModel>> respResp) {
                        super.onSuccess(respResp);
                        if (respResp.getData() != null && respResp.getData().size() > 0) {
                            // Only index 0 is read; with three entries the other two are ignored.
                            // Its constant name field is expected to hold the version data as a
                            // JSON string.
                            String latestVersionJsonStr = respResp.getData().get(0).getConstantName();
                            if (!TextUtils.isEmpty(latestVersionJsonStr)) {
                                try {
                                    UpdateModel updateModel = GsonUtil.getGson().fromJson(latestVersionJsonStr, UpdateModel.class);
                                    view.showUpdateDialog(updateModel);
                                    // Returning right after the dialog is shown keeps this the
                                    // only path that passes a non-null model.
                                    return;
                                } catch (Exception e) {
                                    // Any exception from parsing, such as malformed JSON, falls
                                    // back to a null model instead of reaching the observer's
                                    // onError.
                                    view.showUpdateDialog(null);
                                }
                            } else {
                                view.showUpdateDialog(null);
                            }
                        } else {
                            view.showUpdateDialog(null);
                        }
                    }
                });
    }
}
