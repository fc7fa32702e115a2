package com.pelmelin.cdm.app.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.pelmelin.cdm.app.mvp.contracts.BigImageCommonFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.BigImageCommonFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.VRShowActivity;
import com.pelmelin.cdm.databinding.FragmentBigImageCommonBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import timber.log.Timber;

public class BigImageCommonFragment extends BaseMvpFragment<BigImageCommonFragmentContract.Presenter, FragmentBigImageCommonBinding> implements BigImageCommonFragmentContract.View {

    @AutoParam(key = "imgList")
    private ArrayList<String> imgList;
    @AutoParam(key = "pos")
    private int pos;
    @AutoParam(key = "title")
    private String title;
    @AutoParam(key = "isVr")
    private boolean isVr;

    private void openVrSecondImage(View view) {
        // Only used when imgList has exactly two entries, so index 1 always exists.
        startActivity(VRShowActivity.newIntent(activity, imgList.get(1)));
    }

    private void openVrFirstImage(View view) {
        startActivity(VRShowActivity.newIntent(activity, imgList.get(0)));
    }

    public static BigImageCommonFragment newInstance(int pos, String title, ArrayList<String> imgList) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("pos", pos);
        bundle.putString("title", title);

        BigImageCommonFragment fragment = new BigImageCommonFragment();
        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Same as newInstance, but with isVr set, so the VR cover is shown in place of the image
     * pager.
     */
    public static BigImageCommonFragment newVrInstance(int pos, String title, ArrayList<String> imgList) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("pos", pos);
        bundle.putString("title", title);
        bundle.putBoolean("isVr", true);
        BigImageCommonFragment fragment = new BigImageCommonFragment();
        fragment.setArguments(bundle);

        return fragment;

    }


    /**
     * 页面进入
     */
    @Override
    protected void onPageEnter(boolean b) {
        super.onPageEnter(b);
        Timber.a("页面进入%s", this.getClass().getSimpleName() + "-" + title);
        MobclickAgent.onPageStart(this.getClass().getSimpleName() + "-" + title);
    }

    @Override
    protected BigImageCommonFragmentContract.Presenter createPresenter() {
        return new BigImageCommonFragmentPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.a("页面离开%s", this.getClass().getSimpleName() + "-" + title);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName() + "-" + title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no images, nothing is set up and both the VR cover and the pager stay empty.
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        // A position past the end falls back to the first image; for example, pos 3 with 2 images
        // becomes 0.
        if (pos > imgList.size() - 1) {
            pos = 0;
        }

        if (isVr) {
            binding.flVrRoot.setVisibility(View.VISIBLE);
            String vrImg = imgList.get(0);
            if (!TextUtils.isEmpty(imgList.get(0))) {
                // The resize and format suffix is only added to a non-empty URL, so an empty entry
                // is passed on unchanged.
                vrImg = vrImg + "/resize,w_800/auto-orient,0/format,jpg";
            }
            ImageLoaderHelper.getInstance().loadSimple(vrImg, binding.ivVRCover);
            // With two images, the first is the cover and the second is the VR picture; otherwise
            // the cover image itself is opened.
            if (imgList.size() == 2) {
                //圖二的位置展示VR
                binding.ivVRCover.setOnClickListener(this::openVrSecondImage);
            } else {
                binding.ivVRCover.setOnClickListener(this::openVrFirstImage);
            }
        } else {
            binding.flVrRoot.setVisibility(View.GONE);
            SamplePagerAdapter pagerAdapter = new SamplePagerAdapter();
            binding.vpContent.setAdapter(pagerAdapter);
            binding.vpContent.setCurrentItem(pos);
            // A page limit equal to the image count keeps every PhotoView alive, so swiping back
            // does not reload an image.
            binding.vpContent.setOffscreenPageLimit(imgList.size());
        }


    }


    class SamplePagerAdapter extends PagerAdapter {

        private PhotoView photoView;


        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // photoView always points to the last view created here, and setPrimaryItem moves it
            // to the page on screen.
            photoView = new PhotoView(container.getContext());
            photoView.setDrawingCacheEnabled(true);
            photoView.setDrawingCacheQuality(PhotoView.DRAWING_CACHE_QUALITY_HIGH);
            photoView.buildDrawingCache(false);
            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            ImageLoaderHelper.getInstance().loadSimple(imgList.get(position), photoView);
            attacher.update();
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned, which isViewFromObject treats as the
            // page key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // After paging, photoView holds the page on screen, not just the one created last.
            photoView = (PhotoView) object;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
