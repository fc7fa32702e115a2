/*
 * Shows a bottom dialog with two wheels. The left wheel holds one fixed city label and the right
 * wheel lists area names from datas. When the user taps complete, the callback gets the selected
 * area and its index, and its boolean return decides whether the dialog closes. newInstance writes
 * the city label and the starting index into static fields shared by every instance, then attaches
 * the list. onCreate restores the @AutoParam list and onSaveInstanceState writes it back. onStart
 * sizes the window once it exists: full width, a fixed height, pinned to the bottom.
 */
package com.caldano.android.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.caldano.android.R;
import com.caldano.android.api.resp.AreaCodeListBean;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomAreaWheelDialog extends DialogFragment {
    
    private static String cityName;
    /**
     * Applied to the area wheel in onCreateView; it is only a meaningful selection when it lies in
     * 0..datas.size()-1.
     */
    private static int selectedIndex;
    
    /**
     * Filled from saved state or arguments in onCreate and written back under the same "datas" key
     * in onSaveInstanceState; setDatas replaces the whole reference.
     */
    @AutoParam(key = "datas")
    List<AreaCodeListBean> datas = new ArrayList<>();
    
    Callback<AreaCodeListBean> callback;
    
    /**
     * Return true to close the dialog, or false to keep it open, for example to reject the
     * selected item.
     */
    public interface Callback<T> {
        boolean onConfirm(T data, int position);
    }
    
    /**
     * The static fields are set before the instance exists, and the list goes in through setDatas,
     * not through fragment arguments.
     */
    public static BottomAreaWheelDialog newInstance(int selectedIndex, String cityName, List<AreaCodeListBean> datas) {
        BottomAreaWheelDialog.cityName = cityName;
        BottomAreaWheelDialog.selectedIndex = selectedIndex;
        return new BottomAreaWheelDialog().setDatas(datas);
    }
    
    public BottomAreaWheelDialog setCallback(Callback<AreaCodeListBean> callback) {
        this.callback = callback;
        return this;
    }
    
    public BottomAreaWheelDialog setDatas(List<AreaCodeListBean> datas) {
        this.datas = datas;
        return this;
    }
    
    
    /**
     * Restoring runs before super.onCreate and setStyle, so datas is filled before onCreateView
     * reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //从保存的状态或参数中恢复 @AutoParam 字段
        AutoParamCompat.restoreParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme);
    }
    
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against container without attaching it; the fragment attaches the
        // returned view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_areawheel, container, false);
        
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvComplete = contentView.findViewById(R.id.tvComplete);
        WheelView cityPicker = contentView.findViewById(R.id.cityPicker);
        WheelView areaPicker = contentView.findViewById(R.id.areaPicker);
        
        // Both wheels are non-cyclic, show 4 rows, use spacing multiplier 5 and a fully
        // transparent divider colour (alpha 00).
        cityPicker.setCyclic(false);
        cityPicker.setItemsVisibleCount(4);
        cityPicker.setLineSpacingMultiplier(5);
        cityPicker.setTextSize(15);
        cityPicker.setDividerColor(Color.parseColor("#00000000"));
        
        // The city wheel gets a one-element list, so it cannot scroll to any other value.
        List<String> strings = new ArrayList<>();
        strings.add(cityName);
        
        cityPicker.setAdapter(new ArrayWheelAdapter(strings));
        
        areaPicker.setCyclic(false);
        areaPicker.setItemsVisibleCount(4);
        areaPicker.setLineSpacingMultiplier(5);
        areaPicker.setTextSize(16);
        areaPicker.setDividerColor(Color.parseColor("#00000000"));
        // The adapter holds the same list reference as datas, so labels and the confirmed item
        // come from one list.
        areaPicker.setAdapter(new AreaArrayWheelAdapter(datas));
        // With an empty datas list no index is valid, and tapping complete does nothing.
        areaPicker.setCurrentItem(selectedIndex);
        
        // The current wheel index is read when the tap happens; the list element at that index and
        // the index itself go to the callback.
        tvComplete.setOnClickListener(v -> {
            if (callback != null && datas != null && !datas.isEmpty()) {
                if (callback.onConfirm(datas.get((areaPicker.getCurrentItem())), areaPicker.getCurrentItem())) {
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        
        return contentView;
    }
    
    /**
     * Params are saved after super has written its own state into the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then; layout changes made earlier
        // could be replaced when the window is set up.
        final Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            //设置好宽度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置好高度
            layoutParams.height = SizeUtils.a(300);
            // Together with MATCH_PARENT width, this pins the fixed-height window across the
            // bottom edge.
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        }
    }
    
    /**
     * Exposes each area's name as its wheel label; the item count follows the list size, so an
     * empty list gives zero rows.
     */
    private class AreaArrayWheelAdapter implements WheelAdapter {
        private List<AreaCodeListBean> areas;
        
        public AreaArrayWheelAdapter(List<AreaCodeListBean> areas) {
            this.areas = areas;
        }
        
        
        @Override
        public int getItemsCount() {
            return areas.size();
        }
        
        @Override
        public Object getItem(int position) {
            return areas.get(position).getName();
        }
    }
    
}
