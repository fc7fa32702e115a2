/*
 * Shows the signed-in user's profile (avatar, nickname, gender, birthday and masked phone) from a
 * UserInfoBean passed in the intent, and lets each row be edited. Edits go out through the
 * presenter, a child activity or a dialog. The show* callbacks write the new value into the shared
 * userInfo, persist it with LoginHelper.saveUserInfo and refresh the matching view, so the stored
 * copy and the screen stay in step. Phone changes arrive instead as an EventBus event from the
 * verification screen. Logout and unregistration both end with LoginHelper.logout and finish.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.v3.MessageDialog;
import com.caldano.android.R;
import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.MyAccountActivityContract;
import com.caldano.android.app.mvp.presenters.MyAccountActivityPresenter;
import com.caldano.android.databinding.ActivityMyAccountBinding;
import com.caldano.android.dialogs.BottomWheelDialog;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.android.utils.AliOssUtil;
import com.caldano.android.utils.LoginHelper;
import com.caldano.android.utils.PhoneStarUtil;
import com.caldano.android.utils.TimePickerHelper;
import com.caldano.android.utils.photo.CompressUtil;
import com.caldano.android.utils.photo.GlideEngine;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.req.ReqCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseMvpActivity<MyAccountActivityContract.Presenter, ActivityMyAccountBinding> implements MyAccountActivityContract.View {

    /**
     * Filled from the "userInfo" extra that createIntent writes, so the two key strings must
     * match. Every handler below reads and mutates this one instance.
     */
    @AutoParam(key = "userInfo")
    private UserInfoBean userInfo;
    /**
     * Labels offered by the gender wheel. The first maps to sex code 1 and any other label to 2,
     * which matches the display rule in onPostCreate and showGender.
     */
    private String[] genderOptions = {"男", "女"};

    /**
     * Renders dates as year-month-day with padded fields, e.g. 2000-01-05. A new formatter is
     * built per call rather than shared, since SimpleDateFormat is not thread-safe.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static Intent createIntent(Context context, UserInfoBean userInfo) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra("userInfo", userInfo);
        return intent;
    }

    /**
     * Chains pick, compress, upload and save. The first picked photo is compressed, the first
     * compressed path is uploaded through AliOssUtil, and on success the returned ossPath is
     * passed to presenter.updateBirthday. A null result list or a null first path ends the chain
     * silently, while an upload failure only shows a toast.
     */
    private void chooseAvatar() {
        AlbumBuilder builder = EasyPhotos.a(getAppCompatActivity(), true, GlideEngine.getInstance());
        builder.g(1);
        builder.i(false);
        builder.h(Config.getFileProviderAuthority());
        builder.l(new SelectCallback() {
            @Override
            public void a(ArrayList<Photo> photos, boolean isOriginal) {
                CompressUtil.compress(getAppCompatActivity(), photos.get(0).path, (originalPaths, compressPaths) -> {
                    if (compressPaths != null && compressPaths.get(0) != null) {
                        AliOssUtil.getInstance().uploadImage(getAppCompatActivity(), compressPaths.get(0), new AliOssUtil.UploadListener() {
                            @Override
                            public void onFailure2() {
                                Config.getInstance().getToast().show("上传头像失败");
                            }

                            @Override
                            public void onSuccess2(String ossPath) {
                                presenter.updateBirthday(ossPath);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected MyAccountActivityContract.Presenter createPresenter() {
        return new MyAccountActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // When the extra was missing, nothing is rendered and the views keep their layout
        // defaults.
        if (userInfo != null) {
            // An empty portrait falls back to the bundled login avatar instead of loading an empty
            // address.
            if (TextUtils.isEmpty(userInfo.getPortrait())) {
                binding.ivHeader.setImageResource(R.mipmap.ic_header_login);
            } else {
                ImageLoaderHelper.getInstance().loadCircleImage(userInfo.getPortrait(), binding.ivHeader);
            }

            // Without a nickname, a placeholder built from the user id is shown; for example, id
            // 42 gives 用户_42.
            if (TextUtils.isEmpty(userInfo.getNickName())) {
                binding.tvNickName.setText(String.format("用户_%s", userInfo.getId()));
            } else {
                binding.tvNickName.setText(userInfo.getNickName());
            }

            // Sex codes: 1 shows the first label, any other positive code shows the second, and 0
            // or a negative code shows the not-set text.
            if (userInfo.getSex() > 0) {
                binding.tvSex.setText((userInfo.getSex() == 1) ? "男" : "女");
            } else {
                binding.tvSex.setText("未设置");
            }

            if (TextUtils.isEmpty(userInfo.getBirthday())) {
                binding.tvBirthday.setText("未设置");
            } else {
                // The stored birthday is parsed and reformatted so it always displays as
                // yyyy-MM-dd. For example, "2000-1-5" becomes 2000-01-05, and "2000-01-05
                // 08:00:00" also becomes 2000-01-05 because parse ignores trailing text. Text that
                // cannot be parsed is shown as stored.
                DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = dayFormat.parse(userInfo.getBirthday());
                    binding.tvBirthday.setText(formatDate(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    binding.tvBirthday.setText(userInfo.getBirthday());
                }
            }

            binding.tvPhone.setText(PhoneStarUtil.maskPhone(userInfo.getPhone()));
        }
    }

    /**
     * Runs on the main thread because it touches views. It updates and persists userInfo with the
     * new number and shows that number masked, like onPostCreate. An empty number is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneSucess(final Event.BindNewPhoneSucessEvent event) {
        if (!TextUtils.isEmpty(event.getNewPhone())) {
            userInfo.setPhone(event.getNewPhone());
            LoginHelper.getInstance().saveUserInfo(userInfo);
            binding.tvPhone.setText(PhoneStarUtil.maskPhone(event.getNewPhone()));
        }
    }

    /**
     * Returns true because bindPhoneSucess below is an EventBus subscriber.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The given string is stored, persisted and shown as is, with no reformatting.
     */
    @Override
    public void showBirthday(String birthday) {
        userInfo.setBirthday(birthday);
        LoginHelper.getInstance().saveUserInfo(userInfo);
        binding.tvBirthday.setText(birthday);
    }

    /**
     * Stores the code, then applies the same label rule as onPostCreate, so codes 1, 2 and 0
     * display the same way as at start.
     */
    @Override
    public void showGender(int gender) {
        userInfo.setSex(gender);
        LoginHelper.getInstance().saveUserInfo(userInfo);

        if (userInfo.getSex() > 0) {
            binding.tvSex.setText((userInfo.getSex() == 1) ? "男" : "女");
        } else {
            binding.tvSex.setText("未设置");
        }
    }

    /**
     * Treats its argument as the new avatar. It becomes userInfo's portrait, is persisted, and is
     * loaded as a circular image into the header view.
     */
    @Override
    public void showNickName(String nickName) {
        userInfo.setPortrait(nickName);
        LoginHelper.getInstance().saveUserInfo(userInfo);
        ImageLoaderHelper.getInstance().loadCircleImage(nickName, binding.ivHeader);
    }

    /**
     * Ends the session: it shows a toast, clears the login state through LoginHelper and closes
     * this screen.
     */
    @Override
    public void showLoading() {
        getToast().show("退出登录成功");
        LoginHelper.getInstance().logout();
        finish();
    }

    @OnClick({R.id.rlNickName, R.id.rlHeader, R.id.rlBirthday, R.id.rlSex, R.id.btnLogOut, R.id.tvUnRegister, R.id.rlPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHeader:
                chooseAvatar();
                break;
            case R.id.rlNickName:

                // Opens the nickname editor with the current name. On RESULT_OK it reads the
                // "nickName" extra that NickNameSettingActivity.onNickNameSaved sets, then stores,
                // persists and shows it. Any other result leaves everything unchanged.
                ReqCompat.startActivityForResult(this, NickNameSettingActivity.createIntent(this, userInfo.getNickName()), (result, bin) -> {
                    if (result == Activity.RESULT_OK) {
                        String newNickName = bin.getStringExtra("nickName");
                        userInfo.setNickName(newNickName);
                        LoginHelper.getInstance().saveUserInfo(userInfo);

                        binding.tvNickName.setText(newNickName);
                    }
                });

                break;
            case R.id.rlSex:
                // The wheel offers the two labels. The callback turns the chosen label into code 1
                // or 2 and hands it to presenter.updateGender.
                BottomWheelDialog sexDialog = BottomWheelDialog.newInstance(Arrays.asList(genderOptions));
                sexDialog.setCallback((item, pos) -> {
                    presenter.updateGender("男".equals(item) ? 1 : 2);
                    return true;
                });
                sexDialog.show(getSupportFragmentManager(), "sexDialog");

                break;
            case R.id.rlBirthday:
                // The picked date is formatted as yyyy-MM-dd and handed to
                // presenter.updateNickName.
                TimePickerHelper.showTimePicker(this, (date, v) -> {
                    String time = formatDate(date);
                    presenter.updateNickName(time);
                });
                break;
            case R.id.btnLogOut:
                // Asks for confirmation before logout. setCancelable(false) keeps the dialog open
                // until a button is pressed, and only the OK button reaches the presenter, through
                // loadAccountInfo.
                MessageDialog.show(MyAccountActivity.this, "提示", "确认退出登录?")
                        .setCancelButton("取消", (baseDialog, v) -> false)
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            presenter.loadAccountInfo();
                            return true;
                        }).setCancelable(false).show();
                break;
            case R.id.rlPhone:
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("oldPhone", userInfo.getPhone()));
                break;
            case R.id.tvUnRegister:
                // Account deletion happens in UnRegisterUserActivity. Only a RESULT_OK return logs
                // out locally and closes this screen.
                ReqCompat.startActivityForResult(this, UnRegisterUserActivity.newIntent(this), (result, bin) -> {
                    if (result == Activity.RESULT_OK) {
                        LoginHelper.getInstance().logout();
                        finish();
                    }
                });
                break;
        }
    }
}
