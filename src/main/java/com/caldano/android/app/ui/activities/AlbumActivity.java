/*
 * Full-screen image viewer that pages through image paths passed in the intent, starting at a
 * chosen index. createIntent writes extras under the same keys the AutoParam fields read, so
 * imgList and currentPosition are filled before onPostCreate builds the pager. Each page is a
 * zoomable PhotoView loaded through ImageLoaderHelper. A circle indicator is shown and synced with
 * the pager only when there is more than one image.
 */
package com.caldano.android.app.ui.activities;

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
import com.caldano.android.app.mvp.contracts.AlbumActivityContract;
import com.caldano.android.app.mvp.presenters.AlbumActivityPresenter;
import com.caldano.android.databinding.ActivityAlbumBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class AlbumActivity extends BaseMvpActivity<AlbumActivityContract.Presenter, ActivityAlbumBinding>
        implements AlbumActivityContract.View {

    /**
     * Image paths or URLs in page order. Every adapter method reads this list directly, so it must
     * be set before the adapter is attached.
     */
    @AutoParam(key = "imgList")
    private ArrayList<String> imgList;
    @AutoParam(key = "currentPosition")
    private int currentPosition;

    @Override
    protected AlbumActivityContract.Presenter createPresenter() {
        return new AlbumActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is hidden so the image fills the screen; the ImmersionBar calls that follow
        // configure the system bars for this activity.
        getToolbar().setVisible(View.GONE);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.b0(false);
        immersionBar.C();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        binding.vpContent.setAdapter(adapter);
        // setCurrentItem comes after setAdapter because the pager has no pages to select until an
        // adapter is attached.
        binding.vpContent.setCurrentItem(currentPosition);
        // An off-screen limit equal to the list size keeps every page alive once created. With 5
        // images, all 5 PhotoViews stay attached instead of being rebuilt on swipe.
        binding.vpContent.setOffscreenPageLimit(imgList.size());
        // A single image gets no indicator; INVISIBLE rather than GONE keeps the indicator's
        // layout space.
        if (imgList != null && imgList.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
            initIndicator();
        } else {
            binding.indicator.setVisibility(View.INVISIBLE);
        }

    }

    private void initIndicator() {
        final CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(imgList.size());
        circleNavigator.setCircleSpacing(SizeUtils.a(8));
        circleNavigator.setCircleColor(Color.parseColor("#CCFFFFFF"));
        circleNavigator.setCircleClickListener(index -> {
            binding.vpContent.setCurrentItem(index);
        });
        binding.indicator.setNavigator(circleNavigator);
        // bind keeps the dots following page swipes. currentPosition is passed next so the
        // starting dot matches the page opened first.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.indicator.c(currentPosition);
    }

    /**
     * Each position gets a new PhotoView added to the container at full size. destroyItem removes
     * it again, and isViewFromObject matches pages by identity.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private PhotoView photoView;

        @Override
        public int getCount() {
            return imgList.size();
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            photoView = new PhotoView(container.getContext());
            photoView.setDrawingCacheEnabled(true);
            photoView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            photoView.buildDrawingCache(false);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoView);
            if (imgList.get(position).startsWith("http://") || imgList.get(position).startsWith("https://")) {
            }
            ImageLoaderHelper.getInstance().loadImage(imgList.get(position), photoView);
            mAttacher.n0();

            // The lambda ignores its three arguments and calls onBackPressed, so whatever event
            // triggers it closes the viewer.
            mAttacher.e0((arg0, arg1, arg2) -> onBackPressed());
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            photoView = ((PhotoView) object);
        }
    }

    /**
     * Keys must match the AutoParam keys on the fields. index selects the first page shown, so
     * index 2 opens the third image.
     */
    public static Intent createIntent(Context context, int index, ArrayList<String> imgList) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("currentPosition", index);
        return intent;
    }
}
