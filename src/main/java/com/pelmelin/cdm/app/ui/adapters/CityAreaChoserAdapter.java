/*
 * Shows one chip per area, highlighting the chip whose area code equals selectedAreaCode. A tap is
 * reported through OnAreaClick with the prefix joined directly to the area name, plus the area
 * code. The listener, prefix and selection are plain fields read at bind or tap time, so setting
 * them affects only rows bound or tapped afterward.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.AreaCodeListBean;

import org.jetbrains.annotations.NotNull;

import top.androidman.SuperButton;

public class CityAreaChoserAdapter extends BaseQuickAdapter<AreaCodeListBean, BaseViewHolder> {
    private OnAreaClick onAreaClick;
    private String prefix;
    private String selectedAreaCode;

    /**
     * One area chip a row; null data, so the data must be supplied before items are shown.
     */
    protected CityAreaChoserAdapter() {
        super(R.layout.item_city_areachoser, null);
    }


    public void setOnAreaClick(OnAreaClick onAreaClick) {
        this.onAreaClick = onAreaClick;
    }

    /**
     * Takes effect on the rows bound after it, so it is set before the list is given.
     */
    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Without a listener the tap is dropped. The name passed on is prefix + name with no
     * separator, e.g. "Guangdong" and "Shenzhen" give "GuangdongShenzhen".
     */
    private void onItemClick(AreaCodeListBean item, View v) {
        if (onAreaClick != null) {
            onAreaClick.onSelected(prefix + item.getName(), item.getAreaCode());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AreaCodeListBean item) {
        SuperButton btnArea = holder.getView(R.id.btnArea);
        btnArea.setText(item.getName());
        // An empty or null selection highlights nothing; otherwise the match is by area code
        // alone. Both branches set both colors, because chips are reused between areas.
        if (!TextUtils.isEmpty(this.selectedAreaCode) && selectedAreaCode.equals(item.getAreaCode())) {
            btnArea.setNormalColor(Color.parseColor("#1A6A43D1"));
            btnArea.setTextColor(Color.parseColor("#6A43D1"));
        } else {
            btnArea.setNormalColor(Color.parseColor("#F3F3F5"));
            btnArea.setTextColor(Color.parseColor("#cc000000"));
        }
        // The listener is rebound on each bind, so a reused chip reports its current area.
        btnArea.setOnClickListener(v -> {
            onItemClick(item, v);
        });
    }

    /**
     * Gets the display name, including the prefix, and the area code of the tapped chip.
     */
    public interface OnAreaClick {
        public void onSelected(String areaName, String code);
    }
}
