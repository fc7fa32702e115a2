/*
 * Shows a list of image URLs in one of two ways. By default it is a swipeable pager of zoomable
 * PhotoViews starting at pos; when built by newVrInstance, it is a single cover image that opens
 * VRShowActivity on tap. The three AutoParam fields are filled from the argument keys written by
 * the two factory methods. onViewCreated checks the list and position, then sets up one of the two
 * layouts, and SamplePagerAdapter reads the same imgList field.
 */
package com.caldano.android.app.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.caldano.android.app.mvp.contracts.BigImageCommonFragmentContract;
import com.caldano.android.app.mvp.presenters.BigImageCommonFragmentPresenter;
import com.caldano.android.app.ui.activities.VRShowActivity;
import com.caldano.android.databinding.FragmentBigImageCommonBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;

public class BigImageCommonFragment extends BaseMvpFragment<BigImageCommonFragmentContract.Presenter, FragmentBigImageCommonBinding> implements BigImageCommonFragmentContract.View {
    /**
     * These keys must match the strings used in newInstance and newVrInstance; newInstance never
     * writes isVr.
     */
    @AutoParam(key = "imgList")
    private ArrayList<String> imgList;

    @AutoParam(key = "pos")
    private int pos;

    @AutoParam(key = "isVr")
    private boolean isVr;

    public static BigImageCommonFragment newInstance(int pos, ArrayList<String> imgList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("pos", pos);
        BigImageCommonFragment fragment = new BigImageCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static BigImageCommonFragment newVrInstance(int pos, ArrayList<String> imgList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("pos", pos);
        bundle.putBoolean("isVr", true);
        BigImageCommonFragment fragment = new BigImageCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected BigImageCommonFragmentContract.Presenter createPresenter() {
        return new BigImageCommonFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list returns early and leaves both layouts unconfigured.
        if (imgList == null || imgList.isEmpty()) {

            return;
        }
        // Clamps an index past the end to the first image; for example, three images and pos 5
        // give pos 0.
        if(pos>imgList.size()-1){
            pos=0;
        }
        if(isVr){
            binding.flVrRoot.setVisibility(View.VISIBLE);
            // The first entry is the cover; the fixed processing suffix is appended only when that
            // URL is non-empty.
            String url=imgList.get(0);
            if(!TextUtils.isEmpty(imgList.get(0))){
                url=url+"/auto-orient,0/quality,q_50/format,jpg";
            }
            ImageLoaderHelper.getInstance().loadImageNoPlaceholder(url,binding.ivVRCover);
            // With exactly two entries, the second is the VR source; any other size opens the
            // first URL itself.
            if(imgList.size()==2){
                binding.ivVRCover.setOnClickListener(v->{startActivity(VRShowActivity.createVrIntent(activity,imgList.get(1)));});
            }else {
                binding.ivVRCover.setOnClickListener(v->{startActivity(VRShowActivity.createVrIntent(activity,imgList.get(0)));});
            }
        }else {
            binding.flVrRoot.setVisibility(View.GONE);
            SamplePagerAdapter pagerAdapter = new SamplePagerAdapter();
            binding.vpContent.setAdapter(pagerAdapter);
            binding.vpContent.setCurrentItem(pos);
            // The limit equals the list size, so once a page is created it stays instantiated
            // instead of being destroyed on swipe.
            binding.vpContent.setOffscreenPageLimit(imgList.size());
        }
    }
    /**
     * Creates one PhotoView per page. The photoView field holds the last view created and is then
     * reset to the primary page in setPrimaryItem.
     */
    class SamplePagerAdapter extends PagerAdapter {

        private PhotoView photoView;

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Overwrites the field for every page created, so until setPrimaryItem runs it may not
            // hold the visible page.
            photoView = new PhotoView(container.getContext());
            photoView.setDrawingCacheEnabled(true);
            photoView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            photoView.buildDrawingCache(false);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoView);
            ImageLoaderHelper.getInstance().loadImageNoPlaceholder(imgList.get(position), photoView);
            mAttacher.n0();
            // The view is added to the container at full size before being returned, as
            // PagerAdapter expects.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            photoView = (PhotoView) object;
        }
    }
}
