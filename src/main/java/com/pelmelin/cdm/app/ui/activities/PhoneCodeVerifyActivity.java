/*
 * Checks a phone verification code for one of three flows chosen by the "type" extra: login,
 * binding a number, or changing it. It shows the masked number and starts the resend countdown on
 * open. Once four characters are entered, it sends the phone and code to the presenter call for
 * that flow. The presenter answers through the view callbacks: success updates the cached user's
 * phone, posts an EventBus event and closes, and an error runs the LoginHelper callback and
 * closes. Only the bind intent sets "from", and bind-progress events are posted only when it is
 * present.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.PhoneCodeVerifyActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.PhoneCodeVerifyActivityPresenter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityPhoneCodeVerifyBinding;
import com.pelmelin.cdm.utils.AppMsgUtil;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.PhoneStarUtil;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证码页面（登录、绑定、修改手机号）
 */
public class PhoneCodeVerifyActivity extends BaseMvpActivity<PhoneCodeVerifyActivityContract.Presenter, ActivityPhoneCodeVerifyBinding> implements PhoneCodeVerifyActivityContract.View {

    /**
     * The number the code was sent to, and also the number written into the cached user info on
     * success.
     */
    @AutoParam(key = "phone")
    private String phone;

    @AutoParam(key = "type")
    private APPTYPE.MSG_ACTION type;

    /**
     * Null for the login and modify intents, which never put this extra, so bind-progress events
     * are skipped for them.
     */
    @AutoParam(key = "from")
    private APPTYPE.BIND_PHONE_FROM from;

    /**
     * 获取绑定手机号页面的意图
     *
     * @param from 来源页面
     */
    public static Intent getBindPhoneIntent(Context context, String phone, APPTYPE.BIND_PHONE_FROM from) {
        Intent intent = new Intent(context, PhoneCodeVerifyActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", APPTYPE.MSG_ACTION.BIND_PHONE);
        intent.putExtra("from", from);

        return intent;
    }

    /**
     * 获取登录手机号页面的意图
     */
    public static Intent getLoginPhoneIntent(Context context, String phone) {
        Intent intent = new Intent(context, PhoneCodeVerifyActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", APPTYPE.MSG_ACTION.LOGIN_PHONE);

        return intent;
    }

    /**
     * 获取修改手机号页面的意图
     */
    public static Intent getModifyPhoneIntent(Context context, String phone) {
        Intent intent = new Intent(context, PhoneCodeVerifyActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", APPTYPE.MSG_ACTION.MODIFY_PHONE);

        return intent;
    }

    @Override
    protected PhoneCodeVerifyActivityContract.Presenter createPresenter() {
        return new PhoneCodeVerifyActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(8);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.tvPhoneInfo.setText(String.format("验证码已发送至 %s", PhoneStarUtil.maskPhone(this.phone)));
        // The countdown starts on open, matching the sent-code message above; startCountdown later
        // restarts it on the same view.
        AppMsgUtil.startCountdown(binding.tvSendMsg, this);

        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The request fires each time the length becomes exactly 4. Deleting a digit and
                // typing another sends again, while a fifth character sends nothing.
                if (s.length() == 4) {
                    // Each flow maps to its own presenter request, and all of them get the phone
                    // and the trimmed code.
                    switch (type) {
                        case LOGIN_PHONE:
                            presenter.requestPhoneCode(phone, binding.etCode.getText().toString().trim());
                            break;
                        case BIND_PHONE:
                            presenter.verifyPhoneCode(phone, binding.etCode.getText().toString().trim());
                            break;
                        case MODIFY_PHONE:
                            presenter.updatePhone(phone, binding.etCode.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showVerifyError() {
        // The callback is optional: it runs only when LoginHelper holds one, and the screen closes
        // either way.
        if (LoginHelper.getInstance().getCallback() != null) {
            LoginHelper.getInstance().getCallback().onFinish();
        }
        finish();
    }

    @Override
    public void startCountdown() {
        AppMsgUtil.startCountdown(binding.tvSendMsg, this);
    }

    @Override
    public void onVerifySuccess() {
        getToast().show("绑定新手机号成功");
        // The cached user, if any, gets the new number and is saved before the event is posted, so
        // the stored copy already holds it by then.
        UserInfoBean userInfo = LoginHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setPhone(phone);
            LoginHelper.getInstance().saveUserInfo(userInfo);
        }
        EventBus.getDefault().post(new Event.ModifyPhoneSuccessEvent(phone));
        finish();
    }

    @OnClick({R.id.ivBack, R.id.tvSendMsg})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSendMsg:
                // The resend control asks for a voice code for the same number.
                presenter.requestVoiceCode(phone);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back reports an unfinished bind (false) to the source page, and handler
        // message 19 is sent whatever the flow.
        if (from != null) {
            EventBus.getDefault().post(new Event.PhoneBindProcessEvent(false, from));
        }
        LoginStatusHelper.instance.getHandler().sendEmptyMessage(19);
        super.onBackPressed();
    }

    @Override
    public void onPhoneBound(boolean bound) {
        getToast().show("关联手机号成功");
        // Same cache update as onVerifySuccess, but this reports a completed bind (true) to the
        // source page and sends handler message 20 before closing.
        UserInfoBean userInfo = LoginHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setPhone(phone);
            LoginHelper.getInstance().saveUserInfo(userInfo);
        }
        if (from != null) {
            EventBus.getDefault().post(new Event.PhoneBindProcessEvent(true, from));
        }
        LoginStatusHelper.instance.getHandler().sendEmptyMessage(20);
        finish();
    }
}
