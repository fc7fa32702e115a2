/*
 * Shows a panoramic image, taken from the "url" intent extra, in a VrPanoramaView without the
 * usual toolbar. onCreate sets up the immersion bar and hides the toolbar. onPostCreate configures
 * the view, loads the bitmap through ImageLoaderHelper into a Glide CustomTarget, and hands it to
 * the view. While the image loads, a dialog is shown and then dismissed from the target's
 * callbacks. The activity's pause, resume and destroy callbacks forward to the view's rendering
 * pause, resume and shutdown. The inner listener only logs view events, tagged with the URL.
 */
package com.caldano.android.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.gyf.immersionbar.ImmersionBar;
import com.caldano.android.app.mvp.contracts.VRShowActivityContract;
import com.caldano.android.app.mvp.presenters.VRShowActivityPresenter;
import com.caldano.android.databinding.ActivityVRShowBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.autoparam.AutoParam;

import timber.log.Timber;

/**
 * <p>文件描述：显示vr图片</p>
 */
public class VRShowActivity extends BaseMvpActivity<VRShowActivityContract.Presenter, ActivityVRShowBinding> implements VRShowActivityContract.View {
    /**
     * Must match the extra name written in createVrIntent.
     */
    @AutoParam(key ="url")
    private String url;


    /**
     * 创建启动这个activity的Intent
     *
     * @param context 上下文
     * @param url     图片
     * @return intent
     */
    public static Intent createVrIntent(Context context, String url) {
        Intent intent = new Intent(context, VRShowActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected VRShowActivityContract.Presenter createPresenter() {
        return new VRShowActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.k0(this);
        bar.c0(false, 0.2f);
        bar.C();
        // The toolbar is hidden, so ivBack is the on-screen way back.
        this.setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Initialize the VrPanoramaView.
        final VrPanoramaView.Options options = new VrPanoramaView.Options();
        options.inputType = 1;

        // Hides the view's built-in fullscreen, info and stereo-mode buttons.
        binding.vrShow.setFullscreenButtonEnabled(false);
        binding.vrShow.setInfoButtonEnabled(false);
        binding.vrShow.setStereoModeButtonEnabled(false);

        // Initialize the VrPanoramaView for event handling.
        binding.vrShow.setEventListener(new ActivityEventListener());
        // Enable touch tracking.
        binding.vrShow.setTouchTrackingEnabled(true);
        binding.vrShow.setPureTouchTracking(true);
        // Enable flinging.
        binding.vrShow.setFlingingEnabled(true);

        // One dialog per load, shared by the target's callbacks below.
        IDialog dialog = DialogFactory.createDialog(this);

        // onStart shows the dialog, and every other override dismisses it, so no end path of the
        // target leaves it on screen.
        ImageLoaderHelper.getInstance().loadBitmap(this, url, new CustomTarget<Bitmap>() {
            @Override
            public void e(@Nullable Drawable placeholder) {
                super.e(placeholder);
                dialog.dismiss();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The options built above, including inputType, are applied when the decoded
                // bitmap is handed to the panorama view.
                binding.vrShow.loadImageFromBitmap(bitmap, options);
                dialog.dismiss();
            }

            @Override
            public void i(@Nullable Drawable drawable) {
                dialog.dismiss();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                dialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }
        });

        // Routes the custom back icon through onBackPressed, so it acts like the system back key.
        binding.ivBack.setOnClickListener(v -> VRShowActivity.this.onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rendering is paused and resumed with the activity so the panorama does not draw while
        // hidden.
        binding.vrShow.pauseRendering();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.vrShow.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the panorama view for good; it is not reused
        // after this.
        binding.vrShow.shutdown();
    }

    /**
     * Non-static so its log lines can include the activity's url; none of its callbacks change any
     * state.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onClick() {
            super.onClick();
            Timber.a("%s：vr图片被点击了", url);
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            Timber.a("%s：vr显示模式发生了改变->新模式:%s", url, newDisplayMode);
        }

        /**
         * Called when panorama fails to load.
         */
        @Override
        public void onLoadError(String errorMessage) {
            Timber.a("%s：vr图片加载失败%s", url, errorMessage);
        }

        /**
         * Called when the panorama finishes loading.
         */
        @Override
        public void onLoadSuccess() {
            Timber.a("%s：vr图片加载成功", url);
        }

    }
}
