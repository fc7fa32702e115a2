/*
 * Full-screen image viewer. It receives a list of image paths or URLs and a start index as intent
 * extras, and shows each image in a zoomable PhotoView inside a ViewPager. A dot indicator is
 * added when there is more than one image. createIntent writes the extras under the keys that the
 * @AutoParam fields read, onCreate hides the toolbar and configures the status bar through
 * ImmersionBar, and onPostCreate builds the pager and indicator. Tapping any image leaves the
 * screen through onBackPressed.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.app.mvp.contracts.AlbumActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.AlbumActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityAlbumBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * @Description 相册详情
 */
@SuppressWarnings("ConstantConditions")
public class AlbumActivity extends BaseMvpActivity<AlbumActivityContract.Presenter, ActivityAlbumBinding>
        implements AlbumActivityContract.View {

    /**
     * Filled from the "imgList" extra that createIntent writes. onPostCreate returns early when it
     * is null or empty, and the adapter's get and size calls depend on that check.
     */
    @AutoParam(key = "imgList")
    private ArrayList<String> imgList;

    /**
     * Index of the page to open first. It sets both the pager's current item and the indicator's
     * starting dot, so it should lie within imgList.
     */
    @AutoParam(key = "currentPosition")
    private int currentPosition;

    /**
     * Builds one PhotoView per page on demand and keeps a reference to the page the pager treats
     * as current.
     */
    class SamplePagerAdapter extends PagerAdapter {

        /**
         * instantiateItem sets this to the newest view, and setPrimaryItem resets it to the
         * current page. Between those two calls it can point at an offscreen page.
         */
        private PhotoView currentView;

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            currentView = new PhotoView(container.getContext());
            currentView.setDrawingCacheEnabled(true);
            currentView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            currentView.buildDrawingCache(false);

            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(currentView);

            if (imgList.get(position).startsWith("http://") || imgList.get(position).startsWith("https://")) {
                ImageLoaderHelper.getInstance().loadWithErrorPlaceholder(imgList.get(position), currentView);
            } else {
                ImageLoaderHelper.getInstance().loadWithErrorPlaceholder(imgList.get(position), currentView);
            }

            photoViewAttacher.update();
            // A single tap on the image closes the viewer instead of toggling any on-screen
            // controls.
            photoViewAttacher.setOnViewTapListener((view, x, y) -> onPhotoTap(view,x,y));

            // Now just add PhotoView to ViewPager and return it
            container.addView(currentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return currentView;
        }

        private void onPhotoTap(View view, float x, float y) {
            onBackPressed();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed. If the page is needed again, instantiateItem builds it
            // afresh from imgList.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The object here is the view that instantiateItem returned, so the cast to PhotoView
            // holds.
            currentView = (PhotoView) object;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own view, because instantiateItem returns the view as the
            // page object.
            return view == object;
        }
    }

    /**
     * Creates one dot per image and makes a dot click jump the pager. ViewPagerHelper.bind links
     * the indicator and pager so that swipes move the dots. This runs only when there are at least
     * two images.
     */
    private void setupIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(imgList.size());
        circleNavigator.setCircleSpacing(SizeUtils.a(8));
        circleNavigator.setCircleColor(Color.parseColor("#CCFFFFFF"));
        circleNavigator.setCircleClickListener((pos) -> jumpToPage(pos));
        binding.indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.indicator.onPageSelected(currentPosition);
    }

    private void jumpToPage(int pos) {
        binding.vpContent.setCurrentItem(pos);
    }

    public static Intent createIntent(Context context, int currentPosition, ArrayList<String> imgList) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    @Override
    protected AlbumActivityContract.Presenter createPresenter() {
        return new AlbumActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisible(View.GONE);
        ImmersionBar.with(this).b0(false).C();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // With no images there is nothing to page, so no adapter or indicator is set up and the
        // screen stays empty.
        if (imgList == null || imgList.isEmpty()) return;

        SamplePagerAdapter samplePagerAdapter = new SamplePagerAdapter();
        binding.vpContent.setAdapter(samplePagerAdapter);
        binding.vpContent.setCurrentItem(currentPosition);
        // The offscreen limit equals the list size, so every page is kept once it is built and
        // instantiateItem is not run again for it. With 10 images, all 10 PhotoViews stay in
        // memory.
        binding.vpContent.setOffscreenPageLimit(imgList.size());

        // A single image gets no indicator. INVISIBLE, unlike GONE, still reserves the indicator's
        // layout space.
        if (imgList != null && imgList.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
            setupIndicator();
        } else {
            binding.indicator.setVisibility(View.INVISIBLE);
        }
    }
}
