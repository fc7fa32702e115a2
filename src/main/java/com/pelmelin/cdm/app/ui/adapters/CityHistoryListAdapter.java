/*
 * Lists history cities by name. A row gets the highlight text color when its area code equals
 * selectedAreaCode or its name equals selectedName, and the normal color otherwise. The setters
 * only change fields, so rows take the new selection when they are next bound.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.CityBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityHistoryListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    private String selectedAreaCode;
    private String selectedName;

    public CityHistoryListAdapter(List<CityBean> data) {
        super(R.layout.item_history_city_content, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CityBean item) {
        int pos = holder.getAdapterPosition();
        LinearLayout llRoot = holder.getView(R.id.llRoot);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Either match is enough. equals is called on the item's code and name, so both must be
        // non-null. A null selection value simply never matches.
        if (item.getAreaCode().equals(selectedAreaCode) || item.getName().equals(selectedName)) {
            tvName.setTextColor(Color.parseColor("#6A43D1"));
        } else {
            tvName.setTextColor(Color.parseColor("#CC000000"));
        }

    }

    /**
     * The new value is only read when a row is bound.
     */
    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
