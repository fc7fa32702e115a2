/*
 * Binds one level of named entities to RecyclerView rows, each with the name on a check box, a
 * mark on the single selected row, and a pinyin index letter. Clicking a row makes it the selected
 * one, redraws every row and passes the position and entity to the registered callback. The index
 * letter appears on a row bound when its initial was not yet seen, and on rows that earlier
 * claimed a letter in checkedMap; other rows show none.
 */
package com.caldano.android.dialogs.multilevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.caldano.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CityMultiLevelListAdapter extends RecyclerView.Adapter<CityMultiLevelListAdapter.ViewHolder> {

    /**
     * -1 means no row selected; setItems resets it to -1.
     */
    private int selectedPosition = -1;
    private List<INamedEntity> items = new ArrayList<>();
    /**
     * Maps each position to whether that row shows its index letter; set true when the row is the
     * first bound with a new initial.
     */
    private HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Initials already bound; a row whose initial is here shows no letter unless checkedMap marks
     * it.
     */
    private HashSet<String> seenLetters = new HashSet<>();
    private OnSelectedCallBack<INamedEntity> listener;


    public CityMultiLevelListAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_layout_dialog_citymultilevel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        INamedEntity entity = items.get(position);
        holder.checkBox.setText(entity._getDisplayName_());
        holder.checkBox.setChecked(selectedPosition == position);
        // Initial is the first character of the pinyin of the whole name, converted with an empty
        // separator.
        String firstLetter = Pinyin.toPinyin(entity._getDisplayName_(), "").substring(0, 1);
        // The pinyin index letter is shown only on the first item bound with that letter
        if (!seenLetters.contains(firstLetter)) {
            checkedMap.put(position, true);
            holder.pinyinIndex.setText(firstLetter);
        } else if (checkedMap.get(position) != null && checkedMap.get(position)) {
            holder.pinyinIndex.setText(firstLetter);
        } else {
            holder.pinyinIndex.setText("");
        }
        seenLetters.add(firstLetter);
        holder.selectedTag.setVisibility(selectedPosition != position ? View.GONE : View.VISIBLE);
        // The listener captures this bind's position and entity, so each rebind replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    selectedPosition = position;
                    // Redraws all rows so the previously selected row loses its mark; the callback
                    // below still fires when the same row is clicked again.
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onSelected(position, entity);
                }
            }
        });
    }

    public CityMultiLevelListAdapter setItems(List<INamedEntity> items) {
        // Every position starts without a letter claim; a null list leaves the map empty.
        checkedMap.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                checkedMap.put(i, false);
            }
        }
        this.items = items;
        this.selectedPosition = -1;
        return this;
    }

    public CityMultiLevelListAdapter setOnSelectedCallBack(OnSelectedCallBack<INamedEntity> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does not notify the view, so the new selection shows on the next bind.
     */
    public CityMultiLevelListAdapter setSelectedPosition(int selectedPosition) {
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
        TextView pinyinIndex;


        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_name);
            selectedTag = itemView.findViewById(R.id.iv_selected_tag);
            pinyinIndex = itemView.findViewById(R.id.tv_py_index);
        }
    }
}
