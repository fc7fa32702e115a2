/*
 * Shows a bottom sheet that lists datas with an optional title above the list. Tapping a row
 * passes the item and its adapter position to the callback, which closes the sheet by returning
 * true. Rows show the converter's text for each item. datas is saved and restored via AutoParam,
 * while callback, converter and title are plain fields that AutoParam does not handle.
 */
package com.caldano.android.dialogs;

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
import com.caldano.android.R;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog<T> extends BottomSheetDialogFragment {

    /**
     * Package-visible and not saved; while it is null, taps on rows are ignored.
     */
    Callback<T> callback;
    /**
     * Should be set before binding; when null (e.g. after recreation) rows show String.valueOf(item).
     */
    Convert<T> converter;
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();
    /**
     * Read only in onCreateView; a null or empty title hides the title view.
     */
    private String title;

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
        // AutoParam restoration runs first, so datas is filled before the view is built.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_bottom_list, container, false);
        RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the datas list reference.
        BaseQuickAdapter adapter = new BottomListAdapter(datas);
        rv_list.setAdapter(adapter);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // TextUtils.isEmpty is true for both null and "", so either value sets the title to GONE
        // and frees its space.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存参数到Bundle
        AutoParamCompat.saveParams(this, outState);
    }


    /**
     * Uses the platform's one-TextView row layout for every item.
     */
    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public BottomListAdapter(@Nullable List<T> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T data) {
            // Falls back to String.valueOf, so a null item shows the text "null".
            holder.setText(android.R.id.text1, converter != null ? converter.convert(data) : String.valueOf(data));
            // The listener is set again on each bind because recycled holders keep the previous
            // row's listener. The position is taken when the click happens.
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
