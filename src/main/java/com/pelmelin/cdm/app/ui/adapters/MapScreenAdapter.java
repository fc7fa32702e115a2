/*
 * Shows map filter groups as rows, each with a title and a three-column grid of options driven by
 * a nested MapScreenItemAdapter. For each row position it keeps the list of options whose select
 * flag is set. That list is rebuilt when the row binds and again whenever the nested adapter
 * reports a change, and an optional OnCheckChangeListener is then notified. Callers read the
 * collected choices through getSelectedMap.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.MapFilterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MapScreenAdapter extends BaseQuickAdapter<MapFilterBean, BaseViewHolder> {

    /**
     * Keyed by adapter position. Each entry is replaced as a whole, never merged, so it holds the
     * latest selection for that row.
     */
    private Map<Integer, List<MapFilterBean.MapFliterListBean>> selectedMap = new HashMap<>();

    public MapScreenAdapter(@Nullable List<MapFilterBean> data) {
        super(R.layout.item_discountsetting, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MapFilterBean item) {
        // A null group or a group without options, which the activity skips, is not bound.
        if (item == null || item.getMapFliterList() == null) {
            return;
        }
        // The position is captured once at bind time and used as the map key both here and in the
        // change callback.
        final int position = helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.tvTitle);
        RecyclerView rvData = helper.getView(R.id.rvData);
        rvData.setNestedScrollingEnabled(false);
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A new nested adapter is built on every bind. Taps in it flip the select flag on the
        // option objects handed to it, and saveSelection reads those flags.
        final MapScreenItemAdapter setAdapter = new MapScreenItemAdapter(item.getMapFliterList());
        rvData.setAdapter(setAdapter);
        tvTitle.setText(item.getName());

        // The listener is set before setSelectedList, so the option binds triggered by that
        // refresh already report to saveSelection.
        setAdapter.setChangeListener(() -> saveSelection(item, position));
        // The initial selection comes from the options' select flags and is stored in selectedMap
        // too, so getSelectedMap is filled even before any tap.
        List<MapFilterBean.MapFliterListBean> selectList = new ArrayList<>();
        for (int i = 0; i < item.getMapFliterList().size(); i++) {
            if (item.getMapFliterList().get(i).isSelect()) {
                selectList.add(item.getMapFliterList().get(i));
            }
        }
        setAdapter.setSelectedList(selectList);
        selectedMap.put(position, selectList);
    }

    /**
     * Returns the map object itself, so callers see later updates to it.
     */
    public Map<Integer, List<MapFilterBean.MapFliterListBean>> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Rebuilds the row's list from scratch by scanning every option's flag. Example: with options
     * A, B and C where only C is flagged, the entry becomes [C].
     */
    private void saveSelection(MapFilterBean item, int position) {
        List<MapFilterBean.MapFliterListBean> selectList = new ArrayList<>();
        for (int i = 0; i < item.getMapFliterList().size(); i++) {
            if (item.getMapFliterList().get(i).isSelect()) {
                selectList.add(item.getMapFliterList().get(i));
            }
        }
        selectedMap.put(position, selectList);
        if (checkChangeListener != null) {
            checkChangeListener.onChange();
        }
    }

    private OnCheckChangeListener checkChangeListener;

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface OnCheckChangeListener {
        void onChange();
    }

}
