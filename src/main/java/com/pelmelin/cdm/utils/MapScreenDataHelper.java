/*
 * Stores the map filter list as JSON in preferences under "mapScreen" and reads it back with Gson,
 * using a TypeToken for the generic list type. Each newInstance call creates a new helper, but all
 * instances share the same preference key.
 */
package com.pelmelin.cdm.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.framework.common.Config;

import java.util.List;

import timber.log.Timber;

/**
 * 描述： 地图 筛选条件
 */
public class MapScreenDataHelper {

    private MapScreenDataHelper() {

    }

    public static MapScreenDataHelper newInstance() {
        return new MapScreenDataHelper();
    }

    /**
     * @return 获取地图筛选列表数据
     */
    public List<MapFilterBean.MapFliterListBean> getMapFilterList() {
        String mapScreen = Config.getPreferences().getString("mapScreen", "");
        // Missing, empty or unparsable data all return null, not an empty list.
        if (TextUtils.isEmpty(mapScreen)) {
            return null;
        }

        try {
            return GsonUtil.getGson().fromJson(mapScreen, new TypeToken<List<MapFilterBean.MapFliterListBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存地图筛选列表数据
     *
     * @param mapFliterListBeans 需保存的列表数据
     */
    public void saveMapFilterList(List<MapFilterBean.MapFliterListBean> mapFliterListBeans) {
        // A null or empty list clears the key, so the next read returns null.
        if (mapFliterListBeans == null || mapFliterListBeans.isEmpty()) {
            Config.getPreferences().putString("mapScreen", "");
            return;
        }

        String data = GsonUtil.getGson().toJson(mapFliterListBeans);
        if (data != null) {
            Config.getPreferences().putString("mapScreen", data);
            Timber.d("地图筛选条件存储:%s", data);
        }
    }
}
