/*
 * Shows station images in a pager with up to four tabs: VR (front plus vr), road, devices and
 * surroundings, in that order. A tab is skipped when its source is empty. The caller passes one
 * running index, currentPos, over all images in that same order. setupPages subtracts the sizes of
 * earlier groups to give each fragment its own start index, and works out which tab holds that
 * image so the pager opens on it. Tab titles carry counts in parentheses; the header shows the
 * selected title without them and updates on every page change.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmelin.cdm.app.mvp.contracts.StationBannerDetailActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.StationBannerDetailActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.CommonPagerAdapter;
import com.pelmelin.cdm.app.ui.adapters.StationBannerDetailTableAdapter;
import com.pelmelin.cdm.app.ui.callback.IUMManual;
import com.pelmelin.cdm.app.ui.fragments.BigImageCommonFragment;
import com.pelmelin.cdm.databinding.ActivityStationBannerDetailBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.SimplePageChangeListener;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 站点-banner详情页
 */
public class StationBannerDetailActivity extends BaseMvpActivity<StationBannerDetailActivityContract.Presenter, ActivityStationBannerDetailBinding> implements StationBannerDetailActivityContract.View, IUMManual {

    @AutoParam(key = "arround")
    private ArrayList<String> arround; // 周边图

    @AutoParam(key = "devices")
    private ArrayList<String> devices; // 设施图

    /**
     * Whether this is empty decides if the VR tab exists at all; vr is only used alongside it.
     */
    @AutoParam(key = "front")
    private String front;

    @AutoParam(key = "vr")
    private String vr; // vr 全景

    @AutoParam(key = "road")
    private ArrayList<String> road; // 路书
    @AutoParam(key = "currentPos")
    private int currentPos;
    /**
     * Rebuilt by setupPages and read by the page listener by position, so its order must match the
     * fragment list passed to the adapter.
     */
    private List<String> titles = new ArrayList<>();

    public static Intent createIntent(Context context, int pos, String front, String vr,
                                      ArrayList<String> roads, ArrayList<String> devices, ArrayList<String> arrounds) {
        Intent intent = new Intent(context, StationBannerDetailActivity.class);
        intent.putExtra("currentPos", pos);
        intent.putExtra("front", front);
        intent.putExtra("vr", vr);
        intent.putStringArrayListExtra("road", roads);
        intent.putStringArrayListExtra("devices", devices);
        intent.putStringArrayListExtra("arround", arrounds);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(this::onBackClick);
        // This placeholder title remains only when setupPages returns early because there are no
        // pages.
        binding.tvTitle.setText("VR");
        setupPages();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void setupPages() {
        // Used only to size the indicator, not the pager.
        int screenWidth = SizeUtils.dp2px(300f);
        titles.clear(); // 重置页表
        List<Fragment> arrays = new ArrayList<>();
        int vrCount = 0; // VR 页中的图片数
        int tabCount = 0; // 页签数

        // 前景图+vr视图
        if (!TextUtils.isEmpty(front)) {
            // The VR tab holds the front image followed by the vr value. It counts as a single
            // image in currentPos, which is why vrCount is 1 and not 2.
            titles.add("VR(1)");
            ArrayList<String> nArrays = new ArrayList<>();
            nArrays.add(front);
            nArrays.add(vr);
            Fragment mFragment = BigImageCommonFragment.newVrInstance(0, "vr", nArrays);
            arrays.add(mFragment);
            vrCount = 1;
            tabCount = 1;
        }

        // 路书
        int road = 0;
        if (this.road != null && !this.road.isEmpty()) {
            road = this.road.size();
            titles.add(String.format("路书(%s)", road));
            // Each group's start index is currentPos minus the images before it. With VR present,
            // 3 road images and currentPos 2, the road fragment gets 2 - 1 = 1, its second image.
            arrays.add(BigImageCommonFragment.newInstance(this.currentPos - vrCount, "road", this.road));
            tabCount += 1;
        }
        // 设施图
        int device = 0;
        if (this.devices != null && !this.devices.isEmpty()) {
            device = this.devices.size();
            titles.add(String.format("设施(%s)", device));
            arrays.add(BigImageCommonFragment.newInstance(this.currentPos - vrCount - road, "device", this.devices));
            tabCount += 1;
        }
        // 周边图
        if (this.arround != null && !this.arround.isEmpty()) {
            int arround = this.arround.size();
            titles.add(String.format("周边(%s)", arround));
            arrays.add(BigImageCommonFragment.newInstance(this.currentPos - vrCount - road - device, "arround", this.arround));
            tabCount += 1;
        }
        // With no sources at all, nothing is bound to the pager or indicator, and the title stays
        // "VR".
        if (arrays.isEmpty()) return;

        // 按当前图片位置确定选中的页
        int selected = 2;
        // Converts currentPos+1 to a tab by comparing it with the cumulative ends vrCount, roadEnd
        // and deviceEnd. A missing group shifts later tabs left, so each branch picks the index
        // from which groups exist. For example, with VR, 3 road, 2 device and 4 surrounding images
        // and currentPos 6, the ends are 1, 4 and 6; 7 passes them all and all three groups exist,
        // so tab 3 is chosen.
        if (this.currentPos + 1 > vrCount) {
            int roadEnd = road + vrCount;
            if (this.currentPos + 1 <= roadEnd) {
                selected = vrCount == 0 ? 0 : 1;
            } else {
                int deviceEnd = device + road + vrCount;
                // Inside the devices range, the tab is 0 with no VR and no road, 1 with exactly
                // one of them, and keeps the default 2 when both exist.
                if (this.currentPos + 1 <= deviceEnd && this.currentPos + 1 > roadEnd) {
                    if (vrCount == 0 && road == 0) {
                        selected = 0;
                    } else if (vrCount == 0 || road == 0) {
                        selected = 1;
                    }
                } else if (this.currentPos + 1 <= deviceEnd || vrCount == 0 && road == 0 && device == 0) {
                    selected = 0;
                } else if (vrCount != 0 && road != 0 && device != 0) {
                    selected = 3;
                } else if (vrCount == 0 && road == 0 || vrCount == 0 && device == 0 || road == 0 && device == 0) {
                    selected = 1;
                }
            }
        } else {
            selected = 0;
        }
        // Guards against an index past the built pages, for example a currentPos beyond all images
        // when the surroundings group is empty.
        if (selected > (arrays.size() - 1)) {
            selected = 0;
        }

        // 设定tab宽度
        int average = (int) (Math.floor(screenWidth * 1f / 4) * tabCount);
        ViewGroup.LayoutParams param = binding.indicator.getLayoutParams();
        param.width = average;
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), arrays);
        binding.vpContent.setAdapter(adapter);
        // Keeps every page alive so that switching tabs does not recreate the image fragments.
        binding.vpContent.setOffscreenPageLimit(arrays.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new StationBannerDetailTableAdapter(titles, binding.vpContent));
        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);

        binding.vpContent.setCurrentItem(selected);
        // 标题
        String currentTitle = titles.get(selected).contains("(") ? titles.get(selected).split("\\(")[0] : titles.get(selected);
        binding.tvTitle.setText(currentTitle);

        binding.vpContent.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String currentTitle = titles.get(position).contains("(") ? titles.get(position).split("\\(")[0] : titles.get(position);
                binding.tvTitle.setText(currentTitle);
            }
        });
    }

    @Override
    protected StationBannerDetailActivityContract.Presenter createPresenter() {
        return new StationBannerDetailActivityPresenter();
    }
}
