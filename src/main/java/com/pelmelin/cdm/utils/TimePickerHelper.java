/*
 * Shows a date picker for year, month and day, limited to 1 January 1970 through today and
 * starting on the current date. It uses a custom layout whose cancel and complete buttons control
 * the picker. The last picker built is kept in a static field so those button listeners can reach
 * it. The dismiss listener clears that field only if it still holds the same picker.
 */
package com.pelmelin.cdm.utils;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelmelin.cdm.R;

import java.util.Calendar;

/**
 * 日期选择辅助类
 */
public class TimePickerHelper {

    private static TimePickerView pickerView;

    /**
     * 显示时间选择对话框
     * @param context Activity上下文
     * @param onTimeSelectListener 选择事件
     */
    public static void showTimePicker(AppCompatActivity context,OnTimeSelectListener onTimeSelectListener){

        /**
         * 获取当前时间
         * 获取最小时间
         * 获取最大时间
         */
        Calendar currentTime = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January; the time of day keeps its current value.
        minDate.set(1970, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        // Sets the maximum to today's date, keeping the current time of day.
        maxDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH));


        pickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setDate(selectedDate)//当前时间
                .setRangDate(minDate, maxDate)//可选择时间范围
                .setLayoutRes(R.layout.layout_pickerview_time,  view -> {
                    TextView tvCancel = view.findViewById(R.id.tvCancel);
                    TextView tvComplete = view.findViewById(R.id.tvComplete);
                    // The listeners read the static field when clicked, so they act on whichever
                    // picker is stored there at that moment.
                    tvCancel.setOnClickListener(v -> pickerView.dismiss());
                    tvComplete.setOnClickListener(v -> {
                        // returnData passes the selected date to onTimeSelectListener before the
                        // picker closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });

                }).setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})// 年月日时分秒 的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(4f)
                .setItemVisibleCount(3)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#00000000"))
                .build();
        // Captured so that dismissing an older picker does not clear a newer one that has replaced
        // it in the field.
        final TimePickerView shown = pickerView;
        pickerView.setOnDismissListener(o -> {
            if (pickerView == shown) {
                pickerView = null;
            }
        });
        pickerView.show();

    }
}
