/*
 * Forwards a job-dialog pick to the activity, ignoring the first two strings, appending a space to
 * the intern name and logging the uuid.
 */
package com.quavoro.tv.ui.selvatro

import com.quavoro.dalibrary.DAHelper

class SelvaTroInnSelectHandler(private val activity: SelvaTroActivity) :
    (String, String, String, String) -> Unit {
    override fun invoke(ignoredId: String, ignoredName: String, internUuid: String, internName: String) {
        activity.onInternSelected(
            internUuid,
            "$internName "
        )
        DAHelper.addEvent(
            "sxh_inn", "inn_list",
            "hall_1000006",
            activity.companyId.toString(),
            extValue = internUuid
        )
    }
}
