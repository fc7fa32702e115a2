/*
 * Shows a station's average score, five category ratings and its valid comments, all loaded for
 * stationInfoId. Loading goes through presenter.submitComment, with true on first load and retry
 * and false on pull-to-refresh, and results come back through showComments. Praise taps go to
 * presenter.submitScore, whose answer reaches showScoreResult and updates that row locally.
 * Writing a comment needs login, opens UserWriteMsgActivity with request code 17, and a RESULT_OK
 * reply calls binding.refresh.s().
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationCommentWrapper;
import com.caldano.android.api.resp.StationUserDiscussBean;
import com.caldano.android.app.mvp.contracts.StationMakeScoreActivityContract;
import com.caldano.android.app.mvp.presenters.StationMakeScoreActivityPresenter;
import com.caldano.android.app.ui.adapters.StationMakeScoreListAdapter;
import com.caldano.android.databinding.ActivityStationMakeScoreBinding;
import com.caldano.android.utils.LoginHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充电站评分/留言
 *
 */
public class StationMakeScoreActivity extends BaseMvpActivity<StationMakeScoreActivityContract.Presenter, ActivityStationMakeScoreBinding> implements StationMakeScoreActivityContract.View, OnRefreshListener {
    @AutoParam(key = "stationInfoId")
    private String stationInfoId;
    /**
     * Always two decimals and one integer digit at least: 4.5 prints "4.50" and 0.5 prints "0.50".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.00");
    /**
     * Created empty; showComments replaces its contents with each loaded page of valid comments.
     */
    private StationMakeScoreListAdapter adapter = new StationMakeScoreListAdapter(this, new ArrayList<>());

    public static Intent createIntent(Context context, String stationInfoId) {
        Intent intent = new Intent(context, StationMakeScoreActivity.class);
        intent.putExtra("stationInfoId", stationInfoId);
        return intent;
    }

    @Override
    protected StationMakeScoreActivityContract.Presenter createPresenter() {
        return new StationMakeScoreActivityPresenter();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.refresh.J(false);
        binding.refresh.M(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        binding.rvData.setNestedScrollingEnabled(false);
        presenter.submitComment(true, stationInfoId);
        adapter.i0((quickAdapter, view, position) -> {
            // The row's id and current like state go to the presenter along with the position, so
            // showScoreResult can update the same row.
            StationUserDiscussBean bean = adapter.B().get(position);
            int id = view.getId();
            if (id == R.id.tvPraise) {
                presenter.submitScore(position, bean.getId(), bean.isLike());
            }
        });
    }

    @OnClick(value = {R.id.btnWrite})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnWrite) {
            LoginHelper.getInstance().requireLogin(this, () -> {
                getAppCompatActivity();
                // Request code 17 is the value onActivityResult checks before reacting to the
                // write screen's result.
                startActivityForResult(UserWriteMsgActivity.createStationIntent(StationMakeScoreActivity.this, stationInfoId), 17);
            });
        }
    }

    @Override
    protected void onLoadRetry(View loadView) {
        super.onLoadRetry(loadView);
        presenter.submitComment(true, stationInfoId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled write, leave the list unchanged.
        if (requestCode == 17) {
            if (resultCode == RESULT_OK) {
                binding.refresh.s();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.submitComment(false, stationInfoId);
    }

    @Override
    public void hideProgress() {
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    public void showComments(StationCommentWrapper commentWrapper) {
        // A null score block leaves the score text and rating bars showing their previous values.
        if (commentWrapper.getScore() != null) {
            SpanUtils.n(binding.tvScore)
                    .a(scoreFormat.format(commentWrapper.getScore().getAvgScore()))
                    .e()
                    .h(SizeUtils.a(20))
                    .a(" 分")
                    .d();

            binding.barChargeSpeed.setRating(commentWrapper.getScore().getChargeSpeed());
            binding.barSiteSize.setRating(commentWrapper.getScore().getChargeScale());
            binding.barSiteEnvironment.setRating(commentWrapper.getScore().getEnvironmentFacility());
            binding.barSiteManager.setRating(commentWrapper.getScore().getManageMaintain());
            binding.barSiteArround.setRating(commentWrapper.getScore().getArroundEquipment());
        }

        if (commentWrapper.getComment() != null) {
            List<StationUserDiscussBean> result = new ArrayList<>();
            for (int i = 0; i < commentWrapper.getComment().size(); i++) {
                // Only comments with isValid == 1 are kept, and the count reflects the filtered
                // list; for example, 5 comments with 2 invalid show "3条".
                if (commentWrapper.getComment().get(i).getIsValid() == 1) { //有效
                    result.add(commentWrapper.getComment().get(i));
                }
            }
            binding.tvCount.setText(String.format("%s条", result.size()));
            adapter.g0(result);
        }
    }

    /**
     * 点赞结果
     */
    @Override
    public void showScoreResult(int position, boolean isLike) {
        // The position is the one passed to submitScore; a null entry ends the update with nothing
        // changed.
        StationUserDiscussBean bean = adapter.B().get(position);
        if (bean == null) {
            return;
        }
        int praiseNumber = bean.getLikeNum();
        boolean isPraised;
        // isLike is the new state; a like adds one, and an unlike subtracts one but never goes
        // below zero, so 0 stays 0.
        if (isLike) {//点赞
            isPraised = true;
            praiseNumber += 1;
        } else {//取消点赞
            isPraised = false;
            praiseNumber -= 1;
            if (praiseNumber <= 0) {
                praiseNumber = 0;
            }
        }
        bean.setLikeNum(praiseNumber);
        bean.setLike(isPraised);
        // Only the changed row is rebound, which keeps the other rows and scroll position
        // untouched.
        adapter.notifyItemChanged(position);
    }

}
