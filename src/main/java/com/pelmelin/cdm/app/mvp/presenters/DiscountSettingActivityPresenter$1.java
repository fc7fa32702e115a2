package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for the discount settings list. It reaches the view through the presenter field.
 */
class DiscountSettingActivityPresenter$1 extends RespObserver<Resp<List<UserDiscountSettingBean>>> {
                    DiscountSettingActivityPresenter presenter;

                    @Override
                    public void onSuccess(Resp<List<UserDiscountSettingBean>> resp) {
                        super.onSuccess(resp);
                        // Null data and errors both show an empty list, so the view always
                        // receives a non-null list.
                        if (resp.getData() != null) {
                            presenter.view.showDiscountSettings(resp.getData());
                        } else {
                            presenter.view.showDiscountSettings(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        presenter.view.showDiscountSettings(new ArrayList<>());
                    }
                }
