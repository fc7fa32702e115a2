/*
 * Base for request bodies; toString serializes the runtime object through the shared Gson
 * instance, so subclasses print their own fields as JSON.
 */
package com.pelmelin.cdm.api.req;

import com.pelmelin.cdm.utils.GsonUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BaseReq implements Serializable {
    @NotNull
    @Override
    public String toString() {
        return GsonUtil.getGson().toJson(this);
    }

}
