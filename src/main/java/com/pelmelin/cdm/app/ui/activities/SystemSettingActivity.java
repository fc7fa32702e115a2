/*
 * Settings screen that clears the cache after a confirmation, opens the feedback screen and three
 * web pages, and checks for app updates. onPostCreate fills the version and cache rows and asks
 * the presenter to check for an update. The presenter answers through showSystemUpdateDialog,
 * which sets isLatestVersion and the version text. Tapping the version row then either shows a
 * toast or starts an XUpdate check, depending on that flag.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.app.mvp.contracts.SystemSettingActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.SystemSettingActivityPresenter;
import com.pelmelin.cdm.databinding.ActivitySystemSettingBinding;
import com.pelmelin.cdm.utils.AppCacheUtil;
import com.pelmelin.cdm.utils.update.AppUpdateParser;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.xuexiang.xupdate.XUpdate;

public class SystemSettingActivity extends BaseMvpActivity<SystemSettingActivityContract.Presenter, ActivitySystemSettingBinding>
        implements SystemSettingActivityContract.View {
    /**
     * Decides what the version row does when tapped; it stays true unless the update check reports
     * a higher version code than the installed one.
     */
    private boolean isLatestVersion = true;

    @OnClick({R.id.rlCache, R.id.tvFeedback, R.id.tvAboutUS, R.id.tvUserProtocol, R.id.tvPrivateProtocol, R.id.rlVersion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCache:
                MessageDialog.show(this, "提示", "清除缓存")
                        .setCancelButton("取消", (baseDialog, v1) -> false)
                        .setOnOkButtonClickListener((baseDialog, v1) -> onClearCacheConfirmed(baseDialog, v1))
                        .setCancelable(false)
                        .show();
                break;
            case R.id.tvFeedback:
                navigateTo(FeedbackActivity.class);
                break;
            case R.id.tvAboutUS:
                startActivity(BrowserActivity.createIntent(this, "http://app-host.example/activity/#/aboutus", "关于我们"));
                break;
            case R.id.tvUserProtocol:
                startActivity(BrowserActivity.createIntent(this, "http://app-host.example/activity/#/agreement", "用户协议"));
                break;
            case R.id.tvPrivateProtocol:
                startActivity(BrowserActivity.createIntent(this, "http://app-host.example/activity/#/privacy", "隐私政策"));
                break;
            case R.id.rlVersion:
                if (isLatestVersion) {
                    getToast().show("当前已是最新版本");
                } else {
                    // Runs only after the last check found a newer version; it starts a fresh
                    // XUpdate request, and AppUpdateParser turns the server's answer into update
                    // details.
                    XUpdate.newBuild(this)
                            .updateUrl(ApiHelper.serverUrl("http://app-host.example/") + "shopcentreapi/constant/selectByType")
                            .updateParser(new AppUpdateParser())
                            .update();
                }
                break;
        }
    }

    /**
     * Clears the cache, then reads the size again so the row shows what is left afterwards.
     */
    private boolean onClearCacheConfirmed(BaseDialog baseDialog, View v) {
        AppCacheUtil.clearAllCache(this);
        getToast().show("缓存清除成功");
        binding.tvCache.setText(AppCacheUtil.getTotalCacheSize(this));
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSystemUpdateDialog(UpdateModel updateModel) {
        // A null response counts as latest but leaves the text as it is. Status 0 counts as
        // latest. Otherwise the version codes decide: server 12 against installed 11 is not latest
        // and shows the server's version name, while 11 against 11 is latest.
        if (updateModel != null) {
            if (updateModel.getUpdateStatus() == 0) {
                isLatestVersion = true;
                binding.tvVersion.setText("最新" + AppUtils.getAppVersionName());
            } else {
                if (updateModel.getVersionCode() > AppUtils.getAppVersionCode()) {
                    isLatestVersion = false;
                    binding.tvVersion.setText(updateModel.getVersionName());
                } else {
                    isLatestVersion = true;
                    binding.tvVersion.setText("最新" + AppUtils.getAppVersionName());
                }
            }
        } else {
            isLatestVersion = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Reset before the check, so that until the presenter answers, a tap on the version row
        // only shows the already-latest toast.
        isLatestVersion = true;
        binding.tvVersion.setText("最新" + AppUtils.getAppVersionName());
        binding.tvCache.setText(AppCacheUtil.getTotalCacheSize(this));
        presenter.checkSystemUpdate();
    }

    @Override
    protected SystemSettingActivityContract.Presenter createPresenter() {
        return new SystemSettingActivityPresenter();
    }

}
