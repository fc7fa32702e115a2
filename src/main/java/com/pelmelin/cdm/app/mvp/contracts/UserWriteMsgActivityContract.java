package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Message contract; a station comment and its image URLs are sent in one call.
 */
public interface UserWriteMsgActivityContract {
    interface View extends IBaseView{
        void onMessageSent();
    }

    interface Presenter extends IBasePresenter<UserWriteMsgActivityContract.View> {
        void sendMessage(String stationId,String comment,String imgUrl);
    }
}
