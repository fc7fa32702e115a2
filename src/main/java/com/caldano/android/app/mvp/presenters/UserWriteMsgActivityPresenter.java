/*
 * Posts a comment on a station, then tells the view when the server accepts it. It uses a
 * text-only request when no image URL is given and a text-plus-image request otherwise.
 */
package com.caldano.android.app.mvp.presenters;

import android.text.TextUtils;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.CommentTextImageReq;
import com.caldano.android.api.req.CommentTextReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.UserWriteMsgActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

import io.reactivex.Observable;

public class UserWriteMsgActivityPresenter extends BasePresenter<UserWriteMsgActivityContract.View> implements UserWriteMsgActivityContract.Presenter {
    @Override
    public void sendMessage(String stationUid, String content, String imgUrl) {
        // The raw Observable type lets either request's stream go through the single pipeline
        // below, whichever response type it carries.
        Observable observable;
        // An empty string counts the same as null here, so an imgUrl of "" sends a text-only
        // comment.
        if (TextUtils.isEmpty(imgUrl)) {
            CommentTextReq req = new CommentTextReq();
            req.setComment(content);
            req.setStationId(stationUid);
            observable = ApiHelper.getCommonApi().commentText(req);
        } else {
            CommentTextImageReq req = new CommentTextImageReq();
            req.setComment(content);
            req.setImgUrl(imgUrl);
            req.setStationId(stationUid);
            observable = ApiHelper.getCommonApi().commentTextImage(req);
        }
        observable.compose(ResponseTransformer.create())
                .compose(view.bindRequest())
                .subscribe(new RespObserver<Resp<Object>>(){
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                        // Only success is reported to the view; errors go to RespObserver's
                        // default onError.
                        view.onMessageSent();
                    }
                });
    }
}
