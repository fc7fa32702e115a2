/*
 * A phone-number login entry screen. It hides the toolbar, builds agreement text with two
 * clickable spans that open the agreement and privacy pages in BrowserActivity, and enables Next
 * only while the input matches RegexUtils' exact mobile pattern. Next checks again that the number
 * is non-empty and 11 characters long, stores it, and asks the presenter for a login code. When
 * the presenter calls onLoginCodeSent, the screen opens PhoneCodeVerifyActivity with the stored
 * number and finishes.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.LoginPhoneActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.LoginPhoneActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityLoginPhoneBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;

public class LoginPhoneActivity extends BaseMvpActivity<LoginPhoneActivityContract.Presenter, ActivityLoginPhoneBinding> implements LoginPhoneActivityContract.View {

    /**
     * Set just before the code request and read in onLoginCodeSent, so the verify screen gets the
     * number that was submitted even if the field changes afterwards.
     */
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

        // Each setClickSpan applies to the text appended just before it, so the first span covers
        // the user-agreement piece, the second covers the privacy statement, and the joining word
        // stays plain. Both spans use 60%-opaque black with underline on.
        SpanUtils.with(binding.tvProtocol)
                .append("登录即表示阅读并同意")
                .append(String.format("%s用户协议", getString(R.string.app_name)))
                .setClickSpan(Color.parseColor("#99000000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(BrowserActivity.createIntent(getSelf(), "http://web.example/activity/#/agreement", "用户协议"));
                    }
                })
                .append("和").append("用户隐私政策声明")
                .setClickSpan(Color.parseColor("#99000000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(BrowserActivity.createIntent(getSelf(), "http://web.example/activity/#/privacy", "隐私政策"));
                    }

                })
                .create();


        // Disabled until the watcher sees a valid number.
        binding.btnNext.setEnabled(false);

        SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The whole field is trimmed and checked against RegexUtils' exact mobile pattern,
                // so leading or trailing spaces do not block a valid number.
                if (RegexUtils.isMobileExact(binding.etPhone.getText().toString().trim())) {
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setNormalColor(Color.parseColor("#6A43D1"));
                } else {
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));
                }

            }
        };
        binding.etPhone.addTextChangedListener(phoneWatcher);
        // Runs the watcher once with the current text, so the button state matches any text
        // already in the field before the first edit.
        phoneWatcher.onTextChanged(binding.etPhone.getText(), 0, 0, binding.etPhone.length());

    }

    @OnClick(R.id.btnNext)
    public void onClick(View v) {
        // Only btnNext leads to submitPhone.
        if (v.getId() == R.id.btnNext) {
            submitPhone();
        }
    }

    /**
     * A second check independent of the button state: empty input shows one toast, a length other
     * than 11 (for example 10 digits) shows another, and in both cases no request is made.
     */
    private void submitPhone() {
        String phone = binding.etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            getToast().show("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            getToast().show("请输入11位手机号");
            return;
        }

        requestedPhone = phone;
        presenter.requestLoginCode(phone);

    }

    /**
     * Called through the View contract once the presenter has sent the code. finish() removes this
     * screen, so going back from verification does not return here.
     */
    @Override
    public void onLoginCodeSent() {
        getToast().show("短信发送成功");

        startActivity(PhoneCodeVerifyActivity.getLoginPhoneIntent(this, requestedPhone));
        finish();
    }
}
