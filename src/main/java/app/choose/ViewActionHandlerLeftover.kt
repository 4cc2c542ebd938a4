/*
 * Runs one of several screen actions when invoked with a single argument. The constructor fixes a
 * kind number and a target object. invoke casts the target and the argument to the types that kind
 * expects, then acts on them. A kind with no branch does nothing, and a target or argument of the
 * wrong type fails with ClassCastException at its cast. Most kinds pass a click on to a callback
 * or view holder owned by the target; others fill a screen with loaded data, attach a lifecycle
 * observer, or open another screen.
 */
package app.choose

// Branches of app.choose.ViewActionHandler that nothing in the tree calls (0, 5 and the city list branch now
// run in their callers; 22 runs in GuessView). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they
// name screens and members of other parts and versions.

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.activity.databinding.ActivityHomeBinding
import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.alumni.databinding.AlFragmentStatusBinding
import com.quavoro.alumni.ui.alumni.adapter.AlumniTopCompanyAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorEmptyAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorPositionAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniIndustryAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniInternAdapter
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatusFragment
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatusPageFunction
import com.quavoro.baselibrary.auto.AutoClearedObserver
import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.baselibrary.databinding.BaseStateLoadingBinding
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.ui.category.SharedPreferencesHelper
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.community.ui.mine.about.CommunityAboutFragment
import com.quavoro.community.ui.notice.fragment.CommunityNoticeFragment
import com.quavoro.community.ui.treehole.adapter.GuideAdapter
import com.quavoro.course.model.HomeResponse
import com.quavoro.course.ui.gift.GiftActivity
import com.quavoro.course.ui.home.GuessView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView
import com.quavoro.hr_double_push.databinding.HrPushActivityPushFlowBinding
import com.quavoro.hr_double_push.databinding.HrPushFragmentPushingBinding
import com.quavoro.hr_double_push.model.PushInfo
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.fragment.CountFragment
import com.quavoro.hr_double_push.ui.fragment.LiveCompleteFragment
import com.quavoro.hr_double_push.ui.fragment.adapter.UserLoadMoreAdapter
import com.quavoro.job.ui.home.webview.JobWebFragment
import com.quavoro.ktutils.application
import com.quavoro.question.ui.center.fragment.produce.ProduceFragmentCallback
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager
import prefs.PreferenceExt

/**
 * Shared callback for many screens; [kind] selects the action performed on [target].
 */
class ViewActionHandlerLeftover(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Each branch casts arg before acting, even where it then ignores it, so a kind paired with
     * the wrong argument type throws before any view changes.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 2 clears the loading container and aligns it to the top before giving it to the
            // target callback, so the callback always gets an empty container.
            2 -> {
                arg as BaseStateLoadingBinding
                val layout = arg.loadingContainer
                layout.removeAllViews()
                layout.gravity = Gravity.TOP
                val layoutParams = layout.layoutParams
                if (layoutParams != null) {
                    // The existing params keep their type and take full height. Nothing is
                    // replaced when the layout has no params yet.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layout.layoutParams = layoutParams
                }
                (target as ProduceFragmentCallback).invoke(layout)
            }

            // Kind 3 handles a click on the trailing load-state view: the clicked view is not
            // used, and the adapter retries the failed load.
            3 -> {
                arg as View
                (target as AppTrailingLoadStateAdapter).retry()
            }

            // Kind 6 stores the delivered string as the web fragment's page URL.
            6 -> {
                arg as String
                (target as JobWebFragment).pageUrl = arg
            }

            // Kind 7 switches the home bottom bar to the message tab and hides textView in the
            // same binding, then records the analytics event with the three codes shown.
            7 -> {
                arg as View
                val t = target as HomeActivity
                (t.binding as ActivityHomeBinding).bottomNavigation.selectTab(BottomNavigationView.TabType.MESSAGE)
                (t.binding as ActivityHomeBinding).textView.visibility = View.GONE
                DAHelper.addEvent("sxssy", "ads", "ads_1000017")
            }

            // Kinds 8, 10, 11 and 12 share one pattern: the view holder passes its bound item to
            // its click callback, and a holder with no item bound ignores the click.
            8 -> {
                arg as View
                val vh = target as AlumniTopCompanyAdapter.CompanyVH
                vh.item?.let { vh.onItemClick.invoke(it) }
            }

            // Kind 9 runs the empty-state adapter's click callback; the clicked view is not used.
            9 -> {
                arg as View
                (target as MajorEmptyAdapter).clickListener.invoke()
            }

            10 -> {
                arg as View
                val vh = target as MajorPositionAdapter.MajorPositionVH
                vh.item?.let { vh.onItemClick.invoke(it) }
            }

            11 -> {
                arg as View
                val vh = target as OldAlumniIndustryAdapter.IndustryVH
                vh.item?.let { vh.onItemClick.invoke(it) }
            }

            12 -> {
                arg as View
                val vh = target as OldAlumniInternAdapter.InternVH
                vh.item?.let { vh.onItemClick.invoke(it) }
            }

            13 -> {
                // Kind 13 handles a load failure: the throwable is only type-checked and may be
                // null. The view model is set loading, and the second state layout shows its error
                // state. Its retry button runs AlumniStatusPageFunction with kind 1 on the same
                // fragment.
                arg as Throwable?
                val t = target as AlumniStatusFragment
                t.viewModel.setLoading(true)
                (t.binding as AlFragmentStatusBinding).secondStateLayout.showErrorState(
                    buttonText = "\u53bb\u770b\u770b",
                    retryListener = AlumniStatusPageFunction(t, 1),
                )
            }

            14 -> {
                // Kind 14 adds an AutoClearedObserver for the target to the owner's lifecycle; a
                // null owner, or one whose lifecycle is null, adds nothing.
                val owner = arg as LifecycleOwner?
                owner?.lifecycle?.addObserver(
                    AutoClearedObserver(
                        target as AutoClearedValueFragmentOnDestroyView
                    )
                )
            }

            // Kind 17 dismisses the dialog and stores false under key_is_first_in_community in the
            // shared preferences, so later reads of that key see false.
            17 -> {
                arg as View
                (target as AlertDialog).dismiss()
                PreferenceExt.putBoolean(SharedPreferencesHelper.preferences, "key_is_first_in_community", false)
            }

            // Kind 18 finishes the community activity.
            18 -> {
                arg as View
                (target as CommunityActivity).finish()
            }

            19 -> {
                // Kind 19 uses only the pair's first element. The user info is always stored on
                // the fragment but shown only when fragment.view is non-null; with no view, the
                // stored value is all that changes.
                arg as Pair<*, *>
                val response = arg.first as CommunityUserInfoResponse
                val fragment = target as CommunityAboutFragment
                fragment._user_info = response
                if (fragment.view != null) {
                    fragment.showUserInfo(response)
                }
            }

            20 -> {
                // List<Nothing> fits any element type the adapter expects
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>?
                val fragment = target as CommunityNoticeFragment
                // Kind 20 handles a page of notices, and the refresh indicator is stopped on every
                // path. For a first page of 20 items: content shown, list replaced,
                // NotLoading(false), page advanced. For a later empty page: nothing added,
                // NotLoading(true), page still advanced.
                fragment.viewBinding.refreshLayout.setRefreshing(false)
                val isFirstPage = fragment.viewModel.pageHelper.isFirstPage()
                if (isFirstPage) {
                    // An empty or null first page shows the empty state and returns early, so the
                    // page helper is not advanced and the next load asks for the first page again.
                    if (list.isNullOrEmpty()) {
                        fragment.adapterHelper.OooO0Oo(LoadState.NotLoading(true))
                        fragment.viewBinding.stateLayout.showEmptyState()
                        return
                    }
                    fragment.viewBinding.stateLayout.showContent()
                    fragment.listAdapter.submitList(list)
                } else {
                    fragment.listAdapter.addAll(list ?: emptyList())
                }
                // The end flag comes from the page itself: an empty or null later page sets
                // endOfPaginationReached to true, and any non-empty page leaves loading enabled.
                fragment.adapterHelper.OooO0Oo(LoadState.NotLoading(list.isNullOrEmpty()))
                fragment.viewModel.pageHelper.nextPage()
            }

            // Kind 21 runs the guide adapter's optional click callback; when it is null, the click
            // does nothing.
            21 -> {
                arg as View
                (target as GuideAdapter).onGuideClick?.invoke()
            }

            // Kind 22 records the event first, then starts GiftActivity from the view's context
            // with isReGuess set to true.
            22 -> {
                arg as View
                DAHelper.addEvent("newkcpd", "Edu", "edu_0000006")
                val view = target as GuessView
                val intent = Intent(view.context, GiftActivity::class.java)
                intent.putExtra("isReGuess", true)
                view.context.startActivity(intent)
            }

            23 -> {
                arg as View
                // Kind 23: the target is the clicked module data, and its id goes both to the
                // event and to startPostDetail. When ServiceManager has no AppService, only the
                // event is recorded.
                val data = target as HomeResponse.Module.Data
                DAHelper.addEvent("newkcpd", "Edu", "edu_0000007", data.id)
                val appService = ServiceManager.get(AppService::class)
                appService?.startPostDetail(application, data.id)
            }

            // Kind 24 runs the view's optional next-click callback; when it is null, nothing
            // happens.
            24 -> {
                arg as View
                (target as HrLoginTitleContentNextView).onNextClick?.invoke()
            }

            25 -> {
                arg as PushInfo
                val t = target as PushFlowActivity
                // Kind 25 takes the first push URL that is not blank. If the list is empty or
                // every URL is blank, neither the pusher view nor the fragments change. Otherwise
                // the pusher view gets that URL and a new CountFragment goes into a transaction
                // from supportFragmentManager.
                arg.pushUrls.firstOrNull { it.url.isNotBlank() }?.url?.let { url ->
                    (t.binding as HrPushActivityPushFlowBinding).pusherView.setPushUrl(url)
                    val transaction = t.supportFragmentManager.OooO0Oo()
                    transaction.OooOO0o(2131362855, CountFragment(), null)
                    transaction.OooO0OO()
                }
            }

            // Kind 26 finishes the hosting activity; a fragment with no activity does nothing.
            26 -> {
                arg as View
                (target as LiveCompleteFragment).activity?.finish()
            }

            27 -> {
                arg as PushInfo
                (target as HrPushFragmentPushingBinding).endButton.text =
                    if (arg.title.length > 3) {
                        arg.title.take(3) + "..."
                    } else {
                        arg.title
                    }
            }

            // Kind 28 retries the failed load on the user list adapter.
            28 -> {
                arg as View
                (target as UserLoadMoreAdapter).retry()
            }

        }
    }
}
