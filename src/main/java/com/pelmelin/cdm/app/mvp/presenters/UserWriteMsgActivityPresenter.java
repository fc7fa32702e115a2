/*
 * Posts a station comment and tells the view when the post succeeds. It uses the text-only
 * endpoint or the text-with-image endpoint depending on whether an image URL is given.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import android.text.TextUtils;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.CommentTextImageReq;
import com.pelmelin.cdm.api.req.CommentTextReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.UserWriteMsgActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

import io.reactivex.Observable;

public class UserWriteMsgActivityPresenter extends BasePresenter<UserWriteMsgActivityContract.View> implements UserWriteMsgActivityContract.Presenter {
    @Override
    public void sendMessage(String stationId,  String comment, String imgUrl) {
        Observable observable;
        // TextUtils.isEmpty treats null and a zero-length string alike, so both send a text-only
        // comment. A URL of only spaces counts as non-empty and takes the image route.
        if(TextUtils.isEmpty(imgUrl)){
            CommentTextReq req = new CommentTextReq();
            req.setComment(comment);
            req.setStationId(stationId);
            observable = ApiHelper.getApi().addCommentText(req);
        }else{
            CommentTextImageReq req = new CommentTextImageReq();
            req.setComment(comment);
            req.setImgUrl(imgUrl);
            req.setStationId(stationId);
            // The image request carries the same comment and station id as the text request, plus
            // the image URL.
            observable = ApiHelper.getApi().addCommentImg(req);
        }

        // Both endpoints share this chain, so success handling is the same for either one.
        // Failures reach only RespObserver.
        observable.compose(ResponseTransformer.<Object>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                        view.onMessageSent();
                    }
                });
    }
}
