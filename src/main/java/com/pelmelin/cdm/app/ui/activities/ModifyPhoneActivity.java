/*
 * Lets the user enter the bound and the new phone number and asks the presenter to start the
 * change. Both text fields feed one check that enables the next button only when both trimmed
 * values are non-empty and pass RegexUtils.isMobileExact. Pressing next runs stricter checks and then calls
 * presenter.modifyPhone. When the presenter reports success through onPhoneModified, the screen
 * opens PhoneCodeVerifyActivity with the new number and closes.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.ModifyPhoneActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.ModifyPhoneActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityModifyPhoneBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhoneActivityContract.Presenter, ActivityModifyPhoneBinding>
        implements ModifyPhoneActivityContract.View {

    /**
     * Optional prefill for the bound number field, read in onPostCreate.
     */
    @AutoParam(key = "oldPhone")
    private String oldPhone;

    private void updateNextButtonState() {
        String oldText = binding.etOldPhone.getText().toString().trim();
        String newText = binding.etNewPhone.getText().toString().trim();
        // Both fields must be non-empty after trimming and pass RegexUtils.isMobileExact; if either fails, the
        // button is disabled and drawn in the translucent purple.
        boolean valid = !TextUtils.isEmpty(oldText) && !TextUtils.isEmpty(newText) && RegexUtils.isMobileExact(oldText) && RegexUtils.isMobileExact(newText);
        if (valid) {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setNormalColor(Color.parseColor("#6A43D1"));
        } else {
            binding.btnNext.setEnabled(false);
            binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));
        }
    }

    @Override
    public void onPhoneModified() {
        getToast().show("短信发送成功");
        startActivity(PhoneCodeVerifyActivity.getModifyPhoneIntent(this, binding.etNewPhone.getText().toString()
                .trim()));
        finish();
    }

    private void submitPhoneChange() {
        String oldPhone = binding.etOldPhone.getText().toString().trim();
        String newPhone = binding.etNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhone)) {
            getToast().show("请输入已绑定手机号");
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            getToast().show("请输入新绑定手机号");
            return;
        }
        // Checks run in order: old empty, new empty, both exactly 11 characters, then not equal;
        // e.g. a 10-character new number only shows the length toast and sends nothing.
        if (oldPhone.length() != 11 || newPhone.length() != 11) {
            getToast().show("请输入11位手机号");
        } else {
            if (oldPhone.equals(newPhone)) {
                getToast().show("新老手机号一致,请更换手机号");
                return;
            }
            presenter.modifyPhone(oldPhone, newPhone);
        }
    }

    @Override
    protected ModifyPhoneActivityContract.Presenter createPresenter() {
        return new ModifyPhoneActivityPresenter();
    }

    @OnClick(R.id.btnNext)
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            submitPhoneChange();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The prefill happens before the watchers are attached, so it does not enable the button
        // by itself; the first edit to either field does.
        if (!TextUtils.isEmpty(oldPhone)) {
            binding.etOldPhone.setText(oldPhone);
        }

        // Disabled until updateNextButtonState passes; both watchers call it on every text change.
        binding.btnNext.setEnabled(false);

        binding.etOldPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateNextButtonState();
            }
        });

        binding.etNewPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateNextButtonState();
            }
        });
    }
}
