/*
 * Routes one untyped callback argument by an action id fixed at construction, casting it to the
 * type that action expects and then updating the playback activity, starting view-model checks,
 * opening dialogs or routes, and logging analytics events. Actions 0 and 1 store a title or job in
 * the activity before starting a user-info check. Actions 10 and 7 receive a CheckUserInfoModel
 * and either show a completion popup that re-runs that same check or go on with the stored value.
 * Every cast is unchecked, so an argument of the wrong type throws instead of being ignored.
 */
package com.quavoro.tv.ui.playback

import android.content.pm.ActivityInfo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.lxj.xpopup.XPopup
import com.quavoro.tv.model.CheckUserInfoModel
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.quavoro.tv.ui.live.dialog.WinnersListDialog
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Implementing (Any?) -> Unit lets one instance stand in wherever a plain callback lambda is
 * expected; the action id never changes afterwards.
 */
class PlaybackEventHandler(private val actionId: Int, private val activity: PlaybackVideoPlayerActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                // A null or non-String argument throws here.
                val title = it as String
                // Stored before the check so that action 10 can later route to this value as a
                // URL.
                activity.lastTitle = title
                activity.viewModel.checkInfoForRecruitingSessions()
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000069", "${activity.tvId}")
            }
            1 -> {
                val job = it as String
                // Kept for action 7, which passes it to the job service once the user info is
                // complete.
                activity.lastSubtitle = job
                activity.viewModel.checkInfoForHotPosition()
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000072", "${activity.tvId}", extValue = job)
            }
            2 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000095", "${activity.tvId}")
            }
            // A null throwable is ignored; a throwable with no message still switches to the error
            // state.
            3 -> {
                (it as Throwable?)?.let { e ->
                    activity.binding.stateLayout.showErrorState(e.message)
                }
            }
            4 -> {
                // The dialog receives the video view's measured height, which is 0 if the view has
                // not been measured yet.
                WinnersListDialog(activity, activity.binding.videoView.measuredHeight, activity.tvId).show()
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000077", "${activity.tvId}")
            }
            5 -> {
                activity.reportPageExit()
            }
            6 -> {
                activity.binding.videoView.pausePlayback()
                // The saved paused flag is set together with the actual pause so the two stay
                // consistent.
                activity.viewModel.playerSaver.paused = true
            }
            7 -> {
                (it as CheckUserInfoModel?)?.let { model ->
                    if (!model.isComplete) {
                        // The form asks for the missing name and e-mail; once saved, the check runs again.
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asCustom(CompletePersonInfoPopupView(activity) { activity.viewModel.checkInfoForHotPosition() })
                            .show()
                    } else {
                        // ServiceManager.get may yield null, in which case the safe call below
                        // does nothing.
                        val service = ServiceManager.get(JobService::class)
                        service?.startPositionInfo(activity, activity.lastSubtitle)
                    }
                }
            }
            8 -> {
                val id = it as String
                Router.with(activity)
                    .host("job")
                    .path("company/details")
                    .putString("id", id)
                    .putString("da_from_key", null)
                    .forward()
            }
            9 -> {
                val id = it as Int
                Router.with(activity)
                    .host("live")
                    .path("details")
                    .putLong("id", id.toLong())
                    .forward()
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000068", "${activity.tvId}", extValue = id.toString())
            }
            10 -> {
                (it as CheckUserInfoModel?)?.let { model ->
                    if (!model.isComplete) {
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asCustom(CompletePersonInfoPopupView(activity) { activity.viewModel.checkInfoForRecruitingSessions() })
                            .show()
                    } else {
                        Router.with(activity).url(activity.lastTitle).forward()
                    }
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val list = it as List<Nothing>
                activity.binding.videoView.setDanmukuList(list)
            }
            else -> {
                // Every action id outside 0 to 11 lands here and expects a Boolean meaning
                // "playing", so true stores paused = false.
                activity.viewModel.playerSaver.paused = !(it as Boolean)
            }
        }
    }

}
