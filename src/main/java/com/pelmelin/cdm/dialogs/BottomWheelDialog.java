/*
 * Shows a single wheel of datas in a dialog window that is full width, 250dp high and anchored at
 * the bottom of the screen. Confirm passes the item under the wheel and its index to callback, and
 * the dialog closes only on a true return; cancel always closes it. datas is an @AutoParam field
 * saved in onSaveInstanceState and injected in onCreate, while callback must be set again after
 * re-creation.
 */
package com.pelmelin.cdm.dialogs;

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
import com.pelmelin.cdm.R;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomWheelDialog<T> extends DialogFragment {


    /**
     * Returns this so it can be chained after newInstance.
     */
    public BottomWheelDialog<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Not saved with the instance state; while it is null, confirm does nothing.
     */
    Callback<T> callback;

    // 工厂方法产生dialog实例
    public static <T> BottomWheelDialog<T> newInstance(List<T> datas) {
        // Sets only datas, and keeps the list by reference.
        return new BottomWheelDialog<T>().setDatas(datas);
    }

    public BottomWheelDialog<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }

    /**
     * 要展示的数据列表
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();


    /**
     * 执行构造方法，之后分别是 onCreat -> onCreatView -> remaining lifecycle
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so datas is restored from the saved state or arguments
        // before the view is built.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);

        // 样式设置建议重写这个方法，view方法实际效果受这里影响
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);
    }

    /**
     * OPTIONAL
     * If you return a View from here, you will later be able to retrieve it with getView().
     * If you don't have a view to provide, just return null.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottomwheel, container, false);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);
        WheelView picker = view.findViewById(R.id.picker);

        picker.setCyclic(false);
        // Three rows are visible at once.
        picker.setItemsVisibleCount(3);

        // Short lists get tighter spacing: 2 items use a multiplier of 3, while 4 or more items
        // use 5.
        if (datas.size() <= 3) {
            picker.setLineSpacingMultiplier(3f);
        } else {
            picker.setLineSpacingMultiplier(5f);
        }
        picker.setTextSize(20f);
        picker.setDividerColor(Color.parseColor("#00000000"));
        // Wheel index i corresponds to datas.get(i) in onConfirmClick, because both use the same
        // list.
        picker.setAdapter(new ArrayWheelAdapter<>(datas));

        tvCancel.setOnClickListener(this::onCancelClick);
        tvComplete.setOnClickListener(v -> {
            onConfirmClick(picker, v);
        });

        return view;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Expects datas to hold at least one item, since the current index is looked up with
     * datas.get. For example, with the wheel on index 0 of ["A","B"], the callback gets
     * onItemSelected("A", 0).
     */
    private void onConfirmClick(WheelView wheelView, View v) {
        if (callback != null && callback.onItemSelected(datas.get(wheelView.getCurrentItem()), wheelView.getCurrentItem())) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 先保存父类的数据
        // Saves datas so that onCreate can inject it after re-creation.
        AutoParamCompat.saveParams(this, outState);
    }

    // 定制化：在onStart方法里手动设置布局参数
    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here, once the dialog exists; getDialog() is expected to be
        // non-null, as it is when the fragment is shown as a dialog.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //设置窗口背景透明
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height of 250dp, converted to pixels for the device density.
            params.height = SizeUtils.dp2px(250);
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }


    }
    /**
     * Return true to close the dialog, or false to keep it open.
     */
    public interface Callback<T> {
        /**
         * 条目被选中
         * @param item 选中的条目对象
         * @param idx  选中的条目下标
         * @return true 关闭对话框，否则不关闭
         */
        boolean onItemSelected(T item, int idx);
    }
}
