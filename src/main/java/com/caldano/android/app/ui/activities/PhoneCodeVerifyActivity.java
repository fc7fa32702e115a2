/*
 * Collects a four-digit SMS code for a phone number and submits it as soon as four characters are
 * entered. The type extra picks the flow: LOGIN_PHONE submits through presenter.submitNewPhone,
 * and MODIFY_PHONE submits through presenter.verifyPhoneCode. The two view callbacks close the
 * screen differently: resetCountdown marks the user logged in and runs LoginHelper's callback,
 * while onVerifySuccess announces the new number over EventBus. The resend countdown starts on
 * open.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldano.android.R;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.PhoneCodeVerifyActivityContract;
import com.caldano.android.app.mvp.presenters.PhoneCodeVerifyActivityPresenter;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.ActivityPhoneCodeVerifyBinding;
import com.caldano.android.utils.AppMsgUtil;
import com.caldano.android.utils.LoginHelper;
import com.caldano.android.utils.PhoneStarUtil;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

import org.greenrobot.eventbus.EventBus;

public class PhoneCodeVerifyActivity extends BaseMvpActivity<PhoneCodeVerifyActivityContract.Presenter, ActivityPhoneCodeVerifyBinding> implements PhoneCodeVerifyActivityContract.View {

    /**
     * phone and type come from the extras set by the two factories. type decides which presenter
     * call a complete code triggers.
     */
    @AutoParam(key = "phone")
    private String phone;

    @AutoParam(key = "type")
    private APPTYPE.MSG_ACTION type;

    /**
     * Login flow: a complete code makes presenter.submitNewPhone run.
     */
    public static Intent createLoginIntent(Context context, String phone) {
        Intent intent = new Intent(context, PhoneCodeVerifyActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", APPTYPE.MSG_ACTION.LOGIN_PHONE);
        return intent;
    }

    /**
     * Phone-change flow: a complete code makes presenter.verifyPhoneCode run.
     */
    public static Intent createModifyIntent(Context context, String phone) {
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
    public void onVerifySuccess() {
        getToast().show("绑定新手机号成功");
        // Hands a BindNewPhoneSucessEvent carrying this screen's phone to the default EventBus;
        // MyAccountActivity.bindPhoneSucess subscribes to that event type.
        EventBus.getDefault().l(new Event.BindNewPhoneSucessEvent(phone));
        finish();
    }

    @Override
    public void startCountdown() {
        AppMsgUtil.startCountdown(binding.tvSendMsg, this);
    }

    @Override
    public void resetCountdown() {
        // Completes a login. LoginHelper is marked logged in before the optional callback runs,
        // and the screen closes whether or not a callback is registered.
        LoginHelper.getInstance().setLoggedIn();
        if (LoginHelper.getInstance().getCallback() != null)
            LoginHelper.getInstance().getCallback().onLoginSuccess();
        finish();
    }

    @OnClick({R.id.tvSendMsg,R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSendMsg:
                // Asks the presenter for a new code for the same number.
                presenter.sendVerifyCode(phone);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The header names the masked number the code went to.
        binding.tvPhoneInfo.setText(String.format("验证码已发送至 %s", PhoneStarUtil.maskPhone(phone)));

        // The countdown starts immediately because this screen opens after a code has been sent.
        AppMsgUtil.startCountdown(binding.tvSendMsg, this);

        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Submits whenever the length is exactly 4, so deleting back to four characters
                // submits again. Other lengths do nothing.
                if (s.length() == 4) {
                    switch (type) {
                        case LOGIN_PHONE:
                            presenter.submitNewPhone(phone, binding.etCode.getText().toString().trim());
                            break;
                        case MODIFY_PHONE:
                            presenter.verifyPhoneCode(phone, binding.etCode.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is hidden after the base onCreate; ivBack gives the way back instead.
        setToolbarVisibility(View.GONE);
    }
}
