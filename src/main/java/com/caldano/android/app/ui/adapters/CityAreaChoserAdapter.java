/*
 * Shows area chips for a city. The chip whose code equals the selected area code is tinted.
 * Tapping a chip reports the prefixed name and the area code to the listener. The selection and
 * the prefix are set on the adapter rather than read from the items.
 */
package com.caldano.android.app.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.AreaCodeListBean;
import com.caldano.framework.common.ui.superbutton.SuperButton;

import org.jetbrains.annotations.NotNull;

public class CityAreaChoserAdapter extends BaseQuickAdapter<AreaCodeListBean, BaseViewHolder> {

    private String selectedAreaCode;
    private String areaPrefix;

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AreaCodeListBean item) {
        SuperButton btnArea = baseViewHolder.getView(R.id.btnArea);
        btnArea.setText(item.getName());
        int nColor;
        // A chip counts as selected only when the selected code is non-empty and equal to the
        // item's code, so with no selection every chip uses the grey style. Both branches set the
        // colours because chips are recycled.
        if (!TextUtils.isEmpty(selectedAreaCode) && selectedAreaCode.equals(item.getAreaCode())){
            btnArea.setColorNormal(Color.parseColor("#1A6A43D1"));
            nColor = Color.parseColor("#6A43D1");
        }else {
            btnArea.setColorNormal(Color.parseColor("#F3F3F5"));
            nColor = Color.parseColor("#cc000000");
        }
        btnArea.setTextColor(nColor);
        btnArea.setOnClickListener(v -> {
            if (areaClickListener != null) {
                // The prefix is read at click time and joined directly to the name; for example,
                // prefix P and name Q give PQ.
                areaClickListener.onAreaClick(areaPrefix+item.getName(),item.getAreaCode());
            }
        });
    }

    /**
     * The area chip layout and null data are passed to the base class.
     */
    protected CityAreaChoserAdapter() {
        super(R.layout.item_city_areachoser, null);
    }

    /**
     * 市区点击
     */
    public interface OnAreaClick {
        /**
         * 子view点击事件
         */
        void onAreaClick(String areaName,String areaCode);
    }

    private OnAreaClick areaClickListener;

    public void setOnAreaClick(OnAreaClick areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    /**
     * Takes effect on the rows bound after it, so it is set before the list is given.
     */
    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
    }

    public void setAreaPrefix(String areaPrefix) {
        this.areaPrefix = areaPrefix;
    }
}
