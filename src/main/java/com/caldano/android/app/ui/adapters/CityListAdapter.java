/*
 * Feeds a city list in which each row shows a name, an optional letter heading and a divider, and
 * lets an index bar map letters to rows through SectionIndexer. A section is the uppercased first
 * character of an item's base index pinyin, handled as an int char code. convert relies on
 * getSectionForPosition and getPositionForSection both treating adapter position p as data item p
 * - 1.
 */
package com.caldano.android.app.ui.adapters;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.CityBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> implements SectionIndexer {
    public CityListAdapter( List<CityBean> data) {
        super(R.layout.item_city_content, data);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getData().size(); i++) {
            // Returns the first data index whose initial equals the char code, or -1 when no item
            // matches; for section 'B' (66) with initials A, A, B it returns 2.
            if (getData().get(i).getBaseIndexPinyin().toUpperCase().charAt(0)==sectionIndex){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Position must be at least 1, since it reads data item position - 1; position 3 reads
        // item 2.
        return getData().get(position -1).getBaseIndexPinyin().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CityBean item) {
        int index = helper.getAdapterPosition();
        TextView tvPinYin = helper.getView(R.id.tvPinYin);
        View viewLine =helper.getView(R.id.viewLine);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        int section = getSectionForPosition(index);

        // Shows the heading only on the first item of its section: with initials A, A, B at
        // positions 1 to 3, position 3 gives section 'B', getPositionForSection returns 2, and 2 +
        // 1 equals 3.
        if (index == getPositionForSection(section) + 1) {
            tvPinYin.setVisibility(View.VISIBLE);
            tvPinYin.setText(item.getBaseIndexTag());
        } else {
            tvPinYin.setVisibility(View.GONE);
        }
        try {
            // Because this row holds item index - 1, getData().get(index) is the next item, and
            // the divider stays only when it shares this row's tag. The last row has index equal
            // to size and hides the divider. Any exception in this block is caught and leaves the
            // divider as it was.
            if (index != getData().size()) {
                if (getData().get(index)==null ||getData().get(index).getBaseIndexTag().equals(item.getBaseIndexTag()) ) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.GONE);
                }
            } else {
                viewLine.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }


}
