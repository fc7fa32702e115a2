/*
 * Shows and edits three usage-habit settings (OWNERTYPE, DEGREE, RATE_NUM) on an MVP screen whose
 * presenter and view binding come from BaseMvpActivity. Once the activity is created, the
 * presenter is asked for the user's info, and showUserInfo writes the label of each valid tag into
 * the text view for its parent type. Tapping one of the three rows opens a BottomWheelDialog
 * listing that parent's option labels. The picked label is turned back into a child enum, and its
 * value is passed with the parent value to presenter.saveHabit. showSavedHabit writes a single
 * parent/child pair into the matching text view.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldano.android.R;
import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.android.app.mvp.contracts.UseHabitActivityContract;
import com.caldano.android.app.mvp.presenters.UseHabitActivityPresenter;
import com.caldano.android.app.ui.entity.UseHabitOptionEntity;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.ActivityUseHabitBinding;
import com.caldano.android.dialogs.BottomWheelDialog;
import com.caldano.android.utils.UseHabitHelper;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：使用习惯设置</p>
 */
public class UseHabitActivity extends BaseMvpActivity<UseHabitActivityContract.Presenter, ActivityUseHabitBinding> implements UseHabitActivityContract.View {
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate, so the base class has finished its onCreate setup before
        // the presenter can call back into showUserInfo.
        presenter.loadUserInfo();
    }

    /**
     * 回显已保存的数据
     */
    @Override
    public void showSavedHabit(String agetTag, int tagValue) {
        // The string tag and the int value are resolved in two steps: first the parent enum, then
        // the child within that parent.
        APPTYPE.USE_HABIT_PARENT parentHabit = APPTYPE.USE_HABIT_PARENT.findTypeByValue(agetTag);
        APPTYPE.USE_HABIT_CHILD childHabit = APPTYPE.USE_HABIT_CHILD.findTypeByValue(parentHabit, tagValue);
        TextView tv;
        // The default branch returns, so a parent outside the three handled cases changes no view,
        // and tv is always assigned before setText.
        switch (parentHabit) {
            default:
                return;
            case OWNERTYPE:
                tv = binding.tvCarType;
                break;
            case DEGREE:
                tv = binding.tvPowerCount;
                break;
            case RATE_NUM:
                tv = binding.tvPowerPerCount;
                break;
        }
        tv.setText(childHabit.getLable());
    }

    /**
     * 回显用户的使用习惯数据
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo == null)
            return;
        // A null user or a null tag list leaves all three text views as they were.
        List<UserInfoBean.UserTagListBean> userTags = userInfo.getUserTagList();
        if (userTags == null)
            return;
        for (int m = 0; m < userTags.size(); m++) {
            String agetTag = userTags.get(m).getTagType();
            APPTYPE.USE_HABIT_PARENT parentHabit = APPTYPE.USE_HABIT_PARENT.findTypeByValue(agetTag);
            int tagValue = userTags.get(m).getTagValue();
            // This is a continue, so a tag with a null or unknown type is skipped and the tags
            // after it in the list are still shown.
            if (agetTag == null || parentHabit == null) {
                continue;
            }
            APPTYPE.USE_HABIT_CHILD childHabit = APPTYPE.USE_HABIT_CHILD.findTypeByValue(parentHabit, tagValue);
            TextView tv;
            switch (parentHabit) {
                default:
                    // Like the check above, a recognised parent without its own case only skips
                    // this tag and moves on to the next one.
                    continue;
                case OWNERTYPE:
                    // Only tags with isValid == 1 are shown; any other value leaves the view
                    // untouched, so an earlier valid tag of the same parent keeps its text.
                    if (userTags.get(m).getIsValid() == 1) {
                        tv = binding.tvCarType;
                    } else {
                        continue;
                    }
                    break;
                case DEGREE:
                    if (userTags.get(m).getIsValid() == 1) {
                        tv = binding.tvPowerCount;
                    } else {
                        continue;
                    }
                    break;
                case RATE_NUM:
                    if (userTags.get(m).getIsValid() == 1) {
                        tv = binding.tvPowerPerCount;
                    } else {
                        continue;
                    }
                    break;
            }
            // When the list holds two valid tags for the same parent, the later one wins, because
            // each setText overwrites the last.
            tv.setText(childHabit.getLable());
        }
    }


    /**
     * 获取相应的options 用于弹出选择的dialog
     */
    private List<String> getOptionLabels(APPTYPE.USE_HABIT_PARENT apptype) {
        // The labels keep the order UseHabitHelper.listOptions returns, and the wheel dialog
        // receives only these strings, not the entities.
        List<UseHabitOptionEntity> options = UseHabitHelper.listOptions(apptype);
        List<String> optionTitles = new ArrayList<>();
        for (int index = 0; index < options.size(); index++) {
            optionTitles.add(options.get(index).getLabel());
        }
        return optionTitles;
    }

    @OnClick({R.id.rlCarType, R.id.rlPowerCount, R.id.rlPowerPerCount})
    public void onClick(View v) {
        BottomWheelDialog dialog;
        String tag;
        switch (v.getId()) {
            default:
                return;
            case R.id.rlCarType:
                // Each row uses its own fragment tag, so the three dialogs are told apart in the
                // fragment manager.
                tag = "showOwner";
                dialog = BottomWheelDialog.newInstance(getOptionLabels(APPTYPE.USE_HABIT_PARENT.OWNERTYPE));
                dialog.setCallback((BottomWheelDialog.Callback<String>) (data, index) -> {
                    // The wheel reports the chosen label string; findTypeByLable maps it back
                    // within OWNERTYPE, so labels must be unique per parent for the right value to
                    // be saved.
                    APPTYPE.USE_HABIT_CHILD child = APPTYPE.USE_HABIT_CHILD.findTypeByLable(APPTYPE.USE_HABIT_PARENT.OWNERTYPE, data);
                    presenter.saveHabit(APPTYPE.USE_HABIT_PARENT.OWNERTYPE.getValue(), child.getValue());
                    return true;
                });
                break;
            case R.id.rlPowerCount:
                tag = "showDegree";
                dialog = BottomWheelDialog.newInstance(getOptionLabels(APPTYPE.USE_HABIT_PARENT.DEGREE));
                dialog.setCallback((BottomWheelDialog.Callback<String>) (data, index) -> {
                    APPTYPE.USE_HABIT_CHILD child = APPTYPE.USE_HABIT_CHILD.findTypeByLable(APPTYPE.USE_HABIT_PARENT.DEGREE, data);
                    presenter.saveHabit(APPTYPE.USE_HABIT_PARENT.DEGREE.getValue(), child.getValue());
                    return true;
                });
                break;
            case R.id.rlPowerPerCount:
                tag = "showRate";
                dialog = BottomWheelDialog.newInstance(getOptionLabels(APPTYPE.USE_HABIT_PARENT.RATE_NUM));
                dialog.setCallback((BottomWheelDialog.Callback<String>) (data, index) -> {
                    APPTYPE.USE_HABIT_CHILD child = APPTYPE.USE_HABIT_CHILD.findTypeByLable(APPTYPE.USE_HABIT_PARENT.RATE_NUM, data);
                    presenter.saveHabit(APPTYPE.USE_HABIT_PARENT.RATE_NUM.getValue(), child.getValue());
                    return true;
                });
                break;
        }
        // Shown through the activity's support fragment manager under the tag chosen above.
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    protected UseHabitActivityContract.Presenter createPresenter() {
        return new UseHabitActivityPresenter();
    }
}
