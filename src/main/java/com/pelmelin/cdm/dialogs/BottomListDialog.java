/*
 * Shows a bottom sheet with an optional title and one text row per item in datas. Each row's label
 * comes from converter when it is set, and from String.valueOf(item) otherwise. Tapping a row
 * passes the item and its adapter position to callback, and the sheet closes only when the
 * callback returns true. datas is an @AutoParam field saved in onSaveInstanceState and injected in
 * onCreate; callback, converter and title are plain fields.
 */
package com.pelmelin.cdm.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelmelin.cdm.R;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个对话框很通用。已知下落条目的形式，什么模式切换，泛型就是该啥啥啥。
 *
 * @param <T>
 */
public class BottomListDialog<T> extends BottomSheetDialogFragment {

    /**
     * Not saved with the instance state; while it is null, row taps are ignored.
     */
    Callback<T> callback;

    /**
     * Should be set before binding; when null (e.g. after recreation) rows show String.valueOf(item).
     */
    Convert<T> converter;

    /**
     * When null or empty, the title view is hidden in onCreateView.
     */
    private String title;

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
        // Called before super.onCreate, so datas is restored from the saved state or arguments
        // first.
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
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_bottom_list, container, false);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are built from datas in list order, one simple_list_item_1 row per item.
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BottomListAdapter(datas);
        rvList.setAdapter(adapter);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        return view;
    }

    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public BottomListAdapter(@Nullable List<T> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        /**
         * Sets the label and a fresh click listener on every bind, so a recycled row view always
         * reports the item it currently shows.
         */
        @Override
        protected void convert(BaseViewHolder holder, T item) {
            // XXX 自定义样式则直接使用id，下面方法是为了自定义
            holder.setText(android.R.id.text1, converter != null ? converter.toLabel(item) : String.valueOf(item));

            // 设置点击监听
            holder.itemView.setOnClickListener(v -> onItemClick(item, holder, v));
        }

        /**
         * The index comes from getAdapterPosition at click time, not bind time; the item is cast
         * back to T without a check.
         */
        private void onItemClick(Object item, BaseViewHolder holder, View v) {
            if (callback != null && callback.onItemSelected((T) item, holder.getAdapterPosition())) {
                dismiss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 先保存父类的数据
        // Saves datas so that onCreate can inject it after re-creation.
        AutoParamCompat.saveParams(this, outState);
    }


    /**
     * Return true to dismiss the sheet, or false to keep it open.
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

    /**
     * Turns an item into the text shown in its row.
     */
    public interface Convert<T> {
        String toLabel(T item);
    }
}
