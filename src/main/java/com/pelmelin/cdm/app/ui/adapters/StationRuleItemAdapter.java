/*
 * Lays out rule tag names three to a row, setting inner 5dp margins by column: the first column
 * gets a right margin, the third a left margin, and the middle none.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationBean;

import org.jetbrains.annotations.NotNull;

public class StationRuleItemAdapter extends BaseQuickAdapter<StationBean.CalculateTagListBean, BaseViewHolder> {

    protected StationRuleItemAdapter() {
        super(0,null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StationBean.CalculateTagListBean item) {
        int position = helper.getAdapterPosition();
        TextView tvContent = helper.getView(R.id.tvContent);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        tvContent.setText(item.getRuleName());
        // The adapter position picks the column. Positions 0, 1 and 2 give remainders 1, 2 and 0,
        // so they are the first, middle and last columns, and position 3 starts again at the
        // first.
        int remiander = (position + 1) % 3;
        if (remiander == 0) {/**最后一个有左边**/
            lp.setMargins(SizeUtils.dp2px(5.0f), 0, 0, 0);
        } else if (remiander == 1) {/**第一个有右边**/
            lp.setMargins(0, 0, SizeUtils.dp2px(5.0f), 0);
        } else {/**中间无边**/
            lp.setMargins(0, 0, 0, 0);
        }
    }
}
