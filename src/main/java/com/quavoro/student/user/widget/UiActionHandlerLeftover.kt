/*
 * A single Function1 that dispatches on caseIndex. Each case treats target and extra as the
 * objects it needs and p1 as the call's argument, usually a clicked View. Every case casts these
 * values, so an index paired with the wrong objects fails with ClassCastException. The cases cover
 * an icon pulse, a name confirmation, opening live rooms, adapter item clicks, the
 * loaded-live-detail path, position delivery, sharing, opening the resume screen, reservation
 * toggling, cache updates, IM delivery and removing a posted runnable. Each case that completes
 * returns Unit.
 */
package com.quavoro.student.user.widget

// Cases of UiActionHandler that nothing in the tree calls (the called ones moved into the parts they serve).
// Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name screens, view models and helpers of other
// versions (7 and 13 hold another version's live page detail handling).

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.home.campus.adapter.CampusCompanyBannerAdapter
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting_export.SettingConfig
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.tasksystem.databinding.TaskDialogConfirmNameBinding
import com.quavoro.tasksystem.ui.dialog.ConfirmNameDialog
import com.quavoro.tv.databinding.TvItemLittleDetailBinding
import com.quavoro.tv.databinding.TvViewSxhReserveDoneBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.HomeModel
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.ShareInfo
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.model.toTvState
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.ui.home.live.sxhlive.SxhLiveFragment
import com.quavoro.tv.ui.home.tv.adapter.TvChildAdapter
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivityHelper
import com.quavoro.tv.ui.live.LiveActivityLandHelper
import com.quavoro.tv.ui.live.LiveActivityPortraitHelper
import com.quavoro.tv.ui.live.LiveViewModel
import com.quavoro.tv.ui.live.LiveMessageHandler
import com.quavoro.tv.ui.live.adapter.PositionAdapter
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.quavoro.tv.ui.playback.dialog.PlayBackVideoShareDialog
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.sxhlive.SxhLiveActivity
import com.quavoro.tv.utils.isWifiConnected
import com.dramevan.im.AppIMManager
import com.xiaojinzi.component.impl.service.ServiceManager
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.android.HandlerContext

/**
 * caseIndex, target and extra are fixed at construction; only p1 changes between calls. The
 * instance's one piece of mutable state is iconAnimator.
 */
class UiActionHandlerLeftover(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * Kept so that a repeat call on the same instance cancels the pulse still running before
     * starting a new one.
     */
    private var iconAnimator: ValueAnimator? = null

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                val sanukView = target as SanukView
                sanukView.binding.icon.animation?.cancel()
                iconAnimator?.cancel()
                // Pulses the icon from 1 to 1.2 and back to 1 over 700 ms. The overshoot
                // interpolator can carry the scale past the keyframes before it settles.
                val onCloseAnimation = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = OvershootInterpolator()
                    duration = 700L
                    // The as? cast skips any frame whose value is not a Float instead of throwing.
                    addUpdateListener { value ->
                        val scale = value.animatedValue as? Float
                        if (scale != null) {
                            sanukView.binding.icon.scaleX = scale
                            sanukView.binding.icon.scaleY = scale
                        }
                    }
                }
                iconAnimator = onCloseAnimation
                // Started before the extra callback runs, so the callback does not wait for the
                // pulse to finish.
                onCloseAnimation.start()
                (extra as Function0<Any?>).invoke()
                return Unit
            }

            1 -> {
                val view = p1 as View
                val binding = target as TaskDialogConfirmNameBinding
                val name = binding.nameInput.text
                val host = extra as ConfirmNameDialog

                // A blank name only shows a toast and leaves the dialog open. The check reads the
                // raw text, but the listener receives it trimmed, so "  ab " becomes "ab".
                if (name.isNullOrBlank()) {
                    host.context?.showToast("请输入姓名")
                    return Unit
                }

                // The dialog is dismissed before the listener runs and before the event is logged.
                host.dismiss()
                host.listener?.invoke(binding.nameInput.text.toString().trim())
                DAHelper.addEventDefault(
                    "wdrw", "Task", "task_1000043", host.nameLazy.value
                )
                return Unit
            }

            2 -> {
                val view = p1 as View
                val fragment = target as SxhLiveFragment
                // needWait is true while the first left tips view is visible. It is passed to
                // SxhLiveActivity.start together with the room number, which is also the event's
                // value.
                val needWait =
                    fragment.requireViewBinding().sxhLive.firstLeftTipsView.visibility == View.VISIBLE
                SxhLiveActivity.start(
                    fragment.requireContext(),
                    (extra as LiveRoomInfo).roomNo,
                    needWait
                )
                DAHelper.addEventDefault(
                    "sxh_guide",
                    "guide_page",
                    "hall_1000008",
                    extra.roomNo,
                    node_type_name = "直播"
                )
                return Unit
            }

            3 -> {
                val view = p1 as View
                // A null TvService from ServiceManager skips the call, and the tap does nothing.
                ServiceManager.get(TvService::class)?.goLittleLive(
                    (target as TvItemLittleDetailBinding).container.context,
                    (extra as HomeModel).id
                )
                return Unit
            }

            4 -> {
                val view = p1 as View
                val holder = target as RecyclerView.ViewHolder
                // View.NO_ID is -1, the same value as RecyclerView.NO_POSITION, so a holder no
                // longer bound to an item is ignored.
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as TvChildAdapter
                    // A null item skips the listener, as does a null listener.
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    if (item != null) adapter.listener?.invoke(
                        item,
                        holder.bindingAdapterPosition,
                        view
                    )
                }
                return Unit
            }

            5 -> {
                val view = p1 as View
                val callback = target as OnBackPressedCallback
                // The callback is disabled first, so the dispatcher's onBackPressed passes to the
                // next callback or to the default back handling instead of re-entering this one.
                callback.isEnabled = false
                (extra as LittleLiveActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }

            7 -> {
                // A null detail shows a toast, finishes the activity and returns before any state
                // handling.
                val detail = p1 as LiveDetailModel?
                val helper = target as LiveActivityHelper
                if (detail == null) {
                    helper.showToast("没有直播页面数据~")
                    helper.activity.finish()
                    return Unit
                }

                helper.binding.videoView.setLiveData(detail)
                val activity = helper.activity
                val binding = helper.binding
                // branches follow the ordinal of the parsed live state
                when (detail.stateCode.toTvState().ordinal) {
                    2 -> {
                        // A null bundle marks a fresh start. Only then does this state show the
                        // cover and decide on autoplay.
                        val savedState = extra as Bundle?
                        if (savedState == null) {
                            // 显示封面
                            binding.videoView.showCover()

                            // Autoplay is considered only in portrait. On Wi-Fi, or with mobile
                            // autoplay switched on, playback starts directly; otherwise a
                            // non-cancelable dialog asks. Its continue button gets a
                            // UiActionHandler with index 8, the helper and the detail, and its
                            // cancel button gets a LiveMessageHandler with index 14.
                            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                if (isWifiConnected(activity)) {
                                    helper.onLiveDetailUpdated(detail)
                                } else if (SettingConfig.Video.mobileNetworkAutoPlay) {
                                    helper.onLiveDetailUpdated(detail)
                                } else {
                                    TipsCommonDialog(activity).apply {
                                        setTitleText("提示")
                                        setMessage("当前没有连接 Wifi，是否继续自动播放？")
                                        setDialogCancelable(false)
                                        setPrimaryButton(
                                            "继续",
                                            UiActionHandler(8, helper, detail)
                                        )
                                        setCancelButton(
                                            "取消",
                                            LiveMessageHandler(helper, 14)
                                        )
                                        show()
                                    }
                                }
                            }
                        } else {
                            // 更新旋转辅助类播放状态
                            helper.orientationHelper.isPlaying = binding.videoView.isPlaying
                            // In state 2, only the restored path calls observeLiveStatus here.
                            helper.observeLiveStatus()
                        }
                    }

                    1 -> {
                        val savedState = extra as Bundle?
                        // 显示封面
                        binding.videoView.showCover()

                        val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                        // beginTime is in seconds and is multiplied by 1000 for milliseconds; for
                        // example, 1700000000 becomes 1700000000000. It is formatted as month-day
                        // hour:minute in the device's default locale and time zone.
                        val beginTime = timeFormat.format(
                            detail.beginTime.toLong() * 1000
                        )
                        binding.videoView.showTips("HR在赶来的路上~\n直播开始时间：$beginTime")

                        // State 1 observes status whether the instance is fresh or restored.
                        helper.observeLiveStatus()

                        // The check runs only on a fresh start and only when the helper is the
                        // portrait one; the as? cast skips it otherwise.
                        if (savedState == null) {
                            (helper as? LiveActivityPortraitHelper)?.checkApplyDraw(detail)
                        }
                    }

                    // State 3 returns before onDetailLoaded, hideBar and resume. The activity
                    // finishes right after the playback screen launches.
                    3 -> {
                        // 直接进回放页
                        PlaybackVideoPlayerActivity.launch(
                            activity, helper.liveId
                        )
                        activity.finish()
                        return Unit
                    }

                    0 -> {
                        // 显示封面
                        binding.videoView.showCover()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // Reached by ordinals 0, 1 and 2 only, since ordinal 3 has already returned and
                // any other value has thrown.
                helper.onDetailLoaded(detail)

                // The view model's hideBar and resume run after onDetailLoaded, in this order.
                activity.viewModel.hideBar()
                activity.viewModel.resume()
                return Unit
            }

            8 -> {
                p1 as View
                (target as LiveActivityHelper).onLiveDetailUpdated(extra as LiveDetailModel)
                return Unit
            }

            9 -> {
                p1 as View
                val helper = target as LiveActivityLandHelper
                // The position layout is refreshed before the intern is delivered.
                helper.binding.positionLayout.refresh()
                val intern = extra as IMPositionMessage.Intern
                helper.deliverIntern(intern)

                // An intern of type SXS logs tv_10000100 with the room number as intern_uuid; any
                // other type logs tv_10000102 without it.
                if (intern.type == IMPositionMessage.Intern.Type.SXS) {
                    helper.daPage.addEvent(
                        "tv_event",
                        "tv_10000100",
                        helper.liveId.toString(),
                        intern_uuid = intern.roomNo
                    )
                } else {
                    helper.daPage.addEvent(
                        "tv_event",
                        "tv_10000102",
                        helper.liveId.toString()
                    )
                }
                return Unit
            }

            10 -> {
                p1 as View
                val helper = target as LiveActivityPortraitHelper
                helper.binding.positionList.refresh()
                val intern = extra as IMPositionMessage.Intern
                // When portrait is shown, the dialog manager's current dialog is dismissed and its
                // slot cleared before delivery. Otherwise the intern goes to checkInfo with
                // DELIVERY_POSITION.
                if (helper.activity.viewModel.isPortraitShown) {
                    val manager = helper.dialogManager
                    manager.currentDialog?.dismiss()
                    manager.currentDialog = null
                    helper.deliverPosition(intern)
                } else {
                    helper.checkInfo(LiveViewModel.CheckInfoAfterAction.DELIVERY_POSITION, intern)
                }

                // The event logging follows the same rule as case 9.
                if (intern.type == IMPositionMessage.Intern.Type.SXS) {
                    helper.daPage.addEvent(
                        "tv_event",
                        "tv_10000100",
                        helper.liveId.toString(),
                        intern_uuid = intern.roomNo
                    )
                } else {
                    helper.daPage.addEvent(
                        "tv_event",
                        "tv_10000102",
                        helper.liveId.toString()
                    )
                }
                return Unit
            }

            11 -> {
                p1 as View
                val holder = target as PositionAdapter.VH
                // Uses layoutPosition, not bindingAdapterPosition, to index the adapter's items.
                val position = holder.layoutPosition
                val adapter = extra as PositionAdapter
                // getOrNull turns an out-of-range position, such as -1 for an unbound holder, into
                // an early return. A missing listener also returns without effect.
                val item = adapter.items.getOrNull(position) ?: return Unit
                val listener = adapter.onItemClickListener ?: return Unit
                listener(position, item)
                return Unit
            }

            14 -> {
                val view = p1 as View
                val vidDetail = extra as VideoDetailResponse
                // Only the company uuid, title and share URL of the video detail go into the share
                // dialog.
                val info = ShareInfo(
                    companyUuid = vidDetail.companyUuid,
                    title = vidDetail.title,
                    shareUrl = vidDetail.shareUrl
                )
                PlayBackVideoShareDialog(target as PlaybackVideoPlayerActivity, info).show()
                return Unit
            }

            16 -> {
                val view = p1 as View
                val callback = extra as Function1<Any?, Unit>
                val activity = target as BottomSheetActivity
                // The callback is stored on the activity before the resume screen opens. If
                // AppService is missing, nothing opens, but the callback stays set.
                activity.loginCallback = callback
                val service = ServiceManager.get(AppService::class) ?: return Unit
                service.startResumeDetailWithDelivery(activity, null, "chinese")
                return Unit
            }

            21 -> {
                val view = p1 as View
                val fragment = target as CompanyPageFragment
                // The live id is converted to a String for SxhLiveActivity.start. Waiting is
                // always false in this case.
                SxhLiveActivity.start(
                    fragment.requireContext(),
                    (extra as HallMeetingDetail.Company.LiveInfo).liveId.toString(),
                    false
                )
                val vm = fragment.companyPageVM
                DAHelper.addEventDefault(
                    "sxs_hall", "hall", "hall_1000015",
                    fragment.selectId.toString(), node_type_name = vm.companyUuid2
                )
                return Unit
            }

            22 -> {
                val view = p1 as View
                val fragment = target as CompanyPageFragment
                val vm = fragment.companyPageVM
                // The button's selected state decides the toggle: selected cancels the reservation
                // for companyUuid2, and unselected reserves it.
                if ((extra as TvViewSxhReserveDoneBinding).button.isSelected) {
                    fragment.msgAdapter.cancelReserve(vm.companyUuid2)
                } else {
                    fragment.msgAdapter.reserve(vm.companyUuid2)
                }
                return Unit
            }

            23 -> {
                p1 as Boolean
                val fragment = target as CompanyPageFragment
                val cache = extra as SxhInputCache
                // true pushes the cache into the view model. false removes it from the view model
                // and then has the fragment push its own cache.
                if (p1) {
                    fragment.companyPageVM.pushInputCache(cache)
                } else {
                    fragment.companyPageVM.removeInputCache(cache)
                    fragment.pushInputCache()
                }
                return Unit
            }

            24 -> {
                val notify = p1 as AppIMManager.AbsIMMessageNotify
                // target is the String delivered to the notify's onReceive.
                notify.onReceive(target as String)
                return Unit
            }

            25 -> {
                // p1 is only cast; its value, null or a Throwable, does not change what happens.
                // The case removes the posted runnable from the HandlerContext's handler.
                p1 as Throwable?
                (target as HandlerContext).handler.removeCallbacks(
                    extra as com.xiaojinzi.component.impl.MainThreadRunnable
                )
                return Unit
            }

            else -> {
                // Every caseIndex without its own branch lands here, including 6, 12, 13, 15, 17
                // to 20, and any value below 0 or above 25.
                p1 as View
                val holder = target as CampusCompanyBannerAdapter.BannerViewHolder
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as CampusCompanyBannerAdapter
                    // The position is checked only against NO_ID, so it must lie inside items. A
                    // null entry is skipped, as is a missing listener.
                    val item = Collections.unmodifiableList(adapter.items)[holder.bindingAdapterPosition]
                    if (item != null) {
                        adapter.listener?.invoke(item, holder.bindingAdapterPosition)
                    }
                }
                return Unit
            }
        }
    }
}
