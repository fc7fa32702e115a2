/*
 * Shows a fixed list of four question titles in a vertical RecyclerView, one row per title, using
 * the item_mine_list row layout with the title in its tvTitle view.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.CommonQuestionActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.CommonQuestionActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityCommonQuestionBinding;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class CommonQuestionActivity extends BaseMvpActivity<CommonQuestionActivityContract.Presenter, ActivityCommonQuestionBinding> implements CommonQuestionActivityContract.View {

    /**
     * The row titles, shown top to bottom in this array's order.
     */
    private String[] problemItems = new String[]{"订单扣费异常", "已充值余额退款", "优惠券兑换码无法使用", "场站充电使用异常"};

    @Override
    protected CommonQuestionActivityContract.Presenter createPresenter() {
        return new CommonQuestionActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        // Arrays.asList wraps this array without copying, so the adapter's list is fixed-size:
        // adding or removing items through the adapter would throw UnsupportedOperationException.
        ItemAdapter adapter = new ItemAdapter(Arrays.asList(problemItems));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
    }


    /**
     * Binds each String to one item_mine_list row; convert runs once per bound row, including rows
     * reused while scrolling.
     */
    private static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ItemAdapter(@Nullable List<String> data) {
            super(R.layout.item_mine_list, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            // The row layout must contain a TextView with id tvTitle.
            TextView tvTitle = helper.getView(R.id.tvTitle);
            tvTitle.setText(item);
        }
    }
}
