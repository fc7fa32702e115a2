/*
 * Caches the city list and a short history of chosen cities in the default MMKV store as Gson
 * JSON. fetchCityList loads the list from the API and passes non-null data to cacheCityList.
 * getCachedCities and getHistoryCities read the two keys back, and saveHistoryCity rewrites the
 * history with the newest city first. getInstance returns a new object each time, so all shared
 * state lives in MMKV.
 */
package com.caldano.android.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.CityBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class CityListHelper {

    private CityListHelper(){

    }

    public static CityListHelper getInstance(){
        return new CityListHelper();
    }

    public HashMap<String, List<CityBean>> getCachedCities(){
        // Missing or empty stored text returns null; malformed JSON is not caught here, unlike in
        // getHistoryCities.
        String cityJson = MMKV.defaultMMKV().getString("cache_city_list", "");
        if (!TextUtils.isEmpty(cityJson)){
            return GsonUtil.getGson().fromJson(cityJson, new TypeToken<HashMap<String, List<CityBean>>>(){}.getType());
        }
        return null;
    }

    public List<CityBean> getHistoryCities(){
        String cityJson = MMKV.defaultMMKV().getString("cache_histroy_city", "");
        Timber.a("城市历史:%s", cityJson);
        if (!TextUtils.isEmpty(cityJson)){
            // Any parse failure is reported as null, the same as having no history.
            try {
                return  GsonUtil.getGson().fromJson(cityJson, new TypeToken<List<CityBean>>(){}.getType());
            } catch (Exception e){
                return null;
            }
        }
        return null;
    }


    public void fetchCityList(){
        ApiHelper.getCommonApi().getCityList()
                .f(ResponseTransformer.create())
                .f(SchedulersIoMainTransformer.create())
                .b(new RespObserver<Resp<HashMap<String, List<CityBean>>>>(false) {
                    @Override
                    public void onSuccess(Resp<HashMap<String, List<CityBean>>> resp) {
                        super.onSuccess(resp);
                        if (resp.getData() != null){
                            cacheCityList(resp.getData());
                        }
                    }
                });
    }

    public void cacheCityList(HashMap<String, List<CityBean>> cityList){
        // A null or empty map leaves the previously cached list untouched.
        if (cityList == null || cityList.isEmpty()){
            return;
        }

        Gson gson = GsonUtil.getGson();
        String stringCityList = gson.toJson(cityList);
        if (!TextUtils.isEmpty(stringCityList)){
            MMKV.defaultMMKV().putString("cache_city_list", stringCityList);
        }
    }

    public void saveHistoryCity(CityBean historyBean){
        if (historyBean == null){
            return;
        }

        List<CityBean> cityBeans = new ArrayList<>();
        String cityJson = MMKV.defaultMMKV().getString("cache_histroy_city", "");
        if (!TextUtils.isEmpty(cityJson)){
            // Any entry with the same areaCode as the new city is dropped before the new city is
            // put at the front.
            List<CityBean> historyBeans = GsonUtil.getGson().fromJson(cityJson, new TypeToken<List<CityBean>>(){}.getType());
            if (historyBeans != null && !historyBeans.isEmpty()){
                for (Iterator<CityBean> iterator = historyBeans.iterator(); iterator.hasNext(); ){
                    CityBean next = iterator.next();
                    if (next.getAreaCode().equals(historyBean.getAreaCode())){
                        iterator.remove();
                    }
                }
                cityBeans.add(0, historyBean);
                cityBeans.addAll(historyBeans);

                // The history keeps at most 6 cities. With A to F stored, saving G gives G, A, B,
                // C, D, E and drops F; saving C instead moves C to the front and the size stays 6.
                if (cityBeans.size() > 6){
                    cityBeans = cityBeans.subList(0, 6);
                }
            } else {
                cityBeans.add(historyBean);
            }
        } else {
            cityBeans.add(historyBean);
        }

        String json = GsonUtil.getGson().toJson(cityBeans);
        MMKV.defaultMMKV().putString("cache_histroy_city", json);
        Timber.a("城市保存历史成功:%s",json);
    }
}
