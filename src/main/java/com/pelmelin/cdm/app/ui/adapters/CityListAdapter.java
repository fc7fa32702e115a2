/*
 * Shows cities grouped by the first letter of their pinyin, and answers SectionIndexer queries by
 * letter. A row shows its group tag as a header only when it is the first row of its group, and
 * shows a divider when the next entry has the same tag. Data index i is treated as adapter
 * position i + 1 in both lookups.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.CityBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> implements SectionIndexer {


    public CityListAdapter(List<CityBean> data) {
        super(R.layout.item_city_content, data);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first data index whose upper-cased first pinyin character
        // equals section, or -1 when none does. For example, with pinyin "beijing", "baoding",
        // "changsha", section 'C' gives 2.
        for (int i = 0; i < getData().size(); i++) {
            char firstChar = getData().get(i).getBaseIndexPinyin().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Reads the entry at position - 1, taking adapter positions as one past data indexes. An
        // empty pinyin string throws on charAt(0).
        return getData().get(position - 1).getBaseIndexPinyin().toUpperCase().charAt(0);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CityBean item) {
        int pos = holder.getAdapterPosition();
        TextView tvPinYin = holder.getView(R.id.tvPinYin);
        View divider = holder.getView(R.id.viewLine);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getName());
        // With data indexes 0 and 1 tagged T and index 2 tagged S, position 1 gives first index 0,
        // and 0 + 1 = 1, so it shows the header. Position 2 also maps to first index 0, so it
        // hides the header. Position 3 maps to first index 2, and 2 + 1 = 3, so it shows the
        // header.
        if (pos == (getPositionForSection(getSectionForPosition(pos)) + 1)) {
            //pos   1         2    3
            //tag   T         T    S
            tvPinYin.setVisibility(View.VISIBLE);
            tvPinYin.setText(item.getBaseIndexTag());

        } else {
            tvPinYin.setVisibility(View.GONE);
        }
        /*
            不是最后一个位置，且下一个位置为空或与其baseIndexTag一样时，显示横线
         */
        try {
            // get(pos) is the entry after this row, because the row's own data index is pos - 1.
            // If the check throws, the exception is caught and the divider keeps the visibility it
            // already had.
            if (pos != getData().size() && (getData().get(pos) == null || getData().get(pos).getBaseIndexTag().equals(item.getBaseIndexTag()))) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Object[] getSections() {
        // An empty array: the index goes only through getPositionForSection and
        // getSectionForPosition.
        return new Object[0];
    }
}
