/*
 * A feedback screen with a text box that shows a character count out of 200 and enables the submit
 * button only while the trimmed text is non-empty. Tapping submit shows a loading dialog, and
 * after a 1000 ms delay onFeedbackSubmitted shows a success toast, dismisses the dialog and closes
 * the screen.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmelin.cdm.app.mvp.contracts.FeedbackActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.FeedbackActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityFeedbackBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

public class FeedbackActivity extends BaseMvpActivity<FeedbackActivityContract.Presenter, ActivityFeedbackBinding> implements FeedbackActivityContract.View {

    /**
     * Created in onPostCreate before the click listener is attached, so it exists whenever
     * submitFeedback runs.
     */
    private IDialog loadingDialog;

    @Override
    protected FeedbackActivityContract.Presenter createPresenter() {
        return new FeedbackActivityPresenter();
    }

    private void submitFeedback(View v) {
        loadingDialog.show();

        // The no-argument Handler uses the calling thread's looper. The click runs on the main
        // thread, so the delayed callback also runs there and can touch views.
        new Handler().postDelayed(() -> {
            onFeedbackSubmitted();
        }, 1000);
    }

    private void onFeedbackSubmitted() {
        getToast().show("意见反馈提交成功");
        loadingDialog.dismiss();
        finish();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        loadingDialog = uiProvider.createLoadingDialog(this);


        // Starts disabled and dimmed, matching the watcher's empty-text case, because the watcher
        // only runs once the text changes.
        binding.btnNext.setEnabled(false);
        binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));

        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Reads the whole field rather than s and trims it, so whitespace-only input
                // counts as empty and surrounding spaces are not counted; for example, "  ab "
                // shows 2/200.
                String value=binding.etInput.getText().toString().trim();

                binding.tvInputLeft.setText(String.format("%s/200",value.length()));

                // Empty trimmed text disables and dims the button; any other text enables it with
                // the opaque colour.
                if(TextUtils.isEmpty(value)||value.length()==0){
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setNormalColor(Color.parseColor("#996A43D1"));
                }else{
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setNormalColor(Color.parseColor("#6A43D1"));
                }

            }
        });

        // Attached last, after loadingDialog exists.
        binding.btnNext.setOnClickListener(this::submitFeedback);
    }
}
