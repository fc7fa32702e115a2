/*
 * Shows the user's discount settings as groups of rules, each rule with a chosen flag, and lets
 * the user clear every choice or submit the chosen ones. The presenter loads the settings and
 * calls back showDiscountSettings or showEmptyDiscountSettings. Each new list, adapter check
 * change or reset re-runs updateResetButton, so the reset button is enabled only while some rule
 * is chosen. Submitting collects the chosen ids from the adapter and hands them to the presenter,
 * which reports back through onSettingSaved.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.pelmelin.cdm.app.mvp.contracts.DiscountSettingActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.DiscountSettingActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.DiscountSettingAdapter;
import com.pelmelin.cdm.databinding.ActivityDiscountSettingBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscountSettingActivity extends BaseMvpActivity<DiscountSettingActivityContract.Presenter, ActivityDiscountSettingBinding>
        implements DiscountSettingActivityContract.View {

    private DiscountSettingAdapter adapter = new DiscountSettingAdapter(new ArrayList<>());
    /**
     * Last list delivered by the presenter; reset mutates these beans in place. It stays null
     * until the first callback.
     */
    private List<UserDiscountSettingBean> discountSettings;

    @Override
    protected DiscountSettingActivityContract.Presenter createPresenter() {
        return new DiscountSettingActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        // Reset starts disabled so it cannot be pressed before any settings arrive.
        binding.btnReset.setEnabled(false);
        presenter.loadDiscountSettings();

        adapter.setCheckChangeListener(() -> {
            onChooseChanged();
        });
    }

    private void onChooseChanged() {
        // Reads the adapter's current data rather than discountSettings, so the check reflects
        // what the adapter holds after the user toggles a rule.
        final List<UserDiscountSettingBean> totalList = adapter.getData();
        updateResetButton(totalList);
    }

    @Override
    public void showDiscountSettings(List<UserDiscountSettingBean> rules) {
        discountSettings = rules;
        updateResetButton(rules);
        adapter.setList(rules);
    }

    @Override
    public void showEmptyDiscountSettings() {
        showDiscountSettings(new ArrayList<>());
    }

    /**
     * Enables the button when at least one rule in any group has isIsChoose true. The break only
     * leaves the inner loop, but once the flag is set it stays true. Color.parseColor reads the
     * eight-digit disabled colour as an alpha pair followed by the same RGB digits as the enabled
     * one. An empty list leaves the button disabled.
     */
    private void updateResetButton(final List<UserDiscountSettingBean> totalList) {
        boolean isResetEnable = false;
        for (int i = 0; i < totalList.size(); i++) {
            for (int j = 0; j < totalList.get(i).getActiveRuleChooseResponseList().size(); j++) {
                if (totalList.get(i).getActiveRuleChooseResponseList().get(j).isIsChoose()) {
                    isResetEnable = true;
                    break;
                }
            }
        }
        if (isResetEnable) {
            binding.btnReset.setEnabled(true);
            binding.btnReset.setNormalColor(Color.parseColor("#6A43D1"));
        } else {
            binding.btnReset.setEnabled(false);
            binding.btnReset.setNormalColor(Color.parseColor("#996A43D1"));
        }
    }

    @Override
    public void onSettingSaved() {
        getToast().show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onRetry(View v) {
        super.onRetry(v);
        presenter.loadDiscountSettings();
    }

    @OnClick({R.id.btnReset, R.id.btnSubmit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnReset) {
            // Covers a reset pressed before the presenter has delivered any list; the loops then
            // do nothing.
            if (discountSettings == null) {
                discountSettings = new ArrayList<>();
            }
            for (int i = 0; i < discountSettings.size(); i++) {
                for (int j = 0; j < discountSettings.get(i).getActiveRuleChooseResponseList().size(); j++) {
                    discountSettings.get(i).getActiveRuleChooseResponseList().get(j).setIsChoose(false);
                }
            }
            updateResetButton(discountSettings);
            adapter.setList(discountSettings);
        } else if (id == R.id.btnSubmit) {
            // Ids from every group are merged into one flat list. The map keys are dropped, and
            // the order follows the map's iteration order.
            final Map<Integer, List<Integer>> idsMap = adapter.getChosenRuleIds();
            final List<Integer> allActivityIds = new ArrayList<>();
            for (Map.Entry<Integer, List<Integer>> entry : idsMap.entrySet()) {
                allActivityIds.addAll(entry.getValue());
            }
            presenter.saveDiscountSettings(allActivityIds);
        }
    }
}
