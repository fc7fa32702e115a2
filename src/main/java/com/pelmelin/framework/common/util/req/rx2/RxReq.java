/*
 * Adapts the proxy-fragment request flow to RxJava 2 observables. On each subscription, an
 * OnSubscribe starts its intent through ReqCompat. When the result arrives, it emits one
 * ActivityResult and completes. A second subscription launches the activity again.
 */
package com.pelmelin.framework.common.util.req.rx2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelmelin.framework.common.util.req.ActivityResult;
import com.pelmelin.framework.common.util.req.OnStartActivityResultCallback;
import com.pelmelin.framework.common.util.req.ReqCompat;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Declares no members of its own; its nested ActivityResultOnSubscribe and FragmentResultOnSubscribe
 * hold the request logic.
 */
public class RxReq {

    /**
     * subscribe reads activity and intent as they stand, so both must be set before subscribing.
     */
    static class ActivityResultOnSubscribe implements ObservableOnSubscribe<ActivityResult> {
        Activity activity;
        Intent intent;

        @Override
        public void subscribe(final ObservableEmitter<ActivityResult> emitter) throws Exception {
            ReqCompat.startActivityForResult(this.activity, this.intent, new OnStartActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, Intent data) {
                    // The callback's first argument is the result code from the proxy fragment, so
                    // that value is what setRequestCode stores here.
                    emitter.onNext(new ActivityResult().setRequestCode(requestCode).setData(data));
                    // Completing right after the single item makes the observable finite, so
                    // terminal operators such as doFinally run once the result is back.
                    emitter.onComplete();
                }
            });
        }
    }

    static class FragmentResultOnSubscribe implements ObservableOnSubscribe<ActivityResult> {
        Fragment fragment;
        Intent intent;

        @Override
        public void subscribe(final ObservableEmitter<ActivityResult> emitter) throws Exception {
            // Goes through startFragmentForResult, which uses the fragment's host activity, so the
            // fragment must be attached when subscribed.
            ReqCompat.startFragmentForResult(this.fragment, this.intent, new OnStartActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, Intent data) {
                    emitter.onNext(new ActivityResult().setRequestCode(requestCode).setData(data));
                    emitter.onComplete();
                }
            });
        }
    }
}
