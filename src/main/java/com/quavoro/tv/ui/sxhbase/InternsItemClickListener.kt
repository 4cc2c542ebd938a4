/*
 * Routes clicks from the recommended-interns list to BottomSheetActivity and to analytics. An item
 * click passes the intern's uuid and name to onInternSelected, logs the click against the
 * activity's companyId and hides the sheet. A deliver click logs its own event and opens the
 * intern details page with the intern and company uuids.
 */
package com.quavoro.tv.ui.sxhbase

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.xiaojinzi.component.impl.Router

class InternsItemClickListener(
    private val activity: BottomSheetActivity
) : RecommendInternsAdapter.OnItemClickListener {

    override fun onItemClick(it: InternModel) {
        // The title is the intern name followed by a single space.
        activity.onInternSelected(it.internUuid, "${it.name} ")

        DAHelper.addEvent(
            "sxh_inn",
            "inn_list",
            "hall_1000006",
            activity.companyId.toString(),
            null,
            null,
            null,
            null,
            null,
            it.internUuid
        )

        val behavior = activity.internsBehavior
        // Relies on initData having run, since internsBehavior is lateinit.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onDeliverClick(it: InternModel) {
        DAHelper.addEvent( "sxh_hall", "click", "sxs_1000075", it.internUuid, null, null, null, null, null, "sxh_dt", it.doubleSelectId)
        Router.with()
            .host("job")
            .path("intern/details")
            .putString("id", it.internUuid)
            .putString("da_ext1", it.companyUuid)
            .forward()
    }
}
