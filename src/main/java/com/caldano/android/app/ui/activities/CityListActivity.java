/*
 * Shows every known city in one list with a side index bar and a search box, plus a header holding
 * the located city and previously chosen cities. City data comes from the CityListHelper cache
 * when present; otherwise presenter.loadCityList answers through showCityList. showCities flattens
 * the map into allCities, the text watcher filters that list, and bindCityList pushes the result
 * into both the adapter and the IndexBar. A location request runs alongside and only makes the
 * header entry tappable after it succeeds. Any pick goes through selectCity, which records it in
 * history and returns the name and code with RESULT_OK.
 */
package com.caldano.android.app.ui.activities;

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
import com.caldano.android.R;
import com.caldano.android.api.resp.CityBean;
import com.caldano.android.app.mvp.contracts.CityListActivityContract;
import com.caldano.android.app.mvp.presenters.CityListActivityPresenter;
import com.caldano.android.app.ui.adapters.CityHistoryListAdapter;
import com.caldano.android.app.ui.adapters.CityListAdapter;
import com.caldano.android.databinding.ActivityCityListBinding;
import com.caldano.android.utils.CityListHelper;
import com.caldano.android.utils.LocationUtil;
import com.caldano.android.widgets.indexbar.helper.IndexBarDataHelperImpl;
import com.caldano.android.widgets.indexbar.widget.IndexBar;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 城市列表
 */
public class CityListActivity extends BaseMvpActivity<CityListActivityContract.Presenter, ActivityCityListBinding> implements CityListActivityContract.View {

    /**
     * Filled from the launching intent under the same keys createIntent writes; here it only marks
     * the current entry in the history list.
     */
    @AutoParam(key = "cityCode")
    String cityCode;

    @AutoParam(key = "cityName")
    String cityName;

    // 索引帮助类
    private IndexBarDataHelperImpl indexBarDataHelper = new IndexBarDataHelperImpl();
    /**
     * Assigned from the header inside onPostCreate, then written by the location callbacks and
     * given the click listener.
     */
    private TextView locationText;

    /**
     * The one adapter for the full list; it also carries the header view, which is why
     * bindCityList tells the IndexBar there is one header.
     */
    private CityListAdapter cityAdapter = new CityListAdapter(new ArrayList<>());

    // 是否定位成功
    private boolean locationSuccess = false;
    /**
     * adCode and locatedCity stay empty strings until a location success fills them; the header
     * tap checks locationSuccess before reading them.
     */
    private String adCode = "";
    private String locatedCity = "";
    /**
     * Holds the CityBean behind the last list tap; it is reset to null when the located city is
     * chosen, since that choice has no bean.
     */
    private CityBean selectedCity;
    /**
     * Flat, unfiltered copy of all cities; the search always filters this rather than the
     * adapter's contents, so shortening the keyword widens the results again.
     */
    private List<CityBean> allCities = new ArrayList<>();

    public static Intent createIntent(Context context, String cityName, String cityCode) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        return intent;
    }


    @Override
    protected CityListActivityContract.Presenter createPresenter() {
        return new CityListActivityPresenter();
    }

    @Override
    public void showCityList(HashMap<String, List<CityBean>> cityList) {
        showCities(cityList);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LocationUtil locationUtil = new LocationUtil();
        getLifecycle().addObserver(locationUtil);

        // onSuccess keeps the city name and adCode so the header tap can later return them through
        // selectCity.
        locationUtil.requestLocation(15, new LocationUtil.WrapperLocationListener() {
            @Override
            public void onFailure() {
                locationText.setText(String.format("定位城市：%s", "定位失败"));
                locationSuccess = false;
            }

            @Override
            public void onSuccess(AMapLocation location) {
                locationText.setText(String.format("定位城市：%s", location.getCity()));
                locationSuccess = true;
                locatedCity = location.getCity();
                adCode = location.getAdCode();
            }

            // Left empty: the header text and locationSuccess stay as they were.
            @Override
            public void onLimitReached() {

            }
        });

        // 所有城市列表
        RecyclerView recyclerView = binding.rvDataList;
        // Must be a LinearLayoutManager because bindCityList casts the list's layout manager to
        // that type for the IndexBar.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cityAdapter);

        // 无缓存时请求城市数据
        if (CityListHelper.getInstance().getCityMap() == null) {
            // The result comes back asynchronously through showCityList.
            presenter.loadCityList();
        } else {
            Timber.a("城市缓存数据");
            showCities(CityListHelper.getInstance().getCityMap());
        }

        // 添加头部
        View header = inflateView(R.layout.header_city_list);
        locationText = header.findViewById(R.id.tvCityLocation);
        // 历史选择的城市
        TextView selectedText = header.findViewById(R.id.tvHistoryCityTitle);
        RecyclerView selectCityList = header.findViewById(R.id.rvHistoryCity);
        CityHistoryListAdapter cityHistoryListAdapter = new CityHistoryListAdapter(new ArrayList<>());
        selectCityList.setLayoutManager(new GridLayoutManager(this, 3));
        selectCityList.setAdapter(cityHistoryListAdapter);

        // With no history the title is hidden and the history grid is left with its empty list.
        if (CityListHelper.getInstance().getHistoryCities() == null || CityListHelper.getInstance().getHistoryCities().isEmpty()) {
            selectedText.setVisibility(View.GONE);
        } else {
            selectedText.setVisibility(View.VISIBLE);
            cityHistoryListAdapter.setSelectedAreaCode(cityCode);
            cityHistoryListAdapter.setSelectedName(cityName);
            cityHistoryListAdapter.g0(CityListHelper.getInstance().getHistoryCities());
            cityHistoryListAdapter.l0((adapter, view, position) -> {
                // 记录当前选择的城市
                selectedCity = cityHistoryListAdapter.B().get(position);
                selectCity(selectedCity.getName(), selectedCity.getAreaCode());
            });
        }

        locationText.setText(String.format("定位城市：%s", ""));
        // Taps do nothing until a location has succeeded.
        locationText.setOnClickListener(v -> {
            if (locationSuccess) {
                selectedCity = null;
                selectCity(locatedCity, adCode);
            }
        });

        cityAdapter.l(header);

        // Runs on every edit, filtering allCities and rebuilding the list and index each time.
        binding.etInut.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String keyword = binding.etInut.getText().toString().trim();
                List<CityBean> cities;
                if (TextUtils.isEmpty(keyword)) {
                    if (allCities == null) {
                        return;
                    }
                    cities = allCities;
                } else {
                    if (allCities == null) {
                        return;
                    }
                    cities = new ArrayList<>();
                    for (int i = 0; i < allCities.size(); i++) {
                        // Matching works in both directions: keyword "京" matches "北京" because the
                        // name contains it, and keyword "北京市" matches "北京" because the keyword
                        // contains the name.
                        if (allCities
                                .get(i)
                                .getName()
                                .contains(keyword) ||
                                keyword.contains(allCities.get(i).getName())) {
                            cities.add(allCities.get(i));
                        }
                    }
                }
                bindCityList(cities);
            }
        });

        cityAdapter.l0((adapter, view, position) -> {
            // 记录当前选择的城市
            selectedCity = cityAdapter.B().get(position);
            selectCity(selectedCity.getName(), selectedCity.getAreaCode());
        });
    }

    /**
     * A retry always asks the presenter again, even if a cache exists.
     */
    @Override
    protected void onLoadRetry(View v) {
        super.onLoadRetry(v);
        presenter.loadCityList();
    }

    /**
     * 显示城市列表，缓存数据
     *
     * @param cityList 城市列表
     */
    private void showCities(HashMap<String, List<CityBean>> cityList) {
        // A null map is ignored, so the previous list stays. Cities are gathered in the map's
        // iteration order before indexing.
        if (cityList != null) {
            List<CityBean> list = new ArrayList<>();
            for (Map.Entry<String, List<CityBean>> cityBeanEntry : cityList.entrySet()) {
                list.addAll(cityBeanEntry.getValue());
            }
            allCities = list;
            bindCityList(list);
        }
    }

    /**
     * 显示城市列表
     *
     * @param list 城市列表
     */
    private void bindCityList(List<CityBean> list) {
        //建索引的核心代码
        indexBarDataHelper.buildIndexData(list);

        cityAdapter.g0(list);

        IndexBar mIndexBar = binding.indexBar;

        //给indexBar设置数据源,indexbar就是索引显示的控件.
        mIndexBar.setHintTextView(binding.tvSideBarHint);//HintTextView
        mIndexBar.setUseRealIndex(false);
        mIndexBar.setSourceData(list);//设置indexBar数据源
        // Matches the single header view attached in onPostCreate, so index positions skip it.
        mIndexBar.setHeaderViewCount(1);//列表头部数量
        mIndexBar.setLayoutManager((LinearLayoutManager) binding.rvDataList
                .getLayoutManager());
        mIndexBar.invalidate();
    }

    /**
     * 选择城市
     *
     * @param name     名称
     * @param areaCode 地区编码
     */
    private void selectCity(String name, String areaCode) {
        // Only the name and area code are stored in history, whichever list the pick came from.
        CityBean cityBean = new CityBean();
        cityBean.setName(name);
        cityBean.setAreaCode(areaCode);
        CityListHelper.getInstance().saveHistoryCity(cityBean);

        Intent intent = new Intent();
        // The caller reads these back as "cityName" and "adCode"; CityStationSearchActivity does
        // so in its tvCity handler.
        intent.putExtra("cityName", name);
        intent.putExtra("adCode", areaCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
