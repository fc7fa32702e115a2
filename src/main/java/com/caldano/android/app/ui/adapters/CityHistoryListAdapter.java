/*
 * Lists recently visited cities and highlights any city whose area code matches the selected code
 * or whose name matches the selected name. The two selection values are set on the adapter and
 * read when rows bind.
 */
package com.caldano.android.app.ui.adapters;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.CityBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 最近访问
 */
public class CityHistoryListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityHistoryListAdapter(List<CityBean> data) {
        super(R.layout.item_history_city_content, data);
    }

    private String selectedAreaCode;
    private String selectedName;

    public void setSelectedAreaCode(String areaCode){
        selectedAreaCode = areaCode;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CityBean item) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        LinearLayout item1 = baseViewHolder.getView(R.id.llRoot);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(item.getName());
        // A row is highlighted when either field matches, so a city with the same name but a
        // different code still gets the accent colour. Both the item's area code and its name are
        // dereferenced, so neither may be null.
        tvName.setTextColor(Color.parseColor(!item.getAreaCode().equals(selectedAreaCode) && !item.getName().equals(selectedName)
                ? "#CC000000" : "#6A43D1"));
    }

}
