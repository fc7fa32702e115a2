/*
 * Decides where a launch goes based on two stored flags. Until key_agree_use is true it shows
 * FirstPrivacyDialog; agreeing stores the flag, and declining finishes the activity. Once the user
 * has agreed, app_first_open (default true, cleared by GuideActivity) chooses between showing a
 * start button that opens GuideActivity and going straight to MainActivity. Each of these paths
 * finishes the splash.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.SplashActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.SplashActivityPresenter;
import com.pelmelin.cdm.databinding.ActivitySplashBinding;
import com.pelmelin.cdm.dialogs.FirstPrivacyDialog;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;

@Deprecated
public class SplashActivity extends BaseMvpActivity<SplashActivityContract.Presenter, ActivitySplashBinding> implements SplashActivityContract.View {

    @Override
    protected SplashActivityContract.Presenter createPresenter() {
        return new SplashActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setToolbarVisibility(View.GONE);

        // Light status-bar text (dark font off) is applied after the title is removed and the
        // toolbar is hidden.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Status bar settings take effect only after init() applies them.
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 打开引导窗口
        if (Config.getInstance().getBoolean("key_agree_use", false)) {
            // Same branching as handlePrivacyAgreement, used when agreement was given on an
            // earlier launch.
            TextView tv = findViewById(R.id.btnStart);
            if (Config.getInstance().getBoolean("app_first_open", true)) {
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(view -> openGuideFromSplash(view));
            } else {
                tv.setVisibility(View.GONE);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            // 提示政策内容对话框
            FirstPrivacyDialog.newInstance(isAgree -> handlePrivacyAgreement(isAgree)).show(getSupportFragmentManager(), "firstOpen");
        }
    }

    /**
     * Callback from the privacy dialog. The agreement is stored before branching, so later
     * launches skip the dialog and take the onPostCreate path.
     */
    private void handlePrivacyAgreement(boolean isAgree) {
        if (isAgree) {
            Config.getInstance().putBoolean("key_agree_use", true);
            TextView tv = findViewById(R.id.btnStart);
            if (Config.getInstance().getBoolean("app_first_open", true)) {
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(view -> openGuideFromStartButton(view));
            } else {
                tv.setVisibility(View.GONE);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Identical to openGuideFromSplash; finishing here keeps the splash off the back stack behind
     * the guide.
     */
    private void openGuideFromStartButton(View view) {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    private void openGuideFromSplash(View view) {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }
}
