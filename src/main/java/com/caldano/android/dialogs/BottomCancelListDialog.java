/*
 * Shows a bottom sheet that lists datas in a RecyclerView, with a cancel button under the list.
 * Tapping a row hands the item and its adapter position to the callback, and a true return closes
 * the sheet. Row text comes from the converter when one is set. Only datas is saved and restored
 * through AutoParam. callback and converter are package-visible fields with no setters here, so
 * code in the same package assigns them.
 */
package com.caldano.android.dialogs;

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
import com.caldano.android.R;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomCancelListDialog<T> extends BottomSheetDialogFragment {

    /**
     * Not saved with the instance state; while it is null, row taps do nothing.
     */
    Callback<T> callback;
    /**
     * Should be set before rows are bound; while it is null a row shows the item's string form.
     */
    Convert<T> converter;
    /**
     * Restored in onCreate before super.onCreate and saved in onSaveInstanceState under "datas".
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();

    public interface Callback<T> {

        boolean onConfirm(T data, int position);
    }

    public interface Convert<T> {

        String convert(T data);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //从保存的状态或参数中恢复 @AutoParam 字段
        AutoParamCompat.restoreParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_bottomcancel_list, container, false);
        RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list reference as datas.
        BaseQuickAdapter adapter = new BottomListAdapter(datas);
        rv_list.setAdapter(adapter);

        ((AppCompatTextView) contentView.findViewById(R.id.tv_cancel)).setOnClickListener(view -> dismiss());
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存参数到Bundle
        AutoParamCompat.saveParams(this, outState);
    }


    /**
     * Binds each item into the platform's single-text row layout.
     */
    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public BottomListAdapter(@Nullable List<T> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T data) {
            // Each row is built by the single text layout, showing the converter's text (the item's
            // string form while no converter is set).
            holder.setText(android.R.id.text1, converter != null ? converter.convert(data) : String.valueOf(data));
            // The listener is set again on every bind because holders are recycled. The position
            // is read at click time, so it matches the row's current place in the list rather than
            // its place at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    if (callback.onConfirm(data, holder.getAdapterPosition())) {
                        dismiss();
                    }
                }
            });
        }
    }

}
