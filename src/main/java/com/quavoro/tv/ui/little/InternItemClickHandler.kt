/*
 * Handles taps in the recommended interns list. A row tap works only while the live is active. It
 * hides the interns bottom sheet and posts the intern's uuid and name as the "intern_hr_ask"
 * fragment result, for whatever listener is registered on the activity's fragment manager. A
 * deliver tap records the click in the view model and hides the company dialog by setting its
 * alpha to zero. It then logs an analytics event and routes to the intern details page.
 */
package com.quavoro.tv.ui.little

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import android.util.Rational
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.quavoro.tv.utils.hasPictureInPicture
import com.xiaojinzi.component.impl.Router

internal class InternItemClickHandler(private val activity: LittleLiveActivity) : RecommendInternsAdapter.OnItemClickListener {

    override fun onItemClick(intern: InternModel) {
        // An inactive room stops here with a toast, so the sheet keeps its state and no result is
        // posted.
        if (!activity.viewModel.isLiveActive()) {
            activity.showToast("暂未开播")
            return
        }
        // Hide the interns sheet before asking the HR
        activity.internsBehavior.run {
            // isHideable must be true before STATE_HIDDEN is set, because BottomSheetBehavior
            // refuses to hide a sheet that is not hideable.
            isHideable = true
            setPeekHeight(0, false)
            state = BottomSheetBehavior.STATE_HIDDEN
            isDraggable = true
        }
        activity.supportFragmentManager.setFragmentResult(
            "intern_hr_ask",
            Bundle().apply {
                putString("intern_uuid", intern.internUuid)
                putString("intern_name", intern.name)
            }
        )
    }

    override fun onDeliverClick(intern: InternModel) {
        val targetUuid = intern.internUuid
        activity.viewModel.clickInter(targetUuid)
        activity.companyDialogBinding?.root?.alpha = 0f
        navigateToIntern(activity, targetUuid)
    }

    private fun navigateToIntern(activity: LittleLiveActivity, targetUuid: String) {
        // The page source ("app_zbzp_" + live id, or "app_qlzb_sxh_" + doubleSelectId) has no store
        // in AppConfig in this version, so it is not set.
        val pageType = activity.getPageTitle()
        val pageUuid = activity.viewModel.roomId.toString()

        DAHelper.addEvent(
            pageName = activity.getStatusTag(),
            eventType = "tv_event",
            eventId = "tv_1000089",
            contentId = activity.viewModel.roomId.toString(),
            from = pageType
        )

        // pageName and da_ext both carry getStatusTag(), and da_ext1 carries the room id, so the
        // details page gets the same source values as the tv_1000089 event.
        Router.with()
            .host("job")
            .path("intern/details")
            .putString("id", targetUuid)
            .putString("da_ext", activity.getStatusTag())
            .putString("da_ext1", pageUuid)
            .beforeStartActivityAction {
                // A live room on API 26+ with picture-in-picture support gets 9:16 (portrait) params.
                if (activity.viewModel.isLiveActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    activity.hasPictureInPicture()
                ) {
                    activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAspectRatio(Rational(9, 16)).build())
                }
            }
            .forward()
    }
}
