/*
 * Bundles many unrelated callbacks into one () -> Any? object. invoke switches on opcode and casts
 * firstArg and secondArg to the types that branch needs, so the creator must pair each opcode with
 * matching captures or invoke throws ClassCastException. Results differ by branch: Unit, a
 * Boolean, a paging source, a drawable or a view binding, so each caller must know what its opcode
 * yields. Opcodes with no branch, such as 1, 2, 3, 13, 16 or anything above 20, reach the else
 * case and inflate a binding.
 */
package app.intent

// Cases of SwitchAction that nothing in the tree calls (2 runs in JsLocalMethod, 11 in PositionCollectCallback,
// 13 in MsgChatVH). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name screens, view models and
// update handlers of other parts and versions.

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.quavoro.baselibrary.webview.client.CoreChromeClient
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.databinding.HrPushViewAccessUserBinding
import com.quavoro.hr_double_push.ui.widget.AccessUserGroup
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.getAppVersionCode
import com.quavoro.ktutils.view.setOnClickAction
import com.quavoro.message.ui.deliver.DeliverListViewModel
import com.quavoro.message.ui.deliver.TabKey
import com.quavoro.resume.ui.awardsexperience.AwardsExperienceActivity
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.showcase.ShowcaseActivity
import com.quavoro.setting.update.OppoUpdateHandler
import com.quavoro.setting.update.VivoUpdateHandler
import com.quavoro.setting_export.SettingConfig
import com.quavoro.student.user.ui.guide.step4.GuideStep4Activity
import com.quavoro.student.user.ui.mine.position.MinePositionFragment
import com.quavoro.student.user.widget.SanukView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewPlanetCompanyBinding
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.ui.little.widget.LittleVideoView
import com.quavoro.tv.ui.live.LiveActivityPortraitHelper
import com.quavoro.tv.ui.live.LiveViewModel
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView
import com.dramevan.im.AppIMManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import java.util.Stack

import kotlin.jvm.internal.Ref

/**
 * Shared zero-argument action; [opcode] selects the branch, the two arguments are its captures.
 */
class SwitchActionLeftover(
    private val opcode: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val activity = firstArg as BaseConfigWebActivity
                
                // Only a CoreChromeClient is handled. Its custom view is detached from its parent,
                // the field is cleared and the system bars are restored, even when no custom view
                // was set. The let yields true only if a custom view existed, and any other client
                // type leaves the result null.
                val isCustomViewShowing = (activity.webViewConfig.webChromeClient as? CoreChromeClient)?.let { client ->
                    val customView = client.customView
                    customView?.let { view ->
                        val parent = view.parent as? ViewGroup
                        parent?.removeView(view)
                    }
                    client.customView = null
                    client.restoreSystemBars()
                    return@let customView != null
                }
                
                // Both null (other client type) and false (no custom view) mean the press should
                // leave the page. The event is logged with the current URL, and the callback is
                // disabled before back is dispatched again, so the dispatcher does not hand the
                // press to it a second time.
                if (isCustomViewShowing != true) {
                    DAHelper.addEvent(
                        "webview", "Webview",
                        "sxs_1000520",
                        activity.webView.getUrl()
                    )
                    (secondArg as OnBackPressedCallback).isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            4 -> {
                // The keyword is read now, so the new PagingSource keeps it even if searchKeyword
                // changes later.
                val keyword = (secondArg as DeliverListViewModel).searchKeyword
                val key = firstArg as TabKey

                DeliverListViewModel.PagingSource(key, keyword)
            }
            // Opcodes 5, 6 and 7 share one pattern. The callback is disabled first and back is
            // then re-dispatched, so the press reaches the next enabled callback or the activity's
            // default handling. Each branch returns the Unit of onBackPressed.
            5 -> {
                (firstArg as OnBackPressedCallback).isEnabled = false
                (secondArg as AwardsExperienceActivity).onBackPressedDispatcher.onBackPressed()
            }
            6 -> {
                (firstArg as OnBackPressedCallback).isEnabled = false
                (secondArg as EditPersonalInfoActivity).onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                (firstArg as OnBackPressedCallback).isEnabled = false
                (secondArg as ShowcaseActivity).onBackPressedDispatcher.onBackPressed()
            }
            8 -> {
                val updateHandler = secondArg as OppoUpdateHandler
                val uri = Uri.parse(
                    "market://details?id=" + application.packageName + "&atd=false&m=app_update&showNoti=0"
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val context = firstArg as Context
                val packageManager = context.packageManager

                // Try the HeyTap market first, then the legacy OPPO market
                try {
                    // From API 33 getPackageInfo takes PackageInfoFlags; older releases use the
                    // int overload. An absent package throws NameNotFoundException, which moves on
                    // to the catch and the second package.
                    val info: PackageInfo? = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo("com.heytap.market", PackageManager.PackageInfoFlags.of(0))
                    } else {
                        packageManager.getPackageInfo("com.heytap.market", 0)
                    }
                    val applicationInfo = info?.applicationInfo
                    // A package that is installed but disabled, or that has no applicationInfo, is
                    // not targeted; the branch yields whatever openAppMarket returns instead.
                    if (applicationInfo == null || !applicationInfo.enabled) {
                        updateHandler.openAppMarket(context)
                    } else {
                        intent.setPackage("com.heytap.market")
                        // Started from the current top activity with request code 10, not from
                        // context; with no top activity the safe call starts nothing. The branch
                        // value here is true.
                        ActivityManageUtil.topActivity()?.startActivityForResult(intent, 10)
                        true
                    }
                } catch (e: Throwable) {
                    // Reached when the first lookup or launch throws. It repeats the same check
                    // for the second package, and any failure there ends in openAppMarket.
                    try {
                        val info: PackageInfo? = if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.getPackageInfo("com.oppo.market", PackageManager.PackageInfoFlags.of(0))
                        } else {
                            packageManager.getPackageInfo("com.oppo.market", 0)
                        }
                        val applicationInfo = info?.applicationInfo
                        if (applicationInfo == null || !applicationInfo.enabled) {
                            updateHandler.openAppMarket(context)
                        } else {
                            intent.setPackage("com.oppo.market")
                            ActivityManageUtil.topActivity()?.startActivityForResult(intent, 10)
                            true
                        }
                    } catch (e1: Throwable) {
                        updateHandler.openAppMarket(context)
                    }
                }
            }
            9 -> {
                val context = firstArg as Context
                val updateHandler = secondArg as VivoUpdateHandler

                try {
                    val appContext = application
                    // getAppVersionCode reads the installed version code of the target package.
                    // The deep link is used only at 3100 or above, and lower versions go to
                    // openAppMarket.
                    val gamesCenterVersion: Long = appContext.getAppVersionCode("com.bbk.appstore")
                    if (gamesCenterVersion >= 3100L) {
                        val intent = Intent()
                        val packageName = appContext.packageName
                        intent.data = Uri.parse("vivomarket://details?id=$packageName&th_name=self_update")
                        intent.setPackage("com.bbk.appstore")
                        // NEW_TASK lets startActivity work from a non-activity context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                        true
                    } else {
                        updateHandler.openAppMarket(context)
                    }
                } catch (e: Exception) {
                    // Any Exception from the version lookup or startActivity, for example a
                    // missing activity, falls back to openAppMarket.
                    updateHandler.openAppMarket(context)
                }
            }
            10 -> {
                val intention = secondArg as SanukView
                val activity = firstArg as GuideStep4Activity

                activity.binding.nextButton.isEnabled = true
                // Only the option whose view id equals the tapped view's id is marked selected;
                // the other three are cleared.
                val id = intention.id
                activity.binding.let {
                    it.optionOne.isSelect = it.optionOne.id == id
                    it.optionTwo.isSelect = it.optionTwo.id == id
                    it.optionThree.isSelect = it.optionThree.id == id
                    it.optionFour.isSelect = it.optionFour.id == id
                }

                val intentionList = activity.viewModel.optionResult.value?.optionList
                // The tapped view's tag must hold a decimal index, and a null or non-numeric tag
                // throws NumberFormatException. An out-of-range index just skips the hint update
                // through getOrNull.
                val index = intention.tag.toString().toInt()
                // The hint and selectedIntentionId are updated only when the item at that index
                // has a non-null option.
                intentionList?.getOrNull(index)?.option?.let { hint ->
                    intentionList.getOrNull(index)?.let {
                        activity.guideData.selectedIntentionId = it.intentionId
                        val hintText = activity.binding.hintText
                        // The pattern is non-greedy, so "[a] and [b]" gives two matches rather
                        // than one match spanning both.
                        val regex = "\\[(.*?)\\]".toRegex()
                        val text = SpannableStringBuilder(hint)
                        // Replace each bracketed part with its bold, coloured content
                        var match = regex.find(text)
                        // Searching again from the start after each replace ends, because the
                        // inserted text has no brackets. For example, "Pick [remote] jobs" becomes
                        // "Pick remote jobs" with only "remote" bold and coloured.
                        while (match != null) {
                            val replaceSpan = SpannableStringBuilder()
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val boldStart = replaceSpan.length
                            val colorSpan = ForegroundColorSpan(0xFF2684FF.toInt())
                            val colorStart = replaceSpan.length
                            replaceSpan.append(match.value.substring(1, match.value.length - 1))
                            replaceSpan.setSpan(colorSpan, colorStart, replaceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            replaceSpan.setSpan(boldSpan, boldStart, replaceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // range.last is inclusive, hence the +1 for replace's exclusive end.
                            text.replace(match.range.first, match.range.last + 1, replaceSpan)
                            match = regex.find(text)
                        }
                        hintText.text = text
                    }
                }

                // Anchors the tip container below tipView and centres it horizontally on the
                // tapped option. This needs layoutParams of type ConstraintLayout.LayoutParams,
                // since the safe cast otherwise gives null, which is then assigned.
                val layoutParams = (activity.binding.tipContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToBottom = activity.binding.tipView.id
                    topToTop = intention.id
                    startToStart = intention.id
                    endToEnd = intention.id
                }
                activity.binding.tipContainer.layoutParams = layoutParams
                // The tip animates in only while it is still INVISIBLE; later taps just move it.
                if (activity.binding.tipView.visibility == View.INVISIBLE) {
                    activity.binding.tipView.visibility = View.VISIBLE
                    activity.binding.tipView.startAnimation(activity.animationSet)
                }
                Unit
            }
            11 -> {
                (firstArg as MinePositionFragment).viewModel.cancelCollection(secondArg as String?)
                // firstArg is smart-cast by the cast on the line above. secondArg may be null.
                firstArg.daPage.addPageEvent(
                    "Collection",
                    "sxs_1000462"
                )
                Unit
            }
            12 -> {
                val callRedPacket = firstArg as Ref.BooleanRef
                val helper = secondArg as LiveActivityPortraitHelper

                // A shared Ref.BooleanRef, so setting element to true is seen by the code that
                // created it.
                callRedPacket.element = true
                helper.daPage.addPageEvent(
                    "tv_event",
                    "tv_1000039",
                    helper.liveId.toString()
                )
                val luckyDrawEnabled = helper.activity.viewModel.luckyDrawEnabled
                // With the lucky draw enabled, applyLottery runs directly; otherwise checkInfo
                // runs with APPLY_LUCKY_DRAW as the follow-up action. The returned Boolean tells
                // the caller which path ran.
                if (luckyDrawEnabled) {
                    helper.applyLottery()
                } else {
                    helper.checkInfo(LiveViewModel.CheckInfoAfterAction.APPLY_LUCKY_DRAW, null)
                }
                luckyDrawEnabled
            }
            14 -> {
                val senderInfo = firstArg as MeetingMsg.SenderInfo
                val name = senderInfo.name
                val companyPageFragment = secondArg as CompanyPageFragment
                companyPageFragment.companyPageVM.onSenderSelected(name, senderInfo.userId, senderInfo.role)
                companyPageFragment.showInputDialog(false)
                Unit
            }
            15 -> {
                val loginId = firstArg as String
                val groupId = secondArg as String?
                val nickname = AppIMManager.defaultNickname
                // Only nickname is set before setSelfInfo, and the callback is null, so success or
                // failure is not reported here.
                val getFullInfoCallback = V2TIMUserFullInfo()
                getFullInfoCallback.nickname = AppIMManager.defaultNickname
                V2TIMManager.getInstance().setSelfInfo(getFullInfoCallback, null)
                // A blank loginId skips both the group join and the info fetch; groupId may be
                // null.
                if (loginId.isNotBlank()) {
                    AppIMManager.joinGroup(loginId, groupId)
                    AppIMManager.getGroupInfo(loginId)
                }
                Unit
            }
            17 -> {
                // Opcodes 17 and 20 turn on mobile-network autoplay before playing the URL in
                // secondArg.
                SettingConfig.Video.setMobileNetworkAutoPlay(true)
                (firstArg as LittleVideoView).startLivePlay(secondArg as String)
                Unit
            }
            18 -> {
                val context = firstArg as Context
                val shapeView = secondArg as PlanetGroupContainer

                val drawable = context.getDrawable(R.drawable.sxh_point_dot)
                // Only left and top of clipRect are zeroed, and right and bottom keep their
                // values. drawableBounds is set to the drawable's intrinsic size at the origin,
                // and the drawable itself is returned.
                shapeView.clipRect.apply {
                    left = 0
                    top = 0
                }
                shapeView.drawableBounds.apply {
                    val width = drawable!!.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    set(0, 0, width, height)
                }
                drawable
            }
            19 -> {
                val showState = secondArg as PlanetGroupContainer.ShowState
                val container = firstArg as PlanetGroupContainer
                // Rebuilds the container for the new showState. All children are removed, then one
                // item view is inflated per company, placed in itemDeque and added back in index
                // order.
                container.showState = showState

                // 1.重置
                container.rebuilding = false
                container.removeAllViews()

                val adapter = container.planetAdapter
                // With no adapter the container stays empty and only relayout runs.
                if (adapter != null) {
                    val elementList = mutableListOf<TvViewPlanetCompanyBinding>()
                    val topThree = Stack<PlanetGroupContainer.PlanetDataAdapter.PlanetItem>()
                    adapter.itemDeque.let { deque ->
                        adapter.companies.forEachIndexed { index, company ->
                            val itemView = LayoutInflater.from(container.context)
                                .inflate(R.layout.tv_view_planet_company, container, false)
                            val binding = TvViewPlanetCompanyBinding.bind(itemView).apply {
                                firstRing.setLive(company.liveInfo?.isNotStarted() == true)
                                val avatar = firstRing.avatarView
                                // The avatar size comes from its layout params, or 0 when they are
                                // absent, and is passed to buildOssUrl with the logo URL.
                                val width = avatar.layoutParams?.width ?: 0
                                val height = avatar.layoutParams?.height ?: 0
                                val imageLoader = SingletonImageLoader.get(avatar.context)
                                val request = ImageRequest.Builder(avatar.context)
                                    .data(buildOssUrl(width, height, company.logoUrl))
                                    .target(avatar)
                                    .build()
                                imageLoader.enqueue(request)
                                firstRing.setOnClickAction {
                                    adapter.onItemClick?.invoke(index, company)
                                }
                            }
                            elementList.add(binding)
                            // Items at index visibleCount - 2 or higher go on a stack. All others
                            // are hidden and added to the front of the deque, so they end up there
                            // in reverse index order.
                            if (index >= adapter.visibleCount - 2) {
                                topThree.push(PlanetGroupContainer.PlanetDataAdapter.PlanetItem(
                                    company.uuid, index, binding
                                ))
                            } else {
                                // 非头部item隐藏、存入双端队列
                                binding.firstRing.visibility = View.GONE
                                val planetItem = PlanetGroupContainer.PlanetDataAdapter.PlanetItem(
                                    company.uuid, index, binding
                                )
                                deque.addFirst(planetItem)
                            }
                        }
                        // Popping reverses the stack, so these items are appended in descending
                        // index and hidden too. For example, with 5 companies and visibleCount 5,
                        // indexes 0–2 give [2,1,0], then 4 and 3 are appended, giving [2,1,0,4,3].
                        while (topThree.isNotEmpty()) {
                            topThree.pop().apply {
                                binding.firstRing.visibility = View.GONE
                                deque.addLast(this)
                            }
                        }
                    }

                    elementList.forEach {
                        // 依次加入elementList，保证排列顺序
                        container.addView(it.firstRing)
                    }
                }

                container.relayout()
                Unit
            }
            20 -> {
                SettingConfig.Video.setMobileNetworkAutoPlay(true)
                (firstArg as SxhLiveVideoView).playUrl(secondArg as String)
                Unit
            }
            else -> {
                // The default for every opcode not listed. The two-argument inflate with a parent
                // is the form view binding generates for a merge-root layout, which inflates
                // straight into the AccessUserGroup; the binding is returned.
                HrPushViewAccessUserBinding.inflate(
                    LayoutInflater.from(firstArg as Context),
                    secondArg as AccessUserGroup
                )
            }
        }
    }
}
