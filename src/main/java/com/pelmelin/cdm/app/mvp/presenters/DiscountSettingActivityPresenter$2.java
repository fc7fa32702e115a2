package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;

/**
 * Observer for saving discount settings. It tells the view once the save succeeds.
 */
class DiscountSettingActivityPresenter$2 extends RespObserver<Resp<Object>> {
                    DiscountSettingActivityPresenter presenter;

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // This runs only on success; a failed save does not call onSettingSaved.
                        presenter.view.onSettingSaved();
                    }
                }
