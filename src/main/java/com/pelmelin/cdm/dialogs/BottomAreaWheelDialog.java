/*
 * Shows a picker dialog at the bottom of the screen with two wheels. The left wheel holds only the
 * title text, and the right wheel lists the names of datas, starting at a chosen index. Confirm
 * hands the selected area and its index to the callback, and the dialog closes only when the
 * callback returns true; cancel always closes it. newInstance keeps the title and start index in
 * static fields shared by every instance, while datas is an @AutoParam field written in
 * onSaveInstanceState and injected in onCreate. onStart sizes the window to full width and 300dp
 * high, anchored at the bottom.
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
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomAreaWheelDialog extends DialogFragment {

    /**
     * Static, so whatever title the latest newInstance call stored is what onCreateView reads for
     * any instance.
     */
    private static String pickerTitle;

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BottomAreaWheelDialog setCallback(Callback<AreaCodeListBean> callback) {
        this.callback = callback;
        return this;
    }


    Callback<AreaCodeListBean> callback;

    // 工厂方法产生dialog实例
    public static BottomAreaWheelDialog newInstance(int idx, String title, List<AreaCodeListBean> datas) {
        // The title and index go into static fields, not arguments; only datas is set on the new
        // instance.
        pickerTitle = title;
        initialIndex = idx;
        return new BottomAreaWheelDialog().setDatas(datas);
    }

    /**
     * Keeps the given list by reference; the right wheel and onConfirmClick both index into it.
     */
    public BottomAreaWheelDialog setDatas(List<AreaCodeListBean> datas) {
        this.datas = datas;
        return this;
    }

    @AutoParam(key = "datas")
    List<AreaCodeListBean> datas = new ArrayList<>();

    /**
     * Start position of the right wheel, read once in onCreateView; for example, 2 pre-selects the
     * third area.
     */
    private static int initialIndex;

    /**
     * 执行构造方法，之后分别是 onCreat -> onCreatView -> remaining lifecycle
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so datas is filled from the saved state or arguments before
        // the view is built.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_areawheel, container, false);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);
        WheelView cityPicker = view.findViewById(R.id.cityPicker);
        WheelView areaPicker = view.findViewById(R.id.areaPicker);

        cityPicker.setCyclic(false);
        cityPicker.setItemsVisibleCount(4);
        cityPicker.setLineSpacingMultiplier(5f);
        cityPicker.setTextSize(15f);
        cityPicker.setDividerColor(Color.parseColor("#00000000"));
        // A one-item list makes the left wheel show the title as its only entry.
        List<String> list = new ArrayList<>();
        list.add(pickerTitle);
        cityPicker.setAdapter(new ArrayWheelAdapter<>(list));

        areaPicker.setCyclic(false);
        areaPicker.setItemsVisibleCount(4);
        areaPicker.setLineSpacingMultiplier(5f);
        areaPicker.setTextSize(16f);
        areaPicker.setDividerColor(Color.parseColor("#00000000"));
        // Wheel index i corresponds to datas.get(i) in onConfirmClick, because both use the same
        // list.
        areaPicker.setAdapter(new AreaArrayWheelAdapter(datas));
        // Applied after the adapter is set, so the index refers to the area list.
        areaPicker.setCurrentItem(initialIndex);

        tvCancel.setOnClickListener(this::onCancelClick);
        tvComplete.setOnClickListener(v -> {
            onConfirmClick(areaPicker, v);
        });

        return view;
    }

    /**
     * Adapts the area list to the wheel, showing each area by its name and counting items straight
     * from the list it was given.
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
        public Object getItem(int index) {
            return areas.get(index).getName();
        }

    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * For example, with three areas and the wheel on index 1, the callback gets datas.get(1) and
     * 1; if it returns false, the dialog stays open.
     */
    private void onConfirmClick(WheelView wheelView, View v) {
        // The wheel's current index indexes datas directly. With an empty list confirm does
        // nothing.
        if (callback != null && !datas.isEmpty() && callback.onItemSelected(datas.get(wheelView.getCurrentItem()), wheelView.getCurrentItem())) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 先保存父类的数据
        // Writes datas so that onCreate can inject it after re-creation; the title, index and
        // callback are not written here.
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
            // Fixed height of 300dp, converted to pixels for the device density.
            params.height = SizeUtils.dp2px(300);
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }


    }
    /**
     * Return true to close the dialog, or false to keep it open, for example to reject a choice.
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
