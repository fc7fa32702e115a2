/*
 * Shows the notification messages held by NotificationDataHelper as a list. The list is read once
 * in onPostCreate; the presenter is created but never asked to load anything here. Tapping a
 * message with an id opens CommonActiveDetailActivity for that id, and a message without one only
 * shows a toast.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.api.resp.NotificationMessageBean;
import com.pelmelin.cdm.app.mvp.contracts.MyMessageActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MyMessageActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.MyMessageAdapter;
import com.pelmelin.cdm.databinding.ActivityMyMessageBinding;
import com.pelmelin.cdm.utils.NotificationDataHelper;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.List;

public class MyMessageActivity extends BaseMvpActivity<MyMessageActivityContract.Presenter, ActivityMyMessageBinding> implements MyMessageActivityContract.View {

    @Override
    protected MyMessageActivityContract.Presenter createPresenter() {
        return new MyMessageActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        List<NotificationMessageBean> notificationMessages = NotificationDataHelper.getNotificationMessages();
        // When the list is null or empty, no adapter is attached, so the list stays blank and has
        // no click handling.
        if(null != notificationMessages && !notificationMessages.isEmpty()) {
            BaseQuickAdapter adapter = new MyMessageAdapter(notificationMessages);
            binding.rvData.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onMessageItemClick);
        }
    }

    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The item is looked up by position in the adapter's own data, so the tapped row and the
        // message opened always match.
        List<NotificationMessageBean> messageList = adapter.getData();
        NotificationMessageBean item = messageList.get(i);
        if(TextUtils.isEmpty(item.getId())) {
            getToast().show("当前消息不支持跳转");
        } else {
            startActivity(CommonActiveDetailActivity.createIntent(this, item.getId()));
        }
    }
}
