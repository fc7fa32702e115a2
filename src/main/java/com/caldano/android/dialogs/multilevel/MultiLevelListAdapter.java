/*
 * Binds one picker level to RecyclerView rows showing each name on a check box and a mark on the
 * single selected row. A click makes that row selected, redraws all rows and reports the position
 * and entity to the callback. Unlike CityMultiLevelListAdapter it shows no index letter and does
 * not sort or track initials.
 */
package com.caldano.android.dialogs.multilevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiLevelListAdapter extends RecyclerView.Adapter<MultiLevelListAdapter.ViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private List<INamedEntity> items = new ArrayList<>();
    private OnSelectedCallBack<INamedEntity> listener;


    public MultiLevelListAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_layout_dialog_multilevel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        INamedEntity entity = items.get(position);
        holder.checkBox.setText(entity._getDisplayName_());
        holder.checkBox.setChecked(selectedPosition == position);
        holder.selectedTag.setVisibility(selectedPosition != position ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a change of selection triggers a full redraw, which moves the check and
                // mark off the old row.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    // Fires on every click, including a repeat click on the already selected row.
                    listener.onSelected(position, entity);
                }
            }
        });
    }

    public MultiLevelListAdapter setItems(List<INamedEntity> items) {
        // The given list is kept as is; setting a new list clears the selection.
        this.items = items;
        this.selectedPosition = -1;
        return this;
    }

    public MultiLevelListAdapter setOnSelectedCallBack(OnSelectedCallBack<INamedEntity> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MultiLevelListAdapter setSelectedPosition(int selectedPosition) {
        // Does not notify the view; the selection shows on the next bind.
        this.selectedPosition = selectedPosition;
        return this;
    }

    public interface OnSelectedCallBack<T extends INamedEntity> extends Serializable {
        /**
         * Receives the clicked position and its entity.
         */
        void onSelected(int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View selectedTag;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_name);
            selectedTag = itemView.findViewById(R.id.iv_selected_tag);
        }
    }
}
