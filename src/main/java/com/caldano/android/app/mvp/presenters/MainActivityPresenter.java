package com.caldano.android.app.mvp.presenters;

import android.text.TextUtils;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.UpdateListModel;
import com.caldano.android.api.resp.UpdateModel;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.MainActivityContract;
import com.caldano.android.utils.GsonUtil;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

/**
 * Checks for an app update by fetching an update list and showing a dialog when the first entry
 * asks for one. That entry's constantName holds JSON that Gson turns into an UpdateModel, and a
 * non-zero update status opens the dialog through the view.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    @Override
    public void checkUpdate() {
        ApiHelper.getCommonApi().getUpdateList()
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLife())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<UpdateListModel>>>(false){
                    @Override
                    public void onSuccess(Resp<List<UpdateListModel>> resp) {
                        super.onSuccess(resp);
                        if(resp.getData() != null && !resp.getData().isEmpty()) {
                            // Only the first entry is read and later ones are ignored, while an
                            // empty list or null data ends the check silently.
                            String constantName = resp.getData().get(0).getConstantName();
                            // A null or empty constantName skips parsing, so no dialog appears.
                            if(!TextUtils.isEmpty(constantName)) {
                                // Parsing and the status check share one try block: a malformed
                                // string, or a null model from fromJson that then throws on
                                // getUpdateStatus, is caught by the empty catch and ends the check
                                // with no dialog.
                                try {
                                    UpdateModel updateModel = GsonUtil.getGson().fromJson(constantName, UpdateModel.class);
                                    // 更新状态:0不用更新
                                    if(updateModel.getUpdateStatus() != 0) {
                                        mView.showUpdateDialog(updateModel);
                                    }
                                }catch (Exception e){

                                }
                            }
                        }
                    }
                });
    }
}
