/*
 * Turns the update server's JSON reply into an XUpdate UpdateEntity, or null when there is nothing
 * to install. The reply is unwrapped in layers. A code field comes first, then a data array read
 * as update list entries. The first entry's constant name holds another JSON document with the
 * version fields, and its download URL field may itself hold JSON. Parsing is synchronous, as
 * isAsyncParser reports.
 */
package com.pelmelin.cdm.utils.update;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.pelmelin.cdm.api.resp.UpdateListModel;
import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.api.resp.UpdateSubModel;
import com.pelmelin.cdm.utils.GsonUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 更新助手
 */
public class AppUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String s) throws Exception {
        try {
            JSONObject object = new JSONObject(s);
            String     code   = object.getString("code");
            // Any code other than the string "0" skips parsing and ends in a null return.
            if ("0".equals(code)) {
                JSONArray  data = object.getJSONArray("data");
                List<UpdateListModel> updateLists = GsonUtil.getGson().fromJson(data.toString(), new TypeToken<List<UpdateListModel>>() {
                }.getType());
                if (null != updateLists && !updateLists.isEmpty()) {
                    // Only the first list entry is read; its constant name is a JSON string rather
                    // than a nested object, hence the second Gson pass.
                    String         cc  = updateLists.get(0).getConstantName();
                    if (TextUtils.isEmpty(cc)) return null;
                    // Example for the version check below: installed code 12 and server code 13
                    // yield an entity, while codes 13 and 13 yield null.
                    UpdateModel update = GsonUtil.getGson().fromJson(cc, UpdateModel.class);
                    // The URL stays empty when the model has no download URL. When that value
                    // parses as an object, the oppo link is preferred and the huawei link is used
                    // only if oppo is empty; when parsing throws, the raw string becomes the URL.
                    String      url = "";
                    if (null != update.getDownloadUrl()) {
                        try {
                            UpdateSubModel subModel = GsonUtil.getGson().fromJson(update.getDownloadUrl(), UpdateSubModel.class);
                            url = subModel.getOppo();
                            if (TextUtils.isEmpty(url)) url = subModel.getHuawei();
                        } catch (Exception e) {
                            e.printStackTrace();
                            url = update.getDownloadUrl();
                            Timber.d("使用%s进行下载更新app", url);
                        }
                    }
                    // No entity is returned unless AppUtils.getAppVersionCode() is below the server version code.
                    // Status 0 means no update, 2 means a forced update, and any other value is an
                    // optional update.
                    if (AppUtils.getAppVersionCode() < update.getVersionCode())
                        return new UpdateEntity().setHasUpdate(update.getUpdateStatus() != 0)
                                .setForce(update.getUpdateStatus() == 2)
                                .setIsIgnorable(false)
                                .setVersionCode(update.getVersionCode())
                                .setVersionName(update.getVersionName())
                                .setUpdateContent(update.getModifyContent())
                                .setDownloadUrl(url)
                                .setSize(update.getApkSize());
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    @Override
    public boolean isAsyncParser() {
        // False tells XUpdate to call parseJson(String) and use its return value directly.
        return false;
    }

    @Override
    public void parseJson(String s, IUpdateParseCallback iUpdateParseCallback) throws Exception {

    }
}
