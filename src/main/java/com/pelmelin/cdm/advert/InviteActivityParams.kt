/*
 * Appends the signed-in user's id, area, activity, display name and login flag as query parameters
 * to an invite page address.
 */
package com.pelmelin.cdm.advert

import android.text.TextUtils

import com.pelmelin.cdm.utils.LoginHelper
import com.pelmelin.framework.common.util.utils.UrlEncoderUtils

class InviteActivityParams {
    companion object {

        fun buildUrl(url: String, areaCode: String, activityId: String): String {
            var nickName = LoginHelper.getInstance().userInfo?.nickName
            // A missing or empty nick name falls back to a prefix plus the user id, or plus an
            // empty id when there is no user info.
            if (TextUtils.isEmpty(nickName)) {
                nickName = String.format("用户_%s", LoginHelper.getInstance().userInfo?.id ?: "")
            }
            nickName = UrlEncoderUtils.encode(nickName)


            // Only the user name passes through UrlEncoderUtils.encode; the other values are
            // appended unchanged.
            return StringBuilder(url)
                .append("?")
                .append("userId=")
                .append(LoginHelper.getInstance().userInfo?.userId ?: "")
                .append("&areaCode=").append(areaCode)
                .append("&activityId=").append(activityId)
                .append("&userName=").append(nickName)
                .append("&isLogin=")
                .append(LoginHelper.getInstance().isLoggedIn())
                .toString()
        }
    }
}
