/*
 * Shows the personal-center screen: a header with avatar, name, sex and age label, plus a fixed
 * four-entry menu list. onViewCreated starts the view in the logged-out layout. lazyLoad then
 * either asks the presenter for the user or keeps that layout, and the presenter answers through
 * showUserInfo. showUserInfo caches the user in the userInfo field and in LoginHelper, and picks
 * between showUserInfo2 and showLoggedOutState. The header click reads the same field to choose
 * between the account page and the phone login page.
 */
package com.caldano.android.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.android.app.mvp.contracts.MineFragmentContract;
import com.caldano.android.app.mvp.presenters.MineFragmentPresenter;
import com.caldano.android.app.ui.activities.BrowserActivity;
import com.caldano.android.app.ui.activities.LoginPhoneActivity;
import com.caldano.android.app.ui.activities.MyAccountActivity;
import com.caldano.android.app.ui.activities.PriceRuleActivity;
import com.caldano.android.app.ui.activities.SystemSettingActivity;
import com.caldano.android.app.ui.activities.UseHabitActivity;
import com.caldano.android.databinding.FragmentMineBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.android.utils.LoginHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.click.OnClick;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * des:个人中心
 */
public class MineFragment extends BaseMvpFragment<MineFragmentContract.Presenter, FragmentMineBinding> implements MineFragmentContract.View {

    //个人信息及菜单
    private UserInfoBean userInfo;

    /**
     * Order matters: the menu click switch maps positions 0 to 3 onto these titles, so reordering
     * or adding entries needs the matching case changed too.
     */
    private String[] menuTitles = {"推荐规则", "使用习惯", "常见问题", "系统设置"};

    /**
     * Turns a birth year into the tvAag label. Years up to 1920 are returned as the plain number;
     * later years become the decade digit plus "0后". For 1995, 1995/10 = 199 and 199%10 = 9,
     * giving "90后"; for 2003 the digit is 0, giving "00后".
     */
    private String formatBirthYear(int birthYear) {
        if (birthYear <= 1920) {
            return String.valueOf(birthYear);
        } else {
            return ((birthYear / 10) % 10 + 0) + "0后";
        }
    }

    /**
     * Fills the logged-in header; callers only pass a non-null user whose isValid is not 0. If no
     * portrait URL is set, the avatar falls back to the logged-in placeholder image.
     */
    private void showUserInfo2(UserInfoBean userInfo) {
        binding.tvLogin.setVisibility(View.GONE);
        binding.tvUserName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(userInfo.getPortrait())) {
            binding.ivHeader.setImageResource(R.mipmap.ic_header_login);
        } else {
            ImageLoaderHelper.getInstance().loadCircleImage(userInfo.getPortrait(), binding.ivHeader);
        }
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            // Without a nickname, the name falls back to "用户_" plus the id; for example, id 42
            // shows "用户_42".
            binding.tvUserName.setText(String.format("用户_%s", userInfo.getId()));
        } else {
            binding.tvUserName.setText(userInfo.getNickName());
        }
        // The detail row appears once either sex or birthday is set; with neither, the not-set tip
        // takes its place.
        if (userInfo.getSex() <= 0 && TextUtils.isEmpty(userInfo.getBirthday())) {
            binding.tvUserNotSetInfoTip.setVisibility(View.VISIBLE);
            binding.llInfoRoot.setVisibility(View.GONE);
        } else {
            binding.tvUserNotSetInfoTip.setVisibility(View.GONE);
            binding.llInfoRoot.setVisibility(View.VISIBLE);
            if (userInfo.getSex() > 0) {
                binding.tvSex.setVisibility(View.VISIBLE);
                // Sex 1 shows as male; any other positive value, such as 2, shows as female with
                // the female icon.
                binding.tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
                if (userInfo.getSex() == 1) {
                    binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_sex_man), null, null, null);
                }else {
                    binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_sex_woman), null, null, null);
                }
            } else {
                binding.tvSex.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(userInfo.getBirthday())) {
                binding.tvAag.setVisibility(View.GONE);
            } else {
                binding.tvAag.setVisibility(View.VISIBLE);
                // Only the first four characters are parsed as the year, so "1995-06-01" gives
                // 1995 and then "90后"; they must be digits for parseInt to succeed. A birthday
                // shorter than four characters is shown as is.
                if (userInfo.getBirthday().length() >= 4) {
                    binding.tvAag.setText(formatBirthYear(Integer.parseInt(userInfo.getBirthday().substring(0, 4))));
                } else {
                    binding.tvAag.setText(userInfo.getBirthday());
                }
            }
        }
    }

    /**
     * Hides the name, the not-set tip and the detail row, so no earlier user's data stays visible.
     */
    private void showLoggedOutState() {
        binding.ivHeader.setImageResource(R.mipmap.ic_header_not_login);
        binding.tvLogin.setVisibility(View.VISIBLE);
        binding.tvUserName.setVisibility(View.GONE);
        binding.tvUserNotSetInfoTip.setVisibility(View.GONE);
        binding.llInfoRoot.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad(boolean isFirstLoad) {
        super.lazyLoad(isFirstLoad);
        // The presenter is only asked when LoginHelper reports a session; its result comes back
        // through showUserInfo.
        if (LoginHelper.getInstance().isLogin()) {
            presenter.loadUserInfo();
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {

        // A non-null user is cached in the field and in LoginHelper even when isValid is 0; in
        // that case control falls through to the logged-out layout.
        if (userInfo != null) {
            this.userInfo = userInfo;
            LoginHelper.getInstance().saveUserInfo(userInfo);
            if (userInfo.getIsValid() != 0) {
                showUserInfo2(userInfo);
                return;
            }
        } else if (LoginHelper.getInstance().isLogin()) {
            // When the presenter passes null, a logged-in session falls back to the user
            // LoginHelper saved earlier; if that is also null, the logged-out layout is shown.
            if (LoginHelper.getInstance().getUserInfo() != null) {
                // Assigns both the parameter and the field, so the account-page click sees the
                // saved user.
                this.userInfo = userInfo = LoginHelper.getInstance().getUserInfo();
                showUserInfo2(userInfo);
                return;
            }
        }
        showLoggedOutState();
    }

    @OnClick({R.id.ivHeader, R.id.llInfoContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHeader:
            case R.id.llInfoContent:
                // Opens the account page only with a session, a loaded user and isValid not 0, the
                // same cases in which showUserInfo2 ran; otherwise the login page opens.
                if (LoginHelper.getInstance().isLogin() && userInfo != null && userInfo.getIsValid() != 0) {
                    startActivity(MyAccountActivity.newIntent(activity, userInfo));
                } else {
                    openActivity(LoginPhoneActivity.class);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoggedOutState();
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> ruleAdapter = new MineItemAdapter(Arrays.asList(menuTitles));
        binding.rvData.setAdapter(ruleAdapter);
        ruleAdapter.l0((adapter, view1, position) -> {
            // Positions are indices into menuTitles: 0 opens the rule page, 1 usage habits, 2 the
            // FAQ page in BrowserActivity titled "常见问题", 3 system settings.
            switch (position) {
                case 0:
                    openActivity(PriceRuleActivity.class);
                    break;
                case 1:
                    openActivity(UseHabitActivity.class);
                    break;
                case 2:
                    startActivity(BrowserActivity.createIntent(activity, "http://app.example/activity/#/problem", "常见问题"));
                    break;
                case 3:
                    openActivity(SystemSettingActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected MineFragmentContract.Presenter createPresenter() {
        return new MineFragmentPresenter();
    }

    /**
     * Binds each menu title string into tvTitle of one item_mine_list row.
     */
    private static class MineItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MineItemAdapter(@Nullable List<String> data) {
            super(R.layout.item_mine_list, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String s) {
            ((TextView) holder.getView(R.id.tvTitle)).setText(s);
        }
    }
}
