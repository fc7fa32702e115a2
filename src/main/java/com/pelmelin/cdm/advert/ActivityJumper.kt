/*
 * Routes an advertised activity to the screen that shows it, choosing among four destinations from
 * an ActivityJumperParams. The checks run in a fixed order, so a charge-meal super type wins even
 * when a link is present. The invite case must come before the plain link case because every
 * invite also has a link.
 */
package com.pelmelin.cdm.advert

import androidx.appcompat.app.AppCompatActivity

import com.pelmelin.cdm.app.ui.activities.BrowserActivity
import com.pelmelin.cdm.app.ui.activities.ChargeMealNotByShowActivity
import com.pelmelin.cdm.app.ui.activities.CommonActiveDetailActivity
import com.pelmelin.cdm.app.ui.activities.InviteUserBrowserActivity

class ActivityJumper {

    companion object {
        fun jump(context: AppCompatActivity, areaCode: String, params: ActivityJumperParams) {

            if (params.isChargeMeal()) {
                ChargeMealNotByShowActivity.start(context, params.activityId)
            } else if (params.isInviteFriends()) {
                context.startActivity(
                    InviteUserBrowserActivity.createIntent(
                        context,
                        InviteActivityParams
                            .buildUrl(params.url!!, areaCode, params.activityId),
                        params.activityId
                    )
                )
            } else if (params.hasH5Url()) {
                context.startActivity(
                    BrowserActivity
                        .createIntent(context, params.url, "")
                )
            } else {
                context.startActivity(
                    CommonActiveDetailActivity
                        .createIntent(context, params.activityId)
                )
            }
        }
    }
}
