/*
 * Settings screen: three rows open BrowserActivity pages, one clears the app cache after
 * confirmation and refreshes its size, and one handles updates. onPostCreate fills the version and
 * cache labels and asks the presenter to check for an update. The answer comes back through
 * showUpdateDialog.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.caldano.android.R;
import com.caldano.android.api.resp.UpdateModel;
import com.caldano.android.app.mvp.contracts.SystemSettingActivityContract;
import com.caldano.android.app.mvp.presenters.SystemSettingActivityPresenter;
import com.caldano.android.databinding.ActivitySystemSettingBinding;
import com.caldano.android.utils.AppCacheUtil;
import com.caldano.android.utils.update.AppUpdateParser;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;

public class SystemSettingActivity extends BaseMvpActivity<SystemSettingActivityContract.Presenter, ActivitySystemSettingBinding>
        implements SystemSettingActivityContract.View {
    /**
     * Decides what the version row does: while true, a tap only shows a toast; otherwise it starts
     * an XUpdate check. onPostCreate sets it to true.
     */
    private boolean upToDate = true;

    @Override
    protected SystemSettingActivityContract.Presenter createPresenter() {
        return new SystemSettingActivityPresenter();
    }

    /**
     * Each of the three text rows passes its page address and title to
     * BrowserActivity.createIntent.
     */
    @OnClick({R.id.rlVersion, R.id.rlCache, R.id.tvAboutUS, R.id.tvUserProtocol, R.id.tvPrivateProtocol})
    public void onClick(View view) {
        String url;
        String title;
        switch (view.getId()) {
            case R.id.tvPrivateProtocol: {
                url = "http://web.example/activity/#/privacy";
                title = "隐私政策";
                startActivity(BrowserActivity.createIntent(this, url, title));
            }
            break;
            case R.id.tvUserProtocol: {
                url = "http://web.example/activity/#/agreement";
                title = "用户协议";
                startActivity(BrowserActivity.createIntent(this, url, title));
            }
            break;
            case R.id.tvAboutUS: {
                url = "http://web.example/activity/#/aboutus";
                title = "关于我们";
                startActivity(BrowserActivity.createIntent(this, url, title));
            }
            break;
            //处理清空缓存
            case R.id.rlCache: {
                //弹出确定dialog
                MessageDialog.show(this, "提示", "清除缓存")
                        .setCancelButton("取消",(baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {

                            // Clears first, then reads the size again, so the label shows what
                            // remains after clearing.
                            AppCacheUtil.clearCache(this);
                            getToast().show("缓存清除成功");
                            binding.tvCache.setText(AppCacheUtil.getCacheSize(this));
                            return false;
                        }).setCancelable(false).show();

            }
            break;
            case R.id.rlVersion: {
                if (upToDate) {
                    getToast().show("当前已是最新版本");
                } else {
                    // Builds an XUpdate request against the update endpoint, with AppUpdateParser
                    // to read its response.
                    UpdateManager.Builder builder = XUpdate.i(this);
                    builder.d("https://update.example/shopcentreapi/constant/selectByType");
                    builder.c(new AppUpdateParser());
                    builder.b();
                }
            }
            break;
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Reset on every creation; the label keeps the "最新" prefix until showUpdateDialog replaces
        // it.
        this.upToDate = true;
        binding.tvVersion.setText("最新" + AppUtils.c());
        binding.tvCache.setText(AppCacheUtil.getCacheSize(this));
        presenter.checkUpdate();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showUpdateDialog(UpdateModel updateModel) {
        // A null model leaves the label as onPostCreate set it. Status 0 keeps the "最新" prefix;
        // any other status shows AppUtils.c() alone.
        if (updateModel!=null){
            //未更新,显示当前版本号
            if (updateModel.getUpdateStatus()==0){
                binding.tvVersion.setText("最新"+AppUtils.c());
            }else {
                //更新按钮显示当前版本
                binding.tvVersion.setText(AppUtils.c());
                this.upToDate = false;
            }

        }
    }
}
