/*
 * Account-cancellation screen: it shows the terms text, links to the cancellation agreement, and
 * requires the agreement checkbox before asking for confirmation. Confirming calls
 * presenter.unregisterUser, and onUnregisterSuccess reports RESULT_OK and closes the screen.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.kongzue.dialog.v3.MessageDialog;
import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.UnRegisterUserActivityContract;
import com.caldano.android.app.mvp.presenters.UnRegisterUserActivityPresenter;
import com.caldano.android.databinding.ActivityUnRegisterUserBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;

public class UnRegisterUserActivity extends BaseMvpActivity<UnRegisterUserActivityContract.Presenter, ActivityUnRegisterUserBinding> implements UnRegisterUserActivityContract.View {
    public static Intent newIntent(Context context) {
        return new Intent(context, UnRegisterUserActivity.class);
    }

    @Override
    protected UnRegisterUserActivityContract.Presenter createPresenter() {
        return new UnRegisterUserActivityPresenter();
    }

    @OnClick({R.id.tvProtocol, R.id.rlProtocol, R.id.btnUnRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProtocol: {
                getAppCompatActivity();
                startActivity(BrowserActivity.createIntent(this, "http://web.example/activity/#/cancellation", "注销协议"));
            }
            break;
            case R.id.rlProtocol: {
                // A tap anywhere on the row flips the checkbox, so the whole row works as a larger
                // toggle.
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
            }
            break;
            case R.id.btnUnRegister: {
                // If the box is not ticked, the toast is shown and no dialog opens.
                if (!binding.cbAgree.isChecked()) {
                    getToast().show("请先勾选注销协议");
                    return;
                }
                MessageDialog.show(this, "提示", "确认注销帐号?")
                        .setCancelButton("取消",(baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // The request goes to the presenter; the screen closes later in
                            // onUnregisterSuccess, not from this dialog.
                            presenter.unregisterUser();
                            return true;
                        }).setCancelable(false).show();

            }
            break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //过滤抗锯齿
        binding.tvProtocol.getPaint().setAntiAlias(true);
        //添加下滑线效果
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
        // RESULT_OK tells a caller that started this screen for a result that the account was
        // cancelled, before finish closes the screen.
        setResult(RESULT_OK);
        finish();
    }
}
