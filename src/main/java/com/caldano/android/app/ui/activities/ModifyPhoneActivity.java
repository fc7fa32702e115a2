/*
 * Lets the user change the bound phone number by entering the current and the new one. An optional
 * oldPhone from AutoParam pre-fills the first field in onPostCreate, and both fields' watchers
 * call updateButtonState, which enables Next only when both trimmed values are non-empty and pass
 * RegexUtils.b. Next runs submitNewPhone's checks and passes both numbers to the presenter;
 * onPhoneModified then opens code verification for the new number and finishes this screen.
 */
package com.caldano.android.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.ModifyPhoneActivityContract;
import com.caldano.android.app.mvp.presenters.ModifyPhoneActivityPresenter;
import com.caldano.android.databinding.ActivityModifyPhoneBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhoneActivityContract.Presenter, ActivityModifyPhoneBinding> implements ModifyPhoneActivityContract.View {

    /**
     * Filled under the key "oldPhone"; when null or empty the field stays blank. submitNewPhone
     * and updateButtonState declare locals with the same name and read the field, so the user's
     * edits take priority over this value.
     */
    @AutoParam(key = "oldPhone")
    private String oldPhone;

    @Override
    protected ModifyPhoneActivityContract.Presenter createPresenter() {
        return new ModifyPhoneActivityPresenter();
    }

    @Override
    public void onPhoneModified() {
        getToast().show("短信发送成功");
        // Reads the new number from the field when the callback arrives, then finishes so Back
        // from verification skips this screen.
        startActivity(PhoneCodeVerifyActivity.createModifyIntent(this, binding.etNewPhone.getText().toString().trim()));
        finish();
    }

    @OnClick(R.id.btnNext)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                submitNewPhone();
                break;
        }
    }

    private void submitNewPhone() {
        String oldPhone = binding.etOldPhone.getText().toString().trim();
        String newPhone = binding.etNewPhone.getText().toString().trim();

        // Order of checks: empty old, empty new, length, then equality, so the user sees the first
        // problem only.
        if (TextUtils.isEmpty(oldPhone)) {
            getToast().show("请输入已绑定手机号");
            return;
        }

        if (TextUtils.isEmpty(newPhone)) {
            getToast().show("请输入新绑定手机号");
            return;
        }

        if (oldPhone.length() != 11 || newPhone.length() != 11) {
            getToast().show("请输入11位手机号");
            return;
        }

        // Compares the trimmed strings, so " 13800000000" and "13800000000" count as the same
        // number and no request is sent.
        if (oldPhone.equals(newPhone)) {
            getToast().show("新老手机号一致,请更换手机号");
            return;
        }

        presenter.modifyPhone(oldPhone, newPhone);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (!TextUtils.isEmpty(oldPhone)) {
            // Set before the watchers are added, so pre-filling does not call updateButtonState;
            // Next stays disabled anyway because the new field is still empty.
            binding.etOldPhone.setText(oldPhone);
        }
        binding.btnNext.setEnabled(false);
        binding.etOldPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateButtonState();
            }
        });
        binding.etNewPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateButtonState();
            }
        });
    }

    private void updateButtonState() {
        String oldPhone = binding.etOldPhone.getText().toString().trim();
        String newPhone = binding.etNewPhone.getText().toString().trim();

        // Both fields must be non-empty and pass RegexUtils.b; any failure disables Next and uses
        // the same 0x99-alpha purple as the login screen.
        if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(newPhone) && RegexUtils.b(oldPhone) && RegexUtils.b(newPhone)) {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setColorNormal(Color.parseColor("#6A43D1"));
        } else {
            binding.btnNext.setEnabled(false);
            binding.btnNext.setColorNormal(Color.parseColor("#996A43D1"));
        }
    }
}
