/*
 * Account-deletion screen: the user must tick the agreement checkbox and then confirm a dialog
 * before the presenter's unregisterUser request is sent. Tapping the protocol row toggles the
 * checkbox, and tapping the protocol text opens the agreement page. On success,
 * onUnregisterSuccess shows a toast, sets RESULT_OK and closes the screen, so the activity that
 * started it through createIntent learns that the account is gone.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.UnRegisterUserActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.UnRegisterUserActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityUnRegisterUserBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;

public class UnRegisterUserActivity extends BaseMvpActivity<UnRegisterUserActivityContract.Presenter, ActivityUnRegisterUserBinding>
        implements UnRegisterUserActivityContract.View {

    @OnClick({R.id.btnUnRegister, R.id.rlProtocol, R.id.tvProtocol})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnUnRegister:
                // An unticked agreement stops the flow here with a toast, before any dialog is
                // shown.
                if(!binding.cbAgree.isChecked()) {
                    getToast().show("请先勾选注销协议");
                    return;
                }
                MessageDialog.show(this, "提示", "确认注销帐号?")
                        .setCancelButton("取消", (baseDialog, v1) -> false)
                        .setOnOkButtonClickListener((baseDialog, v1) -> onUnRegisterConfirmed(baseDialog, v1))
                        .setCancelable(false)
                        .show();
                break;
            case R.id.rlProtocol:
                // Tapping anywhere on the row flips the checkbox, so the row and the box share one
                // checked state.
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
                break;
            case R.id.tvProtocol:
                startActivity(BrowserActivity.createIntent(getSelf(), "http://app-host.example/activity/#/cancellation", "注销协议"));
                break;
        }
    }

    private boolean onUnRegisterConfirmed(BaseDialog baseDialog, View v) {
        // This only sends the request; the outcome comes back through onUnregisterSuccess.
        presenter.unregisterUser();
        return true;
    }

    public static Intent createIntent(Context context){
        return new Intent(context, UnRegisterUserActivity.class);
    }

    @Override
    protected UnRegisterUserActivityContract.Presenter createPresenter() {
        return new UnRegisterUserActivityPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.tvProtocol.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags, so the anti-alias flag is passed again together with
        // underline; the setAntiAlias call above is overwritten by this value.
        binding.tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.tvContent.setText("注销账户意味着：\n" +
                "1. 你将无法再使用本找桩账号\n" +
                "2. 自愿放弃此账户已获得的所有权益、奖励，\n" +
                "3. 无法找回本找桩账号中及与账号相关的任何内容或信息，\n" +
                "4. 仍需要对注销前的账号中的行为负责\n" +
                "\n" +
                "为保证你的账号安全，在你提交的注册申请生效前，需同时满足以下条件：\n" +
                "1. 账号处于安全状态： 账号处于正常使用状态，无被盗风险。\n" +
                "2. 账号无任何纠纷，包括投诉举报或被投诉举报。");
    }

    @Override
    public void onUnregisterSuccess() {
        getToast().show("帐号注销成功");
        // RESULT_OK tells the activity that started this one that deletion succeeded, before
        // finish closes the screen.
        setResult(Activity.RESULT_OK);
        finish();
    }


}
