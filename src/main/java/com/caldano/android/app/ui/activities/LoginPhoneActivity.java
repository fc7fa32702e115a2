/*
 * Login step where the user enters a phone number to get a verification code. The toolbar is
 * hidden at creation; onPostCreate builds the agreement line with two tappable parts that open the
 * user agreement and privacy policy in BrowserActivity, and keeps Next disabled until the trimmed
 * input passes RegexUtils.b. Tapping Next runs submitPhone's own checks and asks the presenter for
 * a code. startCountdown, reached through the view contract, moves to the code verification screen
 * and closes this one.
 */
package com.caldano.android.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.LoginPhoneActivityContract;
import com.caldano.android.app.mvp.presenters.LoginPhoneActivityPresenter;
import com.caldano.android.databinding.ActivityLoginPhoneBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.click.OnClick;

/**
 * 登录 - 输入手机
 */
public class LoginPhoneActivity extends BaseMvpActivity<LoginPhoneActivityContract.Presenter, ActivityLoginPhoneBinding> implements LoginPhoneActivityContract.View {

    private String requestedPhone;

    @Override
    protected LoginPhoneActivityContract.Presenter createPresenter() {
        return new LoginPhoneActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both clickable parts use the same semi-transparent black, and each opens BrowserActivity
        // with its own page and title.
        SpanUtils.with(binding.tvProtocol)
                .a("登录即表示阅读并同意")
                .a(String.format("%s用户协议", getString(R.string.app_name)))
                .setClickSpan(Color.parseColor("#99000000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppCompatActivity();
                        startActivity(BrowserActivity.createIntent(LoginPhoneActivity.this, "http://prod.service.example/activity/#/agreement", "用户协议"));
                    }
                })
                .a("和")
                .a("用户隐私政策声明")
                .setClickSpan(Color.parseColor("#99000000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppCompatActivity();
                        startActivity(BrowserActivity.createIntent(LoginPhoneActivity.this, "http://prod.service.example/activity/#/privacy", "隐私政策"));
                    }
                })
                .d();

        // Starts disabled because the watcher below runs only when the text changes, so an
        // untouched empty field would otherwise leave Next enabled.
        binding.btnNext.setEnabled(false);
        SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Checks the whole trimmed field on every change rather than the changed slice, so
                // typing, pasting and deleting all end in the right state; the disabled colour is
                // the same purple with alpha 0x99, about 60% opacity.
                if (RegexUtils.b(binding.etPhone.getText().toString().trim())) {
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setColorNormal(Color.parseColor("#6A43D1"));
                } else {
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setColorNormal(Color.parseColor("#996A43D1"));
                }
            }
        };
        binding.etPhone.addTextChangedListener(phoneWatcher);
        phoneWatcher.onTextChanged(binding.etPhone.getText(), 0, 0, binding.etPhone.length());
    }

    /**
     * Only btnNext is bound here; any other id falls through the switch and does nothing.
     */
    @OnClick(R.id.btnNext)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                submitPhone();
                break;
        }
    }

    private void submitPhone() {
        String phone = binding.etPhone.getText().toString().trim();

        // These checks repeat the gating done by the watcher. Example: " 1380013800 " trims to 10
        // characters, shows the 11-digit toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            getToast().show("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            getToast().show("请输入11位手机号");
            return;
        }

        requestedPhone = phone;
        presenter.requestVerifyCode(phone);
    }

    @Override
    public void startCountdown() {
        getToast().show("短信发送成功");
        // The number is kept from submitPhone rather than read from the field again, so the number
        // the code was sent to goes to the next screen; finish removes this screen, so Back from
        // verification does not return here.
        startActivity(PhoneCodeVerifyActivity.createLoginIntent(this, requestedPhone));
        finish();
    }
}
