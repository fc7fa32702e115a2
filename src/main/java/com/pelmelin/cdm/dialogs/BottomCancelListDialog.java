package com.pelmelin.cdm.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
public class BottomCancelListDialog<T> extends BottomSheetDialogFragment {

    /**
     * Neither callback nor converter is saved in the bundle. Both are null after the fragment is
     * recreated.
     */
    Callback<T> callback;

    /**
     * Should be set before rows are bound; while it is null a row shows the item's string form.
     */
    Convert<T> converter;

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
        // Inject before super.onCreate so that datas is restored before the view is built.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_bottomcancel_list, container, false);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter wraps datas itself, so the list must already be final when the view is
        // created.
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BottomListAdapter(datas);
        rvList.setAdapter(adapter);

        AppCompatTextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);

        return view;
    }

    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public BottomListAdapter(@Nullable List<T> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            // XXX 自定义样式则直接使用id，下面方法是为了自定义
            holder.setText(android.R.id.text1, converter != null ? converter.toLabel(item) : String.valueOf(item));

            // 设置点击监听
            holder.itemView.setOnClickListener(v -> onItemClick(item, holder, v));
        }

        private void onItemClick(Object item, BaseViewHolder holder, View v) {
            // getAdapterPosition can be -1 (NO_POSITION) if the row is being removed while it is
            // clicked. The callback then receives -1.
            if (callback != null && callback.onItemSelected((T) item, holder.getAdapterPosition())) {
                dismiss();
            }
        }
    }

    /**
     * Cancel only closes the dialog and never calls the callback.
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 先保存父类的数据
        AutoParamCompat.saveParams(this, outState);
    }


    public interface Callback<T> {
        /**
         * 条目被选中
         * @param item 选中的条目对象
         * @param idx  选中的条目下标
         * @return true 关闭对话框，否则不关闭
         */
        boolean onItemSelected(T item, int idx);
    }

    public interface Convert<T> {
        String toLabel(T item);
    }
}
