/*
 * Offers an app update: the dialog shows the target version, and a button click picks a download
 * file, creates an UpdateManager and registers itself as its IUpdate listener. Progress callbacks
 * swap the button for an UpdateProgress bar. A failure brings the button back for another try. On
 * success the file path goes to AppUtils.f, and the button is rebound to do the same. The download
 * is cancelled when the view is destroyed, and the forceUpdate argument decides whether the dialog
 * can be cancelled.
 */
package com.caldano.android.dialogs.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.caldano.android.R;
import com.caldano.android.api.resp.UpdateBean;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.update.IUpdate;
import com.caldano.framework.common.update.UpdateManager;
import com.caldano.framework.common.util.utils.CacheUtil;

import java.io.File;

import timber.log.Timber;

public class UpdateDialog extends DialogFragment implements IUpdate, View.OnClickListener {

    private UpdateBean update;
    private UpdateProgress progress;
    private Button button;
    /**
     * Stays true when no arguments are given, so such a dialog cannot be cancelled.
     */
    private boolean forceUpdate = true;
    private UpdateManager updateManager;

    @SuppressLint("InflateParams")
    private Dialog createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_version_update, null);

        button = (Button) view.findViewById(R.id.bt_dlg_upapk);
        button.setOnClickListener(this);
        progress = view.findViewById(R.id.update_progress);
        TextView textView = view.findViewById(R.id.title);
        // An empty version name gives the plain title; a version name of 2.1 gives the title
        // ending in （v2.1）.
        textView.setText(TextUtils.isEmpty(update.getVersionName()) ? "升级到最新版本" : String.format("升级到最新版本（v%s）", update.getVersionName()));
        return new AlertDialog.Builder(context, R.style.AppTheme_Update_Dialog)
            .setView(view)
            .create();
    }

    private void startDownload(String filePath) {
        // Disabled so that a second click cannot start another download while this one runs.
        button.setEnabled(false);
        button.setClickable(false);
        updateManager = new UpdateManager(getActivity());
        updateManager.setUpdateListener(this);
        updateManager.download(update.getUrl(), filePath);
        progress.setPb(0);
        // Called directly so the button hides and the bar shows 0% before the manager sends its
        // first report.
        this.onProgress(0);
    }

    public static UpdateDialog newInstance(UpdateBean update, boolean forceUpdate) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        // Both values travel in the arguments Bundle, which the fragment keeps when it is
        // recreated, unlike plain fields.
        args.putSerializable("UPDATE_KEY", update);
        args.putBoolean("UPDATE_FORCE", forceUpdate);
        dialog.setArguments(args);
        return dialog;
    }

    private void startDefaultDownload() {
        // Fallback location, used when the app's external files directory is missing or external
        // storage is unusable; if this is null too, only a message is shown and nothing downloads.
        File parentPath = CacheUtil.getCacheDir();
        if (parentPath != null) {
            startDownload(parentPath.getAbsolutePath() + File.separator + "newVersion.apk");
        } else {
            Config.getInstance().getMessenger().showMessage("更新发生错误,请检查sdcard和手机内存是否可用!");
        }

    }


    @Override
    public void start() {

    }

    @Override
    public void onProgress(int progress) {
        Log.d("update", progress + "");
        button.setVisibility(View.GONE);
        this.progress.setVisibility(View.VISIBLE);
        this.progress.setPb(progress);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        Timber.b("fail :%s", errorMsg);
        Config.getInstance().getMessenger().showMessage("下载失败,请检测存储权限是否开启，内存容量是否充足，网络是否正常！");
        button.setVisibility(View.VISIBLE);
        this.progress.setVisibility(View.GONE);
        // Restores the button, whose listener is still this dialog, so a new click runs onClick
        // and downloads again.
        button.setEnabled(true);
        button.setClickable(true);
    }

    @Override
    public void onSuccess(String result) {
        Log.d("update", result);
        AppUtils.f(result);
        button.setText("安装包下载完成，点击安装");
        button.setVisibility(View.VISIBLE);
        this.progress.setVisibility(View.GONE);
        button.setEnabled(true);
        button.setClickable(true);
        // Replaces this dialog as the click listener, so later taps reuse the finished file
        // instead of downloading it again.
        button.setOnClickListener(view -> AppUtils.f(result));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_dlg_upapk) {
            // External storage counts as usable when it is mounted or not removable, and an
            // attached activity is also needed to reach its files directory.
            if (("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) &&
                getActivity() != null) {
                File parentPath = getActivity().getExternalFilesDir(null);
                if (parentPath != null) {
                    startDownload(parentPath + File.separator + "newVersion.apk");
                } else {
                    startDefaultDownload();
                }
            } else {
                startDefaultDownload();
            }
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            update = (UpdateBean) getArguments().getSerializable("UPDATE_KEY");
            forceUpdate = getArguments().getBoolean("UPDATE_FORCE");
        }
        setCancelable(!forceUpdate);
        return createDialog(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updateManager != null) {
            // Cancels the manager once the views its callbacks update are gone; setting the field
            // to null keeps a later pass from cancelling it again.
            updateManager.cancel();
            updateManager = null;
        }
    }
}
