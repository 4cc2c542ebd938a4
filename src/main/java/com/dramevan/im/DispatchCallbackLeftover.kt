/*
 * Routes one click or callback to a per-case action: the caseIndex chosen at construction picks
 * the branch of invoke, target is cast to the type that branch expects, and p1 carries the event's
 * argument (a view, a bean, a flag or a listener). Each branch returns Unit. A caseIndex that
 * matches no branch, including 1 to 4, 8 and 13, falls to the else branch, which treats target as
 * a HistoryEventsLayout.
 */
package com.dramevan.im

// Cases of DispatchCallback that nothing in the tree calls (8 runs in OverseaResultHandler). Kept out of the
// build for good (build-excludes.txt, with the cross-feature dispatchers): they name adapters, dialogs and members of other parts and versions.

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.router.buildRouterCall
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.hr.baselibrary.view.dialog.UserFreezeDialog
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.ui.company.v2.widget.HeaderV2View
import com.quavoro.job.ui.company.v2.widget.HistoryEventsLayout
import com.quavoro.job.ui.home.campus.adapter.CalendarFootAdapter
import com.quavoro.job.ui.home.campus.adapter.CalendarListAdapter
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.ui.dialog.AppScoreDialog
import com.quavoro.message.ui.invite.fragment.adapter.FooterIndexAdapter
import com.quavoro.message.ui.invite.fragment.adapter.HotTalkingAdapter
import com.quavoro.message.ui.notification.rv.NotificationVH
import com.quavoro.message.ui.notification.rv.PicsBinder
import com.quavoro.question.ui.home.adapter.FocusListAdapter
import com.quavoro.question.ui.home.adapter.FocusPageHeader
import com.quavoro.question.ui.home.widget.HomeNavigator
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyWithDelListAdapter
import com.quavoro.resume.ui.showcase.adapter.PicRvAdapter
import com.quavoro.setting.ui.DataAccessRationaleActivity
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.tv.databinding.TvItemCompanyInfoBinding
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.quavoro.tv.ui.live.dialog.land.LandVideoClarityDialog
import com.quavoro.tv.ui.playback.vh.TitleQaVH
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Shared single-argument callback; [caseIndex] selects the behaviour and [target] is the captured object.
 */
class DispatchCallbackLeftover(val target: Any?, val caseIndex: Int) : Function1<Any?, Any> {

    /**
     * No cast is checked against caseIndex: a target or p1 of another type than the branch expects
     * throws, and so does a null p1 wherever one is cast.
     */
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        0 -> {
            // Hands the group's custom info, taken from the result held in target, to the listener
            // passed as p1.
            val notify = p1 as AppIMManager.AbsIMMessageNotify
            notify.notifyCustomInfo((target as V2TIMGroupInfoResult).groupInfo.customInfo)
            Unit
        }

        5 -> {
            (target as CalendarFootAdapter).listener()
            Unit
        }

        6 -> {
            (target as CalendarListAdapter).listener()
            Unit
        }

        7 -> {
            // The clicked view's context starts the router call to the company's url; the click
            // event is recorded after the call.
            val view = p1 as View
            (Router.with(view.context)).buildRouterCall((target as CampusHeaderModel.Apply.OnlineCompany)
                .url).forward()
            DAHelper.addClickEvent("sxssy_xz", "Homepage", "sy_1000007")
            Unit
        }

        9 -> {
            val bean = p1 as AdResponse.AdBean
            // The ad slot is recorded before the jump; with no AppService registered the jump is
            // skipped, but the click event still goes out.
            AppConfig.recordAdSlot("app_ads_lxslb")
            val service = ServiceManager.get(AppService::class)
            val manager = target as OverseaHeaderManager
            service?.adJumpClick(manager.context, bean, "sxssy")
            // pos is the pager's current item plus one, so a pager on its first page reports 1.
            DAHelper.addClickEvent(
                "sxssy_lxs",
                "ads",
                "ads_1000026",
                bean.campaign_uuid,
                pos = manager.getViewBinding().viewPager.currentItem.inc().toString(),
            )
            Unit
        }

        10 -> {
            val vh = target as NotificationVH
            // The click fires only when the holder has an item bound.
            vh.item?.let {
                vh.clickListener(it)
            }
            Unit
        }

        11 -> {
            val view = p1 as View
            val owner = target as PicsBinder.ViewHolder
            // Nothing shows when the holder has no item; otherwise one image viewer opens for the
            // item's url.
            owner.item?.let { wrapper ->
                val context = view.context
                val builder = XPopup.Builder(context)
                val img = view as ImageView
                val loader = PicsBinder.ViewHolder.ImageLoader()
                // Builds the image viewer by hand: viewer defaults first, then the single source image and its bounds.
                val popupView = ImageViewerPopupView(context)
                popupView.argbEvaluator = ArgbEvaluator()
                popupView.urls = ArrayList()
                popupView.rect = null
                popupView.isShowPlaceholder = true
                popupView.placeholderColor = Color.parseColor("#f1f1f1")
                popupView.placeholderStrokeColor = -1
                popupView.placeholderRadius = -1
                popupView.isShowSaveBtn = true
                popupView.isShowIndicator = true
                popupView.bgColor = Color.rgb(32, 36, 46)
                val container = popupView.findViewById<FrameLayout>(2131362558)
                popupView.container = container
                // A custom layout, when the viewer has one, starts hidden and fully transparent
                // inside the container.
                if (popupView.implLayoutId > 0) {
                    val customView = LayoutInflater.from(popupView.context)
                        .inflate(popupView.implLayoutId, container, false)
                    popupView.customView = customView
                    customView.visibility = View.INVISIBLE
                    customView.alpha = 0f
                    container.addView(customView)
                }
                if (popupView.urls == null) {
                    popupView.urls = ArrayList()
                }
                // The list is cleared first so the viewer holds exactly one url, shown at position
                // 0 with img as its source view.
                popupView.urls.clear()
                popupView.urls.add(wrapper.url)
                popupView.srcView = img
                popupView.position = 0
                val location = IntArray(2)
                // location receives the view's left and top in window coordinates.
                img.getLocationInWindow(location)
                // In right-to-left layouts the left edge is mirrored against the screen width.
                popupView.rect = if (XPopupUtils.isLayoutRtl(popupView.context)) {
                    // Example: app width 1080, view left 100 and width 200 give left = -(1080 -
                    // 100 - 200) = -780, so the rect spans -780 to -580.
                    val left = -(XPopupUtils.getAppWidth(popupView.context) - location[0] - img.width)
                    Rect(left, location[1], left + img.width, location[1] + img.height)
                } else {
                    Rect(location[0], location[1], location[0] + img.width, location[1] + img.height)
                }
                popupView.imageLoader = loader
                popupView.popupInfo = builder.popupInfo
                // This replaces the background color set earlier, so the viewer shows on black.
                popupView.bgColor = Color.BLACK
                popupView.show()
            }
            Unit
        }

        12 -> {
            (target as AppScoreDialog).dismiss()
            Unit
        }

        14 -> {
            (target as FocusListAdapter).clickListener(4, 0L)
            Unit
        }

        15 -> {
            (target as FocusPageHeader).listener()
            Unit
        }

        // The safe call skips the click when no menu listener is set.
        16 -> {
            (target as HomeNavigator).menuButtonClickListener?.invoke()
            Unit
        }

        17 -> {
            (target as DataAccessRationaleActivity).finish()
            Unit
        }

        18 -> {
            (target as HobbyWithDelListAdapter).deleteListener?.invoke()
            Unit
        }

        19 -> {
            (target as FooterIndexAdapter).footerAction()
            Unit
        }

        20 -> {
            val holder = target as HotTalkingAdapter.TalkingViewHolder
            // The listener gets the bound item's id, not its adapter position.
            holder.itemClickListener(holder.item.id)
            Unit
        }

        21 -> {
            (target as CompanyInfoAdapter).listener(true, false)
            Unit
        }

        22 -> {
            (target as TvItemCompanyInfoBinding).photoImage.performClick()
            Unit
        }

        23 -> {
            val show = p1 as Boolean
            // p1 is the flag that decides whether the interns part is shown.
            CompanyInfoContainer.updateInternsVisibility(target as CompanyInfoContainer, show)
            Unit
        }

        24 -> {
            val adapter = target as PicRvAdapter
            // The pick callback gets the adapter's current item count; nothing happens when no
            // callback is set.
            adapter.pickCallback?.invoke(adapter.items.size)
            Unit
        }

        25 -> {
            // The clicked view's tag must hold the clarity's Int position. An index outside
            // urlList throws after the highlight but before the callback runs or the dialog
            // closes.
            val position = (p1 as View).tag as Int
            (target as LandVideoClarityDialog).let {
                it.highlightSelected(position)
                val urlEntity = it.urlList[position]
                it.clarityCallback?.invoke(position, urlEntity)
                it.dismiss()
            }
            Unit
        }

        26 -> {
            (target as TitleQaVH).listener()
            Unit
        }

        27 -> {
            val dialog = target as UserFreezeDialog
            // The dialog is dismissed before its callback runs.
            dialog.dismiss()
            dialog.callback()
            Unit
        }

        28 -> {
            val header = target as HeaderV2View
            // A missing TvService counts as not in picture-in-picture, so the video plays; in that
            // mode only a toast shows.
            if (ServiceManager.get(TvService::class)?.isInPictureInPictureMode ?: false) {
                header.context.showToast("请先关闭空宣直播，再查看视频")
            } else {
                header.playVideo()
            }
            Unit
        }

        else -> {
            // Every unmatched caseIndex ends here, passing the view from p1 to the layout's toggle
            // handler.
            HistoryEventsLayout.onToggleClick(target as HistoryEventsLayout, p1 as View)
            Unit
        }

    }

}
