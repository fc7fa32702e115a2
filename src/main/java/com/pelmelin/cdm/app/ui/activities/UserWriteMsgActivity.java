/*
 * Lets the user write a text message about a station, attach pictures, and submit both through the
 * presenter. Pictures flow from the album picker through compression and upload into photoAdapter,
 * and submitMessage later reads the URLs back out of that adapter. Two watchers on etInput run on
 * every edit: one shows a length counter and the other enables the submit button. onCreate adds
 * the toolbar entry and the watchers, and onPostCreate attaches the grid and its add/delete
 * listener. onMessageSent swaps the form for the success panel and clears it.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.mvp.contracts.UserWriteMsgActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.UserWriteMsgActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.SelectPictureCommonAdapter;
import com.pelmelin.cdm.app.ui.entity.SelectPictureEntity;
import com.pelmelin.cdm.databinding.ActivityUserWriteMsgBinding;
import com.pelmelin.cdm.utils.AliOssUtil;
import com.pelmelin.cdm.utils.photo.CompressUtil;
import com.pelmelin.cdm.utils.photo.GlideEngine;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.SimpleTextWatcher;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class UserWriteMsgActivity extends BaseMvpActivity<UserWriteMsgActivityContract.Presenter, ActivityUserWriteMsgBinding> implements UserWriteMsgActivityContract.View {

    /**
     * Filled from the "stationId" extra, the same key newIntent writes. It is passed unchanged to
     * sendMessage.
     */
    @AutoParam(key = "stationId")
    private String stationId;

    /**
     * Starts with an empty list, so it is never null. Its entity list is read both to work out how
     * many more pictures can be picked and to build the URL string on submit.
     */
    private SelectPictureCommonAdapter photoAdapter = new SelectPictureCommonAdapter(new ArrayList<>());


    /**
     * Opened from the toolbar text view that addHeaderView adds.
     */
    private void openHelpPage(View view) {
        startActivity(BrowserActivity.createIntent(getSelf(), "http://prod.charging.example/activity/#/debunkdesc", "吐槽须知"));
    }

    /**
     * The extra key must stay equal to the AutoParam key on stationId, or the field stays unset.
     */
    public static Intent newIntent(Context ctx, String stationId) {
        Intent intent = new Intent(ctx, UserWriteMsgActivity.class);
        intent.putExtra("stationId", stationId);
        return intent;
    }

    @Override
    protected UserWriteMsgActivityContract.Presenter createPresenter() {
        return new UserWriteMsgActivityPresenter();
    }

    /**
     * Runs after a successful send. Clearing etInput fires both watchers, so the counter hides and
     * the submit button goes back to disabled. RESULT_OK lets the caller see that a message was
     * sent.
     */
    @Override
    public void onMessageSent() {
        binding.rlContent.setVisibility(View.GONE);
        binding.llSubmitSucess.setVisibility(View.VISIBLE);
        binding.etInput.setText("");
        photoAdapter.resetItems();
        setResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        // Only btnSubmit is bound, but the id check keeps other views from submitting if more ids
        // are ever routed here.
        if (view.getId() == R.id.btnSubmit) {
            submitMessage();
        }
    }

    /**
     * Trimmed text is required, so whitespace-only input gets the toast and nothing is sent.
     */
    private void submitMessage() {
        String inputMsg = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputMsg)) {
            getToast().show("请输入内容后提交");
            return;
        }
        // Joins picture URLs in adapter order with a pipe after each. For example, URLs a and b
        // give "a|b|", which is then cut to "a|b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < photoAdapter.getPictureEntities().size(); i++) {
            SelectPictureEntity entity = photoAdapter.getPictureEntities().get(i);
            sb.append(entity.getUrl());
            sb.append("|");
        }
        String urls = sb.toString();
        // With no pictures the builder is empty and the guard skips the cut, so an empty string is
        // sent. Without the guard, substring(0, -1) would throw.
        if(urls.endsWith("|")) {
            urls = urls.substring(0,sb.toString().length()-1);
        }
        presenter.sendMessage(stationId, inputMsg,urls);
    }

    private void addHeaderView() {
        TextView textView = new TextView(this);
        textView.setText("吐槽须知");
        textView.setTextColor(Color.parseColor("#99000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(10.0f);
        // The right padding is twice the other sides.
        textView.setPadding(padding, padding, padding * 2, padding);
        getToolbar().addRightView(textView);
        textView.setOnClickListener(v -> openHelpPage(v));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addHeaderView();
        // The counter reads the trimmed field text rather than s. It appears only from 150
        // characters on: 160 characters shows "160/200", and 149 hides it.
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String content = binding.etInput.getText().toString().trim();
                int contentLength = content.length();
                if (contentLength >= 150) {
                    binding.tvInputNumber.setVisibility(View.VISIBLE);
                    binding.tvInputNumber.setText(contentLength + "/200");
                } else
                    binding.tvInputNumber.setVisibility(View.GONE);
            }
        });
        // Starts disabled because the field starts empty; the second watcher enables it once text
        // is entered.
        binding.btnSubmit.setEnabled(false);
        binding.rvData.setNestedScrollingEnabled(false);
        // Whitespace-only text counts as empty. The disabled colour is the enabled colour with an
        // alpha byte of 0x99 in front, so it looks faded.
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String inputMessage = binding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputMessage)) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setNormalColor(Color.parseColor("#996A43D1"));
                } else {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setNormalColor(Color.parseColor("#6A43D1"));
                }
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Pictures are shown three per row.
        binding.rvData.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvData.setAdapter(photoAdapter);
        photoAdapter.setOperateListener(new SelectPictureCommonAdapter.OnOperateListener() {
            @Override
            public void onAddPicture() {
                // The count passed next is 9 minus the pictures already held. For example, 4 held
                // gives 5.
                EasyPhotos.createAlbum(getSelf(), true, false,
                        GlideEngine.getInstance())
                        .setCount(9 - photoAdapter.getPictureEntities().size())
                        .setPuzzleMenu(false)
                        .setFileProviderAuthority(Config.getFileProviderAuthority())
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Paths keep the picker's order, which is carried through
                                // compression and upload into the adapter.
                                List<String> selectPaths = new ArrayList<>();
                                for (int i = 0; i < photos.size(); i++) {
                                    Photo photo = photos.get(i);
                                    selectPaths.add(photo.path);
                                }
                                // N张图片压缩
                                CompressUtil.compressMulti(getSelf(), selectPaths, (uris, files, failUris) -> {
                                    uploadPhotos(uris, files, failUris);
                                });
                            }

                            @Override
                            public void onCancel() {
                            }

                            // Only the compressed files are uploaded. The upload callback returns
                            // the uploaded URLs and the local paths as two lists.
                            private void uploadPhotos(List uris, List files, List failUris) {
                                AliOssUtil.getInstance().uploadImages(getSelf(), files, (urls, localPaths) -> {
                                    buildSelectedEntries(urls, localPaths);
                                });
                            }

                            // Pairs the two lists by index. The loop length follows localPaths, so
                            // urls must hold at least as many entries. New entities are
                            // added through addImages to the pictures already held.
                            private void buildSelectedEntries(List urls, List localPaths) {
                                List<SelectPictureEntity> pictureEntityList = new ArrayList<>();
                                for (int i = 0; i < localPaths.size(); i++) {
                                    SelectPictureEntity entity = new SelectPictureEntity((String) urls.get(i), (String) localPaths.get(i), false);
                                    pictureEntityList.add(entity);
                                }
                                photoAdapter.addImages(pictureEntityList);

                            }
                        });
            }

            @Override
            public void onDeletePicture(int position) {
                // Position comes from the adapter's delete callback. Removing a picture frees one
                // slot for the next onAdd.
                photoAdapter.removeItem(position);
            }
        });
    }
}
