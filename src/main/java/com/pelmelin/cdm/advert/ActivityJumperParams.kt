/*
 * Normalises three server beans into one set of jump inputs and answers which kind of destination
 * they point to.
 */
package com.pelmelin.cdm.advert

import com.pelmelin.cdm.api.resp.ActiveListBean
import com.pelmelin.cdm.api.resp.AppADBean
import com.pelmelin.cdm.api.resp.BannerBean
import com.pelmelin.cdm.constant.APPTYPE

data class ActivityJumperParams(
    val url: String?, val type: Int, val activityId: String, val superType: Int? = null
) {
    fun isChargeMeal(): Boolean {
        // Without a super type, as with every fromRecord result, the answer is false before any
        // lookup.
        superType ?: return false
        return APPTYPE.ActiveSuperResultType.findTypeByCode(superType) ==
                APPTYPE.ActiveSuperResultType.CHARGE_MEAL
    }

    fun isInviteFriends(): Boolean {
        // True only when a non-empty url is present and the type code matches invite friends; a
        // matching type with no url gives false.
        return hasH5Url() && type == APPTYPE.ACTIVE_RESULT_TYPE.INVITE_FRIENDS.code
    }

    fun hasH5Url(): Boolean {
        return url != null && url.isNotEmpty()
    }

    companion object {
        fun fromRecord(data: ActiveListBean.RecordsBean): ActivityJumperParams {
            return ActivityJumperParams(data.h5Link, data.type, data.id)
        }

        fun fromAppAd(data: AppADBean): ActivityJumperParams {
            return ActivityJumperParams(
                data.h5Url, data.activeType, data.activityId, data.relationType
            )
        }

        fun fromBanner(data: BannerBean): ActivityJumperParams {
            return ActivityJumperParams(
                data.h5Link, data.type, data.activityId, data.bannerType
            )
        }
    }
}
