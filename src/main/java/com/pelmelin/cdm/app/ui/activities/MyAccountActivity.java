/*
 * Shows the signed-in user's profile (portrait, nickname, sex, birthday, phone) and handles logout
 * and account deletion. The UserInfoBean passed in through newIntent fills the views in
 * onPostCreate. Sex, birthday, portrait and logout go to the presenter, which answers through
 * showSex, showBirthday, showPortrait or showLoggedOut. Nickname and deletion come back as
 * ReqCompat results, and a phone change comes back as an EventBus event. Each accepted change
 * updates the shared userInfo, saves it through LoginHelper and then refreshes its view, so the
 * stored copy and the screen stay in step.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.MyAccountActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MyAccountActivityPresenter;
import com.pelmelin.cdm.databinding.ActivityMyAccountBinding;
import com.pelmelin.cdm.dialogs.BottomWheelDialog;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.utils.AliOssUtil;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.PhoneStarUtil;
import com.pelmelin.cdm.utils.TimePickerHelper;
import com.pelmelin.cdm.utils.photo.CompressUtil;
import com.pelmelin.cdm.utils.photo.GlideEngine;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.req.ReqCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseMvpActivity<MyAccountActivityContract.Presenter, ActivityMyAccountBinding> implements MyAccountActivityContract.View {

    /**
     * Filled from the "userInfo" extra that newIntent writes. Every handler below reads or changes
     * it, and only onPostCreate checks it for null.
     */
    @AutoParam(key = "userInfo")
    private UserInfoBean userInfo;

    /**
     * These are the labels shown in the sex wheel. onSexSelected turns a label back into a code by
     * comparing its text, so the text here must match that comparison.
     */
    private String[] sexOptions = new String[]{"男", "女"};

    @SuppressLint("SimpleDateFormat")
    private String formatDate(Date date) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // callers; the output is always in yyyy-MM-dd form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    @Override
    protected MyAccountActivityContract.Presenter createPresenter() {
        return new MyAccountActivityPresenter();
    }

    @Override
    public void showSex(int sex) {
        userInfo.setSex(sex);
        LoginHelper.getInstance().saveUserInfo(userInfo);
        if (userInfo.getSex() > 0) {
            binding.tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
        } else {
            binding.tvSex.setText("未设置");
        }
    }

    @Override
    public void showPortrait(String portrait) {
        // The URL comes from the portrait upload in pickHeaderImage, by way of
        // presenter.updatePortrait.
        userInfo.setPortrait(portrait);
        LoginHelper.getInstance().saveUserInfo(userInfo);
        ImageLoaderHelper.getInstance().loadCenterCrop(portrait, binding.ivHeader);
    }

    @Override
    public boolean useEventBus() {
        // Returning true has the base class register this activity with EventBus, which is how
        // modifyPhoneSucess receives the phone change.
        return true;
    }

    /**
     * The raw id is the phone row; res/values/public.xml gives R.id.rlPhone that number.
     */
    @OnClick({R.id.rlHeader, R.id.rlNickName, R.id.rlSex, R.id.rlBirthday, R.id.btnLogOut, R.id.tvUnRegister, 2131231486})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHeader:
                //上传头像
                pickHeaderImage();
                break;
            // The current nickname is passed to the edit screen, and the result comes back in
            // onNickNameResult.
            case R.id.rlNickName:
                //设置昵称
                ReqCompat.startActivityForResult(this, NickNameSettingActivity.getStartIntent(this, userInfo.getNickName()),
                        this::onNickNameResult);
                break;
            case R.id.rlSex:
                //性别
                BottomWheelDialog.newInstance(Arrays.asList(sexOptions))
                        .setCallback(this::onSexSelected)
                        .show(getSupportFragmentManager(), "sexDialog");
                break;
            case R.id.tvUnRegister:
                //注销账号
                ReqCompat.startActivityForResult(this, UnRegisterUserActivity.createIntent(this), this::onLogoutResult);
                break;
            case R.id.rlBirthday:
                //生日
                TimePickerHelper.showTimePicker(MyAccountActivity.this, this::onBirthdaySelected);
                break;
            // The old number goes along as the "oldPhone" extra. The new number comes back as a
            // ModifyPhoneSuccessEvent, not as an activity result.
            case R.id.rlPhone:
                //修改手机号
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("oldPhone", userInfo.getPhone()));
                break;
            // Logout only proceeds through the OK button, which calls onLogoutConfirmed.
            case R.id.btnLogOut:
                //确认退出登录
                MessageDialog.show(MyAccountActivity.this, "提示", "确认退出登录?").setCancelButton("取消",
                        (baseDialog, view1) -> false)
                        .setOnOkButtonClickListener(this::onLogoutConfirmed)
                        .setCancelable(false)
                        .show();
                break;
        }
    }

    private void onNickNameResult(int resultCode, Intent data) {
        // The "nickName" extra is read only on RESULT_OK, so a cancelled edit leaves the stored
        // and shown nickname unchanged.
        if (resultCode == RESULT_OK) {
            String nickName = data.getStringExtra("nickName");
            userInfo.setNickName(nickName);
            LoginHelper.getInstance().saveUserInfo(userInfo);
            binding.tvNickName.setText(nickName);
        }
    }

    private boolean onSexSelected(String sex, int position) {
        // The code is only sent to the presenter here; the label is shown once showSex runs.
        presenter.updateSex("男".equals(sex) ? 1 : 2);
        return true;
    }

    private void onBirthdaySelected(Date date, View view) {
        // The picked date is sent to the presenter as yyyy-MM-dd text. showBirthday later stores
        // and shows that same string.
        String dateStr = formatDate(date);
        presenter.updateBirthday(dateStr);
    }

    private void onLogoutResult(int resultCode, Intent data) {
        // Account deletion posts LoginOutUnRegisterEvent with false, while a plain logout in
        // showLoggedOut posts it with true. Both then clear the saved user and close the screen.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new Event.LoginOutUnRegisterEvent(false));
            LoginHelper.getInstance().saveUserInfo(null);
            finish();
        }
    }

    private boolean onLogoutConfirmed(BaseDialog baseDialog, View v) {
        // Returning true lets the dialog close; the logout itself finishes in showLoggedOut.
        presenter.logout();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPhoneSucess(Event.ModifyPhoneSuccessEvent event) {
        // A null or empty new number is ignored, so the stored phone is never cleared by this
        // event.
        if (!TextUtils.isEmpty(event.getNewPhnoe())) {
            userInfo.setPhone(event.getNewPhnoe());
            LoginHelper.getInstance().saveUserInfo(userInfo);
            binding.tvPhone.setText(PhoneStarUtil.maskPhone(event.getNewPhnoe()));
        }
    }

    public static Intent newIntent(Context context, UserInfoBean userInfo) {
        // The extra key must equal the @AutoParam key on userInfo, or the field stays null.
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra("userInfo", userInfo);
        return intent;
    }

    private void pickHeaderImage() {
        //上传头像
        EasyPhotos.createAlbum(getSelf(), true, false, GlideEngine.getInstance())
                .setCount(1)
                .setPuzzleMenu(false)
                .setFileProviderAuthority(Config.getFileProviderAuthority())
                .start(new SelectCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Only the first photo is used, which matches setCount(1).
                        CompressUtil.compress(getSelf(), resultPhotos.get(0).path, (oldPaths, newPaths) -> {
                            if (newPaths != null && newPaths.get(0) != null) {
                                AliOssUtil.getInstance().uploadImage(getSelf(), newPaths.get(0), new AliOssUtil.UploadListener() {
                                    @Override
                                    public void onFailure() {
                                        Config.getUIProvider().createToast().show("上传头像失败");
                                    }

                                    @Override
                                    public void onSuccess(String url) {
                                        presenter.updatePortrait(url);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    @Override
    public void showLoggedOut() {
        // This is the presenter's answer to presenter.logout. The event flag true marks a plain
        // logout, as opposed to account deletion.
        getToast().show("退出登录成功");
        EventBus.getDefault().post(new Event.LoginOutUnRegisterEvent(true));
        LoginHelper.getInstance().saveUserInfo(null);
        finish();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // With no user passed in, every view keeps its layout default.
        if (null != userInfo) {

            // With no portrait URL, the default image is chosen by sex: code 2 uses the woman
            // image, and any other code, unset included, uses the man image.
            if (TextUtils.isEmpty(userInfo.getPortrait())) {
                if (userInfo.getSex() == 2) { //0未设置 1男 2女
                    binding.ivHeader.setImageResource(R.mipmap.ic_header_login_woman);
                } else {
                    binding.ivHeader.setImageResource(R.mipmap.ic_header_login_man);
                }
            } else {
                ImageLoaderHelper.getInstance().loadCenterCrop(userInfo.getPortrait(), binding.ivHeader);
            }

            if (TextUtils.isEmpty(userInfo.getNickName())) {
                // An empty nickname is shown as "用户_" followed by the user id.
                binding.tvNickName.setText(String.format("用户_%s", userInfo.getId()));
            } else {
                binding.tvNickName.setText(userInfo.getNickName());
            }

            if (userInfo.getSex() > 0) {
                binding.tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
            } else {
                binding.tvSex.setText("未设置");
            }

            if (TextUtils.isEmpty(userInfo.getBirthday())) {
                binding.tvBirthday.setText("未设置");
            } else {
                // The text is parsed and then reformatted. DateFormat.parse reads from the start
                // of the string and ignores anything after the date, so a value with a trailing
                // time part shows only its date. A value that cannot be parsed at all is shown as
                // stored.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = df.parse(userInfo.getBirthday());
                    binding.tvBirthday.setText(formatDate(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    binding.tvBirthday.setText(userInfo.getBirthday());
                }
            }

            // The phone number is shown masked here, as is the new number from the change-phone
            // event.
            binding.tvPhone.setText(PhoneStarUtil.maskPhone(userInfo.getPhone()));

        }
    }

    @Override
    public void showBirthday(String birthday) {
        // The string is stored exactly as the presenter passes it, with no parsing.
        userInfo.setBirthday(birthday);
        LoginHelper.getInstance().saveUserInfo(userInfo);
        binding.tvBirthday.setText(birthday);
    }
}
