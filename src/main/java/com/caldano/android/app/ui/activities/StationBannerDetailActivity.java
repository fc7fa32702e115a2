package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.caldano.android.app.mvp.contracts.StationBannerDetailActivityContract;
import com.caldano.android.app.mvp.presenters.StationBannerDetailActivityPresenter;
import com.caldano.android.app.ui.adapters.CommonPagerAdapter;
import com.caldano.android.app.ui.adapters.StationBannerDetailTableAdapter;
import com.caldano.android.app.ui.fragments.BigImageCommonFragment;
import com.caldano.android.databinding.ActivityStationBannerDetailBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.SimplePageChangeListener;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 充电站页面轮播图 大图展示
 *
 */
public class StationBannerDetailActivity extends BaseMvpActivity<StationBannerDetailActivityContract.Presenter, ActivityStationBannerDetailBinding> implements StationBannerDetailActivityContract.View {
    /**
     * Flat position of the tapped image across all sections in order: the VR entry (one slot),
     * then road, devices and arround images.
     */
    @AutoParam(key = "currentPos")
    private int currentPos;

    @AutoParam(key = "front")
    private String front;

    @AutoParam(key = "vr")
    private String vr;

    @AutoParam(key = "road")
    private ArrayList<String> road;

    @AutoParam(key = "devices")
    private ArrayList<String> devices;

    @AutoParam(key = "arround")
    private ArrayList<String> arround;

    private List<String> titles = new ArrayList<>();

    public static Intent createIntent(Context context, int currentPos, String front, String vr, ArrayList<String> road, ArrayList<String> devices, ArrayList<String> arround) {
        Intent intent = new Intent(context, StationBannerDetailActivity.class);
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("front", front);
        intent.putExtra("vr", vr);
        intent.putStringArrayListExtra("road", road);
        intent.putStringArrayListExtra("devices", devices);
        intent.putStringArrayListExtra("arround", arround);
        return intent;
    }

    @Override
    protected StationBannerDetailActivityContract.Presenter createPresenter() {
        return new StationBannerDetailActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        //设置状态栏颜色
        ImmersionBar mMImmersionBar = ImmersionBar.k0(this);
        mMImmersionBar.c0(false, 0.2f);
        mMImmersionBar.C();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        // Placeholder only; initPager replaces it with the selected tab's title.
        binding.tvTitle.setText("VR");
        initPager();
    }

    private void initPager() {
        int width = SizeUtils.a(300);
        // Cleared so titles stays index-parallel with the fragment list built below; tab i's title
        // describes datas entry i.
        titles.clear();
        // num1 is 1 when the VR tab exists and doubles as the VR image count, since that tab
        // counts as one slot in currentPos.
        int num1 = 0; //VR
        List<Fragment> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(front)) {
            titles.add("VR(" + 1 + ")");
            num1++;
            int index = 0;
            ArrayList<String> list = new ArrayList<>();
            list.add(front);
            // The VR fragment always gets a two-item list, front then vr, and always starts at
            // index 0.
            list.add(vr);
            datas.add(BigImageCommonFragment.newVrInstance(index, list));
        }
        int num2 = 0; //路书
        int count2 = 0; //路书
        if (road != null && !road.isEmpty()) {
            // Each section's start index is currentPos minus the images of the sections before it;
            // for example, with VR present and currentPos 3, road starts at index 2.
            int index = this.currentPos - num1;
            count2 = road.size();
            titles.add(String.format("路书(%s)", count2));
            datas.add(BigImageCommonFragment.newInstance(index, road));
            num2++;
        }
        // num2 to num4 are 1 when their tab exists, count2 to count4 hold the image counts; the
        // counts locate currentPos, and the nums size the indicator.
        int num3 = 0; //设施
        int count3 = 0;
        if (devices != null && !devices.isEmpty()) {
            int index = this.currentPos - num1 - count2;
            count3 = devices.size();
            titles.add(String.format("设施(%s)", count3));
            datas.add(BigImageCommonFragment.newInstance(index, devices));
            num3++;
        }
        int num4 = 0; //周边
        int count4 = 0;
        if (arround != null && !arround.isEmpty()) {
            int index = this.currentPos - num1 - count2 - count3;
            count4 = arround.size();
            titles.add(String.format("周边(%s)", count4));
            datas.add(BigImageCommonFragment.newInstance(index, arround));
            num4++;
        }

        // num is the 1-based position and is matched against cumulative ranges to find the tab.
        // Example: VR present, 3 road, 2 devices, currentPos 5 gives num 6, which lies in (4, 6],
        // so devices is selected as tab 2 with index 5-1-3 = 1.
        int current = 0;
        int num = this.currentPos + 1;
        if (num > num1 && num <= (num1 + count2)) {
            if (num1 == 0) {
                current = 0; //vr隐藏
            } else {
                current = 1; //vr显示
            }
        } else if (num > (num1 + count2) && num <= (num1 + count2 + count3)) {
            if (num1 == 0 && count2 == 0) {
                current = 0; //vr隐藏，路书隐藏
            } else if (num1 != 0 && count2 != 0) {
                current = 2; //vr显示，路书显示
            } else {
                current = 1; //vr显示，路书隐藏 vr隐藏，路书显示
            }
        } else if (num > (num1 + count2 + count3) && (num1 != 0 || count2 != 0 || count3 != 0)) {
            if (num1 != 0 && count2 != 0 && count3 != 0) {
                current = 3; //vr显示，路书显示,设施显示
            } else if ((num1 == 0 && count2 == 0) || (num1 == 0 && count3 == 0) || (count2 == 0 && count3 == 0)) {
                current = 1; //只显示其中一项
            } else {
                current = 2; //显示其中两项
            }
        } else {
            current = 0; //默认第一页
        }

        // Guards a position beyond every list when the arround tab is absent; for example, VR only
        // with currentPos 3 yields current 1 against one tab, so it falls back to 0.
        if (current > (datas.size() - 1)) {
            current = 0;
        }
        // Each tab gets a floor-quartered share of the SizeUtils.a(300) width; for example, with
        // width 900 and three tabs, floor(225) * 3 gives 675.
        binding.indicator.getLayoutParams().width = (int) (Math.floor(width / 4f) * (num1 + num2 + num3 + num4));

        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), datas);
        binding.vpContent.setAdapter(adapter);
        // The limit equals the tab count so every section's fragment stays alive while swiping
        // between tabs.
        binding.vpContent.setOffscreenPageLimit(datas.size());
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.5f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new StationBannerDetailTableAdapter(titles, binding.vpContent));
        binding.indicator.setNavigator(navigator);
        ViewPagerHelper.a(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(current);
        // The title shows the section name without its count suffix; for example, "路书(3)" splits
        // at "(" into "路书".
        String title = titles.get(current);
        if (title.contains("(")) {
            String[] split = title.split("\\(");
            binding.tvTitle.setText(split[0]);
        } else {
            binding.tvTitle.setText(title);
        }
        // The same stripping runs on every page change so the header always matches the tab being
        // shown.
        binding.vpContent.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String title = titles.get(position);
                if (title.contains("(")) {
                    String[] split = title.split("\\(");
                    binding.tvTitle.setText(split[0]);
                } else {
                    binding.tvTitle.setText(title);
                }
            }
        });
    }
}
