/*
 * Lets the user pick a location on a search screen and returns it in an EventBus event before the
 * screen finishes. Typed text goes through onQueryTextChange to requestInputTips, which asks the
 * AMap Inputtips service for suggestions limited to the current city. onGetInputtips turns the
 * returned tips into CityStationSearchBean rows for the list. A location can leave the screen in
 * three ways: tapping a suggestion, tapping the current-location line, or re-locating through
 * LocationUtils. Each path builds a CitySearchResultParams tagged with the FROM value decoded from
 * the from extra. Picking another city in CityListActivity updates cityName and cityCode and
 * reruns the current query.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.api.resp.CityStationSearchBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.CityStationSearchActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.CityStationSearchActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.CityStationSearchListAdapter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityCityStationSearchBinding;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.data.RecommendStationDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.req.ReqCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The activity is its own query-text listener and its own input-tip listener, so typed text and
 * suggestion results both come back here and feed the one adapter.
 */
public class CityStationSearchActivity extends BaseMvpActivity<CityStationSearchActivityContract.Presenter, ActivityCityStationSearchBinding> implements CityStationSearchActivityContract.View, SearchView.OnQueryTextListener, Inputtips.InputtipsListener {

    /**
     * The six AutoParam fields are read from the extras that createIntent writes under the same
     * keys. They hold the caller's current position and city, and the current-location shortcut
     * sends them back unchanged.
     */
    @AutoParam(key = "currentUseLng")
    private String currentUseLng;

    @AutoParam(key = "currentUseLat")
    private String currentUseLat;

    @AutoParam(key = "cityName")
    private String cityName;

    @AutoParam(key = "poiName")
    private String poiName;

    @AutoParam(key = "cityCode")
    private String cityCode;

    /**
     * Holds a FROM code, which is decoded with FROM.getTypeByCode each time an event is built, so
     * an unknown value is reported as NEARBY.
     */
    @AutoParam(key = "from")
    private int from;

    /**
     * Created in onCreate and shown only while a re-location request is pending; each result
     * branch of handleLocationResult dismisses it.
     */
    private IDialog loadingDialog;

    /**
     * Starts empty and is refilled from requestInputTips and onGetInputtips; row clicks are read
     * back from it by position.
     */
    private CityStationSearchListAdapter adapter = new CityStationSearchListAdapter(new ArrayList<>());


    private LocationUtils locationUtils = new LocationUtils();

    private Inputtips pendingInputTips;

    /**
     * Picks the most specific readable name: the POI name, else the address, else the city. For
     * example, a fix with an empty POI name and a non-empty address yields the address, while a
     * null location yields the same placeholder text used on screen.
     */
    private String resolveLocationName(AMapLocation location) {
        String name;
        if (location == null) {
            name = "暂无位置信息";
        } else {
            if (TextUtils.isEmpty(location.getPoiName())) {
                if (TextUtils.isEmpty(location.getAddress())) {
                    name = location.getCity();
                } else {
                    name = location.getAddress();
                }
            } else {
                name = location.getPoiName();
            }
        }
        return name;
    }

    @Override
    protected CityStationSearchActivityContract.Presenter createPresenter() {
        return new CityStationSearchActivityPresenter();
    }

    /**
     * Identifies which screen opened the search. The code travels as an int extra and is echoed in
     * the SelectLocationEvent, so the receiver can tell whose request was answered.
     */
    public enum FROM {
        NEARBY(0, "最近电站"),
        RECOMMEND(1, "附近推荐"),
        MAP(2, "地图");
        private String name;
        private int code;

        FROM(int code, String name) {
            this.name = name;
            this.code = code;
        }

        /**
         * A linear scan over the three constants; any code without a match, such as 5 or -1, falls
         * back to NEARBY rather than null.
         */
        public static FROM getTypeByCode(int code) {
            for (FROM type : values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return NEARBY;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Reached only through onLocationResult. On success the new fix is reported to
     * RecommendStationDataSender along with the previously used coordinates, then returned marked
     * as a real location (setLocation true), and the screen closes. An error shows a retry toast,
     * and a permission denial only dismisses the dialog. The Unit return lets it act as a Kotlin
     * callback and is always null.
     */
    private Unit handleLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        if (type == APPTYPE.LOCATION_TYPE.SUCCESS) {
            // Old and new coordinates are sent together, with longitude before latitude in each
            // pair.
            RecommendStationDataSender.getInstance().sendReLocationClick(currentUseLng, currentUseLat, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            loadingDialog.dismiss();
            String name = resolveLocationName(location);
            CitySearchResultParams citySearchResultParams = new CitySearchResultParams();
            citySearchResultParams.setCity(location.getCity());
            citySearchResultParams.setPoiName(name);
            citySearchResultParams.setAdCode(location.getAdCode());
            citySearchResultParams.setPoiLat(String.valueOf(location.getLatitude()));
            citySearchResultParams.setPoiLng(String.valueOf(location.getLongitude()));
            citySearchResultParams.setLocation(true);
            EventBus.getDefault().post(new Event.SelectLocationEvent(FROM.getTypeByCode(from), citySearchResultParams));
            finish();
        } else if (type == APPTYPE.LOCATION_TYPE.ERROR) {
            loadingDialog.dismiss();
            getToast().show("定位失败,请重试");
        } else if (type == APPTYPE.LOCATION_TYPE.PERMISSION_DENIED) {
            loadingDialog.dismiss();
        }
        return null;
    }

    /**
     * Result handler for CityListActivity. An empty name or code extra leaves the current value in
     * place, so the two fields update independently.
     */
    private void onCityPicked(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String cityName = data.getStringExtra("cityName");
            String cityCode = data.getStringExtra("adCode");
            if (!TextUtils.isEmpty(cityName)) {
                this.cityName = cityName;
                binding.tvCity.setText(cityName);
            }

            if (!TextUtils.isEmpty(cityCode)) {
                this.cityCode = cityCode;
            }
            // Reruns the search with the text already in the box, so the list follows the chosen
            // city without the user retyping.
            String keyword = binding.etInut.getQuery().toString();
            requestInputTips(this.cityName, keyword);
        }
    }

    /**
     * The adapter argument is ignored in favour of the field, which is the same instance
     * registered in onPostCreate. The coordinates come from the tapped tip and are sent as a
     * searched place (setLocation false), while the city stays the one currently selected on this
     * screen.
     */
    private void onStationItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityStationSearchBean searchBean = this.adapter.getItem(position);
        CitySearchResultParams citySearchResultParams = new CitySearchResultParams();
        citySearchResultParams.setCity(cityName);
        citySearchResultParams.setPoiName(searchBean.getName());
        citySearchResultParams.setAdCode(searchBean.getAdCode());
        citySearchResultParams.setPoiLat(searchBean.getAddLat());
        citySearchResultParams.setPoiLng(searchBean.getAddLng());
        citySearchResultParams.setLocation(false);
        EventBus.getDefault().post(new Event.SelectLocationEvent(FROM.getTypeByCode(from), citySearchResultParams));
        finish();
    }

    /**
     * All four ids are bound through the framework OnClick annotation; any other id falls through
     * the switch without effect.
     */
    @OnClick({R.id.tvCity,
            R.id.btnReLocation,
            R.id.btnCancel,
            R.id.tvCurrentLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
                // Opens the city list preselected with the current name and code, and routes its
                // result to onCityPicked.
                ReqCompat.startActivityForResult(this, CityListActivity.createIntent(this, cityName, cityCode), this::onCityPicked);
                break;
            case R.id.btnReLocation:
                loadingDialog.show();
                // The dialog is shown before the request so that it covers the wait until
                // handleLocationResult dismisses it.
                locationUtils.requestLocationFromActivity(this, true, new CityStationSearchLocationCallback(this));
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.tvCurrentLocation:
                // Refuses when the line still shows the placeholder or when either coordinate
                // extra is empty; otherwise the caller's own values are sent back unchanged as a
                // non-located place.
                if ("暂无位置信息".equals(binding.tvCurrentLocation.getText().toString().trim()) || TextUtils.isEmpty(currentUseLat) || TextUtils.isEmpty(currentUseLng)) {
                    getToast().show("获取当前位置失败");
                    return;
                }
                CitySearchResultParams citySearchResultParams = new CitySearchResultParams();
                citySearchResultParams.setCity(cityName);
                citySearchResultParams.setPoiName(poiName);
                citySearchResultParams.setAdCode(cityCode);
                citySearchResultParams.setPoiLat(currentUseLat);
                citySearchResultParams.setPoiLng(currentUseLng);
                citySearchResultParams.setLocation(false);
                EventBus.getDefault().post(new Event.SelectLocationEvent(FROM.getTypeByCode(from), citySearchResultParams));
                finish();
                break;
        }
    }

    /**
     * The keys must match the AutoParam keys above, and from is stored as its int code rather than
     * as the enum.
     */
    public static Intent createIntent(Context context, FROM from, String currentUseLng, String currentUseLat, String cityName, String poiName, String cityCode) {
        Intent intent = new Intent(context, CityStationSearchActivity.class);
        intent.putExtra("currentUseLng", currentUseLng);
        intent.putExtra("currentUseLat", currentUseLat);
        intent.putExtra("cityName", cityName);
        intent.putExtra("poiName", poiName);
        intent.putExtra("from", from.getCode());
        intent.putExtra("cityCode", cityCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        // Must exist before a btnReLocation click or a location result arrives, because both use
        // it without a null check.
        loadingDialog = uiProvider.createLoadingDialog(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Empty values fall back to the placeholder text, and tvCurrentLocation's click handler
        // later compares against that same text.
        binding.tvCity.setText(TextUtils.isEmpty(cityName) ? "暂无位置信息" : cityName);
        binding.tvCurrentLocation.setText(!TextUtils.isEmpty(poiName) ? poiName : "暂无位置信息");
        binding.etInut.setOnQueryTextListener(this);
        // Keeps the SearchView expanded so the text field is ready at once and cannot collapse to
        // an icon; submit is off because results follow typing.
        binding.etInut.setIconified(false);
        binding.etInut.onActionViewExpanded();
        binding.etInut.setIconifiedByDefault(false);
        binding.etInut.setSubmitButtonEnabled(false);
        // Restyles SearchView internals found by id; any failure is caught and leaves the default
        // look.
        try {
            TextView textView = (TextView) binding.etInut.findViewById(R.id.search_src_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.etInut.findViewById(R.id.search_plate).setBackground(null);
            binding.etInut.findViewById(R.id.submit_area).setBackground(null);
        } catch (Exception e) {
        }

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDefaultDecoration());
        binding.rvData.setAdapter(adapter);
        // Row taps are forwarded to onStationItemClick.
        adapter.setOnItemClickListener((adapter, view, position) -> onStationItemClick(adapter, view, position));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Timber.d("键盘搜索被点击执行");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        requestInputTips(cityName, newText);
        return false;
    }

    /**
     * An empty keyword clears the list locally without a network call. Otherwise a city-limited
     * query is sent asynchronously and its answer arrives in onGetInputtips. Only the answer to
     * the latest request is applied.
     */
    private void requestInputTips(String cityName, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            pendingInputTips = null;
            adapter.setList(new ArrayList<>());
        } else {
            InputtipsQuery inputquery = new InputtipsQuery(keyword, cityName);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            pendingInputTips = inputTips;
            inputTips.setInputtipsListener((tips, code) -> {
                if (inputTips == pendingInputTips) {
                    onGetInputtips(tips, code);
                }
            });
            inputTips.requestInputtipsAsyn();
        }
    }

    // Entry point for the location callback passed to LocationUtils.
    public Unit onLocationResult(APPTYPE.LOCATION_TYPE type, AMapLocation location) {
        handleLocationResult(type, location);
        return null;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {
            Timber.d("搜索列表数据大小:%s", tipList.size());
            List<CityStationSearchBean> list = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                try {
                    CityStationSearchBean cityStationSearchBean = new CityStationSearchBean();
                    cityStationSearchBean.setAdCode(tipList.get(i).getAdcode());
                    cityStationSearchBean.setAddLat(String.valueOf(tipList.get(i).getPoint().getLatitude()));
                    cityStationSearchBean.setAddLng(String.valueOf(tipList.get(i).getPoint().getLongitude()));
                    cityStationSearchBean.setName(tipList.get(i).getName());
                    cityStationSearchBean.setAddress(tipList.get(i).getAddress());
                    cityStationSearchBean.setDistrict(tipList.get(i).getDistrict());
                    list.add(cityStationSearchBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.setList(list);
        }
    }
}
