/*
 * Shows a station's ratings and comment list, and lets the user like comments and write new ones.
 * Comments load through presenter.loadStationComments, with true on first load and retry and
 * false on pull-to-refresh. showStationComments then fills the score header, the rating bars and
 * the adapter. Likes go through toggleCommentLike, and showLikeResult updates the affected row in
 * place. Writing needs a login: a logged-out user gets a dialog whose OK button starts
 * LoginStatusHelper's login flow. Every path that opens UserWriteMsgActivity uses request code 17,
 * so a successful return triggers a refresh.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationCommentWrapper;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.mvp.contracts.StationMakeScoreActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.StationMakeScoreActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.StationMakeScoreListAdapter;
import com.pelmelin.cdm.databinding.ActivityStationMakeScoreBinding;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class StationMakeScoreActivity extends BaseMvpActivity<StationMakeScoreActivityContract.Presenter, ActivityStationMakeScoreBinding> implements StationMakeScoreActivityContract.View, OnRefreshListener {

    @AutoParam(key = "stationInfoId")
    private String stationInfoId;

    /**
     * "0.00" always prints two decimals and keeps a zero integer part, so 4.5 becomes "4.50" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Holds the rows that click positions and showLikeResult positions refer to, so those
     * positions are only valid against its current list.
     */
    private StationMakeScoreListAdapter adapter = new StationMakeScoreListAdapter(this, new ArrayList<>());

    public static Intent createIntent(Context context, String stationInfoId) {
        Intent intent = new Intent(context, StationMakeScoreActivity.class);
        intent.putExtra("stationInfoId", stationInfoId);
        return intent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        binding.rvData.setNestedScrollingEnabled(false);

        // The first load passes true, like onRetry; pull-to-refresh passes false.
        presenter.loadStationComments(true, stationInfoId);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is taken from the adapter's current data by the clicked position. That
            // position is sent to the presenter and comes back in showLikeResult to update the
            // same row.
            StationUserDiscussBean item = this.adapter.getData().get(position);
            if (view.getId() == R.id.tvPraise) {
                presenter.toggleCommentLike(position, item.getId(), item.isLike());
            }
        });
    }

    @Override
    protected void onRetry(View retryView) {
        super.onRetry(retryView);
        presenter.loadStationComments(true, stationInfoId);
    }

    @OnClick({R.id.btnWrite})
    public void onClick(View v) {
        if (v.getId() == R.id.btnWrite) {
            // A logged-in user goes straight to the write screen. Everyone else must confirm the
            // dialog, whose OK button runs login().
            if(LoginHelper.getInstance().isLoggedIn()){
                openWriteMsg();
            }else{
                MessageDialog.show(this, "登录后方可评论", "是否现在去登录")
                        .setCancelButton("取消",(baseDialog, v12) -> false)
                        .setOnOkButtonClickListener((baseDialog, v1) -> onLoginDialogOk(baseDialog, v1))
                        .setCancelable(false).show();
            }
        }
    }

    @Override
    protected StationMakeScoreActivityContract.Presenter createPresenter() {
        return new StationMakeScoreActivityPresenter();
    }

    @Override
    public void finishCommentsLoading() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void showStationComments(StationCommentWrapper wrapper) {
        // When the score is null, the header text and the rating bars keep whatever they showed
        // before.
        if (wrapper.getScore() != null) {
            SpanUtils.with(binding.tvScore)
                    .append(df.format(wrapper.getScore().getAvgScore()))
                    .setBold()
                    .setFontSize(SizeUtils.dp2px(20f))
                    .append(" 分")
                    .create();
            binding.barChargeSpeed.setRating(wrapper.getScore().getChargeSpeed());
            binding.barSiteSize.setRating(wrapper.getScore().getChargeScale());
            binding.barSiteEnvironment.setRating(wrapper.getScore().getEnvironmentFacility());
            binding.barSiteManager.setRating(wrapper.getScore().getManageMaintain());
            binding.barSiteArround.setRating(wrapper.getScore().getArroundEquipment());
        }
        if (wrapper.getComment() != null) {
            List<StationUserDiscussBean> data = new ArrayList<>();
            // Only comments with isValid equal to 1 are listed and counted. Five comments with two
            // invalid show "3条" and three rows.
            for (int i = 0; i < wrapper.getComment().size(); i++) {
                if (wrapper.getComment().get(i).getIsValid() == 1)
                    data.add(wrapper.getComment().get(i));
            }
            binding.tvCount.setText(String.format("%s条", data.size()));
            adapter.setList(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used by every launch of UserWriteMsgActivity here, so a
        // successful write triggers a list refresh.
        if(requestCode == 17 && resultCode == RESULT_OK){
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public void showLikeResult(int position, boolean praised) {
        StationUserDiscussBean item = adapter.getData().get(position);
        // Guards against a null entry at that position before the like count is changed.
        if (item == null) return;
        int praisedCount = item.getLikeNum();
        if (praised) {
            item.setLikeNum(++praisedCount);
            item.setLike(true);
        } else {
            // An unlike never drives the count below zero: a likeNum of 0 becomes -1 and is
            // clamped back to 0.
            --praisedCount;
            praisedCount = praisedCount <= 0 ? 0 : praisedCount;
            item.setLikeNum(praisedCount);
            item.setLike(false);
        }
        // Only this row is redrawn, so the rest of the list keeps its state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passes false, unlike the initial load and retry.
        presenter.loadStationComments(false, stationInfoId);
    }

    void openWriteMsg(){
        //写评论
        Intent intent = UserWriteMsgActivity.newIntent(getContext(), stationInfoId);
        startActivityForResult(intent, 17);
    }

    void showWechatOnlyHint(){
        getToast().show("暂仅支持微信登录");
    }

    void onLoginResult(Boolean started, Boolean success){
        // Only a failed login is reported; a success shows nothing here.
        if (!success) {
            getToast().show("登录失败,请重试");
        }
    }

    void onUserInfoLoaded(UserInfoBean userInfoBean){
        handleUserInfo(userInfoBean);
    }

    /**
     * The user info is saved first. Then the flow either asks for a phone binding or goes on to
     * writing a comment.
     */
    private void handleUserInfo(UserInfoBean userInfoBean){
        if(userInfoBean != null){
            //保存用户信息
            LoginHelper.getInstance().saveUserInfo(userInfoBean);
            //未绑定手机号时先去绑定，否则继续评论
            if (TextUtils.isEmpty(userInfoBean.getPhone())) {
                // Started without a request code, so returning from phone binding does not refresh
                // the list.
                navigateTo(SetPhoneActivity.class);
            } else {
                Intent intent = UserWriteMsgActivity.newIntent(getContext(), stationInfoId);
                startActivityForResult(intent, 17);
            }

        }else{
            getToast().show("登录失败,请重试");
        }
    }

    void onWriteCheck(Boolean isSuccess) {
        if(isSuccess) {
            Intent intent = UserWriteMsgActivity.newIntent(getContext(), stationInfoId);
            startActivityForResult(intent, 17);
        }
    }

    /**
     * Returns false after starting the login, matching the cancel button's handler.
     */
    private boolean onLoginDialogOk(BaseDialog baseDialog, View v) {
        login();
        return false;
    }

    private void login(){
        // Six callbacks are passed in order: open the write screen, show the WeChat-only hint, do
        // nothing, report the login result, handle the loaded user info, and open the write screen
        // when the check succeeds.
        LoginStatusHelper.INSTANCE.startLogin(
                this,
                () -> {
                    openWriteMsg();
                    return null;
                },
                () -> {
                    showWechatOnlyHint();
                    return null;
                },
                () -> null,
                (started, success) -> {
                    onLoginResult(started, success);
                    return null;
                },
                userInfoBean -> {
                    onUserInfoLoaded(userInfoBean);
                    return null;
                },
                isSuccess -> {
                    onWriteCheck(isSuccess);
                    return null;
                }
            );
    }
}
