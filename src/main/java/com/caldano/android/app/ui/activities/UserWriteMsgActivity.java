/*
 * Lets a user write a message with optional pictures to the station whose id arrives as the
 * "stationId" intent extra. Two text watchers drive the UI: one shows a character counter from 150
 * characters on, the other enables the submit button only for non-blank text. The picture grid's
 * add button opens an album picker, compresses the chosen photos, uploads them, and adds the
 * results to the adapter. Submit joins the adapter's picture URLs with "|" and passes them with
 * the trimmed text to the presenter. onMessageSent then switches to the success panel, clears the
 * form and sets RESULT_OK.
 */
package com.caldano.android.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.UserWriteMsgActivityContract;
import com.caldano.android.app.mvp.presenters.UserWriteMsgActivityPresenter;
import com.caldano.android.app.ui.adapters.SelectPictureCommonAdapter;
import com.caldano.android.app.ui.entity.SelectPictureEntity;
import com.caldano.android.databinding.ActivityUserWriteMsgBinding;
import com.caldano.android.utils.AliOssUtil;
import com.caldano.android.utils.photo.CompressUtil;
import com.caldano.android.utils.photo.GlideEngine;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.SimpleTextWatcher;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：用户写消息给充电站主</p>
 */
public class UserWriteMsgActivity extends BaseMvpActivity<UserWriteMsgActivityContract.Presenter, ActivityUserWriteMsgBinding> implements UserWriteMsgActivityContract.View {
    /**
     * A single adapter instance that holds the selected pictures; submitMessage reads URLs from it
     * and the picker reads its size to work out how many more can be added.
     */
    private SelectPictureCommonAdapter adapter = new SelectPictureCommonAdapter(new ArrayList<>());
    /**
     * The key must match the extra name written in createStationIntent, or stationId stays null.
     */
    @AutoParam(key = "stationId")
    private String stationId;

    /**
     * 创建启动这个activity的Intent
     *
     * @param context   上下文
     * @param stationId 充电站id
     * @return intent
     */
    public static Intent createStationIntent(Context context, String stationId) {
        Intent intent = new Intent(context, UserWriteMsgActivity.class);
        intent.putExtra("stationId", stationId);
        return intent;
    }

    /**
     * 提交消息
     */
    private void submitMessage() {
        // The text is trimmed, so whitespace-only input counts as empty and is rejected with a
        // toast.
        String msg = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            getToast().show("请输入内容后提交");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Each URL is followed by "|"; for URLs a and b the builder holds "a|b|" and the trailing
        // bar is cut below to give "a|b".
        for (int m = 0; m < adapter.getPictures().size(); m++) {
            String url = adapter.getPictures().get(m).getUrl();
            builder.append(url);
            builder.append("|");
        }

        String pics = builder.toString();
        // With no pictures the builder is empty, nothing is cut, and an empty string is sent as
        // pics.
        if (pics.endsWith("|")) {
            pics = pics.substring(0, builder.toString().length() - 1);
        }
        presenter.sendMessage(stationId, msg, pics);
    }


    @Override
    public void onMessageSent() {
        binding.rlContent.setVisibility(View.GONE);
        binding.llSubmitSucess.setVisibility(View.VISIBLE);
        binding.etInput.setText("");
        adapter.resetToAddButton();
        // The result tells the caller a message was sent; the activity stays open and shows the
        // success panel.
        this.setResult(RESULT_OK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the complaint-notice link to the toolbar before the input listeners are attached.
        addComplaintTip();

        //留言输入字数提示
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                super.onTextChanged(arg0, arg1, arg2, arg3);
                // Counts trimmed characters; at 160 the counter reads "160/200", and below 150 it
                // is hidden. The 200 is display text only and is not applied in this watcher.
                int length = binding.etInput.getText().toString().trim().length();
                if (length >= 150) {
                    binding.tvInputNumber.setVisibility(View.VISIBLE);
                    binding.tvInputNumber.setText(length + "/200");
                } else {
                    binding.tvInputNumber.setVisibility(View.GONE);
                }
            }
        });

        // Disabled at start because the input is empty; the second watcher turns it on once
        // non-blank text exists.
        binding.btnSubmit.setEnabled(false);
        // Stops the picture grid from scrolling on its own, so it moves with the surrounding page.
        binding.rvData.setNestedScrollingEnabled(false);

        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                super.onTextChanged(arg0, arg1, arg2, arg3);
                String number = binding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    binding.btnSubmit.setEnabled(false);
                    // The disabled colour is the enabled purple with a 0x99 alpha prefix, giving a
                    // faded version of the same button.
                    binding.btnSubmit.setColorNormal(Color.parseColor("#996A43D1"));
                } else {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setColorNormal(Color.parseColor("#6A43D1"));
                }
            }
        });

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Three pictures per row.
        binding.rvData.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvData.setAdapter(adapter);

        adapter.setOnOperateListener(new SelectPictureCommonAdapter.OnOperateListener() {
            @Override
            public void onAddClick() {
                {
                    UserWriteMsgActivity self = UserWriteMsgActivity.this;
                    self.getSelf();
                    AlbumBuilder builder = EasyPhotos
                            .a(self, true, GlideEngine.getInstance());
                    // The value passed is 9 minus the pictures already held; with 4 in the grid, 5
                    // is passed.
                    builder.g(9 - adapter.getPictures().size());
                    builder.i(false);
                    // Passes the app's FileProvider authority from Config to the album builder.
                    builder.h(Config.getFileProviderAuthority());
                    builder.l(new SelectCallback() {
                        @Override
                        public void a(ArrayList<Photo> photos, boolean isOriginal) {
                            // Only each photo's local path is kept, in the order the picker
                            // returned them.
                            List<String> pictures = new ArrayList<>();
                            for (int index = 0; index < photos.size(); index++) {
                                pictures.add(photos.get(index).path);
                            }
                            self.getSelf();
                            // Only the compressed targets go on to upload; sources and errors are
                            // not used here.
                            CompressUtil.compressMultiple(self, pictures, (sources, targets, errors) -> {
                                self.getSelf();
                                AliOssUtil.getInstance().uploadImages(UserWriteMsgActivity.this, targets, (picUrls, filePath) -> {
                                    List<SelectPictureEntity> selectPictures = new ArrayList<>();
                                    // Iterates over filePath and indexes picUrls with the same m,
                                    // so picUrls must have at least as many entries as filePath,
                                    // and URL m belongs to path m.
                                    for (int m = 0; m < filePath.size(); m++) {
                                        selectPictures.add(new SelectPictureEntity(picUrls.get(m), filePath.get(m), false));
                                    }
                                    // All uploaded pictures from one pick are added to the adapter
                                    // in one call.
                                    adapter.addPictures(selectPictures);
                                });
                            });
                        }
                    });
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the tapped picture by adapter position, so it is no longer sent and
                // frees a slot for the next pick.
                adapter.removeItem(position);
            }
        });

    }

    @Override
    protected UserWriteMsgActivityContract.Presenter createPresenter() {
        return new UserWriteMsgActivityPresenter();
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        // Only the submit button is bound to this handler.
        if (v.getId() == R.id.btnSubmit) {
            submitMessage();
        }
    }

    /**
     * 设置吐槽须知
     */
    private void addComplaintTip() {
        // A plain TextView is built in code and put on the toolbar's right side as a tappable
        // link.
        TextView rightTxt = new TextView(this);
        rightTxt.setText("吐槽须知");
        rightTxt.setTextColor(Color.parseColor("#99000000"));
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        rightTxt.setLayoutParams(params);
        rightTxt.setGravity(Gravity.CENTER);
        int padding = SizeUtils.a(10);
        // The right padding is twice the other three sides, keeping the text away from the screen
        // edge.
        rightTxt.setPadding(padding, padding, padding * 2, padding);
        getToolbar().addRightView(rightTxt);
        rightTxt.setOnClickListener(view -> {
            getSelf();
            // Opens the notice page in BrowserActivity with the same text as its title.
            startActivity(BrowserActivity.createIntent(this, "http://prod.app.example/activity/#/debunkdesc", "吐槽须知"));
        });
    }

}
