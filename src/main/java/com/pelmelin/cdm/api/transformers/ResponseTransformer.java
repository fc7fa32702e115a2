/*
 * Passes successful Resp wrappers through unchanged and fails the stream at the first unsuccessful
 * one; it is applied with compose.
 */
package com.pelmelin.cdm.api.transformers;

import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.framework.common.error.CodeException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ResponseTransformer<T> implements ObservableTransformer<Resp<T>, Resp<T>> {

    public static <T> ResponseTransformer<T> create() {
        return new ResponseTransformer<>();
    }

    @Override
    public ObservableSource<Resp<T>> apply(Observable<Resp<T>> upstream) {
        return upstream.map(resp -> {
            if (!resp.isSuccess()) {
                // Throwing inside map ends the stream with onError carrying this CodeException.
                // The code is turned into text, so 500 becomes "500".
                throw new CodeException(resp.getCode() + "", resp.getMessage());
            }

            return resp;
        });
    }
}
