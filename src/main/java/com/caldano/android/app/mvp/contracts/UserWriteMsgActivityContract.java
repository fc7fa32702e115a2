/*
 * Declares a messaging contract: sendMessage takes a user id, title and content, and onMessageSent
 * notifies the view with no payload.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface UserWriteMsgActivityContract {

    interface View extends IBaseView {

        void onMessageSent();

    }

    interface Presenter extends IBasePresenter<View> {

        void sendMessage(String userId, String title, String content);

    }

}
