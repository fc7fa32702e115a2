/*
 * Lets the user pick map filter options for an area. onPostCreate requests the filter groups for
 * areaCode, and showMapFilters marks options whose names match the saved selection before handing
 * the groups to the adapter. Each check change re-evaluates whether Reset is enabled. Reset clears
 * every option in filterList. Submit gathers the adapter's selected options, saves them through
 * MapScreenDataHelper, and after a short delay finishes with RESULT_OK.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.cdm.app.mvp.contracts.MapScreenActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MapScreenActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.MapScreenAdapter;
import com.pelmelin.cdm.databinding.ActivityMapScreenBinding;
import com.pelmelin.cdm.utils.MapScreenDataHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地图筛选
 */
public class MapScreenActivity extends BaseMvpActivity<MapScreenActivityContract.Presenter, ActivityMapScreenBinding> implements MapScreenActivityContract.View {

    /**
     * The key matches the extra name written by createIntent.
     */
    @AutoParam(key = "areaCode")
    private String areaCode;


    private MapScreenAdapter adapter = new MapScreenAdapter(new ArrayList<>());

    private IDialog loadingDialog;

    private MapScreenDataHelper dataHelper;

    @Override
    protected void onRetry(View localLayout) {
        super.onRetry(localLayout);
        presenter.requestMapFilter(areaCode);
    }

    @Override
    protected MapScreenActivityContract.Presenter createPresenter() {
        return new MapScreenActivityPresenter();
    }

    @OnClick({R.id.btnSubmit, R.id.btnReset})
    public void onClick(View view) {
        switch (view.getId()) {
            // A null filterList, meaning no non-empty list has arrived yet, becomes an empty list
            // so the loops and setList avoid null. Every option is then unselected and
            // updateResetButton disables Reset.
            case R.id.btnReset:
                if (filterList == null) {
                    filterList = new ArrayList<>();
                }
                for (int i = 0; i < filterList.size(); i++) {
                    if (filterList.get(i) == null || filterList.get(i).getMapFliterList() == null) {
                        continue;
                    }
                    for (int j = 0; j < filterList.get(i).getMapFliterList().size(); j++) {
                        filterList.get(i).getMapFliterList().get(j).setSelect(false);
                    }
                }
                updateResetButton(filterList);
                adapter.setList(filterList);
                break;
            case R.id.btnSubmit:
                submitSelection();
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The dialog and dataHelper must exist before requestMapFilter, since showMapFilters reads
        // dataHelper and submitSelection shows the dialog.
        loadingDialog = uiProvider.createLoadingDialog(this);
        dataHelper = MapScreenDataHelper.newInstance();
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        // Reset stays disabled until some option is selected.
        binding.btnReset.setEnabled(false);
        presenter.requestMapFilter(areaCode);
        adapter.setCheckChangeListener(this::onSelectionChanged);

    }

    private void onSelectionChanged() {
        List<MapFilterBean> beans = adapter.getData();
        updateResetButton(beans);
    }

    public static Intent createIntent(Context context, String areaCode) {
        Intent intent = new Intent(context, MapScreenActivity.class);
        intent.putExtra("areaCode", areaCode);
        return intent;
    }

    /**
     * Flattens the adapter's selected map, one list per key, into one list and saves it; keys
     * holding [a, b] and [c] save [a, b, c] in the map's iteration order. The 500 ms delay keeps
     * the loading dialog visible before the toast and finish.
     */
    private void submitSelection() {
        loadingDialog.show();
        List<MapFilterBean.MapFliterListBean> mapFliterListBeans = new ArrayList<>();
        for (Map.Entry<Integer, List<MapFilterBean.MapFliterListBean>> entry : adapter.getSelectedMap().entrySet()) {
            mapFliterListBeans.addAll(entry.getValue());
        }
        dataHelper.saveMapFilterList(mapFliterListBeans);
        new Handler(getMainLooper()).postDelayed(this::onSaveSuccess, 500);
    }

    private void onSaveSuccess() {
        loadingDialog.dismiss();
        getToast().show("保存成功");
        // RESULT_OK tells the launching screen that a selection was saved.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Enables Reset in full color when any option in any group is selected; otherwise it is
     * disabled and drawn with the same color under an alpha prefix.
     */
    private void updateResetButton(List<MapFilterBean> mapFilterBeans) {
        boolean haveSelect = false;
        // stop scanning as soon as one selected item is found
        for (int i = 0; i < mapFilterBeans.size() && !haveSelect; i++) {
            if (mapFilterBeans.get(i) == null || mapFilterBeans.get(i).getMapFliterList() == null) {
                continue;
            }
            for (int j = 0; j < mapFilterBeans.get(i).getMapFliterList().size(); j++) {
                if (mapFilterBeans.get(i).getMapFliterList().get(j).isSelect()) {
                    haveSelect = true;
                    break;
                }
            }
        }

        if (haveSelect) {
            binding.btnReset.setEnabled(true);
            binding.btnReset.setNormalColor(Color.parseColor("#6A43D1"));
        } else {
            binding.btnReset.setEnabled(false);
            binding.btnReset.setNormalColor(Color.parseColor("#996A43D1"));
        }
    }

    /**
     * Last non-empty list shown; stays null until showMapFilters receives one, which the btnReset
     * branch handles.
     */
    private List<MapFilterBean> filterList;

    @Override
    public void showMapFilters(List<MapFilterBean> mapFilterBeans) {

        // A null or empty response leaves the current list and Reset state unchanged.
        if (mapFilterBeans == null || mapFilterBeans.isEmpty()) {
            return;
        }

        for (int i = 0; i < mapFilterBeans.size(); i++) {
            // Null groups and groups without options are skipped here but still stay in the list
            // given to the adapter.
            if (mapFilterBeans.get(i) == null || mapFilterBeans.get(i).getMapFliterList() == null) {
                continue;
            }
            for (int j = 0; j < mapFilterBeans.get(i).getMapFliterList().size(); j++) {
                // Each option is stamped with its group's type and name, so an entry in the flat
                // saved list still carries the group it came from.
                mapFilterBeans.get(i).getMapFliterList().get(j).set_type(mapFilterBeans.get(i).getType());
                mapFilterBeans.get(i).getMapFliterList().get(j).set_typeName(mapFilterBeans.get(i).getName());

                // Earlier choices are restored by matching option names against the saved list, so
                // equal names in two groups are both selected. Options with no match keep whatever
                // isSelect value they arrived with.
                List<MapFilterBean.MapFliterListBean> list = dataHelper.getMapFilterList();
                if (list != null) {
                    for (int k = 0; k < list.size(); k++) {
                        if (mapFilterBeans.get(i).getMapFliterList().get(j).getName().equals(dataHelper.getMapFilterList().get(k).getName())) {
                            mapFilterBeans.get(i).getMapFliterList().get(j).setSelect(true);
                        }
                    }
                }
            }
        }
        filterList = mapFilterBeans;
        updateResetButton(mapFilterBeans);
        adapter.setNewData(mapFilterBeans);
    }
}
