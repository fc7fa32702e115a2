/*
 * Keeps received notification messages as one JSON list in preferences under
 * "notification_message", newest first. saveNotificationMessage reads the stored list through
 * getNotificationMessages, puts the new message in front and writes the whole list back.
 */
package com.pelmelin.cdm.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelmelin.cdm.api.resp.NotificationMessageBean;
import com.pelmelin.framework.common.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：  通知消息数据
 */
public class NotificationDataHelper {

    /**
     * 获取本地通知消息数据
     */
    public static List<NotificationMessageBean> getNotificationMessages() {
        // Missing, empty or unparsable data all give null, so callers must handle null as well as
        // an empty list.
        try {
            String data = Config.getPreferences().getString("notification_message", "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            return GsonUtil.getGson()
                    .fromJson(data, new TypeToken<List<NotificationMessageBean>>() {
                    }.getType());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存 通知消息
     *
     * @param messageBean 消息
     */
    public static void saveNotificationMessage(NotificationMessageBean messageBean) {
        // A null message leaves the stored list unchanged.
        if (messageBean == null) {
            return;
        }
        List<NotificationMessageBean> newList = new ArrayList<>();
        newList.add(messageBean);

        // The stored list is parsed again on each getNotificationMessages call. Saving C over [B,
        // A] stores [C, B, A].
        if (getNotificationMessages() != null && !getNotificationMessages().isEmpty()) {
            newList.addAll(getNotificationMessages());
        }

        String data = GsonUtil.getGson().toJson(newList);
        Config.getPreferences().putString("notification_message", data);

    }

}
