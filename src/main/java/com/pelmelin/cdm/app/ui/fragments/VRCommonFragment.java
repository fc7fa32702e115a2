/*
 * Shows one panorama image, fetched from the URL in vrUrl, in a VR panorama view with touch
 * tracking on and the fullscreen, info and stereo buttons off. The image is loaded as a Bitmap
 * through ImageLoaderHelper and handed to the view in the load callback, together with mono input
 * options. Rendering follows the fragment lifecycle: it is paused in onPause, resumed in onResume
 * and shut down in onDestroyView, with analytics page timing paired in the first two. The nested
 * event listener only logs clicks, display mode changes and load results.
 */
package com.pelmelin.cdm.app.ui.fragments;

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
import com.pelmelin.cdm.app.mvp.contracts.VRCommonFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.VRCommonFragmentPresenter;
import com.pelmelin.cdm.databinding.FragmentVRCommonBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

/**
 * vr公共展示页面
 */
@Deprecated
public class VRCommonFragment extends BaseMvpFragment<VRCommonFragmentContract.Presenter, FragmentVRCommonBinding> implements VRCommonFragmentContract.View {

    /**
     * VR地址
     */
    @AutoParam(key = "vrUrl")
    private String vrUrl;

    @Override
    protected VRCommonFragmentContract.Presenter createPresenter() {
        return new VRCommonFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("通用显示VR");
        VrPanoramaView.Options panoOptions = new VrPanoramaView.Options();
        // Mono input treats the bitmap as a single panorama rather than a stacked pair for each
        // eye.
        panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
        binding.vrShow.setFullscreenButtonEnabled(false);
        binding.vrShow.setInfoButtonEnabled(false);
        binding.vrShow.setStereoModeButtonEnabled(false);
        binding.vrShow.setEventListener(new ActivityEventListener());
        // Touch tracking lets drags rotate the panorama.
        binding.vrShow.setTouchTrackingEnabled(true);
        binding.vrShow.setPureTouchTracking(true);
        ImageLoaderHelper.getInstance().loadBitmap(activity, vrUrl, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The options built above are captured by this callback, so the view receives them
                // only once the bitmap is ready. A failed load runs only the base CustomTarget
                // handling and loads nothing into the view.
                binding.vrShow.loadImageFromBitmap(resource, panoOptions);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rendering is paused while the page is hidden and resumed in onResume.
        binding.vrShow.pauseRendering();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.vrShow.resumeRendering();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onDestroyView() {
        try {
            // Shutdown runs before super.onDestroyView while the binding still refers to the view,
            // and any exception is ignored so teardown continues.
            binding.vrShow.shutdown();
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    /**
     * Attached in onViewCreated. Each callback only logs with vrUrl, so load errors and clicks
     * leave the screen unchanged.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {

        /**
         * 当VrPanoramaView 检测到点击事件
         */
        @Override
        public void onClick() {
            super.onClick();
            Timber.d("%s：vr图片被点击了", vrUrl);
        }

        /**
         * VR图片显示模式被改变 比如双眼显示
         */
        @Override
        public void onDisplayModeChanged(int displayMode) {
            super.onDisplayModeChanged(displayMode);
            Timber.d("%s：vr显示模式发生了改变->新模式:%s", vrUrl, displayMode);
        }

        /**
         * VR图片加载失败时回调
         */
        @Override
        public void onLoadError(String errorMessage) {
            Timber.d("%s：vr图片加载失败%s", vrUrl, errorMessage);
        }

        /**
         * VR图片加载成功时回调
         */
        @Override
        public void onLoadSuccess() {
            Timber.d("%s：vr图片加载成功", vrUrl);
        }

    }
}
