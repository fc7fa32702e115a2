/*
 * Launch screen that decides where the app goes next from two MMKV flags, key_agree_use and
 * app_first_open. If the agreement flag already reads true, a first open shows the btnStart button
 * leading to GuideActivity, and any later open jumps straight to MainActivity. Otherwise
 * FirstPrivacyDialog is shown, and its callback runs the same first-open decision on agreement or
 * closes the screen on refusal. The splash is finished after every navigation so back never
 * returns to it.
 */
package com.caldano.android.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.caldano.android.R;
import com.caldano.android.dialogs.FirstPrivacyDialog;

/**
 * 启动页
 *
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏界面顶端状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // since Android rejects requestWindowFeature once content has been added.
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        ImmersionBar mMImmersionBar = ImmersionBar.k0(this);
        mMImmersionBar.c0(false, 0.2f);
        mMImmersionBar.C();
        // The theme is set before setContentView so the splash layout inflates with
        // LightBaseAppTheme.
        setTheme(R.style.LightBaseAppTheme);
        setContentView(R.layout.activity_splash);
        if (MMKV.e().getBoolean("key_agree_use", false)) {
            TextView tv_ok = (TextView) findViewById(R.id.btnStart);
            //判断是否是第一次开启应用
            boolean isFirstOpen = MMKV.e().getBoolean("app_first_open", true);
            //如果是第一次启动，则先进入功能引导页
            if (isFirstOpen) {
                tv_ok.setVisibility(View.VISIBLE);
                // On a first open the screen stays up until btnStart is tapped, then finishes so
                // back does not return to the splash.
                tv_ok.setOnClickListener(v -> {//跳转到引导页
                    startActivity(new Intent(this, GuideActivity.class));
                    finish();
                });
            } else {//如果不是第一次启动app，则直接进入主页
                tv_ok.setVisibility(View.GONE);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            // The callback receives the user's choice; a refusal skips the whole branch and
            // reaches finish(), closing the screen without opening anything.
            FirstPrivacyDialog.newInstance(isAgree -> {
                if (isAgree) {
                    MMKV.e().g("key_agree_use", true);
                    TextView tv_ok = (TextView) findViewById(R.id.btnStart);
                    boolean isFirstOpen = MMKV.e().getBoolean("app_first_open", true);
                    if (isFirstOpen) {//如果是第一次启动，则先进入功能引导页
                        tv_ok.setVisibility(View.VISIBLE);
                        tv_ok.setOnClickListener(v -> {//跳转到引导页
                            startActivity(new Intent(this, GuideActivity.class));
                            finish();
                        });
                        // Returning here skips the finish() below, so the splash stays visible
                        // with its start button waiting for a tap.
                        return;
                    } else {//如果不是第一次启动app，则直接进入主页
                        tv_ok.setVisibility(View.GONE);
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }
                // Reached after MainActivity has been started or after a refusal; in both cases
                // the splash is closed.
                finish();
            }).show(getSupportFragmentManager(), "firstOpen");
        }
    }

}
