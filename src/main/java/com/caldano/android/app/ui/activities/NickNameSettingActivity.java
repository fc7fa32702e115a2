/*
 * Edits the nickname and returns it to the caller. The starting name comes in the "nickName"
 * extra, and an InputFilter caps input by display width. The save button is enabled only when the
 * trimmed text is non-empty and differs from the starting name. Saving goes through the presenter,
 * and onNickNameSaved returns the trimmed text as a RESULT_OK extra under the same key.
 */
package com.caldano.android.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.NickNameSettingActivityContract;
import com.caldano.android.app.mvp.presenters.NickNameSettingActivityPresenter;
import com.caldano.android.databinding.ActivityNickNameSettingBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

public class NickNameSettingActivity extends BaseMvpActivity<NickNameSettingActivityContract.Presenter, ActivityNickNameSettingBinding> implements NickNameSettingActivityContract.View {

    /**
     * Filled from the "nickName" extra written by createIntent. It may be null, in which case the
     * field starts empty.
     */
    @AutoParam(key = "nickName")
    private String nickName;

    // Characters above U+00FF count as two
    public static int getDisplayLength(String value) {
        // Example: "ab" followed by one CJK character counts 1 + 1 + 2 = 4.
        String s = value;
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 255) {
                len += 2;
            } else {
                len++;
            }
        }
        return len;
    }

    // Keeps the nickname within 20 display units
    InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // Returning null at the end accepts the inserted text unchanged. This branch runs only
        // when dest, less the span the edit replaces, plus source would exceed 20 units.
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        if (getDisplayLength(kept) + getDisplayLength(source.toString()) > 20) {
            // Once the rest of the field is at 20 or more units, every insertion is rejected by
            // returning empty text.
            if (getDisplayLength(kept) >= 20) {
                return "";
            }
            int destLength = getDisplayLength(kept);
            // keep counts characters taken from the start of source that still fit within 20
            // units.
            int keep = 0;
            String text = source.toString();
            while (keep < text.length() && destLength + getDisplayLength(text.substring(0, keep + 1)) <= 20) {
                keep++;
            }
            return text.substring(0, keep);
        }
        return null;
    };

    public static Intent createIntent(Context context, String nickName) {
        Intent intent = new Intent(context, NickNameSettingActivity.class);
        intent.putExtra("nickName", nickName);
        return intent;
    }


    /**
     * Trims before checking, so a name of only spaces shows the prompt toast and never reaches the
     * presenter.
     */
    private void submitNickName() {
        String nickName = binding.etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            getToast().show("请输入用户昵称");
            return;
        }

        presenter.saveNickName(nickName);
    }

    @Override
    protected NickNameSettingActivityContract.Presenter createPresenter() {
        return new NickNameSettingActivityPresenter();
    }

    @Override
    public void onNickNameSaved() {
        getToast().show("修改成功");
        Intent intent = new Intent();
        // MyAccountActivity reads this "nickName" extra when the result is RESULT_OK.
        intent.putExtra("nickName", binding.etNickName.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btnSave, R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                submitNickName();
                break;
            case R.id.ivClear:
                // Clearing fires the text watcher, which disables the save button again.
                binding.etNickName.setText("");
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The filter is installed before the prefill, so the starting name is also cut to the
        // width limit.
        binding.etNickName.setFilters(new InputFilter[]{lengthFilter});

        if (nickName != null)
            binding.etNickName.setText(nickName);


        // Starts disabled. The watcher is added after the prefill, so setting the original name
        // does not enable saving.
        binding.btnSave.setEnabled(false);
        binding.etNickName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String value = binding.etNickName.getText().toString().trim();
                // The comparison is made after trimming, so adding only surrounding spaces to the
                // original name keeps the button disabled.
                if (!TextUtils.isEmpty(value) && !value.equals(nickName)) {
                    binding.btnSave.setEnabled(true);
                    binding.btnSave.setColorNormal(Color.parseColor("#6A43D1"));
                } else {
                    binding.btnSave.setEnabled(false);
                    binding.btnSave.setColorNormal(Color.parseColor("#996A43D1"));
                }
            }
        });
    }
}
