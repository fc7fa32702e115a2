/*
 * Collects a phone number to bind. The next button is enabled only while RegexUtils.b accepts the
 * trimmed input, and a tap re-checks it before calling the presenter's bindPhone. When the
 * presenter reports success through onPhoneBound, the field text and the from value go to
 * PhoneCodeVerifyActivity and this screen closes. Leaving by back or the back icon instead posts a
 * PhoneBindProcessEvent carrying false and sends a message to LoginStatusHelper's handler.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.SetPhoneActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.SetPhoneActivityPresenter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivitySetPhoneBinding;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import org.greenrobot.eventbus.EventBus;

public class SetPhoneActivity extends BaseMvpActivity<SetPhoneActivityContract.Presenter, ActivitySetPhoneBinding>
        implements SetPhoneActivityContract.View {
    @Override
    protected SetPhoneActivityContract.Presenter createPresenter() {
        return new SetPhoneActivityPresenter();
    }

    /**
     * Filled from the "from" extra that createIntent writes. onBackPressed posts the bind event
     * only when this is non-null.
     */
    @AutoParam(key = "from")
    private APPTYPE.BIND_PHONE_FROM from;

    public static Intent createIntent(Context context, APPTYPE.BIND_PHONE_FROM from) {
        Intent intent = new Intent(context, SetPhoneActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts disabled with the dimmed color because the field holds no accepted text until the
        // watcher below first runs.
        binding.btnNext.setEnabled(false);
        binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Runs after every edit, so the button always reflects the current text. Both
                // branches set the color together with the enabled flag, so the look and the state
                // never disagree.
                if (RegexUtils.isMobileExact(binding.etPhone.getText().toString().trim())) {
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setNormalColor(Color.parseColor("#6A43D1"));
                } else {
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.btnNext})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                submitPhone();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * The trimmed text is checked again here. An empty field, or one whose length is not 11 (for
     * example "12345"), shows a toast and returns before any request reaches bindPhone.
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
        presenter.bindPhone(phone);
    }

    @Override
    public void onPhoneBound() {
        getToast().show("短信发送成功");
        // The phone is read from the field again, not from the submitted value, so it is the text
        // present when the callback arrives. finish() removes this screen, so backing out of
        // verification does not land here.
        startActivity(PhoneCodeVerifyActivity.getBindPhoneIntent(this, binding.etPhone.getText().toString().trim(), from));
        finish();
    }

    /**
     * Also reached from the ivBack icon through onClick. The event and the handler message are
     * both sent before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (from != null) {
            EventBus.getDefault().post(new Event.PhoneBindProcessEvent(false, from));
        }
        LoginStatusHelper.INSTANCE.getHandler().sendEmptyMessage(19);
        super.onBackPressed();
    }
}
