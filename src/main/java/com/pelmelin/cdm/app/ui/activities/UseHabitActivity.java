/*
 * Lets the user pick three usage-habit values, RATE_NUM, DEGREE and OWNERTYPE, from bottom wheel
 * dialogs and saves each choice through the presenter. Each dialog's labels come from
 * UseHabitHelper's options for one parent type. The chosen label is mapped back to a child value
 * by a lookup on that label. On start, presenter.requestUserHabit is called. Values come back
 * either as a whole user tag list through showHabitUserInfo or as a single parent and child pair
 * through showHabitSelection. Both write the child's label into the row for that parent.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.mvp.contracts.UseHabitActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.UseHabitActivityPresenter;
import com.pelmelin.cdm.app.ui.entity.UseHabitOptionEntity;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityUseHabitBinding;
import com.pelmelin.cdm.dialogs.BottomWheelDialog;
import com.pelmelin.cdm.utils.UseHabitHelper;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UseHabitActivity extends BaseMvpActivity<UseHabitActivityContract.Presenter, ActivityUseHabitBinding>
        implements UseHabitActivityContract.View {

    /**
     * The chosen label, not its position, is turned back into a child by findTypeByLable; the
     * position is ignored, so the lookup depends on labels being unique within a parent.
     */
    private boolean onDegreeSelected(String s, int i) {
        APPTYPE.USE_HABIT_PARENT hp = APPTYPE.USE_HABIT_PARENT.DEGREE;
        APPTYPE.USE_HABIT_CHILD hc = APPTYPE.USE_HABIT_CHILD.findTypeByLable(hp, s);
        presenter.saveUseHabit(hp.getValue(), hc.getValue());
        return true;
    }

    private boolean onRateNumSelected(String s, int i) {
        APPTYPE.USE_HABIT_PARENT hp = APPTYPE.USE_HABIT_PARENT.RATE_NUM;
        APPTYPE.USE_HABIT_CHILD hc = APPTYPE.USE_HABIT_CHILD.findTypeByLable(hp, s);
        presenter.saveUseHabit(hp.getValue(), hc.getValue());
        return true;
    }

    private boolean onOwnerTypeSelected(String s, int i) {
        APPTYPE.USE_HABIT_PARENT hp = APPTYPE.USE_HABIT_PARENT.OWNERTYPE;
        APPTYPE.USE_HABIT_CHILD hc = APPTYPE.USE_HABIT_CHILD.findTypeByLable(hp, s);
        presenter.saveUseHabit(hp.getValue(), hc.getValue());
        return true;
    }

    @OnClick({R.id.rlPowerPerCount, R.id.rlPowerCount, R.id.rlCarType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlPowerPerCount:
                // The row ids do not match the type names: rlPowerPerCount opens RATE_NUM,
                // rlPowerCount opens DEGREE and rlCarType opens OWNERTYPE. The show methods use
                // the same pairing for the text views.
                BottomWheelDialog.newInstance(buildOptionLabels(APPTYPE.USE_HABIT_PARENT.RATE_NUM))
                        .setCallback((label, position) -> onRateNumSelected(label, position))
                        .show(getSupportFragmentManager(), "showRate");
                break;
            case R.id.rlPowerCount:
                BottomWheelDialog.newInstance(buildOptionLabels(APPTYPE.USE_HABIT_PARENT.DEGREE))
                        .setCallback((label, position) -> onDegreeSelected(label, position))
                        .show(getSupportFragmentManager(), "showDegree");
                break;
            case R.id.rlCarType:
                BottomWheelDialog.newInstance(buildOptionLabels(APPTYPE.USE_HABIT_PARENT.OWNERTYPE))
                        .setCallback((label, position) -> onOwnerTypeSelected(label, position))
                        .show(getSupportFragmentManager(), "showOwner");
                break;
        }
    }

    @Override
    protected UseHabitActivityContract.Presenter createPresenter() {
        return new UseHabitActivityPresenter();
    }

    /**
     * Keeps the helper's order, so wheel position i shows the label of option i.
     */
    private List<String> buildOptionLabels(APPTYPE.USE_HABIT_PARENT parent) {
        List<UseHabitOptionEntity> list = UseHabitHelper.buildOptions(parent);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            labels.add(list.get(i).getLabel());
        }
        return labels;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.requestUserHabit();
    }

    @Override
    public void showHabitSelection(String hp, int hc) {
        APPTYPE.USE_HABIT_PARENT parent = APPTYPE.USE_HABIT_PARENT.findTypeByValue(hp);
        APPTYPE.USE_HABIT_CHILD child = APPTYPE.USE_HABIT_CHILD.findTypeByValue(parent, hc);
        // Only the three known parents write a label; any other parent falls to default and shows
        // nothing.
        switch (parent) {
            case RATE_NUM:
                binding.tvPowerPerCount.setText(child.getLable());
                break;
            case OWNERTYPE:
                binding.tvCarType.setText(child.getLable());
                break;
            case DEGREE:
                binding.tvPowerCount.setText(child.getLable());
                break;
            default:
                break;
        }
    }

    @Override
    public void showHabitUserInfo(UserInfoBean userInfo) {
        if (userInfo == null)
            return;
        List<UserInfoBean.UserTagListBean> tagList = userInfo.getUserTagList();
        if (tagList == null)
            return;
        for (int i = 0; i < tagList.size(); i++) {
            String tagType = tagList.get(i).getTagType();
            // The parent lookup runs before the null check, but a tag whose type is null or
            // matches no parent is skipped in any case.
            APPTYPE.USE_HABIT_PARENT parent = APPTYPE.USE_HABIT_PARENT.findTypeByValue(tagType);
            int tagValue = tagList.get(i).getTagValue();
            if (tagType == null || parent == null) {
                continue;
            }
            // The tag's integer value is looked up within its own parent, since child values are
            // only defined per parent.
            APPTYPE.USE_HABIT_CHILD child = APPTYPE.USE_HABIT_CHILD.findTypeByValue(parent, tagValue);
            switch (parent) {
                case RATE_NUM:
                    // Only tags whose isValid is 1 set the text; other tags leave the row as it
                    // was.
                    if (tagList.get(i).getIsValid() == 1) {
                        binding.tvPowerPerCount.setText(child.getLable());
                    }
                    break;
                case OWNERTYPE:
                    if (tagList.get(i).getIsValid() == 1) {
                        binding.tvCarType.setText(child.getLable());
                    }
                    break;
                case DEGREE:
                    if (tagList.get(i).getIsValid() == 1) {
                        binding.tvPowerCount.setText(child.getLable());
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
