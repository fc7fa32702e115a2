/*
 * Lets the user edit their nickname. The screen opens with the current name from the launching
 * intent and limits input to a width of 20. Save stays disabled until the trimmed text is
 * non-empty and differs from the starting name, and on save the trimmed text goes to the
 * presenter. onNickNameSaved returns the edited name to the caller as a RESULT_OK result under the
 * same "nickName" key used to launch the screen.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.NickNameSettingActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.NickNameSettingActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityNickNameSettingBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

public class NickNameSettingActivity extends BaseMvpActivity<NickNameSettingActivityContract.Presenter, ActivityNickNameSettingBinding> implements NickNameSettingActivityContract.View {

    /**
     * Starting nickname, bound to the same "nickName" extra that getStartIntent writes; when null
     * the field starts empty and any non-empty input enables Save.
     */
    @AutoParam(key = "nickName")
    private String nickName;

    public static Intent getStartIntent(Context context, String nickName) {
        Intent intent = new Intent(context, NickNameSettingActivity.class);
        intent.putExtra("nickName", nickName);
        return intent;
    }

    @Override
    protected NickNameSettingActivityContract.Presenter createPresenter() {
        return new NickNameSettingActivityPresenter();
    }

    @Override
    public void onNickNameSaved() {
        getToast().show("修改成功");
        Intent intent = new Intent();
        // The returned name is read from the field again at this point, trimmed, rather than
        // carried over from the save request.
        intent.putExtra("nickName", binding.etNickName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btnSave, R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                binding.etNickName.setText("");
                break;
            case R.id.btnSave:
                saveNickName();
                break;
        }
    }

    private void saveNickName() {
        // Trimming first means a name of only spaces counts as empty and is stopped here instead
        // of reaching the presenter.
        String nickName = binding.etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            getToast().show("请输入用户昵称");
            return;
        }

        presenter.saveNickName(nickName);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The filter is installed before the initial setText, so the starting nickname also passes
        // through the width limit.
        binding.etNickName.setFilters(new InputFilter[]{lengthFilter});

        if (nickName != null) {
            binding.etNickName.setText(nickName);
        }

        // The watcher is added after setText, so loading the starting name never fires it and Save
        // stays disabled until the user edits.
        binding.btnSave.setEnabled(false);
        binding.etNickName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String nickName = binding.etNickName.getText().toString().trim();
                // Trimmed input is compared with the starting name, so retyping the original name
                // leaves Save off; the disabled colour is the enabled one with an added alpha
                // byte.
                if (TextUtils.isEmpty(nickName) || nickName.equals(NickNameSettingActivity.this.nickName)) {
                    binding.btnSave.setEnabled(false);
                    binding.btnSave.setNormalColor(Color.parseColor("#996A43D1"));
                } else {
                    binding.btnSave.setEnabled(true);
                    binding.btnSave.setNormalColor(Color.parseColor("#6A43D1"));
                }
            }
        });
    }

    // 限制昵称最多 20 个字节宽度（非 Latin-1 字符按 2 计）
    InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // kept is the current text less the span the edit replaces; for example "abc中" (width 5)
        // plus an inserted "中文" (width 4) totals 9, which is not above 20, so the edit is kept.
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        int keptLength = getByteLength(kept);
        if (keptLength + getByteLength(source.subSequence(start, end).toString()) > 20) {
            if (keptLength >= 20) {
                // An empty return drops the insertion entirely once the existing text already has
                // width 20 or more.
                return "";
            } else {
                int cut = end;
                while (cut > start && keptLength + getByteLength(source.subSequence(start, cut).toString()) > 20) {
                    cut--;
                }
                return source.subSequence(start, cut);
            }
        }
        // Null tells the EditText to accept the inserted text unchanged.
        return null;
    };

    /**
     * Width by code point value: 0 to 255 adds 1 and anything higher adds 2, so "ab中" gives 1 + 1
     * + 2 = 4, and an empty string gives 0.
     */
    public static int getByteLength(String s) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                len++;
            else
                len += 2;
        }

        return len;
    }
}
