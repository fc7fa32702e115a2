/*
 * Runs a three-step, full-screen first-launch questionnaire, then opens MainActivity. Each tap on
 * an option appends its value to selectedOptions and moves to the next step, swapping the prompt
 * texts and the option set. The steps ask for owner type, then charging degree, then charging
 * frequency. After the third tap, or whenever skip is pressed, submitImei sends the device id and
 * whatever answers exist through the presenter, and the screen finishes.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.tencent.mmkv.MMKV;
import com.caldano.android.api.req.AddImeiReq;
import com.caldano.android.app.mvp.contracts.GuideActivityContract;
import com.caldano.android.app.mvp.presenters.GuideActivityPresenter;
import com.caldano.android.app.ui.adapters.GuideOptionsAdapter;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.ActivityGuideBinding;
import com.caldano.android.utils.UseHabitHelper;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GuideActivity extends BaseMvpActivity<GuideActivityContract.Presenter
        , ActivityGuideBinding> implements GuideActivityContract.View {


    /**
     * 当前引导步骤
     */
    private int currentStep = 1;


    /**
     * A single adapter is reused for all three steps; only its data and the list's layout manager
     * change.
     */
    private GuideOptionsAdapter optionsAdapter = new GuideOptionsAdapter(new ArrayList<>());
    /***********************************************************************************************
     *
     *                                          私有方法
     *
     **********************************************************************************************/


    /**
     * 保存选择的选项，每一页只能有一个选项
     */
    private List<Integer> selectedOptions = new ArrayList<>();


    /**
     * 跳转到首页
     */
    private void navigateToMain() {
        openActivity(MainActivity.class);
        // The guide is finished after opening the main screen, so back does not return here.
        finish();
    }

    private void submitImei() {
        String imei = DeviceUtils.c();
        Timber.a("设备ID:%s",imei);

        AddImeiReq addImeiReq = new AddImeiReq();
        addImeiReq.setImei(imei);
        // Only answers that exist are sent. For example, skipping on step 2 leaves one item, so
        // only vehicleOwnerType is set.
        if (selectedOptions != null) {
            if(selectedOptions.size() > 0){
                addImeiReq.setVehicleOwnerType(selectedOptions.get(0));
            }
            if(selectedOptions.size() > 1){
                addImeiReq.setOnceChargingDegree(selectedOptions.get(1));
            }
            if(selectedOptions.size() > 2){
                addImeiReq.setChargingNum(selectedOptions.get(2));
            }
        }
        //调用接口
        presenter.addImei(addImeiReq);
    }


    /***********************************************************************************************
     *
     *                                          重写方法
     *
     **********************************************************************************************/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so the no-title and
        // full-screen flags are set before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when leaving for the main screen, passing the
        // app_first_open key with false to MMKV.
        MMKV.e().g("app_first_open", false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.tvCurrentStep.setText(String.format("%s", currentStep));

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(optionsAdapter);
        // Step 1 starts with the owner-type options in a single-column list.
        optionsAdapter.g0(UseHabitHelper.listOptions(APPTYPE.USE_HABIT_PARENT.OWNERTYPE));
        optionsAdapter.l0((adapter, view, position) -> {
            // The tapped value is stored first, so the third tap's answer is included in
            // submitImei.
            selectedOptions.add(optionsAdapter.getItem(position).getValue());
            // 跳转到下一页,第三页后进入首页
            if (currentStep >= 3) {
                submitImei();
                navigateToMain();
                return;
            }

            // The pre-increment shows the new step number, which the branch below then uses.
            binding.tvCurrentStep.setText(String.format("%s", ++currentStep));

            // Steps 2 and 3 show their options in a two-column grid, unlike the single-column
            // first step.
            binding.rvData.setLayoutManager(new GridLayoutManager(getAppCompatActivity(), 2));
            APPTYPE.USE_HABIT_PARENT optionsType;
            // 第一次点击
            if (currentStep == 2) {
                binding.tvDesp.setText("您每次充电大约多少度");
                binding.tvDespSub.setText("用于计算折扣或抵扣，哪种优惠更适合");
                optionsType = APPTYPE.USE_HABIT_PARENT.DEGREE;
            } else {
                binding.tvDesp.setText("您在外充电的频率是怎样");
                binding.tvDespSub.setText("减少每日限次优惠重复推送，推荐适合的长期优惠");
                optionsType = APPTYPE.USE_HABIT_PARENT.RATE_NUM;
            }
            optionsAdapter.g0(UseHabitHelper.listOptions(optionsType));
        });

        // 跳过
        binding.btnJump.setOnClickListener(v -> {
            // Skip submits whatever has been chosen so far, possibly nothing, and then leaves the
            // guide.
            submitImei();
            navigateToMain();
        });
    }


    @Override
    protected GuideActivityContract.Presenter createPresenter() {
        return new GuideActivityPresenter();
    }


}
