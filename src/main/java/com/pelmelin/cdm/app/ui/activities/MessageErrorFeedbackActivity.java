/*
 * Collects an error report about a station or an activity, with text and up to nine uploaded
 * pictures, and sends it through the presenter. The launch extras decide the feedback type and the
 * description shown. The description text also depends on them, and so does the analytics event
 * sent on open. Pressing submit first requires non-empty text, then runs the login check. Its
 * callbacks all end in submitFeedback, which builds a UserFeedbackReq from the city code, id,
 * type, trimmed text and joined picture urls. The presenter reports back through
 * showFeedbackResult, which always closes the screen.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.req.UserFeedbackReq;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.mvp.contracts.MessageErrorFeedbackActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MessageErrorFeedbackActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.SelectPictureCommonAdapter;
import com.pelmelin.cdm.app.ui.entity.SelectPictureEntity;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.ActivityMessageErrorFeedbackBinding;
import com.pelmelin.cdm.utils.AliOssUtil;
import com.pelmelin.cdm.utils.AppShareLink;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.cdm.utils.photo.CompressUtil;
import com.pelmelin.cdm.utils.photo.GlideEngine;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class MessageErrorFeedbackActivity extends BaseMvpActivity<MessageErrorFeedbackActivityContract.Presenter, ActivityMessageErrorFeedbackBinding> implements MessageErrorFeedbackActivityContract.View {

    @AutoParam(key = "id")
    private String id;
    @AutoParam(key = "title")
    private String title;
    @AutoParam(key = "msgTitle")
    private String msgTitle;
    @AutoParam(key = "isActive")
    private boolean isActive;

    // 1 = station feedback, 2 = activity feedback
    private int feedbackType = 1;
    /**
     * Holds the pictures already uploaded; joinPicturePaths reads its urls and onAdd counts its
     * entries.
     */
    private final SelectPictureCommonAdapter pictureAdapter = new SelectPictureCommonAdapter(new ArrayList<>());

    // Joins the picture urls with '|'
    @NotNull
    private String joinPicturePaths() {
        // Appends each url followed by '|', then drops the final separator: urls "a" and "b" give
        // "a|b|" and then "a|b". With no pictures the result is the empty string.
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < pictureAdapter.getPictureEntities().size(); i++) {
            msg.append(pictureAdapter.getPictureEntities().get(i).getUrl())
                    .append("|");
        }
        String pic = msg.toString();
        if (pic.endsWith("|")) {
            pic = pic.substring(0, msg.toString().length() - 1);
        }
        return pic;
    }

    @NotNull
    private String getInputText() {
        return binding.etInput.getText().toString().trim();
    }

    /**
     * These small methods adapt LoginStatusHelper.checkLogin's callbacks; each forwards a flag to
     * submitFeedback or to checkUserPhone and returns null as its Unit.
     */
    Unit submitLoggedIn() {
        submitFeedback(true);
        return null;
    }

    /**
     * Null user info submits with false. An empty phone opens SetPhoneActivity and submits
     * nothing. A bound phone submits with true.
     */
    private void checkUserPhone(UserInfoBean p) {
        if (p != null) {
            if (TextUtils.isEmpty(p.getPhone())) {
                Intent openBind = SetPhoneActivity.createIntent(
                        this, APPTYPE.BIND_PHONE_FROM.MESSAGE_ERROR_FEEDBACK_ACTIVITY);
                startActivity(openBind);
            } else {
                submitFeedback(true);
            }
        } else {
            submitFeedback(false);
        }
    }

    Unit submitLoginCancelled() {
        submitFeedback(false);
        return null;
    }

    Unit submitLoginFailed() {
        submitFeedback(false);
        return null;
    }

    Unit submitLoginResult(Boolean loggedIn, Boolean waitingUserInfo) {
        // Submits with false only when no user info is awaited; otherwise onUserInfoChecked will
        // run and decide.
        if (!waitingUserInfo) {
            submitFeedback(false);
        }
        return null;
    }

    Unit onUserInfoChecked(UserInfoBean p) {
        checkUserPhone(p);
        return null;
    }

    Unit submitLoginStatus(Boolean success) {
        submitFeedback(success);
        return null;
    }

    public static Intent newIntent(Context context, String id, String title, String msgTitle, boolean isActive) {
        Intent intent = new Intent(context, MessageErrorFeedbackActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("msgTitle", msgTitle);
        intent.putExtra("isActive", isActive);
        return intent;
    }

    private void trySubmit() {
        // Guards against trimmed-empty input even though the button is disabled then, because
        // trySubmit is the only entry to the login check.
        if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
            getToast().show("请输入内容后提交");
            return;
        }
        // Six callbacks, one per login outcome; every path ends in submitFeedback or in opening
        // the phone binding screen.
        LoginStatusHelper.instance.checkLogin(
                this,
                () -> submitLoggedIn(),
                () -> submitLoginCancelled(),
                () -> submitLoginFailed(),
                (loggedIn, waitingUserInfo) -> submitLoginResult(loggedIn, waitingUserInfo),
                bean -> onUserInfoChecked(bean),
                success -> submitLoginStatus(success)
        );
    }

    /**
     * The flag is passed unchanged to the presenter: true after a confirmed login or bound phone,
     * false after cancel, failure or missing user info.
     */
    private void submitFeedback(boolean loggedIn) {
        UserFeedbackReq req = new UserFeedbackReq(
                AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                id,
                feedbackType,
                getInputText(),
                joinPicturePaths()
        );
        presenter.submitFeedback(req, loggedIn);
    }

    @OnClick(R.id.btnSubmit)
    public void OnClick(View view) {
        // The @OnClick binding already targets btnSubmit; the id check keeps other views from
        // submitting.
        if (view.getId() == R.id.btnSubmit) {
            trySubmit();
        }
    }

    @Override
    protected MessageErrorFeedbackActivityContract.Presenter createPresenter() {
        return new MessageErrorFeedbackActivityPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);

        // isActive selects feedbackType 2 with the activity description and label, or type 1 with
        // the station description and label; msgTitle fills the label's %s.
        if (isActive) {
            feedbackType = 2;
            binding.tvDesp.setTextColor(Color.parseColor("#6A43D1"));
            binding.tvDesp.setText("如果发现我们活动显示有误，可以在这里进行反馈，如经核实，我们会给予一定现金红包奖励");
            binding.tvStationName.setText(String.format("活动名称：%s", msgTitle));
        } else {
            feedbackType = 1;
            binding.tvDesp.setTextColor(Color.parseColor("#CC000000"));
            binding.tvDesp.setText("如果发现平台中场站及其环境、周边信息不实，请予以反馈，我们会对优质有效的推荐反馈，给予现金红包奖励");
            binding.tvStationName.setText(String.format("场站名称：%s", msgTitle));
        }

        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int textNumber = binding.etInput.getText().toString().trim().length();
                // The counter appears only from 150 trimmed characters on, e.g. 160 characters
                // show "160/200"; below 150 it is hidden.
                if (textNumber >= 150) {
                    binding.tvInputNumber
                            .setVisibility(View.VISIBLE);
                    binding.tvInputNumber
                            .setText(textNumber + "/200");
                } else {
                    binding.tvInputNumber.setVisibility(View.GONE);
                }
            }
        });
        // Starts disabled; the second watcher below enables it once the trimmed text is non-empty
        // and switches the color between the translucent and solid purple.
        binding.btnSubmit.setEnabled(false);
        binding.rvData.setNestedScrollingEnabled(false);
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setNormalColor(Color.parseColor("#996A43D1"));
                } else {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setNormalColor(Color.parseColor("#6A43D1"));
                }
            }
        });

        // Reports which detail screen opened the form, matching the isActive branch above.
        ActiveDataSender.ErrorCollectionFrom from;
        if (isActive) {
            from = ActiveDataSender.ErrorCollectionFrom.DETAIL_ACTIVE;
        } else {
            from = ActiveDataSender.ErrorCollectionFrom.DETAIL_STATION;
        }
        ActiveDataSender.getInstance().sendErrorCollection(from);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Three-column grid of picture tiles; set here after onCreate has filled the views.
        binding.rvData.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvData.setAdapter(pictureAdapter);
        pictureAdapter.setOperateListener(new SelectPictureCommonAdapter.OnOperateListener() {
            @Override
            public void onAddPicture() {
                // The argument to setCount is nine minus the pictures already held, e.g. 6 when 3 are
                // shown.
                EasyPhotos.createAlbum(getSelf(), true, false, GlideEngine.getInstance())
                        .setCount(9 - pictureAdapter.getPictureEntities().size())
                        .setPuzzleMenu(false)
                        .setFileProviderAuthority(Config.getFileProviderAuthority())
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Collects the local paths of the chosen photos so they can be
                                // compressed as one batch.
                                List<String> body = new ArrayList<>();
                                for (int i = 0; i < photos.size(); i++) {
                                    body.add(photos.get(i).path);
                                }
                                // Compress first, then upload the compressed files
                                CompressUtil.compressMulti(
                                        getSelf(), body, (uris, files, failUris) -> uploadPictures(uris, files, failUris));
                            }

                            // Only the list of successfully compressed files is uploaded; the
                            // other two lists are not used here.
                            private void uploadPictures(List<Uri> uris, List<File> files, List<Uri> failUris) {
                                AliOssUtil.getInstance().uploadImages(getSelf(), files,
                                        (urls, localPaths) -> addPictures(urls, localPaths));
                            }

                            // Builds one entity per index of localPaths, pairing urls.get(i) with
                            // localPaths.get(i), and appends them all to the adapter at once.
                            private void addPictures(List<String> urls, List<String> localPaths) {
                                List<SelectPictureEntity> addEntities = new ArrayList<>();
                                for (int i = 0; i < localPaths.size(); i++) {
                                    addEntities.add(new SelectPictureEntity(urls.get(i), localPaths.get(i), false));
                                }
                                pictureAdapter.addImages(addEntities);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDeletePicture(int position) {
                // Removes the tapped tile, which also frees a slot for the next onAdd count.
                pictureAdapter.removeItem(position);
            }
        });
    }

    @Override
    public void showFeedbackResult(String url, boolean loggedIn) {
        // When logged in, the input and pictures are cleared, a toast is shown and a mini program
        // opens with a link built from url.
        if (loggedIn) {
            binding.etInput.setText("");
            pictureAdapter.resetItems();
            getToast().show("提交成功");
            WXHelper.Companion.openMiniProgram(
                    "YOUR_MINI_PROGRAM_ID",
                    AppShareLink.buildReadEwmLink(url)
            );
        }
        // Runs either way, so the screen also closes when not logged in.
        finish();
    }
}
