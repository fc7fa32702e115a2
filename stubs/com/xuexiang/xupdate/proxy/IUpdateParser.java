// Stand-in for XUpdate's IUpdateParser (com.github.xuexiangjys:XUpdate, not on Maven Central): turns the update JSON into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /** Whether parseJson(String, IUpdateParseCallback) is the one to call. */
    boolean isAsyncParser();
}
