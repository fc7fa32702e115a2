/*
 * Shows one panorama image, given as a URL argument, in a VR panorama widget. The widget's
 * fullscreen, info and headset buttons are hidden and touch rotation is enabled. The image is
 * fetched as a bitmap through the image loader, and the ready bitmap is handed to the widget as a
 * mono panorama. Rendering follows the fragment: paused in onPause, resumed in onResume, and shut
 * down when the view is destroyed. A nested listener logs load success, load errors, clicks and
 * display-mode changes with the URL.
 */
package com.caldano.android.app.ui.fragments;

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
import com.caldano.android.app.mvp.contracts.VRCommonFragmentContract;
import com.caldano.android.app.mvp.presenters.VRCommonFragmentPresenter;
import com.caldano.android.databinding.FragmentVRCommonBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

import timber.log.Timber;

/**
 * 类描述: 通用显示VR的Fragment
 */
@Deprecated
public class VRCommonFragment extends BaseMvpFragment<VRCommonFragmentContract.Presenter, FragmentVRCommonBinding>
        implements VRCommonFragmentContract.View {

    /**
     * Filled from the argument key "vrUrl" through the AutoParam annotation; used both to load the
     * image and in every log line.
     */
    @AutoParam(key = "vrUrl")
    private String vrUrl;

    @Override
    protected VRCommonFragmentContract.Presenter createPresenter() {
        return new VRCommonFragmentPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shutdown errors are swallowed so that destroying the view always completes.
        try {
            binding.vrShow.shutdown();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        // Rendering is paused and resumed in step with the fragment's own pause and resume.
        super.onPause();
        binding.vrShow.pauseRendering();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.vrShow.resumeRendering();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.a("通用显示VR");
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // Mono input treats the bitmap as a single panorama rather than a stereo pair; the options
        // object is captured by the load callback below.
        options.inputType = VrPanoramaView.Options.TYPE_MONO;


        binding.vrShow.setFullscreenButtonEnabled(false); //隐藏全屏按钮
        binding.vrShow.setInfoButtonEnabled(false); //隐藏信息按钮
        binding.vrShow.setStereoModeButtonEnabled(false);  //隐藏头戴式按钮
        binding.vrShow.setEventListener(new ActivityEventListener()); //对VR图片加载后的回调
        binding.vrShow.setTouchTrackingEnabled(true); //允许触摸旋转图片
        binding.vrShow.setPureTouchTracking(true);
        ImageLoaderHelper.getInstance().loadBitmap(activity, vrUrl, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The widget gets the image only after the bitmap has loaded, so nothing is drawn
                // before that or if loading fails.
                binding.vrShow.loadImageFromBitmap(resource, options);
            }

            @Override
            public void i(@Nullable Drawable placeholder) {

            }

            @Override
            public void e(@Nullable Drawable errorDrawable) {
                super.e(errorDrawable);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Inner class so that every log line can include the current vrUrl.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
            Timber.a("%s：vr图片加载成功", vrUrl);
        }

        @Override
        public void onLoadError(String s) {
            Timber.a("%s：vr图片加载失败%s", vrUrl, s);
        }

        @Override
        public void onClick() {
            super.onClick();
            Timber.a("%s：vr图片被点击了", vrUrl);
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            Timber.a("%s：vr显示模式发生了改变->新模式:%s", vrUrl, newDisplayMode);
        }
    }
}
