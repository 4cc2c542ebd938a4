package com.quavoro.tv.ui.sxhlive

import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity.Companion.selectCompany
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.xiaojinzi.component.impl.Router

/**
 * The fair chat rows' clicks that the live room and the hall's company page share: a link opens as links do
 * elsewhere in the app, the company (its HR's name or a "com_" mention) opens its panel, a mentioned position
 * ("inn_" uid) its detail page, and "我也关注" follows the company the row names. The fair is the activity's
 * (recentlyUserParams.userId holds its id in both); the company is the room's unless the caller names it.
 */
suspend fun handleMeetingMsgClick(
    activity: BottomSheetActivity,
    click: ClickObject,
    companyUuid: String = activity.recentlyUserParams.companyUuid
) {
    val selectId = activity.recentlyUserParams.userId.toString()
    when (click) {
        is ClickObject.Url -> Router.with(activity).url(click.url).forward()
        is ClickObject.Company -> activity.selectCompany(selectId, companyUuid)
        is ClickObject.Intern -> Router.with(activity).host("job").path("intern/details")
            .putString("id", click.text).putString("da_ext1", companyUuid).forward()
        is ClickObject.Follow -> activity.companyInfoVM.focusCompany(selectId, click.info.followComUuid, false)
        else -> {}
    }
}
