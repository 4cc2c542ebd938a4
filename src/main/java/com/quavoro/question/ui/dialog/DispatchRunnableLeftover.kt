/*
 * Runs one action, chosen by caseId, against target; each branch casts target to the type that
 * case expects. Most cases are short UI steps: showing the keyboard, dismissing a dialog, fading
 * out or padding a view, or ticking a countdown. One case sends a network request instead. A
 * caseId with no branch of its own falls to else and treats target as a YearMonthPickerDialog, so
 * an unlisted id with any other target fails at the cast.
 */
package com.quavoro.question.ui.dialog

// Cases of question.ui.dialog.DispatchRunnable that nothing in the tree calls now (15 runs in SxhLiveActionHandler,
// 29 in YearMonthPickerDialog, 6 and 19 in the app shell's files, 7 in PreviewGuideCallback, 20 in the Q&A module). Kept out of the build
// for good (build-excludes.txt, with the cross-feature dispatchers): they name dialogs and views of other parts and versions.

import com.quavoro.tv.databinding.TvFragmentSxhCompanyPageBinding
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.loadState.LoadState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.activity.job.campusposition.CompatUtils
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import com.quavoro.hr_double_push.adapter.LiveRoomAdapter
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.job.ui.company.widget.ShrinkAndExpandTextView
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.setOnClick
import com.quavoro.push.PushApi
import com.quavoro.question.ui.widget.ReviewContentView
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.major.MajorSelectActivity
import com.quavoro.student.baselibrary.widget.LiveTagView
import com.quavoro.student.user.ui.guide.InputContentDialog
import com.quavoro.student.user.widget.AuthCodeInputView
import com.quavoro.tv.databinding.TvActivitySxhLiveBinding
import com.quavoro.tv.databinding.TvViewSlideGuideBinding
import com.quavoro.tv.ui.home.live.BasePreviewFragment
import com.quavoro.tv.ui.home.live.PreviewGuideCallback
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.widge.portrait.AnnouncementShapeTextView
import com.quavoro.tv.ui.live.widge.portrait.HideAnimationListener
import com.quavoro.tv.ui.live.widge.portrait.LiveUserJoinLayout
import com.quavoro.tv.ui.sxhbase.dialog.RecentlyUserListDialog
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView
import com.quavoro.viewdialog.BottomSheetViewDialog

class DispatchRunnableLeftover(
    private val target: Any,
    private val caseId: Int
) : Runnable {
    override fun run() {
        when (caseId) {
            12 -> {
                // The right padding is the view's measured width minus 240dp, so it depends on a
                // finished measure pass. For example, at 1080px wide and density 3 (720px), the
                // padding is 360px, which leaves 720px for content.
                val binding = target as TvFragmentSxhCompanyPageBinding
                // 为 LinearLayout 的布局参数
                val params = binding.imRecycleView.layoutParams as LinearLayout.LayoutParams
                // 设置右 padding
                var extraPadding = binding.imRecycleView.measuredWidth - binding.dpToPx(240)
                // 动态设置右 padding
                binding.imRecycleView.setPadding(0, 0, extraPadding, 0)
                // Setting the same params object back triggers a new layout pass with the new
                // padding.
                binding.imRecycleView.layoutParams = params
            }
            0 -> {
                val dialog = target as InputDialog
                // SHOW_IMPLICIT asks for the keyboard as an implicit request, while cases 2, 3 and
                // 5 pass 0 (no flags).
                dialog.binding.inputLayout.setCommentInput.showSoftInput(InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val contentView = target as ReviewContentView
                contentView.requestLayout()
            }
            2 -> {
                val dialog = target as ResumeShortInputContentDialog
                dialog.binding.inputContainer.etInput.showSoftInput(0)
            }
            3 -> {
                val activity = target as MajorSelectActivity
                activity.binding.searchInput.showSoftInput(0)
            }
            5 -> {
                val dialog = target as InputContentDialog
                dialog.binding.inputContainer.etInput.showSoftInput(0)
            }
            6 -> {
                val inputView = target as AuthCodeInputView
                // The new value can be true only while the view has focus. A focused view
                // alternates false, true, false on each run, and an unfocused view stays false.
                inputView.dotEnabled = !inputView.dotEnabled && inputView.isFocused
                inputView.invalidate()
                // Posting blinkTask again 500ms later makes a blink loop that keeps running on
                // each call.
                inputView.postDelayed(inputView.blinkTask, 500)
            }
            7 -> {
                val fragment = target as BasePreviewFragment
                // The guide is inflated with attach set to true, so it is added on top of the
                // fragment's root view.
                val binding = TvViewSlideGuideBinding.inflate(fragment.layoutInflater, fragment.binding.root as ViewGroup, true)
                // An empty click handler on the guide's root consumes taps, so they do not reach
                // the views under the overlay.
                binding.root.setOnClick {
                    //do nothing
                }
                binding.goLive.setOnClick(PreviewGuideCallback(fragment, 1))
                // The binding is stored on the fragment so the guide can be found and removed
                // later.
                fragment.slideGuideBinding = binding
            }
            //AnswerMultipleChoiceDialog AnswerSingleChoiceDialog VoteSingleChoiceDialog
            8 -> {
                val dialog = target as AnswerMultipleChoiceDialog
                dialog.dismiss()
            }
            9 -> {
                val dialog = target as AnswerSingleChoiceDialog
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as VoteSingleChoiceDialog
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as RecentlyUserListDialog
                // OooO0Oo is called on the helper with a not-loading state built with true.
                dialog.adapterHelper.OooO0Oo(LoadState.NotLoading(true))
            }
            13 -> {
                val fragment = target as CompanyPageFragment
                fragment.scrollToBottom()
            }
            14 -> {
                val binding = target as TvActivitySxhLiveBinding
                // 获取 `im_recycle_view` 的布局参数
                val params = binding.imRecycleView.layoutParams as ConstraintLayout.LayoutParams
                // 计算新的右侧填充
                val extraPadding = binding.imRecycleView.measuredWidth - binding.dpToPx(240)
                // 设置右侧填充并应用布局参数
                binding.imRecycleView.setPadding(0, 0, extraPadding, 0)
                binding.imRecycleView.layoutParams = params
            }
            16 -> {
                val dialog = target as BottomSheetViewDialog
                // A dialog that skips the collapsed state opens fully expanded; otherwise it stops
                // at the collapsed height.
                if (dialog.skipCollapsed) {
                    dialog.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    dialog.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                val attached = dialog.attachedViews
                attached.forEach {
                    // Each queued callback runs once in list order, and clearing the list
                    // afterwards keeps a later run from repeating them.
                    it()
                }
                attached.clear()
            }
            18 -> {
                val view = target as ShrinkAndExpandTextView
                ShrinkAndExpandTextView.computeRealLineCount(view)
            }
            19 -> {
                val token = target as String
                try {
                    val manager = HRHttpManager.instance
                    val service = manager.getNet(manager.baseUrl).create(PushApi::class.java)
                    // execute() runs the request synchronously on the calling thread, with
                    // "android" as the platform value. Any exception ends this case silently.
                    service.updateDeviceToken(token, "android").execute()
                } catch (e: Exception) {
                    //do nothing
                }
            }
            21 -> {
                val view = target as LiveTagView
                view.restartAnimation()

            }
            23 -> {
                val adapter = target as CompanyInfoAdapter
                adapter.retryCallback?.invoke()
            }
            24 -> {
                val view = target as AnnouncementShapeTextView
                AnnouncementShapeTextView.hideView(view)
            }
            25 -> {
                val view = target as LiveUserJoinLayout
                // Only a child tagged with the Int 1 is faded out.
                view.findViewWithTag<View>(1)?.let { targetView ->
                    // 设置透明度渐变动画
                    val alphaAnimation = AlphaAnimation(1f, 0f).apply {
                        // 设置监听器
                        setAnimationListener(HideAnimationListener(targetView, view))
                        // The fade goes from fully opaque to fully transparent.
                        // HideAnimationListener receives both the child and the layout.
                        duration = 300 // 动画持续时间（毫秒）
                    }
                    // 更新动画引用
                    view.alphaAnimation = alphaAnimation
                    // 应用动画
                    targetView.startAnimation(alphaAnimation)
                } ?: run {
                    // 如果没有找到 Tag 为 1 的视图，设置动画运行状态为 true
                    view.animationRunning.set(true)
                }
            }
            26 -> {
                val view = target as SxhLiveVideoView
                SxhLiveVideoView.onNetworkRestored(view)
            }
            28 -> {
                val holder = target as LiveRoomAdapter.BaseVH
                // The counter goes down by one second on each run, and updateCountdown then
                // redraws it.
                holder.remainingSeconds -= 1
                holder.updateCountdown()
            }
            else -> {
                val dialog = target as YearMonthPickerDialog
                // The bottom inset is read from the dialog's root view with the arguments shown.
                val inset = CompatUtils.getInsets(dialog.binding.root, null, 2, "getInsets(...)")
                dialog.binding.root.setPadding(
                    dialog.binding.root.paddingLeft,
                    dialog.binding.root.paddingTop,
                    dialog.binding.root.paddingRight,
                    dp2px(5, dialog.context) + inset.bottom
                )
            }
        }
    }
}
