/*
 * City picker. It shows all cities in an indexed list under a header that holds the current
 * location and recently chosen cities, and it filters the list as the user types. It returns the
 * chosen city's name, area code and coordinates as the activity result. City data comes from
 * CityListHelper's cache or, when the cache is empty, from a request whose reply arrives in
 * showCityList; both paths end in showCities and updateCityList. Every way of choosing goes
 * through finishWithResult, which also saves the choice to history.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.cdm.app.mvp.contracts.CityListActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.CityListActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.CityHistoryListAdapter;
import com.pelmelin.cdm.app.ui.adapters.CityListAdapter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityCityListBinding;
import com.pelmelin.cdm.utils.CityListHelper;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.widgets.indexbar.helper.IndexBarDataHelperImpl;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import timber.log.Timber;

/**
 * @Description 城市列表页面
 */
public class CityListActivity extends
        BaseMvpActivity<CityListActivityContract.Presenter, ActivityCityListBinding> implements CityListActivityContract.View {

    /**
     * 索引条的DataHelper实现实例
     */
    private IndexBarDataHelperImpl indexBarHelper = new IndexBarDataHelperImpl();
    /**
     * 主列表适配器
     */
    private CityListAdapter cityAdapter = new CityListAdapter(new ArrayList<>());
    /**
     * 定位状态
     */
    private boolean located = false;
    /**
     * 城市码
     */
    private String adCode = "";
    /**
     * 已定位的城市标识
     */
    private String locatedCity = "";
    /**
     * 定位按钮
     */
    private TextView locationText;
    /**
     * 城市列表
     */
    private List<CityBean> allCities = new ArrayList<>();

    /**
     * The current city passed in by createIntent. It is used only to mark the caller's city in the
     * history grid.
     */
    @AutoParam(key = "cityName")
    String cityName;
    @AutoParam(key = "cityCode")
    String cityCode;

    /**
     * latitude and longitude hold the last successful fix. They are meaningful only while located
     * is true, which onLocationClick checks before using them.
     */
    private double latitude;

    private double longitude;

    /**
     * Set when a list row or history entry is tapped, and cleared when the located city is chosen.
     */
    private CityBean selectedCity;

    private LocationUtils locationUtils = new LocationUtils();

    /**
     * Location callback. A SUCCESS result updates the header text and stores the city, area code
     * and coordinates. An ERROR result shows a failure text and sets located to false, so tapping
     * the header does nothing. Any other type changes nothing. The null return satisfies the
     * Unit-returning callback.
     */
    Unit applyLocation(APPTYPE.LOCATION_TYPE type, AMapLocation aMapLocation) {
        if (type == APPTYPE.LOCATION_TYPE.SUCCESS){
            locationText.setText(String.format("定位城市：%s", aMapLocation.getCity()));
            located = true;
            locatedCity= aMapLocation.getCity();
            adCode = aMapLocation.getAdCode();
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
        } else if (type == APPTYPE.LOCATION_TYPE.ERROR) {
            locationText.setText(String.format("定位城市：%s", "定位失败"));
            located = false;
        }
        return null;
    }

    /**
     * i is an index into the history adapter's own data, not into cityAdapter.
     */
    private void onHistoryItemClick(CityHistoryListAdapter historyAdapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectedCity = (CityBean) historyAdapter.getData().get(i);
        finishWithResult(selectedCity.getName(), selectedCity.getAreaCode(), selectedCity.getLat(), selectedCity.getLng());
    }

    /**
     * Ignored until a location fix has succeeded. Tapping the header earlier does nothing.
     */
    private void onLocationClick(View view) {
        if (located) {
            selectedCity = null;
            finishWithResult(locatedCity, adCode, latitude, longitude);
        }
    }

    /**
     * Uses the same result path as history clicks, so a city picked from the main list is also
     * added to history.
     */
    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedCity = (CityBean) cityAdapter.getData().get(position);
        finishWithResult(selectedCity.getName(), selectedCity.getAreaCode(), selectedCity.getLat(), selectedCity.getLng());
    }

    public static Intent createIntent(Context context, String cityName, String cityCode) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        return intent;
    }

    /**
     * Merges all of the map's lists into one list in the map's iteration order; updateCityList
     * then sorts it. A null map leaves the current list and allCities unchanged.
     */
    private void showCities(HashMap<String, List<CityBean>> cities) {
        if (cities == null) return;
        List<CityBean> list = new ArrayList<>();
        for (Map.Entry<String, List<CityBean>> entry : cities.entrySet()) {
            list.addAll(entry.getValue());
        }
        // allCities is the unfiltered source that the search box filters from. It is replaced only
        // here and never by a filtered result.
        allCities = list;
        updateCityList(list);
    }

    private void updateCityList(List<CityBean> list) {
        // The list must be sorted before it reaches the adapter and the index bar, so that both
        // see the same order. setHeaderViewCount(1) accounts for the one header view above the
        // rows, so index jumps land on the right row.
        indexBarHelper.sortSourceData(list);
        cityAdapter.setList(list);
        binding.indexBar.setHintTextView(binding.tvSideBarHint)
                .setNeedRealIndex(false)
                .setSourceData(list)
                .setHeaderViewCount(1)
                .setLayoutManager((LinearLayoutManager) binding.rvDataList.getLayoutManager())
                .invalidate();
    }

    /**
     * The choice is saved to history before the result is set. The caller then reads it from the
     * extras cityName, adCode, lat and lng. The incoming code arrives under cityCode, but the
     * result returns it under adCode.
     */
    private void finishWithResult(String cityName, String adCode, double lat, double lng) {
        CityBean historyCity = new CityBean();
        historyCity.setName(cityName);
        historyCity.setAreaCode(adCode);
        historyCity.setLat(lat);
        historyCity.setLng(lng);
        CityListHelper.newInstance().saveHistoryCity(historyCity);

        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        intent.putExtra("adCode", adCode);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRetry(View view) {
        super.onRetry(view);
        // Retry sends the city list request again. The reply comes back through showCityList.
        presenter.requestCityList();
    }

    @Override
    protected CityListActivityContract.Presenter createPresenter() {
        return new CityListActivityPresenter();
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // applyLocation writes to locationText, which is assigned further down in this method. Its
        // updates therefore depend on the callback arriving after this method has built the
        // header.
        locationUtils.requestLocationFromActivity(this, true, (type, aMapLocation) -> applyLocation(type, aMapLocation));

        binding.rvDataList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDataList.setAdapter(cityAdapter);

        // A cached map is shown at once. Otherwise the list stays empty until showCityList
        // receives the result of the request.
        if (CityListHelper.newInstance().getCachedCityMap() == null) {
            presenter.requestCityList();
        } else {
            Timber.d("城市缓存数据");
            showCities(CityListHelper.newInstance().getCachedCityMap());
        }

        View headerView = inflateLayout(R.layout.header_city_list);
        locationText = headerView.findViewById(R.id.tvCityLocation);
        TextView historyCityText = headerView.findViewById(R.id.tvHistoryCityTitle);
        RecyclerView historyCityList = headerView.findViewById(R.id.rvHistoryCity);
        CityHistoryListAdapter cityHistoryListAdapter = new CityHistoryListAdapter(new ArrayList<>());
        historyCityList.setLayoutManager(new GridLayoutManager(this, 3));
        historyCityList.setAdapter(cityHistoryListAdapter);

        // The history title and grid are shown only when saved history exists. cityName and
        // cityCode let the grid mark the city the caller passed in.
        if (CityListHelper.newInstance().getHistoryCities() != null && !CityListHelper.newInstance().getHistoryCities().isEmpty()) {
            historyCityText.setVisibility(View.VISIBLE);
            cityHistoryListAdapter.setSelectedAreaCode(cityCode);
            cityHistoryListAdapter.setSelectedName(cityName);
            cityHistoryListAdapter.setList(CityListHelper.newInstance().getHistoryCities());
            cityHistoryListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onHistoryItemClick(cityHistoryListAdapter, baseQuickAdapter, view, i));
        } else {
            historyCityText.setVisibility(View.GONE);
        }

        // Starts with an empty city name until applyLocation reports success or failure.
        locationText.setText(String.format("定位城市：%s", ""));
        locationText.setOnClickListener(v -> onLocationClick(v));

        cityAdapter.addHeaderView(headerView);
        binding.etInut.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each keystroke filters the full allCities list again rather than the previous
                // result. An empty or whitespace-only keyword restores the whole list.
                String keyword = binding.etInut.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    if (allCities != null) {
                        updateCityList(allCities);
                    }
                } else {
                    if (allCities != null) {
                        List<CityBean> list = new ArrayList<>();
                        for (int i = 0; i < allCities.size(); i++) {
                            // A city matches when its name contains the keyword or the keyword
                            // contains its name. For example, both "京" and "北京市" match a city
                            // named "北京".
                            if (allCities.get(i).getName().contains(keyword) || keyword.contains(allCities.get(i).getName())) {
                                list.add(allCities.get(i));
                            }
                        }
                        updateCityList(list);

                    }
                }
            }
        });

        cityAdapter.setOnItemClickListener((baseQuickAdapter,view,i) -> {
            onCityItemClick(baseQuickAdapter, view, i);
        });

    }

    @Override
    public void showCityList(HashMap<String, List<CityBean>> cities) {
        showCities(cities);
    }
}
