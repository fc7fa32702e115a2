/*
 * Shows a bottom dialog with a single wheel of datas, labelled by the wheel's array adapter. When
 * the user taps complete, the callback gets the current item and its index, and a true return
 * closes the dialog. Unlike the area dialog, it keeps no static state and sets no starting index.
 * datas is restored in onCreate and saved in onSaveInstanceState through AutoParam. onStart makes
 * the window full width, a fixed height and pinned to the bottom.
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
import com.contrarywind.view.WheelView;
import com.caldano.android.R;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomWheelDialog<T> extends DialogFragment {
    
    /**
     * Restored before super.onCreate and saved after super.onSaveInstanceState under "datas".
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();
    
    /**
     * Not part of the saved state; while it is null, tapping complete does nothing.
     */
    Callback<T> callback;
    
    public interface Callback<T> {
        boolean onConfirm(T data, int position);
    }
    
    /**
     * The list is attached by reference through setDatas rather than passed in fragment arguments.
     */
    public static <T> BottomWheelDialog<T> newInstance(List<T> datas) {
        return new BottomWheelDialog<T>().setDatas(datas);
    }
    
    public BottomWheelDialog<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }
    
    public BottomWheelDialog<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }
    
    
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
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottomwheel, container, false);
        
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvComplete = contentView.findViewById(R.id.tvComplete);
        WheelView picker = contentView.findViewById(R.id.picker);
        
        picker.setCyclic(false);
        // The wheel shows 3 rows and does not wrap past the first or last item.
        picker.setItemsVisibleCount(3);
        // The spacing depends on the list size: 5 items give a multiplier of 5, while 3 or fewer
        // items give 3.
        int lineSpace = datas.size() > 3 ? 5 : 3;
        picker.setLineSpacingMultiplier(lineSpace);
        picker.setTextSize(20);
        // The divider colour has alpha 00, so no divider lines are drawn.
        picker.setDividerColor(Color.parseColor("#00000000"));
        picker.setAdapter(new ArrayWheelAdapter(datas));
        
        // Assumes datas is non-empty, since the item at the wheel's current index is read without
        // a size check.
        tvComplete.setOnClickListener(v -> {
            if (callback != null) {
                if (callback.onConfirm(datas.get((picker.getCurrentItem())), picker.getCurrentItem())) {
                    dismiss();
                }
            }
        });
        // Cancel closes the dialog without calling the callback.
        tvCancel.setOnClickListener(v -> dismiss());
        
        return contentView;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists; the height here is smaller than the area
        // dialog's.
        final Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            //设置好宽度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置好高度
            layoutParams.height = SizeUtils.a(250);
            // The full-width window is pinned to the bottom edge of the screen.
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        }
    }
    
}
