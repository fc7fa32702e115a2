/*
 * Keeps two JSON caches in the app's preferences. One holds the full city map fetched from the
 * server; the other is a most-recent-first history of up to six chosen cities, where choosing a
 * city again moves it to the front. fetchCityList loads the map and stores it through
 * saveCityList. getCachedCityMap and getHistoryCities read the caches back and return null when
 * nothing is stored.
 */
package com.pelmelin.cdm.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class CityListHelper {
    private CityListHelper() {
        // this prevent instance outside
    }

    /**
     * Each call returns a new object; it holds no state, since the caches live in preferences.
     */
    public static CityListHelper newInstance() {
        return new CityListHelper();
    }

    /**
     * Returns null when no map is cached; unlike getHistoryCities, a malformed cache makes Gson
     * throw here.
     */
    public HashMap<String, List<CityBean>> getCachedCityMap() {
        String cacheJson = Config.getPreferences().getString("cache_city_list", "");
        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }
        Gson gson = GsonUtil.getGson();
        return gson.fromJson(cacheJson, new TypeToken<HashMap<String, List<CityBean>>>() {
        }.getType());
    }

    public List<CityBean> getHistoryCities(){
        // The key is spelled exactly as saveHistoryCity writes it; both must match.
        String cacheJson = Config.getPreferences().getString("cache_histroy_city", "");
        Timber.d("城市历史:%s",cacheJson);

        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }
        try {
            Gson gson = GsonUtil.getGson();
            return gson.fromJson(cacheJson, new TypeToken<List<CityBean>>() {
            }.getType());
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * Nothing is returned to the caller; the result only updates the cache, which getCachedCityMap
     * reads later.
     */
    public void fetchCityList() {
        ApiHelper.getApi().selectAllCity()
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<HashMap<String, List<CityBean>>>>(false) {
                    @Override
                    public void onSuccess(Resp<HashMap<String, List<CityBean>>> resp) {
                        super.onSuccess(resp);
                        if (resp.getData() != null) {
                            saveCityList(resp.getData());
                        }
                    }
                });
    }

    public void saveCityList(HashMap<String, List<CityBean>> result) {
        // A null or empty map leaves the previous cache in place rather than clearing it.
        if (result == null || result.isEmpty()) {
            return;
        }
        String json = GsonUtil.getGson().toJson(result);
        if (!TextUtils.isEmpty(json)) {
            Config.getPreferences().putString("cache_city_list", json);
        }
    }

    public void saveHistoryCity(CityBean bean){
        if(bean == null){
            return;
        }
        List<CityBean> citys = new ArrayList<>();
        String cacheJson = Config.getPreferences().getString("cache_histroy_city", "");
        if (TextUtils.isEmpty(cacheJson)) {
            citys.add(bean);
        }else{
            Gson gson = GsonUtil.getGson();
            // This parse is not guarded, so a malformed history makes Gson throw out of this
            // method.
            List<CityBean> his = gson.fromJson(cacheJson, new TypeToken<List<CityBean>>() {
            }.getType());
            if(his == null || his.isEmpty()){
                citys.add(bean);
            }else{
                Iterator<CityBean> it = his.iterator();
                while (it.hasNext()){
                    CityBean city = it.next();
                    // Every entry with the chosen city's area code is dropped, so reselecting a
                    // city moves it to the front instead of duplicating it.
                    if(city.getAreaCode().equals(bean.getAreaCode())){
                        it.remove();
                    }
                }
                // For example, history [A,B,C,D,E,F] with G chosen gives [G,A,B,C,D,E]; with C
                // chosen instead it gives [C,A,B,D,E,F].
                citys.add(0,bean);
                citys.addAll(his);
                if(citys.size() > 6){
                    citys = citys.subList(0,6);
                }
            }
        }
        Gson gson = GsonUtil.getGson();
        String historyJson = gson.toJson(citys);
        Config.getPreferences().putString("cache_histroy_city", historyJson);
        Timber.d("城市保存历史成功:%s",historyJson);
    }
}
