/*
 * Picks a place to search stations around and returns it to the caller. The place can be the
 * position passed in, a freshly requested location, or an input tip from an AMap Inputtips query
 * limited to the chosen city. Every path sets RESULT_OK with cityName, searchName, cityCode,
 * stationLng and stationLat, all strings, then finishes. Typing in the search view calls
 * requestInputTips, whose asynchronous answer arrives in onGetInputtips and fills searchAdapter,
 * and tapping a row returns that tip. The city can be switched through CityListActivity, which
 * updates cityName and cityCode and reruns the current query. loadingDialog, created in onCreate,
 * and locationUtil, created in onPostCreate, must both exist before onClick runs.
 */
package com.caldano.android.app.ui.activities;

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
import com.blankj.utilcode.util.PermissionUtils;
import com.caldano.android.R;
import com.caldano.android.api.resp.CityStationSearchBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.CityStationSearchActivityContract;
import com.caldano.android.app.mvp.presenters.CityStationSearchActivityPresenter;
import com.caldano.android.app.ui.adapters.CityStationSearchListAdapter;
import com.caldano.android.databinding.ActivityCityStationSearchBinding;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.LocationUtil;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.req.ReqCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CityStationSearchActivity extends BaseMvpActivity<CityStationSearchActivityContract.Presenter, ActivityCityStationSearchBinding> implements CityStationSearchActivityContract.View, SearchView.OnQueryTextListener, Inputtips.InputtipsListener {

    // 当前地址
    @AutoParam(key = "poiName")
    private String poiName;

    @AutoParam(key = "currentUseLng")
    private String currentUseLng;

    @AutoParam(key = "currentUseLat")
    private String currentUseLat;

    @AutoParam(key = "cityName")
    private String cityName;

    @AutoParam(key = "cityCode")
    private String cityCode;

    /**
     * Created and bound to the lifecycle in onPostCreate; the relocation branch of onClick relies
     * on it being set.
     */
    private LocationUtil locationUtil;
    /**
     * Created in onCreate; the relocation branch shows it and each callback that ends the attempt
     * dismisses it.
     */
    private IDialog loadingDialog;

    private CityStationSearchListAdapter searchAdapter = new CityStationSearchListAdapter(new ArrayList<>());

    /**
     * The most recent Inputtips request; answers from any other request are ignored.
     */
    private Inputtips latestInputtips;

    /**
     * Falls back from POI name to address to city, for example an empty POI name and address "X"
     * gives "X". A null location gives the same placeholder text that the tvCurrentLocation branch
     * treats as "no location".
     */
    private String describeLocation(AMapLocation location) {
        if (location == null) {
            return "暂无位置信息";
        }
        if (TextUtils.isEmpty(location.getPoiName())) {
            if (TextUtils.isEmpty(location.getAddress())) {
                return location.getCity();
            }
            return location.getAddress();
        }
        return location.getPoiName();
    }

    public static Intent createIntent(Context context, String currentLng, String currentLat, String cityName, String poiName, String cityCode) {
        Intent intent = new Intent(context, CityStationSearchActivity.class);
        intent.putExtra("currentUseLng", currentLng);
        intent.putExtra("currentUseLat", currentLat);
        intent.putExtra("cityName", cityName);
        intent.putExtra("poiName", poiName);
        intent.putExtra("cityCode", cityCode);
        return intent;
    }

    @Override
    protected CityStationSearchActivityContract.Presenter createPresenter() {
        return new CityStationSearchActivityPresenter();
    }

    @OnClick({R.id.btnCancel, R.id.btnReLocation, R.id.tvCurrentLocation, R.id.tvCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnReLocation:
                // The dialog is shown before the request; onFailure, onLimitReached and b() each
                // dismiss it.
                loadingDialog.show();
                locationUtil.requestLocationWithCallback(1, new LocationUtil.WrapperLocationListener() {
                    @Override
                    public void onFailure() {
                        loadingDialog.dismiss();
                        getToast()
                                .show("定位失败,请重试");
                    }

                    @Override
                    public void onSuccess(AMapLocation location) {
                        // Other listeners get a LocationSucessEvent before the result is returned.
                        // Coordinates are converted to strings to match the string extras used on
                        // every other path.
                        EventBus.getDefault().l(new Event.LocationSucessEvent(location, true));
                        loadingDialog.dismiss();
                        String name = describeLocation(location);
                        Intent intent = new Intent();
                        intent.putExtra("cityName", location.getCity());
                        intent.putExtra("searchName", name);
                        intent.putExtra("cityCode", location.getAdCode());
                        intent.putExtra("stationLng", String.valueOf(location.getLongitude()));
                        intent.putExtra("stationLat", String.valueOf(location.getLatitude()));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onLimitReached() {
                        loadingDialog.dismiss();
                    }
                }, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        loadingDialog.dismiss();
                    }
                });
                break;
            case R.id.tvCurrentLocation:
                // Refuses when onPostCreate set the placeholder text, or when either passed-in
                // coordinate is empty.
                if ("暂无位置信息".equals(binding.tvCurrentLocation.getText().toString().trim()) || TextUtils.isEmpty(currentUseLat) || TextUtils.isEmpty(currentUseLng)) {
                    getToast()
                            .show("获取当前位置失败");
                    return;
                }

                // Returns the values this activity was launched with, unchanged.
                Intent intent2 = new Intent();
                intent2.putExtra("cityName", cityName);
                intent2.putExtra("searchName", poiName);
                intent2.putExtra("cityCode", cityCode);
                intent2.putExtra("stationLng", currentUseLng);
                intent2.putExtra("stationLat", currentUseLat);
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
            case R.id.tvCity:
                // CityListActivity returns "cityName" and "adCode"; an empty value keeps the
                // previous city or code.
                ReqCompat.startForResult(this, CityListActivity.createIntent(this, cityName, cityCode), (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        String city = data.getStringExtra("cityName");
                        // This local shadows the field, which is why the assignment below uses
                        // this.cityCode.
                        String cityCode = data.getStringExtra("adCode");
                        if (!TextUtils.isEmpty(city)) {
                            cityName = city;
                            binding.tvCity.setText(city);
                        }
                        if (!TextUtils.isEmpty(cityCode)) {
                            this.cityCode = cityCode;
                        }
                        // Reruns the current query against the returned city; an empty query just
                        // clears the list.
                        requestInputTips(cityName, binding.etInut.getQuery().toString());
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        loadingDialog = DialogFactory.createLoadingDialog(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Timber.a("键盘搜索被点击执行");
        return false;
    }

    /**
     * Every change starts a new query with the current cityName, so results follow the latest city
     * choice.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // 请求输入提示
        requestInputTips(cityName, newText);

        return false;
    }

    /**
     * 请求输入提示
     *
     * @param keyword 关键字
     */
    private void requestInputTips(String city, String keyword) {
        // An empty keyword clears the results locally without a network request.
        if (TextUtils.isEmpty(keyword)) {
            latestInputtips = null;
            searchAdapter.g0(new ArrayList<>());
            return;
        }

        // 初始化查询
        InputtipsQuery query = new InputtipsQuery(keyword, city);

        // 添加城市限制
        query.setCityLimit(true);

        // A new Inputtips object is built for each keystroke, and its answer comes back to
        // onGetInputtips on this activity only while it is still the latest request.
        Inputtips inputtips = new Inputtips(this, query);
        latestInputtips = inputtips;
        inputtips.setInputtipsListener((tips, code) -> {
            if (inputtips == latestInputtips) {
                onGetInputtips(tips, code);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        locationUtil = new LocationUtil();
        getLifecycle().addObserver(locationUtil);

        // 设置当前的位置信息
        binding.tvCity.setText(TextUtils.isEmpty(cityName) ? "暂无位置信息" : cityName);
        binding.tvCurrentLocation.setText(!TextUtils.isEmpty(this.poiName) ? this.poiName : "暂无位置信息");

        binding.etInut.setOnQueryTextListener(this);
        // Keeps the search field expanded and editable from the start, with no submit button.
        binding.etInut.setIconified(false);
        binding.etInut.onActionViewExpanded();
        binding.etInut.setIconifiedByDefault(false);
        binding.etInut.setSubmitButtonEnabled(false);

        // These are internal ids of the appcompat SearchView; a missing view would throw on
        // access, and the catch keeps the screen working with default styling.
        try {
            TextView mSearchTextViewobj = (TextView) binding.etInut.findViewById(R.id.search_src_text);
            mSearchTextViewobj.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            binding.etInut.findViewById(R.id.search_plate).setBackground(null);
            binding.etInut.findViewById(R.id.submit_area).setBackground(null);
        } catch (Exception e) {
            // Do nothing on exception...
        }

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDefaultDecoration());
        binding.rvData.setAdapter(searchAdapter);

        // A tap returns the tip's name, adcode and coordinates, but the activity's current
        // cityName rather than a city taken from the tip.
        searchAdapter.l0((adapter, view, position) -> {
            CityStationSearchBean searchBean = searchAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("cityName", cityName);
            intent.putExtra("searchName", searchBean.getName());
            intent.putExtra("cityCode", searchBean.getAdCode());
            intent.putExtra("stationLng", searchBean.getAddLng());
            intent.putExtra("stationLat", searchBean.getAddLat());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    // ------------------------------------Implements-----------------------------------------------

    /**
     * 回调输入提示
     *
     * @param tipList   提示信息列表
     * @param resultCode 结果编码
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int resultCode) {
        // Only resultCode 1000 is handled; any other code leaves the list as it was.
        if (resultCode == 1000) {
            Timber.a("搜索列表数据大小:%s", tipList.size());
            List<CityStationSearchBean> streams = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                if (tipList.get(i).getPoint() == null) {
                    continue;
                }
                CityStationSearchBean streamPointBean = new CityStationSearchBean();
                streamPointBean.setAdCode(tipList.get(i).getAdcode());
                // Coordinates are stored as strings because the result extras carry them as
                // strings.
                streamPointBean.setAddLat(String.valueOf(tipList.get(i).getPoint().getLatitude()));
                streamPointBean.setAddLng(String.valueOf(tipList.get(i).getPoint().getLongitude()));
                streamPointBean.setName(tipList.get(i).getName());
                streamPointBean.setAddress(tipList.get(i).getAddress());
                streamPointBean.setDistrict(tipList.get(i).getDistrict());

                streams.add(streamPointBean);
            }

            searchAdapter.g0(streams);
        }
    }
}
