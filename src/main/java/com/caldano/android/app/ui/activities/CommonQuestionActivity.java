/*
 * Shows a fixed list of four question titles in a vertical RecyclerView, one row per string, using
 * the item_mine_list layout. The presenter is created but this class never calls it.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.CommonQuestionActivityContract;
import com.caldano.android.app.mvp.presenters.CommonQuestionActivityPresenter;
import com.caldano.android.databinding.ActivityCommonQuestionBinding;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class CommonQuestionActivity extends BaseMvpActivity<CommonQuestionActivityContract.Presenter
        , ActivityCommonQuestionBinding> implements CommonQuestionActivityContract.View {

    /**
     * The adapter gets a list view of this array, so the order here is the display order.
     */
    private String[] questions = new String[]{"订单扣费异常","已充值余额退款","优惠券兑换码无法使用", "场站充电使用异常"};

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        // Arrays.asList wraps the array in a fixed-size list, so items can be replaced but not
        // added or removed through it.
        BaseQuickAdapter<String ,BaseViewHolder> adapter = new ItemAdapter(Arrays.asList(questions));
        binding.rvData.setAdapter(adapter);
        adapter.l0((adapter1, view, position) -> {

        });
    }

    @Override
    protected CommonQuestionActivityContract.Presenter createPresenter() {
        return new CommonQuestionActivityPresenter();
    }

    private static class ItemAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public ItemAdapter(@Nullable List<String> data) {
            super(R.layout.item_mine_list, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String s) {
            // Each row only sets its title text from the question string.
            TextView tvTitle = holder.getView(R.id.tvTitle);
            tvTitle.setText(s);
        }
    }

}
