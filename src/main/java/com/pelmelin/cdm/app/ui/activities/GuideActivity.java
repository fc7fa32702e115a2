/*
 * Runs a three-step usage-habit questionnaire, then submits the answers and opens MainActivity.
 * currentStep and selectedOptions are shared by the click handlers. Each option tap appends that
 * option's value and either advances to the next step's option set or, on step three, submits and
 * leaves. The skip button submits whatever has been collected so far. onPause clears the
 * app_first_open flag that SplashActivity checks.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.api.req.ModifyUserHabitsReq;
import com.pelmelin.cdm.app.mvp.contracts.GuideActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.GuideActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.GuideOptionsAdapter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityGuideBinding;
import com.pelmelin.cdm.utils.UseHabitHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/path/activity/guide")
public class GuideActivity extends BaseMvpActivity<GuideActivityContract.Presenter, ActivityGuideBinding> implements GuideActivityContract.View {

    /**
     * One-based step shown in tvCurrentStep; it runs from 1 to 3.
     */
    private int currentStep = 1;
    private GuideOptionsAdapter optionsAdapter = new GuideOptionsAdapter(new ArrayList<>());
    /**
     * Answers in tap order; the index decides which request field each value fills in
     * submitHabits.
     */
    private List<Integer> selectedOptions = new ArrayList<>();

    @Override
    protected GuideActivityContract.Presenter createPresenter() {
        return new GuideActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //requestWindowFeature()方法,要写在setContentView()方法之前.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the no-title feature, this runs before super.onCreate so the guide shows
        // without a title or status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on any pause, not only when finishing, so the guide counts as seen once the user
        // has reached it.
        Config.getInstance().putBoolean("app_first_open", false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.tvCurrentStep.setText(String.format("%s", currentStep));
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(optionsAdapter);
        // Step one always starts as a single-column list of OWNERTYPE options; later steps switch
        // to a two-column grid.
        optionsAdapter.setList(UseHabitHelper.buildOptions(APPTYPE.USE_HABIT_PARENT.OWNERTYPE));
        optionsAdapter.setOnItemClickListener((adapter, view, position) -> onOptionSelected(adapter, view, position));
        binding.btnJump.setOnClickListener(view -> onJumpClick(view));
    }

    private void onOptionSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedOptions.add(optionsAdapter.getItem(position).getValue());
        // Trace: a tap on step 1 stores index 0 and moves to step 2 with DEGREE options. A tap
        // there stores index 1 and moves to step 3 with RATE_NUM options. A tap on step 3 stores
        // index 2 and finishes.
        if (currentStep >= 3) {
            submitHabits();
            navigateToMain();
        } else {
            currentStep += 1;
            binding.tvCurrentStep.setText(String.format("%s", currentStep));
            getContext();
            binding.rvData.setLayoutManager(new GridLayoutManager(this, 2));
            // RATE_NUM is the default and is kept for step 3; only step 2 overrides it with
            // DEGREE.
            APPTYPE.USE_HABIT_PARENT ptype = APPTYPE.USE_HABIT_PARENT.RATE_NUM;
            if (currentStep == 2) {
                ptype = APPTYPE.USE_HABIT_PARENT.DEGREE;

                binding.tvDesp.setText("您每次充电大约多少度");
                binding.tvDespSub.setText("用于计算折扣或抵扣，哪种优惠更适合");
            } else {
                binding.tvDesp.setText("您在外充电的频率是怎样");
                binding.tvDespSub.setText("减少每日限次优惠重复推送，推荐适合的长期优惠");
            }
            optionsAdapter.setList(UseHabitHelper.buildOptions(ptype));
        }
    }

    private void onJumpClick(View view) {
        submitHabits();
        navigateToMain();
    }

    /**
     * Fills only as many fields as there are answers: after a skip with one answer, only
     * vehicleOwnerType is set. The request is sent before navigation and its result is not
     * awaited.
     */
    private void submitHabits() {
        ModifyUserHabitsReq req = new ModifyUserHabitsReq();
        if (selectedOptions != null) {
            if (selectedOptions.size() > 0) {
                req.setVehicleOwnerType(selectedOptions.get(0));
            }
            if (selectedOptions.size() > 1) {
                req.setOnceChargingDegree(selectedOptions.get(1));
            }
            if (selectedOptions.size() > 2) {
                req.setChargingNum(selectedOptions.get(2));
            }
        }
        presenter.modifyUserHabits(req);
    }

    private void navigateToMain() {
        navigateTo(MainActivity.class);
        finish();
    }
}
