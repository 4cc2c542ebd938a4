/*
 * Routes one shared callback to many unrelated screens and dialogs. Each call casts target and p1
 * to the types its actionType expects, then does that case's work: filling the industry list,
 * changing the intern city, closing dialogs, opening a position, updating load state, or
 * forwarding a click. The instance holds only target and actionType, so each instance serves one
 * case. If actionType and the target's type don't match, the cast throws a ClassCastException. Any
 * actionType without its own branch falls to the final else branch.
 */
package com.quavoro.job.ui.home.campus.popup

// Cases of the campus CallbackDispatcher that nothing in the tree calls now (2, 22, 23, 25 and 27 run in their
// callers, 15 and 19 are done by the resume module and the app's shell). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they
// name screens, dialogs and members of other parts and versions.

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.databinding.BaseStateLoadingBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.home.intern.InternFragment
import com.quavoro.job.ui.home.webview.JsMethodActionImp
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.ui.home.dialog.DeliverRevokeDialog
import com.quavoro.message.ui.interation.CategoryFilterPopupView
import com.quavoro.message.ui.interation.InteractionNoticeActivity
import com.quavoro.message.ui.invite.ActivityCallbacks
import com.quavoro.message.ui.todayopportunity.fragment.PositionsInTOFragment
import com.quavoro.message.ui.todayopportunity.model.PositionItem
import com.quavoro.question.databinding.QaActivityInternQuestionBinding
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentListAdapter
import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.question.ui.internquestion.InternHeaderAdapter
import com.quavoro.question.ui.internquestion.QuestionEmptyAdapter
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.ResumeTaskTipDialog
import com.quavoro.resume.ui.preview.snap.fragment.PreviewOnlineResumeFragment
import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.TipsFragment
import com.quavoro.student.user.ui.guide.MajorClassifyDialog
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.resetpassword.IntentExtraGetter
import com.quavoro.student.user.ui.resetpassword.ResetPasswordActivity
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.tv.databinding.TvActivitySxhLiveBinding
import com.quavoro.tv.databinding.TvDialogSxhMineIndexBinding
import com.quavoro.tv.ui.home.tv.TvHomeChildFragment
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.sxhbase.dialog.FullJobsDialog
import com.quavoro.tv.ui.selvatro.fragment.InternsListAdapter
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Shared callback whose behaviour is selected by [actionType]; [target] is the object the callback acts on.
 */
class CallbackDispatcherLeftover(
    @JvmField val target: Any?,
    @JvmField val actionType: Int
) : Function1<Any?, Unit> {
    /**
     * The suppression covers the casts to List and MutableList in case 0, whose element type can't
     * be checked at runtime; every other branch casts p1 to a plain type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val popup = target as IndustryPopupWindow
                // A null result becomes an empty ArrayList, so the popup shows no rows instead of
                // failing.
                val result = (p1 as List<CampusRecruitmentIndustry>?) ?: ArrayList()
                // A fresh adapter replaces any earlier one and is attached to the list before its
                // items are set.
                popup.mIndustryListAdapter = IndustryListAdapter()
                popup.binding.recyclerView.apply {
                    setHasFixedSize(true)
                    adapter = popup.mIndustryListAdapter
                }
                val listAdapter = popup.mIndustryListAdapter
                // Each industry is marked selected when its category is already among the view
                // model's selectedCategories, so the list shows the choices the view model holds.
                result.forEach { it.isSelected = popup.viewModel.selectedCategories.contains(it.category) }
                listAdapter.items = result as MutableList<CampusRecruitmentIndustry>
                for (industry in listAdapter.items) {
                    // displayItems gets new objects with the same category and selection, so
                    // changing a displayed item's selection leaves the matching entry in items
                    // untouched.
                    listAdapter.displayItems.add(CampusRecruitmentIndustry(industry.category, industry.isSelected))
                }
                // A full refresh, because the whole list has been replaced.
                listAdapter.notifyDataSetChanged()
            }
            1 -> {
                val intern = target as InternFragment
                val result = (p1 as Intent)
                intern.areaFilterPopup.value.reset()
                // The city is the first entry of the key_result_array extra, or "全国" when the
                // extra is missing or empty.
                val newCity = result.getStringArrayListExtra("key_result_array")?.firstOrNull() ?: "全国"
                intern.viewModel.city = newCity
                intern.viewModel.loadBanner()
                intern.viewModel.areas = CityConfig.getAreaSet()
                CityConfig.setCity(newCity)
                intern.headerFilterBinding.tvText.setText(newCity)
                // Text and arrow are activated only for a specific city; for "全国" both stay
                // inactive.
                intern.headerFilterBinding.tvText.isActivated = !newCity.equals("全国")
                intern.headerFilterBinding.imgArrow.isActivated = !newCity.equals("全国")
                // The list reloads last, after the view model and CityConfig hold the new city.
                intern.pagingAdapter.refresh()
            }
            3 -> {
                val actionImp = (target as JsMethodActionImp)
                // The view is held weakly; if it has already been collected, no script runs.
                val weak = actionImp.viewRef
                weak.get()
                    ?.apply {
                        // Runs the page's getshare function through a javascript: URL on the web
                        // view.
                        loadUrl("javascript:getshare()")
                    }
            }
            4 -> {
                // Clears the loading layout, pins its content to the top and stretches it to full
                // height, then hands the layout to the ActivityCallbacks target to fill.
                fun getRootLayoutLoadState(baseStateLoadingBinding: BaseStateLoadingBinding) {
                    baseStateLoadingBinding.rootLayout.apply {
                        removeAllViews()
                        gravity = Gravity.TOP
                        // Layout params keep their type with only the height changed, and only when
                        // the root already has params.
                        layoutParams?.let {
                            layoutParams = it.apply {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        }
                        (target as ActivityCallbacks).invoke(this)
                    }
                }
                val binding = (p1 as BaseStateLoadingBinding)
                getRootLayoutLoadState(binding)
            }
            5 -> {
                val dialog  = target as DeliverRevokeDialog
                val view = p1 as View
                // The dialog is dismissed before the listener runs; with a null listener the tap
                // only closes it.
                dialog.dismiss()
                dialog.listener?.onClick(view)
            }
            6 -> {
                val dialog = target as CategoryFilterPopupView
                val view = p1 as CategoryFilterPopupView.CategoryItemInfo
                // The listener runs first, then refreshCategories redraws the list so it reflects
                // whatever the listener changed.
                dialog.categoryClickListener.invoke(view)
                dialog.refreshCategories()
            }
            7 -> {
                val at = target as InteractionNoticeActivity
                at.finish()
            }
            9 -> {
                val at = target as PositionsInTOFragment
                val view = p1 as PositionItem
                // Opens the position by its uuid through JobService; if no service is registered,
                // nothing opens but both track events below are still sent.
                ServiceManager.get(JobService::class)?.startPositionInfo(
                    at.requireContext(),
                    view.uuid,
                    "jrjy",
                    source = "jrjy"
                )
                DAHelper.addTrackEvent("jrjy", "Msg", "sxs_1000275", view.uuid)
                DAHelper.addTrackEvent("jrjy", "click", "sxs_1000075", view.uuid, pageSource = "xx_jrjy")
            }
            10 -> {
                val adapter = target as CommentListAdapter
                // A null reply model is ignored; otherwise its commentsId2 and id2 go to
                // onMoreRepliesClick.
                val data = p1 as FirstReplyModel?

                data?.let {
                    adapter.mReviewItemClickListener.onMoreRepliesClick(
                        it.commentsId2,
                        it.id2
                    )
                }
            }
            11 -> {
                val dialog = target as InputDialog
                dialog.binding.inputInfo.setCommentInput.hideSoftInputFromView()
            }
            12 -> {
                val adapter = target as InternHeaderAdapter
                adapter.clickHandler.invoke()
            }
            13 -> {
                val at = target as QaActivityInternQuestionBinding
                // Simulates a tap, so loadingButton's own click listener does the work; cases 26
                // and else do the same with their buttons.
                at.loadingButton.performClick()
            }
            14 -> {
                val adapter = target as QuestionEmptyAdapter
                adapter.callback.invoke()
            }
            15 -> {
                val dialog              = target as ResumeTaskTipDialog
                dialog.dismiss()
            }
            16 -> {
                // Nothing is bound when the response is null; otherwise the resume fills the
                // scroll view in the fragment's current language value.
                val result       = p1 as ResumeDetailResponse2?
                result?.let {
                    val onlineResume = target as PreviewOnlineResumeFragment
                    PreviewResumeScrollView.bindResume(
                        onlineResume.binding.scrollView, it, onlineResume.language.value
                    )
                }
            }
            17 -> {
                val tips    = target as TipsFragment
                // A missing keyword becomes an empty string; observers of errorMessage receive the
                // pair of keyword and "score".
                val keyword = tips.viewModelLazy.value.keyword.value ?: ""
                tips.viewModelLazy.value.errorMessage.value = keyword to "score"
            }
            18 -> {
                val dialog       = target as MajorClassifyDialog
                dialog.dismiss()
            }
            19 -> {
                val resetPasswordActivity = target as ResetPasswordActivity
                // A logged-in user goes to account_setting in the setting host. CLEAR_TOP and
                // SINGLE_TOP close activities above an existing instance and reuse it, and
                // IntentExtraGetter with 3 runs after the start.
                if (StudentUserManager.isLoggedIn) {
                    showToast(resetPasswordActivity, "重置成功")
                    Router.with(resetPasswordActivity)
                        .host("setting")
                        .path("account_setting")
                        .addIntentFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        .afterStartActivityAction(IntentExtraGetter(resetPasswordActivity, 3))
                        .forward()
                } else {
                    showToast(resetPasswordActivity, "重置成功，请登录")
                    val loginIntent = Intent(resetPasswordActivity, LoginActivity::class.java)
                    loginIntent.putExtra("key_mode", 0)
                    // The login screen opens in a new task that clears the old one, so back can't
                    // return here; finish also closes this activity.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    resetPasswordActivity.startActivity(loginIntent)
                    resetPasswordActivity.finish()
                }
            }
            20 -> {
                fun onStateChange(it: CombinedLoadStates, fragment: TvHomeChildFragment) {
                    // Only the source's refresh state is handled; append and prepend states change
                    // nothing.
                    when (val state = it.source.refresh) {
                        is LoadState.NotLoading -> {
                            fragment.binding.apply {
                                // The not-loading UI changes only while the refresh layout is
                                // attached, so a state arriving after the view has left the window
                                // is ignored.
                                if (refreshLayout.isAttachedToWindow) {
                                    refreshLayout.isRefreshing = false
                                    // Exactly one of the two views shows: itemCount 0 shows
                                    // linearLayout, and any other count shows recyclerView.
                                    linearLayout.visibility = if (fragment.adapter.itemCount == 0) View.VISIBLE else View.GONE
                                    recyclerView.visibility = if (fragment.adapter.itemCount != 0) View.VISIBLE else View.GONE
                                }
                            }
                        }
                        is LoadState.Loading -> {
                            fragment.binding.apply {
                                refreshLayout.isRefreshing = true
                            }
                        }
                        is LoadState.Error -> {
                            // On error the message is shown and the spinner stops; the list and
                            // empty views keep what they showed.
                            fragment.showError(state.error.message)
                            fragment.binding.refreshLayout.isRefreshing = false
                        }
                    }
                }
                val result = p1 as CombinedLoadStates
                val fragment = target as TvHomeChildFragment
                onStateChange(result, fragment)
            }
            24 -> {
                val id             = (p1 as Int)
                val fullJobsDialog = target as FullJobsDialog
                // Moves the pager to page id (for example, 2 shows the third page) and tells the
                // indicator's navigator, if there is one, that the page changed.
                fullJobsDialog.binding.viewPager.currentItem = id
                val activityAction = fullJobsDialog.binding.magicIndicator.navigator
                activityAction?.onPageSelected(id)
            }
            26 -> {
                val binding = target as TvDialogSxhMineIndexBinding
                binding.bindActionButton.performClick()
            }
            28 -> {
                val viewHolder      = target as InternsListAdapter.InternVH
                // Forwards the holder's bound info to its listener; a holder with no info does
                // nothing.
                viewHolder.info?.apply { viewHolder.listener.invoke(this) }
            }
            else -> {
                // Every actionType without its own branch, such as 2, 8 or 21, lands here and
                // needs a TvActivitySxhLiveBinding target.
                val binding = target as TvActivitySxhLiveBinding
                binding.shapeTextSecond.performClick()
            }
        }
    }
}
