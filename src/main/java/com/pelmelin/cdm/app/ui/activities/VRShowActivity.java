/*
 * Shows one panoramic image, given by URL, in a VrPanoramaView. onPostCreate configures the view,
 * creates the loading dialog, and then loads the bitmap through ImageLoaderHelper into a
 * CustomTarget. The target's onLoadStarted shows the dialog, onResourceReady hands the bitmap to the
 * view as a mono panorama, and the target's other callbacks and the panorama listener all dismiss
 * it. The activity's pause, resume and destroy are forwarded to the view's rendering.
 */
package com.pelmelin.cdm.app.ui.activities;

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
import com.pelmelin.cdm.app.mvp.contracts.VRShowActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.VRShowActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityVRShowBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import timber.log.Timber;

public class VRShowActivity extends BaseMvpActivity<VRShowActivityContract.Presenter, ActivityVRShowBinding> implements VRShowActivityContract.View {
    /**
     * Comes from the "url" extra set by newIntent. It is used both as the image source and as the
     * prefix of every log line.
     */
    @AutoParam(key = "url")
    private String url;
    /**
     * Assigned in onPostCreate before loadBitmap starts, because every target and listener
     * callback calls show or dismiss on it.
     */
    private IDialog loadingDialog;


    private void onBackClick(View view) {
        onBackPressed();
    }

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, VRShowActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Both panorama load outcomes dismiss the dialog, so it also closes if the view fails after
     * the bitmap arrives.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
            Timber.d("%s：vr图片加载成功", url);
            loadingDialog.dismiss();
        }

        @Override
        public void onLoadError(String errorMessage) {
            Timber.d("%s：vr图片加载失败%s", url, errorMessage);
            loadingDialog.dismiss();
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            Timber.d("%s：vr显示模式发生了改变->新模式:%s", url, newDisplayMode);
        }

        @Override
        public void onClick() {
            super.onClick();
            Timber.d("%s：vr图片被点击了", url);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        // With the toolbar hidden, the layout's ivBack is the only on-screen back control.
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rendering pauses and resumes together with the activity.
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
        // Releases the panorama view once the activity is destroyed.
        binding.vrShow.shutdown();
    }

    @Override
    protected VRShowActivityContract.Presenter createPresenter() {
        return new VRShowActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // TYPE_MONO tells the view the bitmap is a single panorama rather than a stereo pair.
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        // Fullscreen, info and stereo buttons are all off, so the user can only drag and fling the
        // image.
        binding.vrShow.setFullscreenButtonEnabled(false);
        binding.vrShow.setInfoButtonEnabled(false);
        binding.vrShow.setStereoModeButtonEnabled(false);
        binding.vrShow.setEventListener(new VRShowActivity.ActivityEventListener());
        binding.vrShow.setTouchTrackingEnabled(true);
        binding.vrShow.setPureTouchTracking(true);
        binding.vrShow.setFlingingEnabled(true);
        // Created before loading starts so the target's onLoadStarted can show it.
        loadingDialog = uiProvider.createLoadingDialog(this);
        ImageLoaderHelper.getInstance().loadBitmap(this, url, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.vrShow.loadImageFromBitmap(resource, options);
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                loadingDialog.dismiss();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                loadingDialog.show();
            }
        });
        // Back control routes to onBackPressed, so it behaves like the system back key.
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }
}
